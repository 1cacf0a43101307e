// Stand-in for the ad SDK's ad loader (ad network not available here: no ad is ever requested or loaded).
package com.facebook.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.core.common.AdPlacementType;
import com.facebook.ads.core.common.AdSizeConfig;
import com.facebook.ads.core.common.InternalAdSize;
import com.facebook.ads.core.placement.AdPlacement;
import com.facebook.ads.core.placement.AdResponse;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.AdapterListenerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {
    final Context appContext;
    final Request request;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdapterListenerAdapter listener;
    AdAdapter adapter;
    AdAdapter requestAdapter;
    AdResponse adResponse;
    View bannerView;
    boolean started;
    private String extraData;

    public AdLoader(Context context, String placementId, AdSizeConfig sizeConfig, AdPlacementType placementType,
                    InternalAdSize adSize, int adCount, boolean isBanner) {
        this.appContext = context.getApplicationContext();
        this.request = new Request(context);
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setAdListener(AdapterListenerAdapter listener) {
        this.listener = listener;
    }

    public void loadAd(String data) {
    }

    public void startAd() {
    }

    public AdPlacement getAdDefinition() {
        return adResponse == null ? null : adResponse.getPlacement();
    }

    void loadAdFromAdapter() {
    }

    void postErrorOnMain() {
    }

    void scheduleRefresh() {
    }

    void destroyAdapter(AdAdapter adAdapter) {
        if (adAdapter != null) {
            adAdapter.onDestroy();
        }
    }

    Map<String, String> createDelayParams(long startTime) {
        Map<String, String> params = new HashMap<>();
        params.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
        return params;
    }

    void fireTrackingUrls(List<String> urls, Map<String, String> params) {
    }

    static final class Request {
        final Context context;

        Request(Context context) {
            this.context = context;
        }
    }
}
