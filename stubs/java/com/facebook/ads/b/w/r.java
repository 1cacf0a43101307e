// Stand-in for the ad SDK's full-screen ad close button (ad network not available here).
package com.facebook.ads.b.w;

public class r {
    public void setCloseButtonStyle(a_2 style) {
    }

    public void a(boolean visible) {
    }

    public enum a_2 {
        CROSS
    }

    public interface b_2 {
        void a();
    }
}
