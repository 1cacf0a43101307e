// Stand-in for the ad SDK's interstitial adapter listener (ad network not available here).
package com.facebook.ads.b;

public class b_2 {
    b_2(m_2 loader, a_2 timeoutRunnable) {
    }
}
