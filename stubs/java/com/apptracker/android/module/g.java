// Stand-in for the AppTracker SDK's ad media cache (ad network not available here: nothing is downloaded).
package com.apptracker.android.module;

import android.content.Context;

import java.io.File;
import java.util.List;

public class g {
    public static void a(Context context) {
    }

    public static void a(List urls, File directory, a_2 callback) {
    }

    public static String c() {
        return "";
    }

    public interface a_2 {
        void a();

        void onSuccess();
    }
}
