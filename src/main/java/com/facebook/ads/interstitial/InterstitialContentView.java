/*
 * Shows a single-card image interstitial inside an AudienceNetworkActivity and reports what the
 * user saw and touched. onActivityCreate must run first: it hands the activity and ad to the base
 * view, builds the layout for the current orientation and records the start time. Touches
 * intercepted by this view feed the touch tracker, and the viewability checker watches the view
 * through its listener. On destroy, an XOUT entry is logged and both sets of data go to the ad's
 * report URL. A configuration change throws away the layout and rebuilds it for the new
 * orientation.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.core.adevents.AdEventManager;
import com.facebook.ads.core.logging.EventLogger;
import com.facebook.ads.core.logging.LogEvent;
import com.facebook.ads.core.utils.ui.DataFormatter;
import com.facebook.ads.core.utils.ui.TouchTracker;
import com.facebook.ads.core.viewability.ViewabilityChecker;
import com.facebook.ads.internal.adapters.model.AdModel;
import com.facebook.ads.internal.adapters.model.CardModel;
import com.facebook.ads.internal.view.component.layout.ContentConfig;
import com.facebook.ads.internal.view.component.layout.ContentLayout;
import com.facebook.ads.internal.view.component.layout.ContentLayoutFactory;
import com.facebook.ads.internal.view.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class InterstitialContentView extends BaseInterstitialView {

    private final ViewabilityChecker.Listener visibilityListener;

    final AdModel adData;

    /**
     * Built in the constructor with this view, the value 100 and the ad's viewability config; it
     * is stopped in onDestroy.
     */
    final ViewabilityChecker viewabilityTracker;

    /**
     * Shared with the content layout, and formatted into the report under the key touch.
     */
    final TouchTracker touchDetector = new TouchTracker();

    /**
     * Set in onActivityCreate and passed to the XOUT log entry in onDestroy.
     */
    private long startTimeMillis;

    public InterstitialContentView(
            Context context,
            AdModel adData,
            AdEventManager placementData,
            InterstitialView.Listener interstitialAdDataModelListener) {
        super(
                context,
                placementData,
                interstitialAdDataModelListener);
        this.adData = adData;
        visibilityListener = new ContentViewabilityListener(this);
        viewabilityTracker = new ViewabilityChecker(this, 100, visibilityListener);
        viewabilityTracker.setConfig(adData.getViewabilityConfig());
    }

    /**
     * Reads only the first card, so the ad needs at least one card. Its creative is loaded into a
     * centered image view sized to the creative, and the layout is then built with the same
     * viewability checker and touch tracker and installed for the given orientation.
     */
    private void setUpContent(int orientation) {
        CardModel cardData = ((CardModel) adData.getCards().get(0));
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        ImageLoader adImageView = new ImageLoader(imageView);
        adImageView.setSize(cardData.getCreative().getWidth(), cardData.getCreative().getHeight());
        adImageView.setListener(new ImageLoadListener(this));
        adImageView.load((cardData.getCreative().getImageUrl()));
        ContentConfig.Builder builder =
                new ContentConfig.Builder(
                        getContext(),
                        eventManager,
                        getAudienceNetworkListener(),
                        adData,
                        imageView,
                        viewabilityTracker,
                        touchDetector
                );
        builder.setStyle(BaseInterstitialView.DEFAULT_STYLE);
        builder.setOrientation(orientation);
        ContentLayout rootView = ContentLayoutFactory.create(builder.build());
        setUpLayout(rootView, rootView.getMainView(), orientation);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle, AudienceNetworkActivity audienceNetworkActivity) {
        super.setUpActivity(audienceNetworkActivity, adData);
        setUpContent(audienceNetworkActivity.getResources().getConfiguration().orientation);
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onPause(boolean isCreate) {

    }

    @Override
    public void onResume(boolean isVideo) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Old views are removed first so the rebuilt layout is not added beside them.
        removeAllViews();
        setUpContent(newConfig.orientation);
        // Called last, once the content has been set up again
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        if (adData != null) {
            EventLogger.log(LogEvent.create(
                              startTimeMillis,
                              LogEvent.Type.XOUT,
                              adData.getToken()));

            // The report is sent only when a report URL is set; it merges the viewability data
            // with the formatted touch data.
            if (!TextUtils.isEmpty(adData.getReportUrl())) {
                Map<String, String> extraData = new HashMap<>();
                viewabilityTracker.addDataTo(extraData);
                extraData.put("touch", DataFormatter.format(touchDetector.getTouchData()));
                eventManager.reportEvent(adData.getReportUrl(), extraData);
            }
        }
        // Stopped whether or not adData is present.
        viewabilityTracker.stop();
        super.onDestroy();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each touch is recorded before the base class decides on interception, and the base class
        // alone makes that decision.
        touchDetector.recordTouch(ev, this, this);
        return super.onInterceptTouchEvent(ev);
    }
}
