// Stand-in for the ad SDK's link opener (ad network not available here).
package com.facebook.ads.b.t.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class g {
    public static void a(g opener, Context context, Uri uri, String placementId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
