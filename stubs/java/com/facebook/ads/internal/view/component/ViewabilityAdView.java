// Stand-in for the ad SDK's viewability-tracked ad view type (ad network not available here).
package com.facebook.ads.internal.view.component;

import com.facebook.ads.core.viewability.ViewabilityChecker;

public interface ViewabilityAdView {
    ViewabilityChecker getViewabilityChecker();
}
