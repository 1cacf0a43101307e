/*
 * Carries one group member between screens: group id, user id, name, profile image and admin id,
 * all Strings, so a whole list of these serializes; getters and setters copy references with no
 * checks.
 */
package com.veltavex.benefitomessenger.model;

import java.io.Serializable;

/**
 * One member of a group; lists of these travel between screens as intent extras.
 */
public class GroupMember implements Serializable {

    private String groupId;
    private String userId;
    private String name;
    private String profileImage;
    private String adminId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAdminId() {
        return adminId;
    }
}
