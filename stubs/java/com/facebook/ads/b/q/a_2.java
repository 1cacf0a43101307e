// Stand-in for the ad SDK's ad error types (ad network not available here).
package com.facebook.ads.b.q;

public enum a_2 {
    NO_FILL,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    NO_ADAPTER_ON_START,
    AD_ALREADY_STARTED,
    CLEAR_TEXT_SUPPORT_NOT_ALLOWED;

    public String f() {
        return name();
    }
}
