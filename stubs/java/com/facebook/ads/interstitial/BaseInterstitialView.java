// Stand-in for the ad SDK's full-screen ad view base (ad network not available here).
package com.facebook.ads.interstitial;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.core.adevents.AdEventManager;
import com.facebook.ads.internal.adapters.model.AdModel;
import com.facebook.ads.internal.view.component.layout.ContentLayout;

public abstract class BaseInterstitialView extends RelativeLayout implements InterstitialView {
    static final int DEFAULT_STYLE = 0;

    protected final AdEventManager eventManager;
    private final Listener listener;

    public BaseInterstitialView(Context context, AdEventManager eventManager, Listener listener) {
        super(context);
        this.eventManager = eventManager;
        this.listener = listener;
    }

    public Listener getAudienceNetworkListener() {
        return listener;
    }

    protected void setUpActivity(AudienceNetworkActivity activity, AdModel adModel) {
    }

    protected void setUpLayout(ContentLayout layout, View mainView, int orientation) {
    }

    @Override
    public void onDestroy() {
    }
}
