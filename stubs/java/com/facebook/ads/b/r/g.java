// Stand-in for the ad SDK's placement request sender (ad network not available here: nothing is sent).
package com.facebook.ads.b.r;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    public void a(a_2 listener) {
    }

    public void a(c_2 request) {
    }

    public interface a_2 {
        void a(com.facebook.ads.b.q.c_2 error);

        void a(k response);
    }
}
