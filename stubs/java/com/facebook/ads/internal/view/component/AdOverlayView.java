// Stand-in for the ad SDK's debug overlay drawable (ad network not available here: it draws nothing).
package com.facebook.ads.internal.view.component;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.facebook.ads.core.common.InternalAdSize;
import com.facebook.ads.core.viewability.ViewabilityChecker;

public class AdOverlayView extends Drawable {
    private boolean overlayVisible;

    public void setPlacementId(String placementId) {
    }

    public void setPackageName(String packageName) {
    }

    public void setAdSize(InternalAdSize adSize) {
    }

    public void setViewabilityChecker(ViewabilityChecker viewabilityChecker) {
    }

    public void setOverlayVisible(boolean visible) {
        this.overlayVisible = visible;
        invalidateSelf();
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
