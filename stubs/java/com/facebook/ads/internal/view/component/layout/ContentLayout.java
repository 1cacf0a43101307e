// Stand-in for the ad SDK's interstitial content layout (ad network not available here).
package com.facebook.ads.internal.view.component.layout;

import android.view.View;

public class ContentLayout {
    private final View mainView;

    ContentLayout(ContentConfig config) {
        this.mainView = config.mainView;
    }

    public View getMainView() {
        return mainView;
    }
}
