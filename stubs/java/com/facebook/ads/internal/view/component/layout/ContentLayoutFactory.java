// Stand-in for the ad SDK's interstitial layout factory (ad network not available here).
package com.facebook.ads.internal.view.component.layout;

public class ContentLayoutFactory {
    public static ContentLayout create(ContentConfig config) {
        return new ContentLayout(config);
    }
}
