// Stand-in for the ad SDK's rounded image view (ad network not available here).
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public void setFullCircleCorners(boolean fullCircle) {
    }
}
