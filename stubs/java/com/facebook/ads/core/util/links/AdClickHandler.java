// Stand-in for the ad SDK's link opener (ad network not available here).
package com.facebook.ads.core.util.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdClickHandler {
    public static void open(AdClickHandler handler, Context context, Uri uri, String trackingUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
