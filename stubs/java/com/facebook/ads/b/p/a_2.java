// Stand-in for the ad SDK's cleartext request mode (ad network not available here).
package com.facebook.ads.b.p;

public enum a_2 {
    NONE
}
