/*
 * Checks two things directly against MessageDatabaseHelper. One is a picture message's download
 * mark and file path. The other is a group row's last message and unread count as GroupListAdapter
 * binds them. Each test opens a store on the Robolectric application and sets
 * SessionStrings.userMobile to ME, the user whose own messages the unread count leaves out.
 */
package com.veltavex.benefitomessenger.database2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.state.SessionStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the message store keeps that no screen test reaches: the download mark and a group's unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private static final String ME = "911000000001", ANNA = "912000000002";
    private Context context;
    private MessageDatabaseHelper store;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        store = new MessageDatabaseHelper(context);
        SessionStrings.userMobile = ME;
    }

    @Test
    public void aDownloadedPictureKeepsItsMarkAndPath() {
        // The insert returns the new row's id, cast to int for the download and path calls; the
        // last argument, "false", is the status read back below.
        int picture = (int) store.insertMessage(ANNA, ME, ANNA + "_" + ME, "S", "", "image", "", "", "", false, "", "", "", "",
                "", "20240105 04:00:00 PM", "0", "", "false");
        assertEquals("false", store.getMessageDownloadStatus(picture));
        store.markMessageDownloaded(picture);
        store.updateMessageFilePath("/sdcard/RChat/p.jpg", picture);
        // Marking stores the status as "True" with a capital, unlike the "false" given at insert,
        // so string comparisons must match the case.
        assertEquals("True", store.getMessageDownloadStatus(picture));
        assertEquals("/sdcard/RChat/p.jpg", store.getMessageFilePath(picture));
    }

    @Test
    public void aGroupRowCountsOnlyOthersMessagesUnread() {
        // The members are ANNA and ME joined by a comma, and the group then gets one message from
        // each.
        store.insertGroup("g1", "Team", "", ME, ANNA, ANNA + "," + ME, "2", "", "");
        store.insertGroupSingleUserMessage(ANNA, "", ANNA + "_g1", "S", "welcome", "group_text", "", "", "", false, "", "", "", "",
                "", "20240105 03:07:09 PM", "0", "g1", "false", "");
        store.insertGroupSingleUserMessage(ME, "", ME + "_g1", "S", "thanks", "group_text", "", "", "", false, "", "", "", "",
                "", "20240105 03:09:00 PM", "0", "g1", "false", "");
        // Binding row 0 shows the later message, ME's "thanks", while only ANNA's earlier message
        // counts as unread, giving 1.
        GroupListAdapter adapter = new GroupListAdapter(store.getAllGroups(), store.getAllGroupSingleUserMessages(), context);
        GroupListAdapter.GroupViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("thanks", ((TextView) row.itemView.findViewById(R.id.txt_last_message)).getText().toString());
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.txt_unread_messages_count)).getText().toString());
    }
}
