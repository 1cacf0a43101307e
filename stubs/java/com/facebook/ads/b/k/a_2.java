// Stand-in for the ad SDK's environment setup (ad network not available here).
package com.facebook.ads.b.k;

import android.content.Context;

public class a_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }

    public void a() {
    }
}
