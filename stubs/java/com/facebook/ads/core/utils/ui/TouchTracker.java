// Stand-in for the ad SDK's touch tracker (ad network not available here: touches are not recorded).
package com.facebook.ads.core.utils.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TouchTracker {
    private final Map<String, String> touchData = new HashMap<>();

    public void recordTouch(MotionEvent event, View root, View view) {
    }

    public Map<String, String> getTouchData() {
        return touchData;
    }
}
