// Stand-in for the ad SDK's interstitial layout settings (ad network not available here).
package com.facebook.ads.internal.view.component.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.core.adevents.AdEventManager;
import com.facebook.ads.core.utils.ui.TouchTracker;
import com.facebook.ads.core.viewability.ViewabilityChecker;
import com.facebook.ads.interstitial.InterstitialView;
import com.facebook.ads.internal.adapters.model.AdModel;

public class ContentConfig {
    final View mainView;

    ContentConfig(View mainView) {
        this.mainView = mainView;
    }

    public static class Builder {
        private final ImageView imageView;

        public Builder(Context context, AdEventManager eventManager, InterstitialView.Listener listener,
                       AdModel adModel, ImageView imageView, ViewabilityChecker viewabilityChecker,
                       TouchTracker touchTracker) {
            this.imageView = imageView;
        }

        public void setStyle(int style) {
        }

        public void setOrientation(int orientation) {
        }

        public ContentConfig build() {
            return new ContentConfig(imageView);
        }
    }
}
