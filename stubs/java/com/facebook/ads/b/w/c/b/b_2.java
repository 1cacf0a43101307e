// Stand-in for the ad SDK's video complete event (ad network not available here).
package com.facebook.ads.b.w.c.b;

public class b_2 {
    final int position;
    final int duration;

    public b_2(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
