// Stand-in for the ad SDK's ad image loader (ad network not available here: nothing is loaded).
package com.facebook.ads.internal.view.image;

import android.widget.ImageView;

public class ImageLoader {
    public ImageLoader(ImageView imageView) {
    }

    public void setSize(int width, int height) {
    }

    public void setListener(Listener listener) {
    }

    public void load(String url) {
    }

    public interface Listener {
    }
}
