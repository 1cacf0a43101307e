// Stand-in for the ad SDK's ad payload (ad network not available here).
package com.facebook.ads.b.j;

public class a_2 {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }
}
