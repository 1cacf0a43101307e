/*
 * Handles each Firebase data message: onMessageReceived switches on the payload's file_type,
 * updating group rows in MessageDatabaseHelper, storing chat messages, or starting a picture
 * notification, and announces group and message events as local broadcasts with action "1" whose
 * "Key" extra names the event. Chat messages go through handleIncomingMessage, which stores them,
 * sends a receipt via sendServerRequest and calls showNotification unless AppState.isSyncing is
 * set. showPictureNotification prepares a builder and hands image loading to Volley listeners that
 * receive this service. Both notification managers are fetched lazily into fields and reused
 * across messages.
 */
package com.veltavex.benefitomessenger.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.veltavex.benefitomessenger.Activites.MainActivity;
import com.veltavex.benefitomessenger.Activites.PictureNotificationActivity;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.sync.OfflineSync;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Rebuilt for every incoming message in onMessageReceived and again in handleIncomingMessage,
     * with this service as context.
     */
    private MessageDatabaseHelper database;
    SharedPreferences pictureSharedPrefs;
    /**
     * Filled from the "API_KEY" preferences in sendServerRequest; each read falls back to the
     * value left by the previous call, which starts as null.
     */
    String userId, apiKey;

    /**
     * Used only by showNotification; showPictureNotification keeps its own manager in
     * notificationManager.
     */
    private NotificationManager chatNotificationManager;

    /**
     * showPictureNotification leaves its builder here without posting it, so the image listeners,
     * which are handed this service, can reach it.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "Data Payload: " + remoteMessage.getData().toString());
        try {
            Map<String, String> data = remoteMessage.getData();

            Log.d("MyFirebaseMsgService", "Data Payload: " + data.size());

            database = new MessageDatabaseHelper(this);

            // file_type selects the branch; a payload without it makes the first equals call
            // throw, and the outer catch only logs that.
            String file_type = data.get("file_type");


            if (file_type.equals("exit") || file_type.equals("remove")) {

                String mobile = data.get("mobile");
                String group_id = data.get("group_id");
                String admin_id = data.get("new_admin");
                String members = data.get("updated_group_members");

                // The broadcast is sent before the split and database writes, so it still goes out
                // if updated_group_members is missing and split throws.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                Intent new_msg = new Intent("1");
                new_msg.putExtra("Key", "GroupMemberUpdate");
                new_msg.putExtra("group_id", group_id);
                new_msg.putExtra("removed_user", mobile);
                new_msg.putExtra("file_type", file_type);
                new_msg.putExtra("new_admin", admin_id);
                broadcastManager.sendBroadcast(new_msg);

                // The stored count is the number of comma-separated entries, e.g. "111,222,333"
                // gives 3, while an empty string still splits into one element and gives 1.
                String members_array[] = members.split(",");

                database.updateGroupMemberCount(group_id, members, members_array.length);
                // The admin row changes only for a non-empty new_admin; a missing key throws here
                // after the member count was already saved.
                if (!admin_id.equals("")) {
                    database.updateGroupAdmin(group_id, admin_id);
                }
            } else if (file_type.equals("add_group_member")) {

                // mobile and user_id both come from the "user_id" key: mobile is compared with
                // this device's user and sent as "removed_user", while user_id is stored with a
                // newly created group.
                String mobile = data.get("user_id");
                String group_id = data.get("group_id");
                String group_name = data.get("group_name");
                String admin_id = data.get("group_admin");
                String members = data.get("all_member");
                String user_id = data.get("user_id");

                // Same extras as the exit/remove case, so listeners can tell an addition apart
                // only through the file_type extra.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                Intent new_msg = new Intent("1");
                new_msg.putExtra("Key", "GroupMemberUpdate");
                new_msg.putExtra("group_id", group_id);
                new_msg.putExtra("removed_user", mobile);
                new_msg.putExtra("file_type", file_type);
                new_msg.putExtra("new_admin", admin_id);
                broadcastManager.sendBroadcast(new_msg);

                String members_array[] = members.split(",");

                // A member added elsewhere only updates the count; when the added user is the one
                // in SessionStrings.userMobile, the group may not exist on this device yet.
                if (!mobile.equals(SessionStrings.userMobile)) {
                    database.updateGroupMemberCount(group_id, members, members_array.length);
                } else {
                    // Linear scan of all stored groups; the flag ends true only if some stored id
                    // equals group_id, because the loop breaks on the first match.
                    List<GroupEntry> groupCheck = database.getAllGroups();
                    Boolean group_exist = false;

                    for (int ic = 0; ic < groupCheck.size(); ic++) {

                        if (group_id.equals(groupCheck.get(ic).getGroupId())) {
                            group_exist = true;
                            break;
                        } else {
                            group_exist = false;
                        }
                    }
                    if (group_exist) {
                        database.updateGroupMemberCount(group_id, members, members_array.length);
                    } else {
                        // The group is created locally with the all_member list and its split
                        // count, then this device subscribes to the topic named by the group id; a
                        // failed subscribe only shows a toast.
                        database.insertGroup(group_id, group_name, "", user_id, admin_id, members, String.valueOf(members_array.length), "", "");
                        try {
                            FirebaseMessaging.getInstance().subscribeToTopic(group_id);
                        } catch (Exception e) {
                            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (file_type.equals("group_create")) {

                String type = "";
                String user_id = data.get("user_id");
                // user_id here is a comma list of the new group's members, and the group is stored
                // only if this device's user is in it, e.g. "111,222" with user 222 matches on the
                // second element.
                String members[] = user_id.split(",");
                for (int i = 0; i < members.length; i++) {
                    if (SessionStrings.userMobile.equals(members[i])) {
                        type = SessionStrings.userMobile;

                        String group_entry_id = data.get("group_id");
                        String group_entry_name = data.get("group_name");
                        String group_entry_admin = data.get("group_admin");
                        String group_entry_member_count = data.get("group_member_count");
                        // type holds this user's number and goes where add_group_member stores
                        // user_id, the whole member list goes in the members position, and the
                        // count is taken from group_member_count instead of the split.
                        database.insertGroup(group_entry_id, group_entry_name, "", type, group_entry_admin, user_id, group_entry_member_count, "", "");

                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                        Intent new_msg = new Intent("1");
                        new_msg.putExtra("Key", "GroupCreateNotification");
                        broadcastManager.sendBroadcast(new_msg);
                        try {
                            FirebaseMessaging.getInstance().subscribeToTopic(group_entry_id);
                        } catch (Exception e) {
                            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                        // Leaving the loop means one payload inserts and subscribes at most once,
                        // even if the user's number appears twice in the list.
                        break;
                    }
                }

            } else if (file_type.equals("block") || file_type.equals("unblock")) {
            } else if (file_type.equals("change_group_name")) {

                String group_id = data.get("group_id");
                String group_name = data.get("group_name");
                String members = data.get("all_member");
                // The rename applies only when this device's user appears in all_member; otherwise
                // the payload is ignored.
                Boolean isExist = false;
                String members_array[] = members.split(",");
                for (int i = 0; i < members_array.length; i++) {
                    if (SessionStrings.userMobile.equals(members_array[i])) {
                        isExist = true;
                        break;
                    } else {
                        isExist = false;
                    }
                }
                if (isExist) {
                    // The rename reuses the GroupCreateNotification key, so listeners receive the
                    // same event as for a newly created group.
                    database.updateGroupName(group_name, group_id);
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                    Intent new_msg = new Intent("1");
                    new_msg.putExtra("Key", "GroupCreateNotification");
                    broadcastManager.sendBroadcast(new_msg);
                }

            } else if (file_type.equals("picture_notification")) {

                // The picture URL is saved under "picture_url" in the "PICTURE" preferences before
                // the notification is prepared; apply writes it asynchronously.
                pictureSharedPrefs = getSharedPreferences("PICTURE", MODE_PRIVATE);
                SharedPreferences.Editor picture_edit = pictureSharedPrefs.edit();
                String ar_title = remoteMessage.getData().get("title");
                String ar_name = remoteMessage.getData().get("name");
                String ar_text = remoteMessage.getData().get("text");
                String ar_img_url = remoteMessage.getData().get("img_url");
                String ar_instruction = remoteMessage.getData().get("instr");
                String ar_picture_url = remoteMessage.getData().get("url");
                String ar_pogo = remoteMessage.getData().get("pogo");

                picture_edit.putString("picture_url", ar_picture_url);
                picture_edit.apply();

                showPictureNotification(ar_title, ar_name, ar_text, ar_img_url, ar_instruction, ar_picture_url, ar_pogo);
            } else {

                // These defaults are all replaced by data.get below, so any key absent from the
                // payload becomes null rather than an empty string.
                String message = "", receiver_id = "", sender_id = "", msg_sent_time = "", status = "", file_path = "", file_name = "",
                        forward_selected = "", reply_msg = "", unread_msg_count = "", location_latitude = "", location_longitude = "",
                        contact_no = "", contact_name = "", download_status = "";

                // The payload's "receiver_id" is passed on as the receiver; "logitiude" is the
                // key name as it is sent.
                receiver_id = data.get("receiver_id");
                forward_selected = data.get("reply_selected");
                msg_sent_time = data.get("msg_sent_time");
                sender_id = data.get("mobile");
                reply_msg = data.get("reply_msg");
                unread_msg_count = data.get("unread_msg_count");
                location_longitude = data.get("logitiude");
                location_latitude = data.get("latitude");
                file_path = data.get("file_path");
                contact_no = data.get("contact_no");
                contact_name = data.get("contact_name");
                download_status = data.get("download_status");
                file_name = data.get("file_name");
                message = data.get("message");
                status = data.get("status");
                String group_id = "";
                String group_name = "";

                // Only the four group_ types carry a group id and name; for other types both stay
                // empty, and handleIncomingMessage chooses its path by file_type, not by these
                // values.
                if (file_type.equals("group_text") || file_type.equals("group_image") || file_type.equals("group_contact") ||
                        file_type.equals("group_location")) {
                    group_id = data.get("group_id");
                    group_name = data.get("group_name");
                }

                // status picks the action: "send" stores and notifies, "delivered" and "read" only
                // broadcast, any other value is dropped, and a null status throws into the catch.
                if (status.equals("send")) {
                    // Messages whose sender is this device's own number are skipped, so the user's
                    // own sends are not stored again as incoming.
                    if (!sender_id.equals(SessionStrings.userMobile)) {
                        handleIncomingMessage(receiver_id, sender_id, message, msg_sent_time, status, file_name, file_type, forward_selected, reply_msg,
                                unread_msg_count, location_longitude, location_latitude, file_path, contact_no, contact_name, download_status,
                                group_id, group_name);
                    }
                } else if (status.equals("delivered")) {
                        // Receipts only produce a broadcast; this service touches no database row
                        // for them.
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                        Intent new_msg = new Intent("1");
                        new_msg.putExtra("Key", "DeliveredNotification");
                        broadcastManager.sendBroadcast(new_msg);
                } else if (status.equals("read")) {
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                        Intent new_msg = new Intent("1");
                        new_msg.putExtra("Key", "ReadNotification");
                        broadcastManager.sendBroadcast(new_msg);
                }
            }


        } catch (Exception ex) {
            // Any exception, including one caused by a null payload value, is logged and the rest
            // of the branch is skipped.
            Log.d("MyFirebaseMsgService", "Exception: " + ex.getMessage());
        }
    }

    private void handleIncomingMessage(String receiver_id, String sender_id, String msg, String msg_sent_time, String msg_status,
                                       String file_name, String file_type, String forward_selected, String reply_msg, String unread_msg_count,
                                       String location_longitude, String location_latitude, String file_path, String contact_no, String contact_name,
                                       String download_status, String group_id, String group_name) {

        try {
            database = new MessageDatabaseHelper(this);

            // The room id joins sender and receiver, e.g. sender 111 and receiver 222 give
            // "111_222"; the same pair reversed gives a different id.
            String chatRoomId = sender_id + "_" + receiver_id;

            // Boolean.valueOf yields true only for "true" in any letter case; null or any other
            // text gives false.
            Boolean forwardSelected = Boolean.valueOf(forward_selected);

            // Only these four types are handled as one-to-one; every other file_type, such as
            // group_text, is stored as a group message.
            if (file_type.equals("text") || file_type.equals("image") || file_type.equals("contact") || file_type.equals("location")) {

                // Each one-to-one message is written twice, through insertMessage and
                // insertSingleUserMessage, with identical arguments.
                database.insertMessage(sender_id, receiver_id, chatRoomId, "S", msg, file_type, file_path, "", file_name, forwardSelected,
                        reply_msg, contact_name, contact_no, location_latitude, location_longitude, msg_sent_time, "", "", download_status);

                database.insertSingleUserMessage(sender_id, receiver_id, chatRoomId, "S", msg, file_type, file_path, "", file_name, forwardSelected,
                        reply_msg, contact_name, contact_no, location_latitude, location_longitude, msg_sent_time, "", "", download_status);

                // A receipt request goes to the server only for one-to-one messages; group
                // messages send none.
                sendServerRequest(sender_id, receiver_id);

                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                Intent new_msg = new Intent("1");
                new_msg.putExtra("Key", "PushNotification");
                broadcastManager.sendBroadcast(new_msg);

                // While AppState.isSyncing is set, the message is still stored and broadcast but
                // no notification is posted.
                if (!AppState.isSyncing) {

                    OfflineSync offlineSync = new OfflineSync(getApplicationContext());

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // The notification text appends the payload's count, e.g. "Hi" with
                    // unread_msg_count "3" gives "Hi (3 messages)".
                    String all_Msgs = msg + " (" + unread_msg_count + " messages)";

                    List<ContactItem> contactItems = new ArrayList<ContactItem>();

                    contactItems = database.getMatchContactNumbers();

                    String matchedUserName = "";
                    Boolean isMatch = false;
                    // The title is the name of the first contact whose number equals sender_id;
                    // with no match the raw sender number is shown.
                    for (int i = 0; i < contactItems.size(); i++) {
                        if (sender_id.equals(contactItems.get(i).getNumber())) {
                            matchedUserName = contactItems.get(i).getName();
                            isMatch = true;
                            break;
                        } else {
                            isMatch = false;
                        }
                    }

                    if (isMatch) {
                        showNotification(matchedUserName, all_Msgs);
                    }
                    else {
                        showNotification(sender_id, all_Msgs);
                    }
                }

            } else {
                // Group messages also go into two tables; group_id fills a slot the one-to-one
                // inserts leave empty, and one extra empty string is passed at the end.
                database.insertGroupMessage(sender_id, receiver_id, chatRoomId, "S", msg, file_type, file_path, "", file_name, forwardSelected,
                        reply_msg, contact_name, contact_no, location_latitude, location_longitude, msg_sent_time, "", group_id, download_status, "");

                database.insertGroupSingleUserMessage(sender_id, receiver_id, chatRoomId, "S", msg, file_type, file_path, "", file_name, forwardSelected,
                        reply_msg, contact_name, contact_no, location_latitude, location_longitude, msg_sent_time, "", group_id, download_status, "");

                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
                Intent new_msg = new Intent("1");
                new_msg.putExtra("Key", "GroupPushNotification");
                broadcastManager.sendBroadcast(new_msg);

                if (!AppState.isSyncing) {
                    OfflineSync offlineSync = new OfflineSync(getApplicationContext());

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    String all_Msgs = msg + " (" + unread_msg_count + " messages)";

                    // The group name, empty when the payload had none, titles the notification
                    // instead of a contact lookup.
                    showNotification(group_name, all_Msgs);

                }
            }
        } catch (Exception ex) {
            // A throw after the inserts leaves the rows saved but skips the broadcast or
            // notification that would follow.
            Log.d("MyFirebaseMsgService", "Exception: " + ex.getMessage());
        }
    }

    public void showNotification(String matchedUserName, String all_Msgs) {
        // The manager is looked up once and kept for later notifications.
        if (chatNotificationManager == null) {
            chatNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel "0" is created only if missing, so its name, importance and vibration are
            // set by whichever of the two show methods creates it first.
            if (chatNotificationManager.getNotificationChannel("0") == null) {
                NotificationChannel defaultChannel = new NotificationChannel("0", "Test", chatNotificationManager.IMPORTANCE_HIGH);
                defaultChannel.enableVibration(true);
                // Vibration patterns alternate off and on durations in milliseconds, starting with
                // a wait.
                defaultChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                chatNotificationManager.createNotificationChannel(defaultChannel);
            }
            mBuilder = new NotificationCompat.Builder(this, "0");
            Intent intent1 = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a MainActivity already in the task instead of
            // stacking a new one.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with no flags returns an existing matching PendingIntent for
            // MainActivity unchanged if there is one.
            PendingIntent pIntent1 = PendingIntent.getActivity(this, 0, intent1, 0);
            mBuilder.setContentTitle(matchedUserName).setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(all_Msgs).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(pIntent1).setTicker(matchedUserName).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before Android O there are no channels, so the builder's urgency is set with
            // setPriority instead.
            mBuilder = new NotificationCompat.Builder(this);
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pIntent1 = PendingIntent.getActivity(this, 0, intent1, 0);
            mBuilder.setContentTitle(matchedUserName).setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(all_Msgs).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(pIntent1).setTicker(matchedUserName).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}).setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        Notification note = mBuilder.build();
        // Fixed id 0 means each new chat notification replaces the previous one, so only the
        // latest is visible.
        chatNotificationManager.notify(0, note);
    }

    /**
     * The receipt names the sender as sender_id and the receiver as mobile.
     */
    private void sendServerRequest(final String senderId, final String receiverId) {
        SharedPreferences sharedPreferences = getSharedPreferences("API_KEY", MODE_PRIVATE);
        userId = sharedPreferences.getString("ID", userId);
        apiKey = sharedPreferences.getString("KEY", apiKey);

        String ip = "";
        SharedPreferences setSharedPref = getSharedPreferences("MyIp", MODE_PRIVATE);
        // The server address comes from the "MyIp" preferences, under NewValue up to API 28 and
        // NewIPValue above; an absent value yields an empty URL.
        if (Build.VERSION.SDK_INT <= 28) {
            ip = setSharedPref.getString("NewValue", "");
        } else {
            ip = setSharedPref.getString("NewIPValue", "");
        }

        // The request gets this service plus response and error listeners built on it, and is
        // queued on the app-wide AppController queue with an empty tag.
        ReadMessageRequest readMessageRequest = new ReadMessageRequest(MyFirebaseMessagingService.this, Request.Method.POST, ip,
                new MessageResponseListener(MyFirebaseMessagingService.this),
                new MessageErrorListener(MyFirebaseMessagingService.this), senderId, receiverId);
        AppController.getInstance().addToRequestQueue(readMessageRequest, "");
    }

    private void showPictureNotification(String ar_title, String ar_name, String ar_text, String ar_img_url, String ar_instruction,
                                         String ar_picture_url, String ar_pogo) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("0") == null) {
                // On first creation the channel is named after this notification's title; if
                // showNotification created it first, it keeps the name "Test".
                NotificationChannel defaultChannel = new NotificationChannel("0", ar_title, NotificationManager.IMPORTANCE_HIGH);
                defaultChannel.enableVibration(true);
                defaultChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(defaultChannel);
            }

            notificationBuilder = new NotificationCompat.Builder(this, "0");

            Intent intent1 = new Intent(this, PictureNotificationActivity.class);
            intent1.putExtra("title", ar_title);
            intent1.putExtra("name", ar_name);
            intent1.putExtra("text", ar_text);
            intent1.putExtra("img_url", ar_img_url);
            intent1.putExtra("picture_url", ar_picture_url);
            intent1.putExtra("instr", ar_instruction);
            intent1.putExtra("pogo", ar_pogo);

            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so a tap opens
            // the latest picture's data rather than an older one's.
            PendingIntent pIntent1 = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentTitle(ar_title).setSmallIcon(android.R.drawable.ic_popup_reminder).setContentText(ar_text).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(pIntent1).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);

            Intent intent1 = new Intent(this, PictureNotificationActivity.class);
            intent1.putExtra("title", ar_title);
            intent1.putExtra("name", ar_name);
            intent1.putExtra("text", ar_text);
            intent1.putExtra("img_url", ar_img_url);
            intent1.putExtra("picture_url", ar_picture_url);
            intent1.putExtra("instr", ar_instruction);
            intent1.putExtra("pogo", ar_pogo);

            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pIntent1 = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentTitle(ar_title).setSmallIcon(android.R.drawable.ic_popup_reminder).setContentText(ar_text)
                    .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(pIntent1).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // Width and height 0 load the image at full size, and RGB_565 uses two bytes per pixel;
        // both listeners receive this service and through it the builder prepared above.
        ImageRequest picture_request = new ImageRequest(ar_img_url, new BigPictureResponseListener(MyFirebaseMessagingService.this), 0, 0, null,
                android.graphics.Bitmap.Config.RGB_565, new BigPictureErrorListener(MyFirebaseMessagingService.this));

        // Timeout of 5,000,000 ms, about 83 minutes, with one retry and a backoff multiplier of 1,
        // so the retry waits just as long.
        picture_request.setRetryPolicy(new DefaultRetryPolicy(5000000, 1, 1f));

        // A new request queue is created for each picture, unlike sendServerRequest, which uses
        // the shared AppController queue.
        Volley.newRequestQueue(MyFirebaseMessagingService.this).add(picture_request);
    }
}
