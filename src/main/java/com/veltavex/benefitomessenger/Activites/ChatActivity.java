package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.adapter.MessageAdapter;
import com.veltavex.benefitomessenger.base.ChatListItem;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ChatMessage;
import com.veltavex.benefitomessenger.model.ChatMessageRow;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.DateHeaderItem;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One conversation: with a contact when "call_from" is "ChatFragment", with a group when it is
 * "GroupFragment". Lists the stored messages, sends new ones and follows receipts while open.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    String userId, apiKey, serverIp;
    String contactName, contactNumber, callFrom, groupId, groupName, groupMembers, groupAdmin, groupUserId, groupKey;
    String replyText = "";
    String[] blockedUsers;
    SharedPreferences analyticsPrefs;
    boolean isVisible;
    InterstitialAd interstitialAd;

    EditText messageArea;
    TextView nameText, onlineStatus, replyMessageText;
    CircleImageView profileImage;
    ImageView backButton, sendButton, locationButton, contactButton;
    RecyclerView recyclerView;

    MessageDatabaseHelper messageDao;
    MessageAdapter messageAdapter;
    /** Same order as the stored records, so DeliveryStatusReceiver can index both alike. */
    List<ChatMessage> chatMessages = new ArrayList<>();
    List<ChatListItem> chatItems = new ArrayList<>();
    DeliveryStatusReceiver statusReceiver;

    final void sendMessage(String message, String senderId, String receiverId, String fromTo, String status, String fileType,
                           String filePath, String sourcePath, String fileName, String replySelected, String replyMsg,
                           String cName, String cNumber, String latitude, String longitude, String sentTime,
                           String count, String gId, String downloadStatus) {
        SendMessageRequest request = new SendMessageRequest(this, Request.Method.POST, serverIp, new ChatSendResponseListener(this),
                new ChatSendErrorListener(this), senderId, receiverId, message, sentTime, fileType, replyMsg, replySelected,
                filePath, fileName, downloadStatus, cName, cNumber, latitude, longitude);
        AppController.getInstance().addToRequestQueue(request, "");
    }

    final void saveMessage(String message, String senderId, String receiverId, String fromTo, String status, String fileType,
                           String filePath, String sourcePath, String fileName, String replySelected, String replyMsg,
                           String cName, String cNumber, String latitude, String longitude, String sentTime,
                           String count, String gId, String downloadStatus) {
        messageDao.insertMessage(senderId, receiverId, fromTo, status, message, fileType, filePath, sourcePath, fileName,
                Boolean.valueOf(replySelected), replyMsg, cName, cNumber, latitude, longitude, sentTime, count, gId, downloadStatus);
        messageDao.insertSingleUserMessage(senderId, receiverId, fromTo, status, message, fileType, filePath, sourcePath, fileName,
                Boolean.valueOf(replySelected), replyMsg, cName, cNumber, latitude, longitude, sentTime, count, gId, downloadStatus);
        clearReply();
        loadMessages("Sent");
    }

    final void sendGroupMessage(String message, String senderId, String receiverId, String fromTo, String status, String fileType,
                                String filePath, String sourcePath, String fileName, String replySelected, String replyMsg,
                                String cName, String cNumber, String latitude, String longitude, String sentTime,
                                String count, String gId, String downloadStatus, String gName) {
        ChatGroupMessageRequest request = new ChatGroupMessageRequest(this, Request.Method.POST, serverIp, new ChatResultListener(this),
                new ChatGroupMessageErrorListener(this), senderId, message, sentTime, fileType, replyMsg, replySelected, filePath, fileName,
                downloadStatus, cName, cNumber, latitude, longitude);
        AppController.getInstance().addToRequestQueue(request, "");
    }

    final void saveGroupMessage(String message, String senderId, String receiverId, String fromTo, String status, String fileType,
                                String filePath, String sourcePath, String fileName, String replySelected, String replyMsg,
                                String cName, String cNumber, String latitude, String longitude, String sentTime,
                                String count, String gId, String downloadStatus) {
        messageDao.insertGroupMessage(senderId, receiverId, fromTo, status, message, fileType, filePath, sourcePath, fileName,
                Boolean.valueOf(replySelected), replyMsg, cName, cNumber, latitude, longitude, sentTime, count, gId, downloadStatus, "");
        messageDao.insertGroupSingleUserMessage(senderId, receiverId, fromTo, status, message, fileType, filePath, sourcePath, fileName,
                Boolean.valueOf(replySelected), replyMsg, cName, cNumber, latitude, longitude, sentTime, count, gId, downloadStatus, "");
        clearReply();
        loadMessages("Sent");
    }

    /**
     * Sends a location or contact card the way ChatSendClickListener sends text.
     */
    private void sendAttachment(String fileType, String cName, String cNumber, String latitude, String longitude) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd hh:mm:ss aa");
        df.setLenient(false);
        groupKey = df.format(new Date());
        String sender = SessionStrings.userMobile;
        String senderReceiver = SessionStrings.userMobile + "_" + contactNumber;
        if (callFrom.equals("ChatFragment")) {
            sendMessage("", sender, contactNumber, senderReceiver, "S", fileType, "", "", "", "false", "",
                    cName, cNumber, latitude, longitude, groupKey, "0", "", "false");
            saveMessage("", sender, contactNumber, senderReceiver, "S", fileType, "", "", "", "false", "",
                    cName, cNumber, latitude, longitude, groupKey, "0", "", "false");
        } else {
            saveGroupMessage("", sender, "", senderReceiver, "S", "group_" + fileType, "", "", "", "false", "",
                    cName, cNumber, latitude, longitude, groupKey, "0", groupId, "false");
            sendGroupMessage("", sender, "", senderReceiver, "S", "group_" + fileType, "", "", "", "false", "",
                    cName, cNumber, latitude, longitude, groupKey, "0", groupId, "false", groupName);
        }
    }

    public void showReplyMessage(String message) {
        replyText = message;
        replyMessageText.setText(message);
        replyMessageText.setVisibility(View.VISIBLE);
    }

    private void clearReply() {
        AppState.isReplySelected = false;
        replyText = "";
        replyMessageText.setVisibility(View.GONE);
    }

    /**
     * Reads the conversation from the store, with a date header before each new day.
     */
    final void loadMessages(String mode) {
        List<ChatRecord> records;
        if (callFrom.equals("GroupFragment")) {
            records = messageDao.getGroupMessages(groupId);
        } else {
            records = messageDao.getMessagesBetweenUsers(SessionStrings.userMobile, contactNumber);
        }
        chatMessages.clear();
        chatItems.clear();
        String lastDay = "";
        for (int i = 0; i < records.size(); i++) {
            ChatRecord record = records.get(i);
            ChatMessage message = new ChatMessage();
            message.id = record.getMessageId();
            message.senderId = record.getMessageSender();
            message.status = record.getMessageStatus();
            message.type = record.getFileType();
            message.text = record.getMessage();
            message.filePath = record.getFilePath();
            message.localPath = record.getSourceFilePath();
            message.fileName = record.getFileName();
            message.downloaded = record.getDownloadStatus();
            message.replyFlag = record.getReplySelected();
            message.replyMessage = record.getReplyMessage();
            message.replyId = record.getGroupId();
            message.contactName = record.getContactName();
            message.contactNumber = record.getContactNumber();
            message.latitude = record.getLatitude();
            message.longitude = record.getLongitude();
            message.timestamp = record.getMessageTime();
            chatMessages.add(message);
            // The day is the "yyyyMMdd" part of the stored time.
            String day = message.timestamp.split(" ")[0];
            if (!day.equals(lastDay)) {
                chatItems.add(new DateHeaderItem(day));
                lastDay = day;
            }
            chatItems.add(new ChatMessageRow(message));
        }
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(this, 1, chatItems, callFrom);
            recyclerView.setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyDataSetChanged();
        }
        new Handler().post(new ChatScrollToEndTask(this));
        // Opening the chat and each pushed message mark the contact's messages read; our own
        // sends ("Sent") do not.
        if (callFrom.equals("ChatFragment") && !mode.equals("Sent")) {
            MarkReadRequest readRequest = new MarkReadRequest(this, Request.Method.POST, serverIp, new ChatResponseListener(this),
                    new ChatErrorListener(this), contactNumber, SessionStrings.userMobile);
            AppController.getInstance().addToRequestQueue(readRequest, "");
            messageDao.markMessagesRead(contactNumber);
        }
    }

    private void showProfileImage(String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            profileImage.setImageResource(R.drawable.default_profile);
        } else {
            Picasso.Builder builder = new Picasso.Builder(this);
            if (callFrom.equals("GroupFragment")) {
                builder.listener(new ChatProfileImageFallbackListener(this));
            } else {
                builder.listener(new ChatProfileImageListener(this));
            }
            builder.build().load(imageUrl).into(profileImage);
        }
    }

    private void openContactShare() {
        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("OnAction", "ContactShare");
        startActivityForResult(intent, 5);
    }

    /**
     * Loads an interstitial; ChatAdListener shows it and schedules the next one.
     */
    final void startRefreshTimer() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ChatAdListener(this));
    }

    final void scheduleRefresh() {
        new Handler().postDelayed(new ChatRefreshRunnable(this), 45000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_chat_back:
                finish();
                break;
            case R.id.chat_title_layout:
                if (callFrom.equals("GroupFragment")) {
                    Intent intent = new Intent(this, GroupProfileActivity.class);
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("group_members", groupMembers);
                    intent.putExtra("group_admin", groupAdmin);
                    intent.putExtra("group_name", groupName);
                    intent.putExtra("user_id", groupUserId);
                    startActivityForResult(intent, 8);
                } else {
                    startActivity(new Intent(this, ProfileImageDisplayActivity.class)
                            .putExtra("call_from", callFrom)
                            .putExtra("name", contactName));
                }
                break;
            case R.id.img_share_location:
                startActivityForResult(new Intent(this, CurrentLocationActivity.class), 3);
                break;
            case R.id.img_share_contact:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this)
                            .setMessage("Allow access to contacts to share a contact.")
                            .setPositiveButton("OK", new ChatContactsPermissionListener(this))
                            .show();
                } else {
                    openContactShare();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CurrentLocationActivity answers 3 with "Lat"/"Long", ContactActivity answers 5 with the
        // picked contacts in AppState.selectedContacts, GroupProfileActivity answers 8.
        if (resultCode == 3 && data != null) {
            sendAttachment("location", "", "", String.valueOf(data.getDoubleExtra("Lat", 0)),
                    String.valueOf(data.getDoubleExtra("Long", 0)));
        } else if (resultCode == 5) {
            for (int i = 0; i < AppState.selectedContacts.size(); i++) {
                ContactItem item = AppState.selectedContacts.get(i);
                sendAttachment("contact", item.getName(), item.getNumber(), "", "");
            }
        } else if (resultCode == 8 && data != null) {
            groupName = data.getStringExtra("PROFILE_NAME");
            groupMembers = data.getStringExtra("GROUP_MEMBERS");
            nameText.setText(groupName);
            showProfileImage(AppState.groupImageUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContactShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        context = this;

        backButton = findViewById(R.id.img_chat_back);
        profileImage = findViewById(R.id.img_chat_profile);
        nameText = findViewById(R.id.txt_chat_name);
        onlineStatus = findViewById(R.id.txt_online_status);
        recyclerView = findViewById(R.id.rv_chat_messages);
        replyMessageText = findViewById(R.id.txt_chat_reply);
        messageArea = findViewById(R.id.et_message);
        sendButton = findViewById(R.id.img_send_message);
        locationButton = findViewById(R.id.img_share_location);
        contactButton = findViewById(R.id.img_share_contact);

        SharedPreferences apiPrefs = getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        userId = apiPrefs.getString("ID", userId);
        apiKey = apiPrefs.getString("KEY", apiKey);
        SharedPreferences ipPrefs = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        serverIp = ipPrefs.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        analyticsPrefs = getSharedPreferences("ANALYTICS", Context.MODE_PRIVATE);
        // Same comma-separated list ContactActivity reads.
        String blockedUsersCsv = getSharedPreferences("GROUP_BLOCKED_USER", Context.MODE_PRIVATE).getString("BLOCKED_USERS", "");
        if (!blockedUsersCsv.equals("")) {
            blockedUsers = blockedUsersCsv.split(",");
        }
        AppState.isReplySelected = false;

        callFrom = getIntent().getStringExtra("call_from");
        contactName = getIntent().getStringExtra("contact_name");
        messageDao = new MessageDatabaseHelper(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nameText.setText(contactName);

        if (callFrom.equals("GroupFragment")) {
            groupId = getIntent().getStringExtra("group_id");
            groupName = getIntent().getStringExtra("group_name");
            groupMembers = getIntent().getStringExtra("group_member");
            groupAdmin = getIntent().getStringExtra("group_admin");
            groupUserId = getIntent().getStringExtra("user_id");
            showProfileImage(AppState.groupImageUrl);
        } else {
            // Stored messages and the server use the last 12 characters of the number as the id.
            String number = getIntent().getStringExtra("contact_number");
            contactNumber = number.substring(number.length() - 12);
            showProfileImage(AppState.contactImageUrl);
            GetUserInTimeRequest lastSeenRequest = new GetUserInTimeRequest(this, Request.Method.POST, serverIp,
                    new ChatLastSeenListener(this), new ChatErrorLogListener(this));
            AppController.getInstance().addToRequestQueue(lastSeenRequest, "");
        }

        loadMessages("");
        statusReceiver = new DeliveryStatusReceiver(this);
        scheduleRefresh();

        backButton.setOnClickListener(this);
        findViewById(R.id.chat_title_layout).setOnClickListener(this);
        locationButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        sendButton.setOnClickListener(new ChatSendClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("1"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chat lists set this before opening the chat so pushes for it raise no notification.
        AppState.isSyncing = false;
    }
}
