// Stand-in for the ad SDK's ad reporting texts and menus (ad network not available here: none are served).
package com.facebook.ads.b.c;

import android.content.Context;

public class ReportTexts {
    public static String c(Context context) {
        return null;
    }

    public static String d(Context context) {
        return null;
    }

    public static ReportMenuEntry e(Context context) {
        return new ReportMenuEntry(null, null, null, null);
    }

    public static String f(Context context) {
        return null;
    }

    public static String g(Context context) {
        return null;
    }

    public static ReportMenuEntry h(Context context) {
        return new ReportMenuEntry(null, null, null, null);
    }

    public static String i(Context context) {
        return null;
    }

    public static String j(Context context) {
        return null;
    }

    public static String k(Context context) {
        return null;
    }

    public static String l(Context context) {
        return null;
    }

    public static String m(Context context) {
        return null;
    }

    public static String n(Context context) {
        return null;
    }

    public static String o(Context context) {
        return null;
    }
}
