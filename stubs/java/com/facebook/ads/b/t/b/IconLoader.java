// Stand-in for the ad SDK's icon loader (ad network not available here: no icons are bundled).
package com.facebook.ads.b.t.b;

import android.graphics.Bitmap;

public class IconLoader {
    public static Bitmap getBitmap(BundledIcon icon) {
        return null;
    }
}
