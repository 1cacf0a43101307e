// Stand-in for the ad SDK's request value helper (ad network not available here).
package com.facebook.ads.b.t.a;

public class t {
    public static String a(String value) {
        return null;
    }
}
