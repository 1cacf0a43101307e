// Stand-in for the ad SDK's ad settings (ad network not available here).
package com.facebook.ads;

import android.content.Context;

public class d {
    private static a_2 testAdType = a_2.DEFAULT;
    private static boolean testMode;
    private static String mediationService;

    public static a_2 a() {
        return testAdType;
    }

    public static boolean a(Context context) {
        return testMode;
    }

    public static String c() {
        return mediationService;
    }

    public enum a_2 {
        DEFAULT;

        public String f() {
            return name();
        }
    }
}
