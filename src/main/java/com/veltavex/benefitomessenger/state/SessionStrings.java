package com.veltavex.benefitomessenger.state;

/**
 * Stores string-based session state used during chat activities.
 */
public class SessionStrings {
    /**
     * Static strings shared across activities; each starts empty, not null.
     */
    public static String userMobile = "";
    public static String contactNumber = "";
    public static String selectedName = "";
}
