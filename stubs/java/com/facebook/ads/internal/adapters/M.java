// Stand-in for the ad SDK's rewarded end screen adapter (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.b.o.e;
import com.facebook.ads.b.w.EndScreenAdapterListener;

public class M {
    public M(Context context, e eventLogger, com.facebook.ads.b.v.a_2 viewabilityChecker,
             com.facebook.ads.b.t.a.B touchDataRecorder, EndScreenAdapterListener listener) {
    }

    public void a(com.facebook.ads.internal.adapters.a.n adData) {
    }

    public void a() {
    }
}
