// Stand-in for the ad SDK's ad adapter base (ad network not available here).
package com.facebook.ads.internal.adapters;

public abstract class a_2 {
    public abstract void onDestroy();

    public abstract com.facebook.ads.b.q.b_2 d();
}
