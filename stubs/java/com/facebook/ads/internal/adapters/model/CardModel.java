// Stand-in for the ad SDK's ad card data (ad network not available here).
package com.facebook.ads.internal.adapters.model;

public interface CardModel {
    Creative getCreative();

    interface Creative {
        int getWidth();

        int getHeight();

        String getImageUrl();

        boolean isAutoplayEnabled();
    }
}
