// Stand-in for the ad SDK's video start listener (ad network not available here).
package com.facebook.ads.b.w.c.b;

public abstract class m {
    public abstract void a(l event);
}
