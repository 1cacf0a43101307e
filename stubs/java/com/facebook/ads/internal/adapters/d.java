// Stand-in for the ad SDK's ad loader listener (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.view.View;

public interface d {
    void a(com.facebook.ads.b.q.c_2 error);

    void a(a_2 adapter);

    void a(View view);
}
