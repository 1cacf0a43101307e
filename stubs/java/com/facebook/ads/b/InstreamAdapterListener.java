// Stand-in for the ad SDK's instream adapter listener (ad network not available here).
package com.facebook.ads.b;

public class InstreamAdapterListener {
    InstreamAdapterListener(AdController loader) {
    }
}
