// Stand-in for the ad SDK's device state check (ad network not available here).
package com.facebook.ads.b.t.e;

import android.content.Context;

public class a_2 {
    public static boolean a(Context context) {
        return false;
    }
}
