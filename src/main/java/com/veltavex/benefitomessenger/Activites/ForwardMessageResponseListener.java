package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a forwarded message in the local store once the server has accepted it (error 0).
 */
class ForwardMessageResponseListener implements Response.Listener<String> {
    final ContactActivity contactActivity;
    final String senderId, receiverId, chatId, messageStatus, message, fileType, fileSize, fileName, replyMsg,
            contactName, contactNo, latitude, longitude, sentTime, deliveredTime, seenTime;

    ForwardMessageResponseListener(ContactActivity contactActivity, String senderId, String receiverId, String chatId,
                                   String messageStatus, String message, String fileType, String fileSize, String fileName,
                                   String replyMsg, String contactName, String contactNo, String latitude, String longitude,
                                   String sentTime, String deliveredTime, String seenTime) {
        this.contactActivity = contactActivity;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.chatId = chatId;
        this.messageStatus = messageStatus;
        this.message = message;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.replyMsg = replyMsg;
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sentTime = sentTime;
        this.deliveredTime = deliveredTime;
        this.seenTime = seenTime;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (new JSONObject(response).getInt("error") == 0) {
                contactActivity.databaseHelper.insertMessage(senderId, receiverId, chatId, messageStatus, message, fileType, "", fileSize,
                        fileName, false, replyMsg, contactName, contactNo, latitude, longitude, sentTime, deliveredTime, seenTime, "");
                contactActivity.databaseHelper.insertSingleUserMessage(senderId, receiverId, chatId, messageStatus, message, fileType, "", fileSize,
                        fileName, false, replyMsg, contactName, contactNo, latitude, longitude, sentTime, deliveredTime, seenTime, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
