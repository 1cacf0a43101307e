// Stand-in for the ad SDK's placement request (ad network not available here).
package com.facebook.ads.b.r;

import android.content.Context;

import com.facebook.ads.b.k.e;
import com.facebook.ads.b.q.h;
import com.facebook.ads.b.q.k;
import com.facebook.ads.b.t.a.o;

public class c_2 {
    public c_2(Context context, e environment, String placementId, o adSizeSpec, h adSize, String testAdType,
               int requestFlags, boolean testMode, String mediationService, k requestInfo, String extra,
               String extraData) {
    }
}
