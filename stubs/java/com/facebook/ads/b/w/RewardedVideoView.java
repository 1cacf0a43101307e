// Stand-in for the ad SDK's rewarded video view (ad network not available here).
package com.facebook.ads.b.w;

import java.util.concurrent.atomic.AtomicInteger;

class RewardedVideoView {
    r closeButton;
    boolean videoEnded;
    a_2.a_3 listener;
    com.facebook.ads.b.w.b.g L_2;
    Video video;
    com.facebook.ads.b.v.a_2 viewabilityChecker;
    final AtomicInteger z = new AtomicInteger();
    EndCard endCard;
    SkipButton skipButton;
    com.facebook.ads.b.t.a.B t;
    com.facebook.ads.internal.adapters.a.n adData;
    com.facebook.ads.b.o.e eventLogger;

    void a() {
    }

    void c() {
    }

    void f() {
    }

    static class Video {
        void a(com.facebook.ads.b.w.c.a.a_2 reason) {
        }

        int i() {
            return 0;
        }

        int getDuration() {
            return 0;
        }

        int getCurrentPositionInMillis() {
            return 0;
        }

        void f() {
        }
    }

    static class EndCard {
        boolean a() {
            return false;
        }

        void b() {
        }
    }

    static class SkipButton {
        boolean a() {
            return false;
        }

        int getSkipSeconds() {
            return 0;
        }
    }
}
