// Stand-in for the ad SDK's request environment (ad network not available here).
package com.facebook.ads.b.k;

import android.content.Context;

public class e {
    public e(Context context, boolean flag) {
    }
}
