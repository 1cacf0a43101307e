// Stand-in for the ad SDK's viewability checker (ad network not available here).
package com.facebook.ads.core.viewability;

import android.view.View;

import java.util.Map;

public class ViewabilityChecker {
    private boolean started;

    public ViewabilityChecker(View view, int interval, Listener listener) {
    }

    public void setConfig(String config) {
    }

    public boolean isPending() {
        return !started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
    }

    public void addDataTo(Map<String, String> extraData) {
    }

    public interface Listener {
    }
}
