// Stand-in for the ad SDK's instream adapter listener (ad network not available here).
package com.facebook.ads.b;

public class i_2 {
    i_2(m_2 loader) {
    }
}
