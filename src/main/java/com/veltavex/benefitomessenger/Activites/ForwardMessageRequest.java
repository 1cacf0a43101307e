/*
 * Volley string request that sends a message with type send_msg for ContactActivity. The
 * constructor captures every message attribute: text, timestamp, file, reply, shared-contact and
 * location details. getParams copies each one into the form field of the same meaning, and reads
 * the sender's id and API key from the activity when the body is built.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ForwardMessageRequest extends StringRequest {
	final ContactActivity contactActivity;
	/**
	 * One field per message attribute, each stored unchanged as a string, so any formatting of
	 * times or coordinates is up to the caller.
	 */
	final String mobile, receiverId, message, sentTime, fileType, replyMessage, replySelected, filePath, fileName,
				downloadStatus, contactName, contactNo, latitude, longitude;

	ForwardMessageRequest(final ContactActivity contactActivity, final int method, final String serverIp,
						final Response.Listener<String> responseListener, final Response.ErrorListener errorListener, final String mobile, final String receiverId,
						final String message, final String sentTime, final String fileType, final String replyMessage, final String replySelected,
						final String filePath, final String fileName, final String downloadStatus, final String contactName, final String contactNo,
						final String latitude, final String longitude) {
		super(method, serverIp, responseListener, errorListener);
		this.contactActivity = contactActivity;
		this.mobile = mobile;
		this.receiverId = receiverId;
		this.message = message;
		this.sentTime = sentTime;
		this.fileType = fileType;
		this.replyMessage = replyMessage;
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
		params.put("type", "send_msg");
		// Credentials come from ContactActivity's userId and apiKey, while mobile and receiverId
		// are the values passed to the constructor.
		params.put("id", contactActivity.userId);
		params.put("api_key", contactActivity.apiKey);
		params.put("mobile", mobile);
		params.put("receiver_id", receiverId);
		params.put("message", message);
		// The status field is the constant "send" for every request built here, whatever state the
		// original message had.
		params.put("status", "send");
		params.put("msg_sent_time", sentTime);
		params.put("file_type", fileType);
		params.put("reply_msg", replyMessage);
		params.put("reply_selected", replySelected);
		params.put("file_path", filePath);
		params.put("file_name", fileName);
		params.put("download_status", downloadStatus);
		params.put("contact_name", contactName);
		params.put("contact_no", contactNo);
		params.put("latitude", latitude);
		// The longitude goes out under the key spelled logitiude exactly as written, and changing
		// that key changes the field name the server receives.
		params.put("logitiude", longitude);
		return params;
	}
}
