/*
 * Runs Robolectric tests of group chats among users A, B and C, and in one test a fourth user,
 * driven through the Groups tab, the group chat, the group profile and the group-creation screens.
 * Screens are opened through open, which records each controller so that become can close them
 * before the next user is played. pushes accumulates everything the server has queued for a user,
 * and become replays that history into an emptied store. The awaited push counts therefore follow
 * how many pushes each group action queues for each member. Assertions read the replayed store
 * through GroupEntry and ChatRecord, or read the rows the screens bind.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Three users, A, B and C. One process has one store, so each user's device is played in turn: the
 * user's id and key are stored as the sign-in does, the store starts empty and every push the
 * server ever queued for that user is delivered to it again, in order.
 */
public class GroupTest extends AppTest {

    /**
     * Maps each user id to every push taken for that user so far, kept across become calls. Counts
     * awaited in the tests include the earlier pushes: for example, B has 2 after the group is
     * created and renamed.
     */
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    /**
     * Holds the controllers of the screens opened on the current user's phone, in opening order.
     * screens.get(0) is therefore the first screen opened since the last become.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private String a, b, c;

    private void threeUsers() throws Exception {
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // Gives ids "919800000001" to "919800000003". signIn returns the id the server knows
            // the user by.
            ids[i] = signIn("91980000000" + (i + 1));
        }
        a = ids[0];
        b = ids[1];
        c = ids[2];
    }

    /** Every push the server has queued for the user so far. */
    private List<Map<String, String>> pushes(String id) {
        List<Map<String, String>> all = received.computeIfAbsent(id, k -> new ArrayList<>());
        all.addAll(server.takePushes(id));
        return all;
    }

    /** Leaves the last device (its screens closed) and plays the user's device; returns its store. */
    private MessageDatabaseHelper become(String id) {
        // Each screen goes through pause, stop and destroy in that order, the way a closing
        // activity's lifecycle runs.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        switchTo(id);
        // Emptying "messages_db" and replaying every push in arrival order rebuilds the store from
        // the push history alone.
        app.deleteDatabase("messages_db");
        for (Map<String, String> push : pushes(id)) deliver(push);
        return new MessageDatabaseHelper(app);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The Groups tab of the main screen's Chat tab. */
    private RecyclerView groupsTab() {
        // The flag is committed, which writes it before returning, so it is already stored when
        // MainActivity is built.
        prefs("PREVENT_POPUP").edit().putBoolean("IS_SELECTED", true).commit();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.chat).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (RecyclerView) main.findViewById(R.id.group_recyclerview);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the first group of the Groups tab as a tap on its row does. */
    private ChatActivity openGroupChat() {
        RecyclerView groups = groupsTab();
        // The row's tap starts ChatActivity through the application, so the intent is read from
        // the application's queue of started activities.
        groups.getChildAt(0).findViewById(R.id.txt_last_message).performClick();
        return open(ChatActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** A, signed in, makes the group the create screen would: B, C and A; returns its id. */
    private String groupOfThree() throws Exception {
        // Creates the group on the server directly. The order of user_id, B, C and then A, is the
        // order in which the profile lists the members.
        post("type", "new_group_create", "id", a, "api_key", keys.get(a), "group_admin", a, "user_id", b + "," + c + "," + a,
                "group_id", a + "Friends", "group_name", "Friends", "group_image", "", "group_member_count", "3");
        // The id is the admin's id followed by the group name. Through the create screen, "Book
        // Club" becomes "BookClub", without the space.
        return a + "Friends";
    }

    /** Opens the group's profile from its chat screen, as a tap on the chat's title does. */
    private GroupProfileActivity groupProfile() {
        openGroupChat().findViewById(R.id.chat_title_layout).performClick();
        return open(GroupProfileActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Fails the test unless the store holds exactly one group.
     */
    private GroupEntry onlyGroup(MessageDatabaseHelper store) {
        List<GroupEntry> groups = store.getAllGroups();
        assertEquals(1, groups.size());
        return groups.get(0);
    }

    @Test
    public void aCreatesAGroupWithBAndCThatEachMembersStoreAndGroupsTabShow() throws Exception {
        threeUsers();
        become(a);
        phoneContacts("Bea", "+" + b, "Cid", "+" + c);
        // New Group, straight from the Groups tab, lists the contacts the Chat tab's sync found.
        View groupsPage = groupsTab().getRootView();
        // Opening the Groups tab triggers the contact sync. Both phone contacts are registered
        // users, so the test waits until two are listed.
        await(() -> AppState.registeredContacts.size() == 2);
        groupsPage.findViewById(R.id.fab_add_group).performClick();
        ContactActivity picker = open(ContactActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rows = picker.findViewById(R.id.rvContacts);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.select_contact).performClick();
        rows.getChildAt(1).findViewById(R.id.select_contact).performClick();
        picker.findViewById(R.id.fab_create_group).performClick();
        CreateNewGroupActivity create = open(CreateNewGroupActivity.class, shadowOf(picker).getNextStartedActivity());
        EditText name = create.findViewById(R.id.etxt_group_name);

        // A picture is picked first. The first submit, with the name left empty, must flag the
        // name field, and the second submit, with a name, finishes the screen with result code 1.
        pickAndCrop(create, R.id.img_group_icon);
        create.findViewById(R.id.fab_create_group_submit).performClick();
        await(() -> name.getError() != null);
        name.setText("Book Club");
        create.findViewById(R.id.fab_create_group_submit).performClick();
        await(create::isFinishing);
        assertEquals(1, shadowOf(create).getResultCode());

        String groupId = a + "BookClub";
        // C is sent its push last, so waiting for it before the replays means every member's push
        // is queued.
        await(() -> !pushes(c).isEmpty());
        for (String member : new String[]{a, b, c}) {
            GroupEntry group = onlyGroup(become(member));
            assertEquals(groupId, group.getGroupId());
            assertEquals("Book Club", group.getName());
            assertEquals(b + "," + c + "," + a, group.getMembers());
            assertEquals(a, group.getGroupAdmin());
        }

        // C's Groups tab lists the group, and fetches its picture into the store.
        RecyclerView groups = groupsTab();
        await(() -> groups.getChildCount() == 1);
        assertEquals("Book Club", text(groups.getChildAt(0), R.id.txt_user_name_list));
        MessageDatabaseHelper store = new MessageDatabaseHelper(app);
        await(() -> onlyGroup(store).getImageUrl().contains("/upload/img/" + groupId + ".png"));
    }

    @Test
    public void aGroupMessageFromBReachesAAndC() throws Exception {
        threeUsers();
        String groupId = groupOfThree();
        become(b);
        ChatActivity chat = openGroupChat();
        chat.messageArea.setText("See you at eight");
        chat.findViewById(R.id.img_send_message).performClick();
        // Each of A and C has two pushes: the group's creation and B's message.
        await(() -> pushes(a).size() == 2 && pushes(c).size() == 2);

        for (String member : new String[]{a, c}) {
            List<ChatRecord> messages = become(member).getGroupMessages(groupId);
            assertEquals(1, messages.size());
            assertEquals(b, messages.get(0).getMessageSender());
            assertEquals("See you at eight", messages.get(0).getMessage());
        }
        // C's chat screen for the group shows the message.
        RecyclerView shown = openGroupChat().findViewById(R.id.rv_chat_messages);
        await(() -> shown.getChildCount() == 2);
        assertEquals("See you at eight", text(shown.getChildAt(1), R.id.text_message));
    }

    @Test
    public void aRenamesTheGroupAndRemovesCThenBExitsAndTheMembersStoresFollow() throws Exception {
        threeUsers();
        groupOfThree();
        become(a);
        GroupProfileActivity profile = groupProfile();
        // The name is edited through ProfileActivity's status field. The rename queues one push
        // per member, so B reaches 2.
        profile.findViewById(R.id.group_info_edit).performClick();
        ProfileActivity edit = open(ProfileActivity.class, shadowOf(app).getNextStartedActivity());
        edit.findViewById(R.id.status_edit).performClick();
        edit.statusEdit.setText("Readers");
        edit.findViewById(R.id.btnUpdateStatus).performClick();
        await(() -> pushes(b).size() == 2);

        // Members are listed as the group holds them: B, C, A.
        ((RecyclerView) profile.findViewById(R.id.recycleview)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove).performClick();
        await(() -> pushes(b).size() == 3 && pushes(c).size() == 3);
        for (String member : new String[]{b, c}) {
            GroupEntry group = onlyGroup(become(member));
            assertEquals("Readers", group.getName());
            // Each member's store lists the remaining members with commas and no spaces, and holds
            // the count as a string.
            assertEquals(b + "," + a, group.getMembers());
            assertEquals("2", group.getGroupMemberCount());
        }

        become(b);
        groupProfile().findViewById(R.id.tv_exit_group).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // A's four pushes are the creation, the rename, C's removal and B's exit.
        await(() -> pushes(a).size() == 4);
        GroupEntry group = onlyGroup(become(a));
        assertEquals(a, group.getMembers());
        assertEquals("1", group.getGroupMemberCount());
    }

    @Test
    public void recycledRowsOfTheGroupScreensShowTheirOwnContact() throws Exception {
        threeUsers();
        // D signs in so that a second registered contact exists, though D never joins the group.
        String d = signIn("919800000004");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Gives B a profile photo: an 8×8 PNG sent as Base64 with no line breaks.
        post("type", "set_profile", "id", b, "api_key", keys.get(b), "file_name", b + ".png",
                "image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)); // B's own photo
        groupOfThree();
        become(a);
        // No contacts yet: the members are listed by id, A as "You".
        RecyclerView members = groupProfile().findViewById(R.id.recycleview);
        assertEquals(b, text(members.getChildAt(0), R.id.tvContactName));
        assertEquals(c, text(members.getChildAt(1), R.id.tvContactName));
        assertEquals("You", text(members.getChildAt(2), R.id.tvContactName));

        phoneContacts("Bea", b, "Dee", d);
        View groupsPage = groupsTab().getRootView();
        // The wait lasts until both contacts are registered and the first has a non-empty image,
        // so B's photo is known before the rows are checked.
        await(() -> AppState.registeredContacts.size() == 2 && !"".equals(AppState.registeredContacts.get(0).getImage()));
        groupsPage.findViewById(R.id.fab_add_group).performClick();
        ContactActivity picker = open(ContactActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rows = picker.findViewById(R.id.rvContacts);
        View bea = rows.getChildAt(0);
        CheckBox box = bea.findViewById(R.id.select_contact);
        box.performClick();
        // Bea's checked row, recycled for Dee, shows Dee unchecked (and Bea stays picked).
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(bea), 1);
        assertFalse(box.isChecked());
        rows.getChildAt(1).findViewById(R.id.select_contact).performClick();
        picker.findViewById(R.id.fab_create_group).performClick();
        GridView grid = open(CreateNewGroupActivity.class, shadowOf(picker).getNextStartedActivity())
                .findViewById(R.id.gridView_group_members);
        // Both are picked; Bea's cell recycled for Dee shows Dee.
        assertEquals(2, grid.getCount());
        // Passes cell 0's view as the view to reuse for position 1, as a GridView recycling it
        // would.
        View cell = grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        assertEquals("Dee", text(cell, R.id.gridview_text));

        // B's row, with B's photo, recycled for C (neither a contact nor A) shows C and no photo.
        members = groupProfile().findViewById(R.id.recycleview);
        RecyclerView.ViewHolder row = members.findViewHolderForAdapterPosition(0);
        ImageView avatar = row.itemView.findViewById(R.id.ivGroupMemberImage);
        // Waits until B's photo has loaded into row 0 before rebinding that row for C.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        members.getAdapter().bindViewHolder(row, 1);
        assertEquals(c, text(row.itemView, R.id.tvContactName));
        // C is neither a contact nor A, so the rebound row must fall back to the default_profile
        // drawable.
        assertEquals(R.drawable.default_profile, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    private static long volleyThreads() {
        // Counts live Volley NetworkDispatcher threads. Each started RequestQueue runs its own
        // dispatchers, so a steady count means no new queue was started.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void theGroupsTabOpensWithoutAMobileRadioAndItsRefreshesShareOneRequestQueue() throws Exception {
        threeUsers();
        groupOfThree();
        become(a);
        // Removes the mobile network's info, so code that reads it gets null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        RecyclerView groups = groupsTab();
        await(() -> groups.getChildCount() == 1);
        long threads = volleyThreads();
        // screens.get(0) is the MainActivity. Each pause and resume runs a refresh of the tab, and
        // none of them may start another queue.
        for (int i = 0; i < 3; i++) screens.get(0).pause().resume();
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void theLastMemberCanLeaveTheGroup() throws Exception {
        threeUsers();
        // A pair group: the admin A plus B in user_id, with a count of 2.
        post("type", "new_group_create", "id", a, "api_key", keys.get(a), "group_admin", a, "user_id", b,
                "group_id", a + "Pair", "group_name", "Pair", "group_image", "", "group_member_count", "2");
        for (String member : new String[]{b, a}) {
            // Each exit queues one push for A, counted from where the total stood before.
            int before = pushes(a).size();
            become(member);
            groupProfile().findViewById(R.id.tv_exit_group).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            await(() -> pushes(a).size() == before + 1);
        }
        // A's pushes are the creation, B's exit and A's own exit. The last exit leaves an empty
        // member list.
        assertEquals("", pushes(a).get(2).get("updated_group_members"));
    }

    @Test
    public void aMemberAddedToAnotherGroupLeavesTheOpenGroupsMembersApart() throws Exception {
        threeUsers();
        post("type", "new_group_create", "id", a, "api_key", keys.get(a), "group_admin", a, "user_id", b,
                "group_id", a + "Pair", "group_name", "Pair", "group_image", "", "group_member_count", "2");
        MessageDatabaseHelper store = become(a);
        // The pair group's profile stays open while the changes to the other group arrive.
        groupProfile();
        String other = groupOfThree();
        post("type", "add_group_member", "id", a, "api_key", keys.get(a), "group_admin", a, "mobile", "919800000004",
                "group_id", other, "group_name", "Friends", "group_size", "4");
        // These pushes go straight to deliver, skipping the received history, since the store from
        // become(a) is still in use.
        for (Map<String, String> push : server.takePushes(a)) deliver(push);
        for (GroupEntry group : store.getAllGroups()) {
            // The added member is appended to the other group only. The pair group still lists B
            // and A.
            if (group.getGroupId().equals(other)) assertEquals(b + "," + c + "," + a + ",919800000004", group.getMembers());
            else assertEquals(b + "," + a, group.getMembers());
        }
    }

    @Test
    public void aRefusedGroupPictureEndsTheWaitShowsWhyAndLetsTheUserSubmitAgain() throws Exception {
        threeUsers();
        become(a);
        phoneContacts("Bea", "+" + b);
        View groupsPage = groupsTab().getRootView();
        await(() -> AppState.registeredContacts.size() == 1);
        groupsPage.findViewById(R.id.fab_add_group).performClick();
        ContactActivity picker = open(ContactActivity.class, shadowOf(app).getNextStartedActivity());
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(0).findViewById(R.id.select_contact).performClick();
        picker.findViewById(R.id.fab_create_group).performClick();
        CreateNewGroupActivity create = open(CreateNewGroupActivity.class, shadowOf(picker).getNextStartedActivity());
        pickAndCrop(create, R.id.img_group_icon);
        ((EditText) create.findViewById(R.id.etxt_group_name)).setText("Chess");
        // The server has lost its accounts since the sign-in, so it refuses the picture.
        int port = server.port();
        // Restarting the server on the same port keeps the app's address but drops the accounts
        // and keys created at sign-in.
        server.stop();
        server = BackendServer.start(port);
        create.findViewById(R.id.fab_create_group_submit).performClick();
        await(() -> "Invalid credentials. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must dismiss the progress dialog. The next submit shows it again, so
        // submitting is still possible after the failure.
        assertFalse(create.progressDialog.isShowing());
        create.findViewById(R.id.fab_create_group_submit).performClick();
        assertTrue(create.progressDialog.isShowing());
    }
}
