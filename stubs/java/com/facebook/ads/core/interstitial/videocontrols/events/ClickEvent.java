// Stand-in for the ad SDK's ad click event (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import android.net.Uri;

import com.facebook.ads.core.bus.Event;

public class ClickEvent extends Event {
    private final Uri uri;

    public ClickEvent(Uri uri) {
        this.uri = uri;
    }
}
