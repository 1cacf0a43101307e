// Stand-in for the ad SDK's ad click component (ad network not available here).
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.view.View;

import com.facebook.ads.b.o.e;
import com.facebook.ads.b.t.a.B;

import java.util.Map;

public class b_2 extends View {
    public b_2(Context context, boolean flag1, boolean flag2, String event, String clientToken, e eventLogger,
               com.facebook.ads.b.w.a_2.a_3 listener, com.facebook.ads.b.v.a_2 viewabilityChecker,
               B touchDataRecorder) {
        super(context);
    }

    public void a(String url, String token, Map<String, String> extraData, boolean fromAutomaticOpen) {
    }

    public void b(String url, String token, Map<String, String> extraData) {
    }
}
