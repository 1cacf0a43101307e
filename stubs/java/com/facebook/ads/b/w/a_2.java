// Stand-in for the ad SDK's full-screen ad view contract (ad network not available here).
package com.facebook.ads.b.w;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

public interface a_2 {
    void a(Intent intent, Bundle bundle, AudienceNetworkActivity activity);

    void a(Bundle bundle);

    void a(boolean isComplete);

    void b(boolean isComplete);

    void onDestroy();

    void setListener(a_3 listener);

    interface a_3 {
        void a(String event);

        void a(String event, com.facebook.ads.b.w.c.b.b_2 data);

        void a(View view);
    }
}
