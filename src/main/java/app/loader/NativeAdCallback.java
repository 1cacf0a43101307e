/*
 * First step of a native ad request. The "native" entry of a fetched string list is parsed as
 * JSON, and AdResponseReader reads it into a list. A non-empty list is run through AsyncTaskRunner
 * as a string array, and the task's ForwardingCallback then calls AdLoader.requestAds. In every
 * other case (a null list, a missing or empty entry, an empty list, or an exception)
 * AdLoader.requestAds is called straight away, so the request goes ahead whatever this step finds.
 */
package app.loader;

import android.content.Context;

import app.callback.ListCallback;
import app.util.task.AsyncTaskRunner;

import com.apptracker.android.module.AdResponseReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class NativeAdCallback implements ListCallback {
    final Context context;
    /**
     * This flag is passed unchanged to AdLoader.requestAds on every path.
     */
    final boolean useCache;
    final AdSlot adListener;
    final AdConfig config;

    NativeAdCallback(Context context, AdSlot adSlot, AdConfig adConfig, boolean useCache) {
        this.context = context;
        this.adListener = adSlot;
        this.config = adConfig;
        this.useCache = useCache;
    }

    @Override
    public void onResult(ArrayList<String> data) {
        if (data != null) {
            String nativeData = AdResponseReader.a(data, "native");
            if (nativeData == null || nativeData.length() == 0) {
                AdLoader.requestAds(context, adListener, config, useCache);
                return;
            }
            if (nativeData.length() > 0) {
                try {
                    JSONObject nativeJson = new JSONObject(nativeData);
                    List nativeAds = AdResponseReader.a(context, nativeJson);
                    if (nativeAds != null && nativeAds.size() > 0) {
                        AsyncTaskRunner.Task task = new AsyncTaskRunner.Task();
                        task.setCallback(new ForwardingCallback(this));
                        // toArray(new String[0]) needs every list element to be a String; any
                        // other element type throws ArrayStoreException, which the catch below
                        // turns into a direct request.
                        AsyncTaskRunner.execute(task, (String[]) nativeAds.toArray(new String[0]));
                    } else {
                        AdLoader.requestAds(context, adListener, config, useCache);
                    }
                } catch (Exception e) {
                    AdLoader.requestAds(context, adListener, config, useCache);
                }
            }
        } else {
            AdLoader.requestAds(context, adListener, config, useCache);
        }
    }
}
