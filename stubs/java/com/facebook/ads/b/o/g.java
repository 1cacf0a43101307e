// Stand-in for the ad SDK's event logger factory (ad network not available here).
package com.facebook.ads.b.o;

import android.content.Context;

public class g {
    public static e a(Context context) {
        return new e();
    }
}
