// Stand-in for the ad SDK's bundled image loader (ad network not available here: no images are bundled).
package com.facebook.ads.core.util.images;

import android.graphics.Bitmap;

public class ImageProvider {
    public static Bitmap getBitmap(ImageAsset asset) {
        return null;
    }
}
