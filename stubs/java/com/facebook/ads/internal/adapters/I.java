// Stand-in for the ad SDK's instream ad adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.InstreamAdapterListener;
import com.facebook.ads.b.o.e;
import com.facebook.ads.j;

import java.util.EnumSet;
import java.util.Map;

public abstract class I extends a_2 {
    public abstract void a(Context context, InstreamAdapterListener listener, Map<String, Object> params, e eventLogger, EnumSet<j> formats);

    public abstract void a();
}
