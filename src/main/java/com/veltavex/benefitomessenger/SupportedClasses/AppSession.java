package com.veltavex.benefitomessenger.SupportedClasses;

import com.veltavex.benefitomessenger.state.SessionStrings;

/**
 * Whether a user is signed in on this device.
 */
public class AppSession {

    /** True once the signed-in user's id is known. */
    public static boolean isSessionActive() {
        return !SessionStrings.userMobile.equals("");
    }
}
