// Stand-in for the ad SDK's rewarded video ad adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.RewardedAdapterListener;

import java.util.Map;

public abstract class N extends a_2 {
    public abstract void a(Context context, RewardedAdapterListener listener, Map<String, Object> params, boolean flag);

    public abstract void a(int value);

    public abstract void a();
}
