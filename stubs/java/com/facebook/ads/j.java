// Stand-in for the ad SDK's ad format flags (ad network not available here).
package com.facebook.ads;

public enum j {
    NONE
}
