// Stand-in for the ad SDK's placement response holder (ad network not available here).
package com.facebook.ads.core.response;

import com.facebook.ads.core.placement.AdResponse;

public interface ResponseHolder {
    AdResponse getResponse();
}
