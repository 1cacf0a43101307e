// Stand-in for the ad SDK's video position event (ad network not available here).
package com.facebook.ads.b.w.c.b;

public class n {
}
