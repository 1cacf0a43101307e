// Stand-in for the ad SDK's ad response (ad network not available here).
package com.facebook.ads.b.j;

public class c_2 {
    public d a() {
        return null;
    }

    public a_2 d() {
        return null;
    }
}
