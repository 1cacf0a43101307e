/*
 * Volley string request that sends one chat message as a form-encoded POST with type send_msg. The
 * message, file, reply, contact and location values are fixed when the request is built. The user
 * id and API key are read from ChatActivity only when Volley builds the body.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

class SendMessageRequest extends com.android.volley.toolbox.StringRequest {

    final ChatActivity activity;
    final String contactName;
    final String contactNo;
    final String downloadStatus;
    final String fileName;
    final String filePath;
    final String fileType;
    final String latitude;
    final String logitiude;
    final String message;
    final String mobile;
    final String msgSentTime;
    final String reply_msg;
    final String reply_selected;
    final String receiverId;

    /**
     * Each argument is stored in the field of the same meaning, with replyMsg and replySelected
     * kept as reply_msg and reply_selected; no value is checked or changed here.
     */
    SendMessageRequest(ChatActivity activity, int method, String url, com.android.volley.Response.Listener listener,
                       com.android.volley.Response.ErrorListener errorListener, String mobile, String receiverId, String message, String msgSentTime,
                       String fileType, String replyMsg, String replySelected, String filePath, String fileName,
                       String downloadStatus, String contactName, String contactNo, String latitude, String logitiude )
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
        this.receiverId = receiverId;
        this.message = message;
        this.msgSentTime = msgSentTime;
        this.fileType = fileType;
        this.reply_msg = replyMsg;
        this.reply_selected = replySelected;
        this.filePath = filePath;
        this.fileName = fileName;
        this.downloadStatus = downloadStatus;
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.latitude = latitude;
        this.logitiude = logitiude;
    }

    /**
     * The server's field names are kept exactly, including "logitiude".
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "send_msg");
        // These two come from the activity at the moment Volley builds the body, not from the time
        // of construction.
        hashMap.put("id", activity.userId);
        hashMap.put("api_key", activity.apiKey);
        hashMap.put("mobile", mobile);
        hashMap.put("receiver_id", receiverId);
        hashMap.put("message", message);
        // status is always send, whatever the file type.
        hashMap.put("status", "send");
        // The sent time is passed on exactly as the caller formatted it.
        hashMap.put("msg_sent_time", msgSentTime);
        hashMap.put("file_type", fileType);
        hashMap.put("reply_msg", reply_msg);
        hashMap.put("reply_selected", reply_selected);
        hashMap.put("file_path", filePath);
        hashMap.put("file_name", fileName);
        hashMap.put("download_status", downloadStatus);
        hashMap.put("contact_name", contactName);
        hashMap.put("contact_no", contactNo);
        hashMap.put("latitude", latitude);
        hashMap.put("logitiude", logitiude);
        return hashMap;
    }
}
