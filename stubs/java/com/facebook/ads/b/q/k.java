// Stand-in for the ad SDK's request info (ad network not available here).
package com.facebook.ads.b.q;

import android.content.Context;

public class k {
    public k(Context context, String bidderToken, String placementId, h adSize) throws d {
    }
}
