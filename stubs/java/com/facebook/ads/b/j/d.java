// Stand-in for the ad SDK's ad definition (ad network not available here).
package com.facebook.ads.b.j;

public class d {
    public long a() {
        return 0L;
    }

    public String b() {
        return null;
    }

    public long c() {
        return 0L;
    }

    public long i() {
        return 0L;
    }
}
