package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.core.AdLoader;
import com.facebook.ads.core.common.AdLayoutUtils;
import com.facebook.ads.core.common.AdPlacementType;
import com.facebook.ads.core.common.AdSizeConfig;
import com.facebook.ads.core.common.InternalAdSize;
import com.facebook.ads.internal.view.component.AdOverlayView;

/**
 * Ad view class that show banner ads inside a mobile app
 */
public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private String extraHints;

    /**
     * Ad listener that can be used to be notified when the ad finishes successfully loads or
     * fails to load.
     */
    AdListener adListener;

    final DisplayMetrics displayMetrics;

    final InternalAdSize adSize;

    AdLoader adLoader;
    AdOverlayView overlay;
    View contentView;

    /**
     * Constructs a AdView
     *
     * @param context   Context which the ad view will be displayed at.
     * @param placementId The unique id that represent your ad placement.
     * @param adSize    the size of the ad
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);

        if (adSize == null || adSize == AdSize.INTERSTITIAL) {
            throw new IllegalArgumentException("adSize");
        }

        displayMetrics = getContext().getResources().getDisplayMetrics();

        this.adSize = adSize.toAdSize();
        this.placementId = placementId;

        AdSizeConfig config = AdLayoutUtils.getSizeConfig(this.adSize);
        this.adLoader = new AdLoader(context,
                placementId,
                config,
                AdPlacementType.BANNER,
                adSize.toAdSize(),
                1,
                true);

        this.adLoader.setExtraData(extraHints);

        this.adLoader.setAdListener(new AdViewListener(this, placementId));
    }

    private void loadAdWithData(String data) {
        adLoader.loadAd(data);
    }

    public void loadAd() {
        loadAdWithData(null);
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (contentView != null) {
            AdLayoutUtils.updateLayout(displayMetrics, contentView, adSize);
        }
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

  public void setExtraHints(ExtraHints extraHints) {
    this.extraHints = extraHints.getHints();
    this.adLoader.setExtraData(this.extraHints);
  }
}
