// Stand-in for the ad SDK's full-screen ad activity (ad network not available here).
package com.facebook.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AudienceNetworkActivity extends Activity {
    private final List<a_2> callbacks = new ArrayList<>();

    public void a(a_2 callback) {
        callbacks.add(callback);
    }

    public void b(a_2 callback) {
        callbacks.remove(callback);
    }

    public interface a_2 {
        boolean a();
    }

    public interface BackButtonHandler {
        boolean isBackAllowed();
    }
}
