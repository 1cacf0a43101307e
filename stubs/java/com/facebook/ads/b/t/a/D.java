// Stand-in for the ad SDK's view helpers (ad network not available here).
package com.facebook.ads.b.t.a;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class D {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;

    public static void a(View view) {
        view.setId(View.generateViewId());
    }

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void a(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void a(TextView view, boolean bold, int textSizeSp) {
        view.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        view.setTextSize(textSizeSp);
    }

    public static void a(ViewGroup view) {
        TransitionManager.beginDelayedTransition(view);
    }

    public static void a(ViewGroup view, Transition transition) {
        TransitionManager.beginDelayedTransition(view, transition);
    }

    public static void b(View view) {
    }

    public static void c(View view) {
    }
}
