/*
 * Runs end-to-end Robolectric tests of one-to-one chat in ChatActivity and of the picker, map and
 * contact-viewer screens it opens, against the server that AppTest provides. A test signs users in
 * and uses switchTo to play one user's phone at a time. It acts through views the way a user
 * would, then checks three things: the pushes the server queued for the other user, the rows of
 * the message list, and the records that MessageDatabaseHelper reads back. A message travels from
 * send to a queued push, then through deliver into the receiver's store, and the receiver's
 * "delivered" and "read" receipts come back to the sender as pushes of their own. Each helper
 * wraps one such gesture or wait, so each test reads as a script of user actions.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.state.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ChatTest extends AppTest {

    /** Opens a chat as ContactListAdapter does for a matched contact. */
    private ActivityController<ChatActivity> chatWith(String id) {
        // Builds the intent the way a matched contact's row does: the number is the id with a
        // leading "+", and "Match" marks the contact as registered. setup() runs the activity up
        // to resumed. The controller is returned rather than the activity so that a test can later
        // pause, stop and restart the same screen.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("contact_name", "Contact " + id).putExtra("contact_number", "+" + id)
                .putExtra("call_from", "ChatFragment").putExtra("unread_message_count", "")
                .putExtra("is_registered_contact", "Match")).setup();
    }

    /**
     * Sets the text, then taps send, and does not wait. Callers wait afterwards through push or
     * row.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.img_send_message).performClick();
    }

    /**
     * Holds pushes already taken from the server that no call to push has claimed yet. A call
     * waiting for one status can take pushes of another status, and keeping them here lets a later
     * call still find them.
     */
    private final List<Map<String, String>> inbox = new ArrayList<>();

    /** Waits for the server to queue a push with the status for the user (its receiver_id) and takes the first. */
    private Map<String, String> push(String user, String status) {
        // Holds at most one match, because a push is added only while the list is still empty. The
        // match is therefore the earliest matching push in arrival order.
        List<Map<String, String>> hit = new ArrayList<>();
        await(() -> {
            // On each pass of the await condition, newly queued pushes for the user are appended
            // behind the ones held from earlier passes, so arrival order is kept.
            inbox.addAll(server.takePushes(user));
            for (Map<String, String> m : inbox) if (hit.isEmpty() && user.equals(m.get("receiver_id")) && status.equals(m.get("status"))) hit.add(m);
            // Removes the claimed push so the same push is never returned twice. For example,
            // three calls to push(b, "send") after sending "first", "second" and "answer" return
            // those three messages in that order.
            inbox.removeAll(hit);
            return !hit.isEmpty();
        });
        return hit.get(0);
    }


    /** The message row showing the text, once the list has been laid out. */
    private View row(ChatActivity chat, String text) {
        // Lets posted adapter and layout work run first, so rows for messages just sent exist
        // before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = chat.findViewById(R.id.rv_chat_messages);
        // Only rows that are laid out count as children, so a message scrolled off screen is not
        // found and the lookup ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.text_message);
            // Returns the row's sent_msg_layout rather than the whole row, because that is the
            // view pick long-presses to open the message menu.
            if (message != null && text.equals(message.getText().toString())) return list.getChildAt(i).findViewById(R.id.sent_msg_layout);
        }
        throw new AssertionError("no row " + text);
    }

    /** The list item at the position, scrolled into view as the user does. */
    private static View item(ChatActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.rv_chat_messages);
        // Scrolling and then idling lets the RecyclerView create a holder for the position.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the contact in the open ContactActivity and taps its button, as the user does. */
    private static ContactActivity pickContact(Intent intent) {
        // The picker is built from the intent ChatActivity started, so it runs in whatever mode
        // that intent asks for (forward or share contact).
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(0).findViewById(R.id.select_contact).performClick();
        // Ticks only the first row and then taps the confirm button. The picker is returned so the
        // caller can read the result it set.
        picker.findViewById(R.id.fab_create_group).performClick();
        return picker;
    }

    /** Long-presses the row showing the text and picks the entry of its menu. */
    private void pick(ChatActivity chat, String text, String entry) {
        // The long press shows a popup window whose content is a ListView of MenuItems. The entry
        // is chosen by title, so the check depends on the menu labels "Reply", "Copy", "Delete"
        // and "Forward".
        row(chat, text).performLongClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Clicks every entry whose title matches, passing a null view, which is enough for the
            // menu's item-click handler.
            if (entry.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) menu.performItemClick(null, i, 0);
        }
    }

    private static List<String> texts(List<ChatRecord> records) {
        List<String> texts = new ArrayList<>();
        // Keeps the order the store returns, so list equality also checks order.
        for (ChatRecord r : records) texts.add(r.getMessage());
        return texts;
    }

    private List<ChatRecord> stored(String me, String other) {
        // Opens a new helper on each call, so every check reads the store as it is at that moment.
        return new MessageDatabaseHelper(app).getMessagesBetweenUsers(me, other);
    }

    @Test
    public void aTextReachesTheContactWhoseReceiptsMarkItDeliveredThenRead() throws Exception {
        String a = signIn("919000000001"), b = signIn("919000000002");
        // Marks B as active on the server before A opens the chat, so A's chat can show B as
        // "online".
        post("type", "set_user_in_time", "id", b, "api_key", keys.get(b));
        switchTo(a);
        ActivityController<ChatActivity> chatA = chatWith(b);
        await(() -> "online".equals(chatA.get().onlineStatus.getText().toString()));
        send(chatA.get(), "hello B");
        // B's push carries the text and the sender's id under "mobile".
        Map<String, String> message = push(b, "send");
        assertEquals("hello B", message.get("message"));
        assertEquals(a, message.get("mobile"));
        // The first stored record is the sent message, in state "S" until receipts arrive.
        assertEquals("S", stored(a, b).get(0).getMessageStatus());
        assertEquals(2, chatA.get().messageAdapter.getItemCount());

        // A's chat is paused and stopped, not destroyed, so the same screen can be restarted once
        // the test returns to A.
        chatA.pause().stop();
        switchTo(b);
        // Delivering on B's phone stores the message, lists it among single-user chats, raises a
        // notification whose text counts the unread messages, and queues a "delivered" receipt for
        // A.
        deliver(message);
        ChatRecord received = stored(b, a).get(0);
        assertEquals(a, received.getMessageSender());
        assertEquals("hello B", received.getMessage());
        assertEquals("hello B", new MessageDatabaseHelper(app).getAllSingleUserMessages().get(0).getMessage());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("hello B (1 messages)", shadowOf(note).getContentText().toString());
        Map<String, String> delivered = push(a, "delivered");

        // Opening the chat on B's side is enough to queue a "read" receipt for A.
        ChatActivity chatB = chatWith(a).get();
        assertEquals(2, chatB.messageAdapter.getItemCount());
        Map<String, String> read = push(a, "read");
        chatB.finish();

        switchTo(a);
        // The receipts reach A's chat while it is resumed, so both the store and the adapter's
        // message list can be checked.
        chatA.restart().resume();
        deliver(delivered);
        // The status moves from "S" to "D" and then to "R" on the same record. A single stored
        // record at the end shows that receipts update the message rather than add to it.
        assertEquals("D", stored(a, b).get(0).getMessageStatus());
        assertEquals("D", chatA.get().chatMessages.get(0).status);
        deliver(read);
        assertEquals("R", stored(a, b).get(0).getMessageStatus());
        assertEquals(1, stored(a, b).size());
    }

    @Test
    public void replyCopyDeleteAndForwardActOnThePressedMessage() throws Exception {
        // C is signed in only to be the target of the forward.
        String a = signIn("919000000001"), b = signIn("919000000002"), c = signIn("919000000003");
        switchTo(a);
        ChatActivity chat = chatWith(b).get();
        send(chat, "first");
        send(chat, "second");

        pick(chat, "second", "Reply");
        // Choosing Reply puts the pressed message's text into the reply bar above the input.
        assertEquals("second", ((TextView) chat.findViewById(R.id.txt_chat_reply)).getText().toString());
        send(chat, "answer");
        Map<String, String> reply = null;
        while (reply == null || !reply.get("message").equals("answer")) reply = push(b, "send");
        // A reply's push carries the quoted text in "reply_msg" and the flag "true" in
        // "reply_selected". After sending, the bar is hidden and the new row shows the quote.
        assertEquals("true", reply.get("reply_selected"));
        assertEquals("second", reply.get("reply_msg"));
        assertEquals(View.GONE, chat.findViewById(R.id.txt_chat_reply).getVisibility());
        TextView quoted = row(chat, "answer").findViewById(R.id.txt_message_to_reply);
        assertEquals("second", quoted.getText().toString());
        assertEquals(View.VISIBLE, quoted.getVisibility());

        pick(chat, "first", "Copy");
        assertEquals("first", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        pick(chat, "first", "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("second", "answer"), texts(stored(a, b)));

        // Saved on the phone as "+91...", the contact's chat is still kept under its 12-digit id.
        AppState.registeredContacts.add(contact("Cee", "+" + c));
        // Forward opens the contact picker. pickContact ticks C, the only registered contact
        // listed, and confirms.
        pick(chat, "second", "Forward");
        pickContact(shadowOf(chat).getNextStartedActivity());
        assertEquals("second", push(c, "send").get("message"));
        // The forwarded copy is stored for the A–C chat only after the send completes, so the test
        // waits for it. The copy then appears in a chat opened with C, and the A–B chat is left
        // unchanged.
        await(() -> stored(a, c).size() == 1);
        row(chatWith(c).get(), "second");
        assertEquals(Arrays.asList("second", "answer"), texts(stored(a, b)));
    }

    @Test
    public void aSharedLocationAndContactReachTheContactAndOpen() throws Exception {
        String a = signIn("919000000001"), b = signIn("919000000002"), c = signIn("919000000003");
        switchTo(a);
        // Grants permission and simulates a fix before the map opens, so the map has a position to
        // return.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ActivityController<ChatActivity> chatA = chatWith(b);
        ChatActivity chat = chatA.get();

        chat.findViewById(R.id.img_share_location).performClick();
        Intent request = shadowOf(chat).getNextStartedActivity();
        // The map is built from the intent the chat started. Tapping its button sets a result,
        // which receiveResult hands back to the chat as an activity result does. That result makes
        // the chat send a location message.
        CurrentLocationActivity map = Robolectric.buildActivity(CurrentLocationActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.fab).performClick();
        shadowOf(chat).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Map<String, String> location = push(b, "send");
        assertEquals("location", location.get("file_type"));
        // The longitude travels under the key "logitiude", spelt as the server's push holds it.
        assertEquals("77.25", location.get("logitiude"));

        // C is added to allContacts so that the share-contact picker lists C as its first row.
        AppState.allContacts.add(contact("Cee", c));
        chat.findViewById(R.id.img_share_contact).performClick();
        request = shadowOf(chat).getNextStartedActivity();
        ContactActivity picker = pickContact(request);
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Map<String, String> card = push(b, "send");
        assertEquals("contact", card.get("file_type"));
        // The card carries C's id in "contact_no" without a "+".
        assertEquals(c, card.get("contact_no"));

        // As in the first test, A's screen is stopped before B's phone is played.
        chatA.pause().stop();
        switchTo(b);
        deliver(location);
        deliver(card);
        ChatActivity chatB = chatWith(a).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = chatB.findViewById(R.id.rv_chat_messages);
        // After a second of idling the list has scrolled so that position 2, the contact card, is
        // the last fully visible item, with the location message at position 1.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        item(chatB, 1).findViewById(R.id.image_message).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the location image opens a geo URI built from the latitude and longitude sent,
        // with an empty query.
        assertEquals("geo:12.5,77.25?q=", shadowOf(chatB).getNextStartedActivity().getDataString());
        // Tapping the card opens ViewContactActivity. Its add button starts an ACTION_INSERT
        // intent that carries C's number as the phone extra.
        item(chatB, 2).findViewById(R.id.view).performClick();
        ViewContactActivity viewer = Robolectric.buildActivity(ViewContactActivity.class, shadowOf(chatB).getNextStartedActivity()).setup().get();
        assertEquals("Cee", ((TextView) viewer.findViewById(R.id.txt_contact_name)).getText().toString());
        viewer.findViewById(R.id.img_add_contact).performClick();
        Intent save = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals(c, save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void messageRowsBoundAgainAndAgainKeepOneMediaPlayer() throws Exception {
        String a = signIn("919000000001"), b = signIn("919000000002");
        switchTo(a);
        // The platform can play the app's sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bezubaan),
                new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from now on, across all rows and rebinds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ChatActivity chat = chatWith(b).get();
        for (String text : new String[]{"one", "two", "three"}) send(chat, text);
        row(chat, "three");
        // Three sends bind message rows several times over, yet only one player is created.
        assertEquals(1, players.size());
    }

    @Test
    public void theMapOpensWithoutACachedFixAndCentresOnceThePermissionIsGranted() throws Exception {
        String a = signIn("919000000001"), b = signIn("919000000002");
        switchTo(a);
        ChatActivity chat = chatWith(b).get();
        chat.findViewById(R.id.img_share_location).performClick();
        // The same request intent is reused for both openings of the map.
        Intent request = shadowOf(chat).getNextStartedActivity();
        // Permission granted but no fix yet (fresh boot): the map opens without a marker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Opens and closes the map with no fix simulated, and only checks that this passes without
        // failing.
        Robolectric.buildActivity(CurrentLocationActivity.class, request).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();

        // First open without the permission: granted from the dialog, the map centres on the fix.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CurrentLocationActivity map = Robolectric.buildActivity(CurrentLocationActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Delivers the grant directly with request code 101, the code CurrentLocationActivity is
        // expected to check. The fix simulated just before it is what the map centres on.
        map.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        map.findViewById(R.id.fab).performClick();
        // The result intent carries the latitude as the double extra "Lat". The 0 delta asks for
        // an exact match.
        assertEquals(12.5, shadowOf(map).getResultIntent().getDoubleExtra("Lat", 0), 0);
    }

    @Test
    public void theForwardPickerSearchesTheContactsItShows() throws Exception {
        String a = signIn("919000000001"), b = signIn("919000000002"), c = signIn("919000000003");
        switchTo(a);
        // Cee is registered under a "+" number, while Dee is only in allContacts.
        AppState.registeredContacts.add(contact("Cee", "+" + c));
        AppState.allContacts.add(contact("Dee", "919000000004"));
        ChatActivity chat = chatWith(b).get();
        send(chat, "first");
        pick(chat, "first", "Forward");
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.img_search_contact).performClick();
        ((EditText) picker.findViewById(R.id.etxt_search)).setText("ce");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = picker.findViewById(R.id.rvContacts);
        // "ce" matches "Cee" only when case is ignored and matches "Dee" in no case, so exactly
        // one row, Cee's, remains.
        assertEquals(1, rows.getChildCount());
        assertEquals("Cee", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContactName)).getText().toString());
    }
}
