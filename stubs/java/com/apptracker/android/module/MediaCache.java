// Stand-in for the AppTracker SDK's ad media cache (ad network not available here: nothing is downloaded).
package com.apptracker.android.module;

import android.content.Context;

import java.io.File;
import java.util.List;

public class MediaCache {
    public static void a(Context context) {
    }

    public static void download(List urls, File directory, DownloadListener callback) {
    }

    public static String getCacheDirectory() {
        return "";
    }

    public interface DownloadListener {
        void onFailure();

        void onSuccess();
    }
}
