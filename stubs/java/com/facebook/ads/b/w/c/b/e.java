// Stand-in for the ad SDK's video error listener (ad network not available here).
package com.facebook.ads.b.w.c.b;

public abstract class e {
    public abstract void a(d event);
}
