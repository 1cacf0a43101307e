// Stand-in for the ad SDK's ad size spec (ad network not available here).
package com.facebook.ads.b.t.a;

public class o {
    final int width;
    final int height;

    public o(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
