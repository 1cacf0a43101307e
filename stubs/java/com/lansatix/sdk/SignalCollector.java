// Stand-in for the signal collector SDK's collector state (its service is not available here: nothing is collected).
package com.lansatix.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SignalCollector {
    static Context context;
    // The collector's address comes from the host app's settings, never a fixed host; none is set here.
    static String baseUrl;
    static final JSONObject pendingSignals = new JSONObject();
    static final JSONObject staticSignals = new JSONObject();
    static final List<JSONObject> dynamicSignals = new ArrayList<>();
    static String proxyOrigin;
    static String ci;
    static String id;
    static String ct;
    static WebViewSession payloadSender;

    static void collectSignals() {
    }
}
