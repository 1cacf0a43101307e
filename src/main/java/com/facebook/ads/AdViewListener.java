/*
 * Bridges loader callbacks onto an AdView by reading and writing its package-private fields
 * (contentView, overlay, adLoader, adListener). Click, error and impression events go to the app's
 * AdListener only when one is set. A load report from the loader only makes it call startAd. The
 * ad content arrives separately through onAdViewReady, which installs the view, tells the app the
 * ad loaded and, on supported contexts, attaches a debug overlay toggled by long press.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.core.settings.ContextUtils;
import com.facebook.ads.core.common.AdLayoutUtils;
import com.facebook.ads.core.common.InternalAdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.AdapterListenerAdapter;
import com.facebook.ads.internal.view.component.AdOverlayView;
import com.facebook.ads.internal.view.component.ViewabilityAdView;

class AdViewListener extends AdapterListenerAdapter {
    final AdView adView;
    final String placementId;

    AdViewListener(AdView adView, String placementId) {
        super();
        this.adView = adView;
        this.placementId = placementId;
    }

    @Override
    public void onAdClicked() {
        if (adView.adListener != null) {
            adView.adListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdViewReady(View view) {
        // A null view fails fast instead of leaving the AdView empty while reporting success.
        if (view == null) {
            throw new IllegalStateException("Cannot present null view");
        }

        adView.contentView = view;
        // Clearing first means a new view replaces any earlier one instead of stacking beside it.
        adView.removeAllViews();
        adView.addView(adView.contentView);

        // Only viewability-tracked content is resized to the requested ad size here; other views
        // keep their own layout.
        if (adView.contentView instanceof ViewabilityAdView) {
            AdLayoutUtils.updateLayout(adView.displayMetrics, adView.contentView, adView.adSize);
        }

        // The app hears onAdLoaded only after the content is attached, not when the adapter first
        // reports a load.
        if (adView.adListener != null) {
            adView.adListener.onAdLoaded(adView);
        }

        if (ContextUtils.isSupported(adView.getContext())) {
            adView.overlay = new AdOverlayView();
            adView.overlay.setPlacementId(placementId);
            adView.overlay.setPackageName(adView.getContext().getPackageName());
            // The overlay's ad size is set only when the loader has an ad definition.
            if (adView.adLoader.getAdDefinition() != null) {
                adView.overlay.setAdSize(adView.adLoader.getAdDefinition().getAdSize());
            }
            if (adView.contentView instanceof ViewabilityAdView) {
                adView.overlay
                        .setViewabilityChecker(
                                ((ViewabilityAdView) adView.contentView).getViewabilityChecker());
            }
            adView.contentView.setOnLongClickListener(new OverlayLongClickListener(this));
            // Added through the view's overlay layer, so it draws on top without taking part in
            // layout.
            adView.contentView.getOverlay().add(adView.overlay);
        }

    }

    @Override
    public void onAdLoaded(AdAdapter adAdapter) {
        // The null check guards against a loader that has been cleared.
        if (adView.adLoader != null) {
            adView.adLoader.startAd();
        }
    }

    @Override
    public void onAdError(InternalAdError internalAdError) {
        if (adView.adListener != null) {
            adView.adListener.onError(adView, AdError.fromInternalError(internalAdError));
        }
    }

    @Override
    public void onAdImpression() {
        if (adView.adListener != null) {
            adView.adListener.onLoggingImpression(adView);
        }
    }
}
