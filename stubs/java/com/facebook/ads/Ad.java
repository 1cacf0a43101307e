// Stand-in for the ad SDK's Ad interface (ad network not available here).
package com.facebook.ads;

public interface Ad {
}
