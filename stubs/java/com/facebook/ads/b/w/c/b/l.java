// Stand-in for the ad SDK's video start event (ad network not available here).
package com.facebook.ads.b.w.c.b;

public class l {
}
