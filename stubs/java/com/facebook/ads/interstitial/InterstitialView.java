// Stand-in for the ad SDK's full-screen ad view contract (ad network not available here).
package com.facebook.ads.interstitial;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.core.bus.Event;

public interface InterstitialView {
    void onActivityCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity);

    void onSaveInstanceState(Bundle bundle);

    void onPause(boolean isCreate);

    void onResume(boolean isVideo);

    void onDestroy();

    interface Listener {
        void onEvent(String name, Event event);
    }
}
