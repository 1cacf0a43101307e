// Stand-in for the ad SDK's interstitial ad adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.InterstitialAdapterListener;
import com.facebook.ads.b.o.e;
import com.facebook.ads.j;

import java.util.EnumSet;
import java.util.Map;

public abstract class x extends a_2 {
    public abstract void a(Context context, InterstitialAdapterListener listener, Map<String, Object> params, e eventLogger, EnumSet<j> formats);

    public abstract void a();
}
