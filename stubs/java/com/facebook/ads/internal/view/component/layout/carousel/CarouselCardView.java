// Stand-in for the ad SDK's carousel card view (ad network not available here: no media is played).
package com.facebook.ads.internal.view.component.layout.carousel;

import android.content.Context;
import android.view.View;

public class CarouselCardView extends View {
    public CarouselCardView(Context context) {
        super(context);
    }

    public void prepare() {
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean hasVideo() {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }

    public interface AlphaHolder {
        float getAlpha();

        void setAlpha(float alpha);
    }

    public interface AttachListener {
        void onAttached(View view);

        void onDetached(View view);
    }

    public interface SelectionListener {
        void onCardSelected(int position);
    }

    public interface ScrollCallback {
        void onCardVisible(int position);
    }
}
