// Stand-in for the ad SDK's ad web view (ad network not available here).
package com.facebook.ads.internal.view.c;

import com.facebook.ads.b.t.a.B;

public class a_2 {
    private final com.facebook.ads.b.v.a_2 viewabilityChecker = new com.facebook.ads.b.v.a_2();
    private final B touchDataRecorder = new B();

    public com.facebook.ads.b.v.a_2 getViewabilityChecker() {
        return viewabilityChecker;
    }

    public B getTouchDataRecorder() {
        return touchDataRecorder;
    }
}
