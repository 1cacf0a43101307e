// Stand-in for the ad SDK's touch data formatter (ad network not available here).
package com.facebook.ads.b.t.a;

import org.json.JSONObject;

import java.util.Map;

public class n {
    public static String a(Map<String, String> touchData) {
        return new JSONObject(touchData).toString();
    }
}
