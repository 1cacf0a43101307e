// Stand-in for the ad SDK's debug event logger (ad network not available here: nothing is sent).
package com.facebook.ads.b.t.d;

import android.content.Context;

public class a_2 {
    public static void a(Context context, String category, int type, Exception exception) {
    }
}
