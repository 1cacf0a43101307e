// Stand-in for the ad SDK's banner ad adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.BannerAdapterListener;
import com.facebook.ads.b.o.e;
import com.facebook.ads.b.q.g;

import java.util.Map;

public abstract class k extends a_2 {
    public abstract void a(Context context, e eventLogger, g sizeType, BannerAdapterListener listener, Map<String, Object> params);
}
