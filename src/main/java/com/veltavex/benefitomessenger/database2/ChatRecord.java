/*
 * Holds one message row as plain mutable fields with no checks: the database layer fills it either
 * through the full constructor or through the no-arg constructor and setters, and screens read it
 * back through getters. NewestMessageFirstComparator sorts these records by getMessageTime, so how
 * times are stored decides the order of every message list built from them.
 */
package com.veltavex.benefitomessenger.database2;

/**
 * One stored chat message, one-to-one or group, with the columns of the message tables.
 */
public class ChatRecord {

    /**
     * Stays 0 when the no-arg constructor is used and setMessageId is never called; the full
     * constructor takes it as its first argument.
     */
    private int messageId;
    private String messageSender;
    private String messageReceiver;
    private String messageFromTo;
    private String messageStatus;
    private String message;
    private String fileType;
    private String filePath;
    private String sourceFilePath;
    private String fileName;
    private String replySelected;
    private String replyMessage;
    private String contactName;
    private String contactNumber;
    /**
     * Latitude and longitude are kept as text; nothing here checks that they parse as numbers, so
     * callers must parse them and handle failure themselves.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept as text, not a time value; the comparator orders it with String.compareTo, character by
     * character, so "9:30" sorts after "10:00" because '9' follows '1'.
     */
    private String messageTime;
    private String messageCount;
    private String groupId;
    private String downloadStatus;
    /**
     * The only field the full constructor does not take, so a record built that way has it null
     * until setReadByUser is called.
     */
    private String readByUser;

    /**
     * Leaves every String field null and messageId 0; any getter may then return null for a field
     * the caller has not yet set.
     */
    public ChatRecord() {
    }

    /**
     * Takes twenty values in field order, all fields but readByUser; nineteen are Strings, so
     * swapping two neighbouring arguments still compiles and quietly stores them in the wrong
     * fields.
     */
    public ChatRecord(int messageId, String messageSender, String messageReceiver, String messageFromTo, String messageStatus, String message, String fileType, String filePath, String sourceFilePath, String fileName, String replySelected, String replyMessage, String contactName, String contactNumber, String latitude, String longitude, String messageTime, String messageCount, String groupId, String downloadStatus) {
        this.messageId = messageId;
        this.messageSender = messageSender;
        this.messageReceiver = messageReceiver;
        this.messageFromTo = messageFromTo;
        this.messageStatus = messageStatus;
        this.message = message;
        this.fileType = fileType;
        this.filePath = filePath;
        this.sourceFilePath = sourceFilePath;
        this.fileName = fileName;
        this.replySelected = replySelected;
        this.replyMessage = replyMessage;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.messageTime = messageTime;
        this.messageCount = messageCount;
        this.groupId = groupId;
        this.downloadStatus = downloadStatus;
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * Each setter stores the value exactly as given, so null and empty strings are kept as they
     * are and nothing is trimmed or validated.
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(String messageSender) {
        this.messageSender = messageSender;
    }

    public String getMessageReceiver() {
        return messageReceiver;
    }

    public void setMessageReceiver(String messageReceiver) {
        this.messageReceiver = messageReceiver;
    }

    public void setMessageFromTo(String messageFromTo) {
        this.messageFromTo = messageFromTo;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getReplySelected() {
        return replySelected;
    }

    public void setReplySelected(String replySelected) {
        this.replySelected = replySelected;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setReadByUser(String readByUser) {
        this.readByUser = readByUser;
    }
}
