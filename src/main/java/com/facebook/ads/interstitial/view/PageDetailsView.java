/*
 * Lays out a page header in one row: a round 32dp icon, then a column holding a single-line title
 * above a subtitle. The constructor builds the views. setPageDetails then fills in the icon, name
 * and subtitle, and setTextColors recolors the two texts. Both setters rely on the views initViews
 * creates.
 */
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.core.utils.ui.ViewUtils;
import com.facebook.ads.internal.adapters.model.PageDetails;
import com.facebook.ads.internal.view.component.RoundedImageView;
import com.facebook.ads.internal.view.image.ImageLoader;

public class PageDetailsView extends LinearLayout {

    /**
     * Created in initViews and used by setPageDetails as the target of the icon loader.
     */
    private RoundedImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    public PageDetailsView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Needs initViews to have run, which the constructor ensures.
     */
    public void setTextColors(int titleColor, int subtitleColor) {
        titleView.setTextColor(titleColor);
        subtitleView.setTextColor(subtitleColor);
    }

    /**
     * Called once by the constructor. Each call adds a new icon and text column and repoints the
     * fields to them.
     */
    public void initViews(Context context) {
        // 32dp square, so 64 pixels at density 2; setPageDetails loads the icon at the same size.
        int pageIconSize = (int) (ViewUtils.density * 32.0F);
        LayoutParams iconParams;
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new RoundedImageView(context);
        iconView.setFullCircleCorners(true);
        iconParams = new LayoutParams(pageIconSize, pageIconSize);
        // An 8dp gap on the right keeps the icon apart from the text.
        iconParams.setMargins(0, 0, (int) (8 * ViewUtils.density), 0);
        addView(iconView, iconParams);
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        // These match-parent, wrap-content params are applied to the text column, not to the title
        // view.
        LayoutParams titleLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewUtils.applyTextStyle(titleView, true, 16);
        // The title stays on one line and ends in an ellipsis when too long.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine(true);

        subtitleView = new TextView(context);
        ViewUtils.applyTextStyle(subtitleView, false, 14);

        titleLayout.addView(titleView);
        titleLayout.addView(subtitleView);
        addView(titleLayout, titleLayoutParams);
    }

    public void setPageDetails(PageDetails pageDetails) {
        // A new loader is made on each call, sized to the icon's 32dp box.
        ImageLoader imageView = new ImageLoader(iconView);
        imageView.setSize((int) (ViewUtils.density * 32.0F), (int) (ViewUtils.density * 32.0F));
        imageView.load(pageDetails.getIconUrl());
        titleView.setText(pageDetails.getName());
        subtitleView.setText(pageDetails.getSubtitle());
    }

}
