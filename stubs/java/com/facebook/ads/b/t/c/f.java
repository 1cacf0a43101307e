// Stand-in for the ad SDK's server request result (ad network not available here).
package com.facebook.ads.b.t.c;

public class f {
    private final boolean success;

    public f(boolean success) {
        this.success = success;
    }

    public boolean a() {
        return success;
    }
}
