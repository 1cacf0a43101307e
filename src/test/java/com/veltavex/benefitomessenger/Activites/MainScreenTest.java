/*
 * Drives MainActivity against the backend stub and checks what its fragments and lists show. Each
 * test signs a user in, seeds the server, the phone's contacts or the local message database, and
 * then builds the activity. The helpers form one path: start builds and resumes the activity,
 * shown reads whichever fragment fills frame_layout, openChat switches to the chat fragment and
 * returns its view, and row lays out a RecyclerView so a bound row can be read. Results that
 * depend on background work are checked through await conditions rather than asserted right after
 * the triggering call.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.Services.FetchData;
import com.veltavex.benefitomessenger.chat.ChatFragment;
import com.veltavex.benefitomessenger.chat.OffersFragment;
import com.veltavex.benefitomessenger.chat.ReferEarnFragment;
import com.veltavex.benefitomessenger.chat.ShopFragment;
import com.veltavex.benefitomessenger.chat.WalletFragment;
import com.veltavex.benefitomessenger.database.OffersDbHelper;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {

    /**
     * setup runs create, start and resume, so the first fragment is already attached when this
     * returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null while nothing is attached to frame_layout; callers test it with instanceof,
     * which is false for null, so an empty frame never passes a check.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static View openChat(MainActivity activity) {
        activity.findViewById(R.id.chat).performClick();
        // The click alone does not guarantee that the new fragment has created its view, so this
        // waits for both the ChatFragment type and a non-null view before the view is returned.
        await(() -> shown(activity) instanceof ChatFragment && shown(activity).getView() != null);
        return shown(activity).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the layout manager has no attached children, so
        // findViewByPosition would return null. An exact 1080 by 1920 size gives the list room for
        // its first rows, and laying out again on each call picks up adapter changes before a row
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Casts the found view, so the id must belong to a TextView in the row; a missing id ends in a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the entries the server returns for this user's earn history. Any failure, network or
     * JSON, is rethrown as an AssertionError, so the count can be used inside an await condition
     * and a broken call fails the test.
     */
    private int history(String id) {
        try {
            return post("type", "get_earn_history", "id", id, "api_key", prefs("API_KEY").getString("KEY", ""))
                    .getJSONArray("result").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startSendsItsRequestsRewardsInstalledOffersAndShowsTheOffers() throws Exception {
        String id = signIn("919876543210");
        String key = prefs("API_KEY").getString("KEY", "");
        // Marks offer 102 as started for this user on the server before the app runs, so the main
        // screen's startup can reward it once the package installed below is seen.
        post("type", "earn_start", "id", id, "api_key", key, "offer_id", "102", "cat", "offer");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.steps";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // The shadow package manager makes the package visible to the app's installed-package
        // queries.
        shadowOf(app.getPackageManager()).installPackage(installed);

        MainActivity activity = start();
        assertTrue(shown(activity) instanceof OffersFragment);
        String refCode = post("type", "get_ref_info", "id", id, "api_key", key).getString("result");
        await(() -> refCode.equals(prefs("REF_ID").getString("REF_ID", null)));
        // The blocked-users value must be stored as an empty string; a missing key reads as null
        // and does not satisfy the check.
        await(() -> "".equals(prefs("GROUP_BLOCKED_USER").getString("BLOCKED_USERS", null)));
        // Exactly one reward for the one started and installed offer; a second entry would mean
        // the offer was rewarded twice.
        await(() -> history(id) == 1);

        // Robolectric records started services without running them, so the test builds FetchData
        // from the recorded intent and runs onStartCommand itself with flags 0 and start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FetchData.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(FetchData.class, service).create().startCommand(0, 1);
        OffersDbHelper offers = new OffersDbHelper(app);
        // 102 is earned now, 103 has expired: only 101 is on offer.
        await(() -> offers.getOffers().size() == 1);
        assertEquals("101", offers.getOffers().get(0).getId());
        // try-with-resources closes the cursor once the row count of the shop table has been
        // checked.
        try (Cursor shops = offers.getReadableDatabase().rawQuery("SELECT * FROM shop", null)) {
            assertEquals(2, shops.getCount());
        }
    }

    @Test
    public void anAccountInUseOnAnotherDeviceIsSentBackToSignIn() throws Exception {
        String id = signIn("919876543210");
        // A device id other than this one is registered for the account, so the main screen's own
        // check finds a mismatch.
        post("type", "check_imei", "id", id, "api_key", keys.get(id), "imei", "other-phone"); // the user's other device
        prefs("PREVENT_POPUP").edit().putBoolean("IS_SELECTED", true).commit();
        MainActivity main = start();
        // The device message is shown through the termsDialog field, so the same field is checked
        // for it.
        await(() -> main.termsDialog != null && main.termsDialog.isShowing());
        assertEquals("This account is in use on another device. Please sign in again.",
                text(main.termsDialog.getWindow().getDecorView(), android.R.id.message));
        // The positive button has to both start FacebookLogin and finish the main screen.
        main.termsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(FacebookLogin.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachNavigationItemShowsItsFragment() throws Exception {
        signIn("919876543210");
        MainActivity activity = start();
        // items and fragments are parallel arrays: index i pairs a navigation item with the
        // fragment it must show. apps comes last, which returns to OffersFragment, the fragment
        // the screen starts with.
        int[] items = {R.id.refer_earn, R.id.shop, R.id.wallet, R.id.chat, R.id.apps};
        Class<?>[] fragments = {ReferEarnFragment.class, ShopFragment.class, WalletFragment.class, ChatFragment.class,
                OffersFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            // Copied into an effectively final local so the lambda can capture it.
            Class<?> expected = fragments[i];
            // isResumed confirms the transaction finished and the fragment reached the resumed
            // state, not just that it was added.
            await(() -> expected.isInstance(shown(activity)) && shown(activity).isResumed());
        }
    }

    @Test
    public void contactSyncListsTheRegisteredContactsFirst() throws Exception {
        signIn("919111111111");
        signIn("919876543210");
        // Alice's number is written with +91 and spaces and still has to match the registered
        // 919111111111; Bob's 9333333333 belongs to no account.
        phoneContacts("Alice", "+91 91111 11111", "Bob", "9333333333");
        MainActivity main = start();
        // The main screen's own sync stores the contacts before the Chat tab is opened.
        await(() -> new MessageDatabaseHelper(app).getAllContactNumbers().size() == 2);
        assertEquals("Alice", AppState.allContacts.get(0).getName());
        View chat = openChat(main);

        ((TabLayout) chat.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView contacts = chat.findViewById(R.id.rvContacts);
        await(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        // Registered contacts come first, so Alice at position 0 hides the invite link and Bob at
        // 1 shows it.
        View alice = row(contacts, 0), bob = row(contacts, 1);
        assertEquals("Alice", text(alice, R.id.tvContactName));
        assertEquals(View.GONE, alice.findViewById(R.id.textView_invite).getVisibility());
        assertEquals("Bob", text(bob, R.id.tvContactName));
        assertEquals(View.VISIBLE, bob.findViewById(R.id.textView_invite).getVisibility());
    }

    @Test
    public void chatsListShowsLastMessageAndUnreadCountAndDeletesSelectedRows() throws Exception {
        String me = signIn("919876543210"), quiet = "919222222222", busy = "919333333333";
        MessageDatabaseHelper store = new MessageDatabaseHelper(app);
        // Arguments start with sender, receiver and the sender_receiver chat id; timestamps use a
        // yyyyMMdd hh:mm:ss a form. The quiet chat has one outgoing message, and the busy chat two
        // incoming messages followed by one outgoing reply.
        store.insertSingleUserMessage(me, quiet, me + "_" + quiet, "S", "hello there", "text", "", "", "", false, "", "",
                "", "", "", "20240105 03:07:09 PM", "0", "", "false");
        store.insertSingleUserMessage(busy, me, busy + "_" + me, "S", "hi", "text", "", "", "", false, "", "",
                "", "", "", "20240105 04:00:00 PM", "", "", "");
        store.insertSingleUserMessage(busy, me, busy + "_" + me, "S", "are you there", "text", "", "", "", false, "", "",
                "", "", "", "20240105 04:01:00 PM", "", "", "");
        store.insertSingleUserMessage(me, busy, me + "_" + busy, "S", "yes", "text", "", "", "", false, "", "",
                "", "", "", "20240105 04:02:00 PM", "0", "", "false");

        // The controller is kept so the main screen can later be paused and resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View chat = openChat(main.get());
        RecyclerView users = chat.findViewById(R.id.usersList);
        // Two rows, one per chat, though four messages are stored.
        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        View first = row(users, 0), second = row(users, 1);
        // busy is first because its latest message, at 04:02 PM, is newer than quiet's 03:07 PM;
        // its unread count is 2 for the two incoming messages, and quiet has none because it only
        // sent.
        assertEquals(busy, text(first, R.id.txt_user_name_list));
        assertEquals("yes", text(first, R.id.txt_last_message));
        assertEquals("2", text(first, R.id.txt_unread_messages_count));
        assertEquals("hello there", text(second, R.id.txt_last_message));
        assertEquals(View.GONE, second.findViewById(R.id.txt_unread_messages_count).getVisibility());

        // Once the chat has been opened and left, none of its messages count as unread.
        first.findViewById(R.id.txt_last_message).performClick();
        // Runs the whole lifecycle of the ChatActivity that the row click started.
        Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().pause().stop().destroy();
        // Resuming the main screen is what refreshes the list after the chat was left.
        main.pause().resume();
        // The row is looked up again after a new layout, since the old view may now be bound to
        // another position.
        first = row(users, 0);
        assertEquals(busy, text(first, R.id.txt_user_name_list));
        assertEquals(View.GONE, first.findViewById(R.id.txt_unread_messages_count).getVisibility());

        View delete = chat.findViewById(R.id.delete_button);
        // A long press shows the delete button; the row is then clicked before delete is pressed.
        first.findViewById(R.id.user_layout).performLongClick();
        await(() -> delete.getVisibility() == View.VISIBLE);
        first.findViewById(R.id.txt_user_name_list).performClick();
        delete.performClick();
        await(() -> users.getAdapter().getItemCount() == 1);
        assertEquals(quiet, text(row(users, 0), R.id.txt_user_name_list));
        // Deleting the busy chat removes all three of its stored messages, leaving the single
        // message of the quiet chat.
        assertEquals(1, store.getAllSingleUserMessages().size());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void aChatsRowRecycledForANumberShorterThanAnIdShowsThatChat() throws Exception {
        // shortNumber has 10 digits, fewer than the 12-digit ids used elsewhere.
        String me = signIn("919876543210"), busy = "919333333333", shortNumber = "9444444444";
        MessageDatabaseHelper store = new MessageDatabaseHelper(app);
        store.insertSingleUserMessage(busy, me, busy + "_" + me, "S", "are you there", "text", "", "", "", false, "", "",
                "", "", "", "20240105 04:01:00 PM", "", "", "");
        store.insertSingleUserMessage(me, shortNumber, me + "_" + shortNumber, "S", "see you", "text", "", "", "", false, "", "",
                "", "", "", "20240105 03:00:00 PM", "0", "", "false");

        RecyclerView users = openChat(start()).findViewById(R.id.usersList);
        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        // busy is at position 0 because 04:01 PM is newer than 03:00 PM.
        View first = row(users, 0);
        // Confirms the holder shows a count before it is rebound, so the GONE check below proves
        // that rebinding cleared it.
        assertEquals("1", text(first, R.id.txt_unread_messages_count));
        // The busy chat's row, scrolled off and bound again for the short number's chat.
        users.getAdapter().bindViewHolder(users.getChildViewHolder(first), 1);
        assertEquals(shortNumber, text(first, R.id.txt_user_name_list));
        assertEquals("see you", text(first, R.id.txt_last_message));
        // The date column shows only the time, taken from the stored 20240105 03:00:00 PM.
        assertEquals("03:00 PM", text(first, R.id.txt_message_date));
        assertEquals(View.GONE, first.findViewById(R.id.txt_unread_messages_count).getVisibility());
    }

    @Test
    public void chatsListKeepsEveryPartyWhenAContactIsSavedWithoutTheCountryCode() throws Exception {
        signIn("919111111111");
        String me = signIn("919876543210");
        // Saved without the 91 prefix, yet it must match the registered 919111111111.
        phoneContacts("Alice", "9111111111");
        MessageDatabaseHelper store = new MessageDatabaseHelper(app);
        for (String other : new String[]{"919222222222", "919333333333"}) {
            store.insertSingleUserMessage(me, other, me + "_" + other, "S", "hello", "text", "", "", "", false, "", "",
                    "", "", "", "20240105 03:07:09 PM", "0", "", "false");
        }
        MainActivity main = start();
        // Waits for that match before opening chat, so the list is built after the contact sync.
        await(() -> AppState.registeredContacts.size() == 1);
        RecyclerView users = openChat(main).findViewById(R.id.usersList);
        // Neither chat is with Alice, and both must still be listed; the contact match must not
        // drop or merge them.
        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
    }
}
