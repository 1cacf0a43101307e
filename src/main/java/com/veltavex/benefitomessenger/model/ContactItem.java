package com.veltavex.benefitomessenger.model;

/**
 * A phone contact as shown in the contact and chat lists, and as kept in the contact table.
 */
public class ContactItem {

    private int contactId;
    private String name;
    private String number;
    private String image;
    private String matchStatus;
    private String lastMessage;
    private String lastTime;

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** "Match" for a registered user, "NO Match" otherwise. */
    public String matchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
