package com.veltavex.benefitomessenger.database2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message store as the chat screens write and read it (ChatActivity, the push service, the list adapters). */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private static final String ME = "911000000001", ANNA = "912000000002", BEN = "913000000003";
    private Context context;
    private MessageDatabaseHelper store;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        store = new MessageDatabaseHelper(context);
        SessionStrings.selectedId = ME;
    }

    /** Stores a one-to-one message in both tables, as ChatActivity.saveMessage and the push service do. */
    private int save(String from, String to, String text, String type, String time) {
        store.insertSingleUserMessage(from, to, from + "_" + to, "S", text, type, "", "", "", false, "", "", "", "", "", time, "0", "", "false");
        return (int) store.insertMessage(from, to, from + "_" + to, "S", text, type, "", "", "", false, "", "", "", "", "", time, "0", "", "false");
    }

    /** Stores a group message in both group tables, as ChatActivity.saveGroupMessage does. */
    private int saveToGroup(String group, String from, String text, String time) {
        store.insertGroupSingleUserMessage(from, "", from + "_" + group, "S", text, "group_text", "", "", "", false, "", "", "", "", "", time, "0", group, "false", "");
        return (int) store.insertGroupMessage(from, "", from + "_" + group, "S", text, "group_text", "", "", "", false, "", "", "", "", "", time, "0", group, "false", "");
    }

    /** Binds the first row of a list adapter and returns the text of the view with that id. */
    private static <H extends RecyclerView.ViewHolder> String[] row(RecyclerView.Adapter<H> adapter, Context context) {
        H holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        String[] texts = new String[3];
        int[] ids = {R.id.txt_last_message, R.id.txt_unread_messages_count, R.id.txt_message_date};
        for (int i = 0; i < 3; i++) {
            texts[i] = ((TextView) holder.itemView.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    private static List<String> texts(List<ChatRecord> records) {
        List<String> texts = new ArrayList<>();
        for (ChatRecord record : records) {
            texts.add(record.getMessage() + "/" + record.getMessageStatus());
        }
        return texts;
    }

    @Test
    public void oneToOneMessagesComeBackPerConversationWithTheirMarks() {
        save(ANNA, ME, "hi", "text", "20240105 03:07:09 PM");
        save(ANNA, ME, "there?", "text", "20240105 03:07:30 PM");
        int mine = save(ME, ANNA, "hello", "text", "20240105 03:08:00 PM");
        int picture = save(BEN, ME, "", "image", "20240105 04:00:00 PM");

        assertEquals(Arrays.asList("hi/S", "there?/S", "hello/S"), texts(store.getMessagesBetweenUsers(ME, ANNA)));
        ContactItem anna = new ContactItem();
        anna.setName("Anna");
        anna.setNumber("+" + ANNA);
        anna.setLastTime("20240105 03:08:00 PM");
        String[] annaRow = row(new UserListAdapter(context, new ArrayList<>(Collections.singletonList(anna)),
                store.getAllSingleUserMessages()), context);
        assertEquals("hello", annaRow[0]);
        assertEquals("2", annaRow[1]);
        assertEquals("03:08 PM", annaRow[2]);

        store.updateMessageStatus("R", mine);
        assertEquals("hello/R", texts(store.getMessagesBetweenUsers(ME, ANNA)).get(2));
        assertEquals("false", store.getMessageDownloadStatus(picture));
        store.markMessageDownloaded(picture);
        store.updateMessageFilePath("/sdcard/RChat/p.jpg", picture);
        assertEquals("True", store.getMessageDownloadStatus(picture));
        assertEquals("/sdcard/RChat/p.jpg", store.getMessageFilePath(picture));

        store.deleteMessagesBySender(ANNA);
        store.deleteSingleUserMessages(ME, ANNA);
        assertTrue(store.getMessagesBetweenUsers(ME, ANNA).isEmpty());
        assertEquals(1, store.getAllSingleUserMessages().size());
        assertEquals(1, store.getMessagesBetweenUsers(ME, BEN).size());
    }

    @Test
    public void groupMessagesStayWithTheirGroupUntilItIsLeft() {
        store.insertGroup("g1", "Team", "", ME, ANNA, ANNA + "," + ME, "2", "", "");
        store.insertGroup("g2", "Family", "", ME, BEN, BEN + "," + ME, "2", "", "");
        saveToGroup("g1", ANNA, "welcome", "20240105 03:07:09 PM");
        int mine = saveToGroup("g1", ME, "thanks", "20240105 03:09:00 PM");
        saveToGroup("g2", BEN, "dinner?", "20240105 05:00:00 PM");

        assertEquals(Arrays.asList("welcome/S", "thanks/S"), texts(store.getGroupMessages("g1")));
        assertEquals("false", store.getGroupMessageDownloadStatus(mine));
        store.updateGroupName("Crew", "g1");
        store.updateGroupMemberCount("g1", ANNA + "," + ME + "," + BEN, 3);
        GroupEntry team = store.getAllGroups().get(0);
        assertEquals("Crew", team.getName());
        assertEquals(ANNA + "," + ME + "," + BEN, team.getMembers());
        assertEquals("3", team.getGroupMemberCount());
        String[] teamRow = row(new GroupListAdapter(store.getAllGroups(), store.getAllGroupSingleUserMessages(), context), context);
        assertEquals("thanks", teamRow[0]);
        assertEquals("1", teamRow[1]);
        assertEquals("03:09 PM", teamRow[2]);

        store.deleteGroup("g1");
        store.deleteGroupMessages("g1");
        store.deleteGroupSingleUserMessages("g1");
        assertEquals(1, store.getAllGroups().size());
        assertTrue(store.getGroupMessages("g1").isEmpty());
        assertEquals(1, store.getAllGroupSingleUserMessages().size());
    }
}
