// Stand-in for the ad SDK's placement definition (ad network not available here).
package com.facebook.ads.core.placement;

import com.facebook.ads.core.common.InternalAdSize;

public interface AdPlacement {
    InternalAdSize getAdSize();
}
