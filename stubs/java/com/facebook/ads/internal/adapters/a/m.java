// Stand-in for the ad SDK's ad data part (ad network not available here).
package com.facebook.ads.internal.adapters.a;

public class m {
}
