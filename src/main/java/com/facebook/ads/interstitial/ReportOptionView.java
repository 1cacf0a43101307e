/*
 * Shows one menu row: a gray-tinted icon on the left and, to its right, a bold title with an
 * optional smaller subtitle below it. The constructor builds the empty row, and setContent fills
 * it in and picks the vertical padding based on whether a subtitle is present.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.ads.b.t.a.D;
import com.facebook.ads.b.t.b.BundledIcon;
import com.facebook.ads.b.t.b.IconLoader;

public class ReportOptionView extends LinearLayout {

    private static final int smallSpacing;
    private static final int rowPadding;
    private static final int iconSize;

    static {
        float density = D.b;

        smallSpacing = (int) (8 * density);
        rowPadding = (int) (14.5 * density);

        iconSize = (int) (20 * density);
    }

    public static final LayoutParams matchWrapParams =
            new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

    private final ImageView icon;
    private final TextView titleView;
    private final LinearLayout textContainer;

    public ReportOptionView(Context context) {
        super(context);

        icon = new ImageView(context);
        icon.setColorFilter(0xff606770);
        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        icon.setLayoutParams(layoutParams);

        textContainer = new LinearLayout(context);
        textContainer.setOrientation(VERTICAL);
        // Twice smallSpacing forms the gap between the icon and the text; at D.b = 2 that is 32
        // pixels.
        textContainer.setPadding(smallSpacing * 2, 0, 0, 0);
        textContainer.setLayoutParams(matchWrapParams);

        titleView = new TextView(context);
        D.a(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);
        textContainer.addView(titleView, matchWrapParams);

        setOrientation(HORIZONTAL);
        addView(icon);
        addView(textContainer);
    }

    /**
     * The icon and title are replaced on each call, but each call with a non-empty subtitle adds
     * another subtitle TextView and never removes the earlier ones.
     */
    public void setContent(BundledIcon adIcon, String title, String subtitle) {
        icon.setImageBitmap(IconLoader.getBitmap(adIcon));
        titleView.setText(title);

        // A single-line row gets rowPadding and a row with a subtitle gets smallSpacing; at D.b =
        // 2 that is 29 versus 16 pixels at top and bottom.
        int padding = rowPadding;

        if (!TextUtils.isEmpty(subtitle)) {
            padding = smallSpacing;

            TextView subtitleView = new TextView(getContext());
            D.a(subtitleView, false, 14);
            subtitleView.setTextColor(0xff606770);
            subtitleView.setText(subtitle);
            textContainer.addView(subtitleView, matchWrapParams);
        }

        setPadding(0, padding, 0, padding);
    }
}
