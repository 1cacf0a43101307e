/*
 * Broadcast receiver for the open chat that acts on the intent's Key extra. Push notifications
 * reload the whole message list, while delivered and read notices move the stored statuses for the
 * current contact one step forward and refresh the list. Delivery turns S into D and a read notice
 * turns D into R, in both the database and the in-memory chatMessages.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.database2.ChatRecord;

class DeliveryStatusReceiver extends BroadcastReceiver {
    final ChatActivity activity;
    DeliveryStatusReceiver(ChatActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing Key extra leaves intentMessage null; the equals call then throws
            // NullPointerException, which the outer catch prints and ignores.
            String intentMessage = intent.getStringExtra("Key");
            if (!intentMessage.equals("PushNotification") && !intentMessage.equals("GroupPushNotification")) {
                int recordId;
                List<ChatRecord> records;
                int k;
                if (intentMessage.equals("DeliveredNotification")) {
                    records = this.activity.messageDao.getMessagesBetweenUsers(SessionStrings.userMobile, this.activity.contactNumber);
                    for (k = 0; k < records.size(); k++) {
                        recordId = records.get(k).getMessageId();
                        if (records.get(k).getMessageStatus().equals("S")) {
                            this.activity.messageDao.updateMessageStatus("D", recordId);
                            // chatMessages is updated at the same index k as the database record,
                            // so it must hold the same messages, in the same order, as
                            // getMessagesBetweenUsers returns.
                            this.activity.chatMessages.get(k).status = "D";
                        }
                    }
                    this.activity.messageAdapter.notifyDataSetChanged();
                } else if (intentMessage.equals("ReadNotification")) {
                    records = this.activity.messageDao.getMessagesBetweenUsers(SessionStrings.userMobile, this.activity.contactNumber);
                    for (k = 0; k < records.size(); k++) {
                        recordId = records.get(k).getMessageId();
                        if (records.get(k).getMessageStatus().equals("D")) {
                            this.activity.messageDao.updateMessageStatus("R", recordId);
                            this.activity.chatMessages.get(k).status = "R";
                        }
                    }
                    this.activity.messageAdapter.notifyDataSetChanged();
                }
            } else {
                // Either push key reloads the list in UpdateAdapter mode instead of changing
                // statuses; a key that matches no branch is ignored.
                this.activity.loadMessages("UpdateAdapter");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
