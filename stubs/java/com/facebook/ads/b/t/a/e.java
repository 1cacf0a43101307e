// Stand-in for the ad SDK's start-up hook (ad network not available here).
package com.facebook.ads.b.t.a;

public class e {
    public static void a() {
    }
}
