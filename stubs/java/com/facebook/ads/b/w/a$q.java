// Stand-in for the ad SDK's chip container layout (ad network not available here).
package com.facebook.ads.b.w;

import android.content.Context;
import android.widget.LinearLayout;

public class a$q extends LinearLayout {
    public a$q(Context context) {
        super(context);
    }
}
