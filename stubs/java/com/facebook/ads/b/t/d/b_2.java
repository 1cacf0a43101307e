// Stand-in for the ad SDK's debug event types (ad network not available here).
package com.facebook.ads.b.t.d;

public class b_2 {
    public static final int b = 1;
    public static final int d = 2;
    public static final int C = 3;
}
