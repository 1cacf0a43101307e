// Stand-in for the ad SDK's ad event reporter (ad network not available here: nothing is sent).
package com.facebook.ads.core.adevents;

import java.util.Map;

public class AdEventManager {
    public void reportEvent(String url, Map<String, String> extraData) {
    }
}
