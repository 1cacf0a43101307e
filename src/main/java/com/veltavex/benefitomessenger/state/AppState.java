/*
 * Static mutable fields shared by the chat screens; any class can read or write them, and they
 * keep their values while the class stays loaded. GroupFragment sets and clears isGroupVisible
 * from its visibility callbacks.
 */
package com.veltavex.benefitomessenger.state;

import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static application state shared across chat screens.
 */
public class AppState {

    public static Boolean isReplySelected = false;
    public static String contactImageUrl = "";
    public static String groupImageUrl = "";
    /**
     * Set to false by ReferEarnFragment and ShopFragment each time they build their views.
     */
    public static Boolean isFirstRun = false;
    public static Boolean isOnline = false;
    public static Boolean isSyncing = false;
    public static Boolean isLoaded = false;
    /** True while the Groups tab is visible to the user. */
    public static Boolean isGroupVisible = false;
    public static Boolean isContactsLoaded = false;
    /**
     * Shared list instances; changes made through one screen are seen by every other reader.
     */
    public static List<ContactItem> allContacts = new ArrayList<>();
    public static List<ContactItem> registeredContacts = new ArrayList<>();
    public static List<ContactItem> selectedContacts = new ArrayList<>();
    public static List<ChatRecord> contacts = new ArrayList<>();
    public static String fullImageUrl = "";
    public static String storedKey = "YOUR_SECRET_KEY";
    public static String charset = "ABCDEF";
    public static String currentGroupIds = "";

}
