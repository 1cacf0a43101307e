// Stand-in for the ad SDK's native adapter listener (ad network not available here).
package com.facebook.ads.b;

public class e_2 {
    e_2(m_2 loader, c_2 timeoutRunnable, long startTime, com.facebook.ads.b.j.a_2 payload) {
    }
}
