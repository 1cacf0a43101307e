package com.veltavex.benefitomessenger.model;

/**
 * A message as the chat screen shows it.
 */
public class ChatMessage {
    public int id;
    public String senderId;
    public String status;
    public String type;
    public String text;
    /** The message's file: the received URL, or the saved copy once downloaded. */
    public String filePath;
    /** The sender's own copy of the file. */
    public String localPath;
    public String fileName;
    /** "True" once the file has been downloaded. */
    public String downloaded;
    public String replyFlag;
    public String replyMessage;
    public String replyId;
    public String contactName;
    public String contactNumber;
    public String latitude;
    public String longitude;
    public String timestamp;
}
