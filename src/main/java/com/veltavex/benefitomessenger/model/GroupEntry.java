/*
 * Holds one group row as String fields behind getters and setters with no validation.
 * NewestGroupMessageFirstComparator sorts these entries by getGroupLastMessageTime, newest first,
 * so that field decides where a group appears in the list.
 */
package com.veltavex.benefitomessenger.model;

/**
 * A chat group as kept in the groups table.
 */
public class GroupEntry {

    private String groupId;
    private String name;
    private String imageUrl;
    private String userId;
    private String groupAdmin;
    private String members;
    /**
     * Kept as a String apart from members; nothing here keeps it equal to the number of ids in the
     * comma-separated members value.
     */
    private String groupMemberCount;
    private String groupLastMessage;
    /**
     * Ordered as text by String.compareTo, character by character, so "9:30" sorts after "10:00"
     * because '9' follows '1'.
     */
    private String groupLastMessageTime;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupAdmin() {
        return groupAdmin;
    }

    public void setGroupAdmin(String groupAdmin) {
        this.groupAdmin = groupAdmin;
    }

    /** Comma-separated member ids. */
    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(String groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public void setGroupLastMessage(String groupLastMessage) {
        this.groupLastMessage = groupLastMessage;
    }

    public String getGroupLastMessageTime() {
        return groupLastMessageTime;
    }

    public void setGroupLastMessageTime(String groupLastMessageTime) {
        this.groupLastMessageTime = groupLastMessageTime;
    }
}
