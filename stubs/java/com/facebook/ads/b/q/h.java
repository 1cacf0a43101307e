// Stand-in for the ad SDK's ad size setting (ad network not available here).
package com.facebook.ads.b.q;

public class h {
}
