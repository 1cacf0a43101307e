// Stand-in for the AppTracker SDK's entry point (ad network not available here: these calls do nothing).
package com.apptracker.android.track;

import android.content.Context;

public class b_2 {
    public static void b(Context context, String apiKey) {
    }

    public static void a(Context context, String location) {
    }

    public static void h() {
    }
}
