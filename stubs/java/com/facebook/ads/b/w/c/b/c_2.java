// Stand-in for the ad SDK's video complete listener (ad network not available here).
package com.facebook.ads.b.w.c.b;

public abstract class c_2 {
    public abstract void a(b_2 event);
}
