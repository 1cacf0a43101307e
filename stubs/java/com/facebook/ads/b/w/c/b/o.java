// Stand-in for the ad SDK's video position listener (ad network not available here).
package com.facebook.ads.b.w.c.b;

public abstract class o {
    public abstract void a(n event);
}
