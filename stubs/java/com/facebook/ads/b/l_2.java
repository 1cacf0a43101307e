// Stand-in for the ad SDK's banner adapter listener (ad network not available here).
package com.facebook.ads.b;

public class l_2 {
    l_2(m_2 loader, k_2 timeoutRunnable) {
    }
}
