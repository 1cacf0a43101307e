// Stand-in for the AppTracker SDK's native ad loader (ad network not available here: ads never fill).
package app.loader;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

abstract class AdLoader {
    static boolean loading;

    abstract Context getContext();

    static void requestAds(Context context, AdSlot adSlot, AdConfig config, boolean useCache) {
    }

    static List parseAds(Context context, JSONObject response) {
        return new ArrayList();
    }

    static void prepareAds(AdSlot adSlot, AdResponse response) {
    }

    static void deliverAds(AdSlot adSlot, AdResponse response) {
    }

    static void notifyFailed(AdSlot adSlot, String error) {
    }
}
