// Stand-in for the ad SDK's touch data formatter (ad network not available here).
package com.facebook.ads.core.utils.ui;

import org.json.JSONObject;

import java.util.Map;

public class DataFormatter {
    public static String format(Map<String, String> data) {
        return new JSONObject(data).toString();
    }
}
