// Stand-in for the ad SDK's settings reader (ad network not available here).
package com.facebook.ads.b.n;

import android.content.Context;

public class a_2 {
    public static boolean f(Context context) {
        return false;
    }

    public static String z(Context context) {
        return null;
    }
}
