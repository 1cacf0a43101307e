/*
 * Builds the form body for sending one group chat message over Volley. The constructor only stores
 * the per-message values. Volley calls getParams when it encodes the body of a POST or PUT, and at
 * that point the stored values are merged with the user id, api key and group id read from the
 * ChatActivity. Those three therefore reflect the activity's fields at send time, not at
 * construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ChatGroupMessageRequest extends StringRequest{

    /**
     * Read only in getParams, for the sender credentials and the group id.
     */
    final ChatActivity chatActivity;
    final String mobile;
    final String message;
    final String sentTime;
    final String fileType;
    final String replyMsg;
    final String replySelected;
    final String filePath;
    final String fileName;
    final String downloadStatus;
    final String contactName;
    final String contactNo;
    final String latitude;
    final String longitude;

    /**
     * The method argument decides whether Volley sends a body at all; getParams is used only for
     * body-carrying methods such as POST.
     */
    ChatGroupMessageRequest(ChatActivity chatActivity, int method, String url, Response.Listener<String> listenter, Response.ErrorListener errorListener, String mobile,
                       String message, String sentTime, String fileType, String replyMsg, String replySelected,
                       String filePath, String fileName, String downloadStatus, String contactName, String contactNo,
                       String latitude, String longitude){
        super(method,url,listenter,errorListener);
        this.chatActivity = chatActivity;
        this.mobile = mobile;
        this.message = message;
        this.sentTime = sentTime;
        this.fileType = fileType;
        this.replyMsg = replyMsg;
        this.replySelected = replySelected;
        this.filePath = filePath;
        this.fileName = fileName;
        this.downloadStatus = downloadStatus;
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "send_group_msg");
        params.put("id", chatActivity.userId);
        params.put("api_key", chatActivity.apiKey);
        params.put("mobile", mobile);
        // The group id is sent twice, as receiver_id here and as group_id below.
        params.put("receiver_id", chatActivity.groupId);
        params.put("message",message);
        // Status is fixed to "send" for every message built by this class.
        params.put("status", "send");
        params.put("msg_sent_time", sentTime);
        params.put("file_type", fileType);
        params.put("reply_msg", replyMsg);
        params.put("reply_selected", replySelected);
        params.put("file_path", filePath);
        params.put("file_name", fileName);
        params.put("download_status", downloadStatus);
        params.put("contact_name", contactName);
        params.put("contact_no", contactNo);
        params.put("latitude", latitude);
        params.put("logitiude", longitude);
        params.put("group_id", chatActivity.groupId);
        return params;
    }
}
