/*
 * Sends the text typed in ChatActivity's message area when the send control is clicked. A
 * non-empty message gets a time key stored in chatActivity.groupKey, and the input is cleared.
 * When callFrom is "ChatFragment" the message takes the one-to-one path, sendMessage then
 * saveMessage, unless the contact is on the blocked list. Any other callFrom takes the group path,
 * saveGroupMessage then sendGroupMessage. The first send also sets a one-time flag in the
 * activity's analytics prefs.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.text.SimpleDateFormat;
import java.util.Date;

class ChatSendClickListener implements View.OnClickListener{

    final ChatActivity chatActivity;

    ChatSendClickListener(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        try {

            String messageText = chatActivity.messageArea.getText().toString();
            // Only an exactly empty string is skipped; text made only of spaces is still sent.
            if (!messageText.equals("")) {
                Boolean isUserFired;
                // Defaults to false when the key is absent, so the first send on a fresh install
                // enters the block below.
                isUserFired = chatActivity.analyticsPrefs.getBoolean("EVENT_FIRED_SENT",false);

                // Uses a 12-hour clock with an AM/PM marker and second precision, so two sends in
                // the same second get the same key.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd hh:mm:ss aa");
                df.setLenient(false);
                Date date = new Date();
                // Written to the activity field before the sends, which are also passed it as an
                // argument; the activity keeps the last key afterwards.
                chatActivity.groupKey=df.format(date);
                String sender = SessionStrings.userMobile;
                String receiverMobile = chatActivity.contactNumber;
                String status="S";
                String dataType="text";
                // Joins the sender and receiver mobiles with an underscore, for example "111" and
                // "222" give "111_222".
                String senderReceiver = SessionStrings.userMobile + "_" + chatActivity.contactNumber;
                // The reaction field carries AppState.isReplySelected as text.
                String reaction = AppState.isReplySelected.toString();
                String replyText = chatActivity.replyText;

                // The flag is written true inside this block, so the block runs at most once for
                // this prefs store.
                if(!isUserFired){
                    Bundle params = new Bundle();
                    params.putString("username",SessionStrings.userMobile);
                    SharedPreferences.Editor editor = chatActivity.analyticsPrefs.edit();
                    editor.putBoolean("EVENT_FIRED_SENT",true);
                    editor.apply();
                }

                chatActivity.messageArea.setText("");
                if (chatActivity.callFrom.equals("ChatFragment")) {
                    // A null list and an empty list both mean nobody is blocked, and both send the
                    // same way.
                    if (chatActivity.blockedUsers == null) {
                        chatActivity.sendMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                "", reaction, replyText, "", "", "", "", chatActivity.groupKey,"0","", "false");
                        chatActivity.saveMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                "", reaction, replyText, "", "", "", "", chatActivity.groupKey,"0","", "false");

                    }else if(chatActivity.blockedUsers.length==0){
                        chatActivity.sendMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                "",reaction,replyText, "", "", "", "", chatActivity.groupKey,"0","","false");
                        chatActivity.saveMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                "",reaction,replyText, "", "", "", "", chatActivity.groupKey,"0","", "false");

                    } else {

                        boolean blockFound = false;
                        // Linear scan that stops at the first blocked number equal to the contact,
                        // so blockFound ends true only on a match.
                        for (int findIndex = 0; findIndex < chatActivity.blockedUsers.length; findIndex++) {
                            if (chatActivity.contactNumber.equals(chatActivity.blockedUsers[findIndex])) {
                                blockFound = true;
                                break;
                            } else {
                                blockFound = false;
                            }
                        }
                        if (blockFound) {
                            chatActivity.messageArea.setText("");
                            Toast.makeText(chatActivity.getApplicationContext(), "Unblock " + chatActivity.contactName + " to send message.", Toast.LENGTH_SHORT).show();

                        } else {
                            chatActivity.sendMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                    "",reaction,replyText, "", "", "", "", chatActivity.groupKey,"0","","false");
                            chatActivity.saveMessage(messageText, sender, receiverMobile, senderReceiver, status,dataType, "","",
                                    "",reaction,replyText, "", "", "", "", chatActivity.groupKey,"0","", "false");
                        }
                    }

                } else {
                    // On the group path the receiver is left empty and dataType is "group_text".
                    // The message is saved locally before it is sent, the reverse of the
                    // one-to-one order.
                    String groupId = chatActivity.groupId;
                    chatActivity.saveGroupMessage(messageText,sender,"",senderReceiver,status,"group_text","","",
                            "",reaction,replyText,"","","","",chatActivity.groupKey,"0",groupId,"false");
                    chatActivity.sendGroupMessage(messageText,sender,"",senderReceiver,status,"group_text","","",
                            "",reaction,replyText,"","","","",chatActivity.groupKey,"0",groupId,"false",chatActivity.groupName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
