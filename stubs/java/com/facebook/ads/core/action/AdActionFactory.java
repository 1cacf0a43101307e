// Stand-in for the ad SDK's ad click action factory (ad network not available here: there are no ad actions).
package com.facebook.ads.core.action;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.core.adevents.AdEventManager;

import java.util.Map;

public class AdActionFactory {
    public static AdAction create(Context context, AdEventManager eventManager, String clickUrl, Uri uri,
                                  Map<String, String> extraData) {
        return null;
    }
}
