package com.veltavex.benefitomessenger.model;

/**
 * One one-to-one conversation folded from the stored messages: the other party and its last
 * message.
 */
public class Conversation {
    public String key;
    public String number;
    public String lastMessage;
    public String lastTime;
}
