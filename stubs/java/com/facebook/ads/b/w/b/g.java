// Stand-in for the ad SDK's full-screen ad content view (ad network not available here).
package com.facebook.ads.b.w.b;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.adapters.a.n;

public class g extends View {
    public g(Context context, n adData, com.facebook.ads.b.o.e eventLogger,
             com.facebook.ads.b.w.a_2.a_3 listener, c_2 contentListener, boolean flag) {
        super(context);
    }

    public com.facebook.ads.internal.view.c.a_2 getAdWebView() {
        return null;
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public interface c_2 {
        void a();

        void b();

        void c();

        void c(boolean fromAutomaticOpen);

        void a(com.facebook.ads.b.v.a_2 viewabilityChecker, com.facebook.ads.b.t.a.B touchDataRecorder);
    }
}
