// Stand-in for the AppTracker SDK's ad response reader (ad network not available here: there are no ads).
package com.apptracker.android.module;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResponseReader {
    public static String a(List<String> responses, String type) {
        return null;
    }

    public static List a(Context context, JSONObject response) {
        return new ArrayList();
    }
}
