// Stand-in for the ad SDK's ad size types (ad network not available here).
package com.facebook.ads.b.q;

public enum g {
    INTERSTITIAL(0, 0);

    private final int width;
    private final int height;

    g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int g() {
        return width;
    }

    public int f() {
        return height;
    }
}
