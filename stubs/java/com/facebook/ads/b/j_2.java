// Stand-in for the ad SDK's rewarded video adapter listener (ad network not available here).
package com.facebook.ads.b;

public class j_2 {
    j_2(m_2 loader) {
    }
}
