// Stand-in for the ad SDK's ad exception (ad network not available here).
package com.facebook.ads.b.q;

public class d extends Exception {
    final a_2 a;

    public d(a_2 type, String message) {
        super(message);
        this.a = type;
    }
}
