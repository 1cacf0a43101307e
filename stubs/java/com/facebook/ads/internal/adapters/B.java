// Stand-in for the ad SDK's native ad adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.NativeAdapterListener;
import com.facebook.ads.b.o.e;
import com.facebook.ads.j;

import java.util.EnumSet;
import java.util.Map;

public abstract class B extends a_2 {
    public abstract void a(Context context, NativeAdapterListener listener, e eventLogger, Map<String, Object> params, EnumSet<j> formats);

    public abstract boolean e();
}
