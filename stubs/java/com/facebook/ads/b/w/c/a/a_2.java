// Stand-in for the ad SDK's video start reasons (ad network not available here).
package com.facebook.ads.b.w.c.a;

public enum a_2 {
    USER_STARTED
}
