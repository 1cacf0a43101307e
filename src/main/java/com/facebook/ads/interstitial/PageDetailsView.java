/*
 * Builds a full-height page for the last step of the report flow: a close button at the top, a
 * centered body with a white icon in a colored circle, a title, a subtitle and a rounded pill
 * holding a checkmark and action text, and a footer link at the bottom. The nested Builder
 * collects the body content, and build() hands the Builder to the private constructor, which
 * creates header, body and footer in that order. Clicks on the close button and on the footer go
 * straight to the ReportFlowListener given to the Builder, so the page holds no flow state of its
 * own.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.ads.b.c.ReportTexts;
import com.facebook.ads.b.t.a.D;
import com.facebook.ads.b.t.b.BundledIcon;
import com.facebook.ads.b.t.b.IconLoader;

public class PageDetailsView extends RelativeLayout {

    /**
     * All sizes are computed once, when the class loads, by multiplying a base value by D.b and
     * truncating with an int cast, so they are whole pixels.
     */
    private static final int sidePadding;
    private static final int verticalPadding;
    private static final int innerPadding;

    private static final int closeSize;
    private static final int closeMargin;
    private static final int closeIconPadding;

    private static final int circleSize;
    private static final int circlePadding;

    private static final int checkSize;

    static {
        float density = D.b;
        sidePadding = (int) (16 * density);
        verticalPadding = (int) (12 * density);
        innerPadding = (int) (8 * density);

        closeSize = (int) (44 * density);
        closeIconPadding = (int) (10 * density);
        // The margin plus the button's own padding adds up to sidePadding, so the glyph lines up
        // with the side padding used elsewhere; at D.b = 2 that gives 32 - 20 = 12.
        closeMargin = sidePadding - closeIconPadding;

        circleSize = (int) (75 * density);
        circlePadding = (int) (25 * density);

        checkSize = (int) (16 * density);
    }

    /**
     * Taken from the Builder; the header and footer click handlers call it directly, with no null
     * check.
     */
    private final ReportFlowListener listener;

    private PageDetailsView(Builder builder) {
        super(builder.context);

        listener = builder.listener;

        D.a((View) this, Color.WHITE);
        // Being clickable, this page takes the taps that land on it, so they do not reach the
        // overlay behind it, whose own click listener closes the flow.
        setClickable(true);

        // The body's layout rules below read header.getId() and footer.getId(), so all three views
        // are created and passed to D.a before any LayoutParams are built.
        View header = getHeaderView();
        View body = buildBody(builder);
        View footer = getFooterView();

        D.a(header);
        D.a(body);
        D.a(footer);

        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerParams.addRule(ALIGN_PARENT_TOP);

        // The body fills the whole space between header and footer; its inner LinearLayout centers
        // its children within that space.
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bodyParams.addRule(CENTER_IN_PARENT);
        bodyParams.addRule(BELOW, header.getId());
        bodyParams.addRule(ABOVE, footer.getId());

        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        footerParams.addRule(ALIGN_PARENT_BOTTOM);
        // The footer is inset by sidePadding on the left, right and bottom, but not on top.
        footerParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        addView(header, headerParams);
        addView(body, bodyParams);
        addView(footer, footerParams);
    }

    /**
     * Returns a vertical, centered LinearLayout holding, from top to bottom, the icon circle, the
     * title, the subtitle and the pill; IconLoader.getBitmap turns builder.icon into a bitmap,
     * which is tinted white over a circle filled with builder.circleColor.
     */
    private View buildBody(Builder builder) {
        ImageView iconView = new ImageView(getContext());
        // The padding shrinks the glyph inside the circle: at D.b = 2 the view is 150 pixels
        // square and loses 50 on each side, which leaves 50 pixels for the icon.
        iconView.setPadding(circlePadding, circlePadding, circlePadding, circlePadding);
        iconView.setImageBitmap(IconLoader.getBitmap(builder.icon));
        iconView.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(circleSize, circleSize);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(builder.circleColor);

        D.a(iconView, circle);


        // Every body row except the pill gets the same side margins and a bottom gap of
        // sidePadding.
        iconParams.gravity = Gravity.CENTER;
        iconParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        TextView title = new TextView(getContext());
        D.a(title, true, 20);
        title.setTextColor(0xff1c1e21);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        TextView subtitle = new TextView(getContext());
        D.a(subtitle, false, 16);
        subtitle.setTextColor(0xff606770);
        subtitle.setText(builder.subtitle);
        subtitle.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        // The pill is a horizontal row of a white checkmark bitmap and builder.actionText;
        // innerPadding on the text's left keeps a gap after the checkmark.
        ImageView check = new ImageView(getContext());
        check.setImageBitmap(IconLoader.getBitmap(BundledIcon.CHECKMARK));
        check.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(checkSize, checkSize);
        checkParams.gravity = Gravity.CENTER;

        TextView checkText = new TextView(getContext());
        checkText.setText(builder.actionText);
        checkText.setPadding(innerPadding, 0, 0, 0);
        checkText.setTextColor(Color.WHITE);
        D.a(checkText, false, 16);
        LinearLayout.LayoutParams checkTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout checkFrame = new LinearLayout(getContext());
        checkFrame.setOrientation(LinearLayout.HORIZONTAL);
        checkFrame.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);

        GradientDrawable pill = new GradientDrawable();
        pill.setShape(GradientDrawable.RECTANGLE);
        pill.setColor(0xff3578e5);
        // This radius is in raw pixels and is not scaled by D.b.
        pill.setCornerRadius(100);

        D.a(checkFrame, pill);

        LinearLayout.LayoutParams checkFrameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkFrameParams.gravity = Gravity.CENTER;
        checkFrameParams.setMargins(sidePadding, 0, sidePadding, 0);

        checkFrame.addView(check, checkParams);
        checkFrame.addView(checkText, checkTextParams);

        // The children are added in this order, which sets their top-to-bottom order on screen.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        root.addView(iconView, iconParams);
        root.addView(title, titleParams);
        root.addView(subtitle, subtitleParams);
        root.addView(checkFrame, checkFrameParams);

        return root;
    }


    /**
     * Builds a centered horizontal row of a settings glyph and the text returned by ReportTexts.i;
     * the whole row is the click target, and a tap reports onInfoClicked to the listener.
     */
    private View getFooterView() {
        ImageView settingsIcon = new ImageView(getContext());
        settingsIcon.setImageBitmap(IconLoader.getBitmap(BundledIcon.SETTINGS));
        settingsIcon.setColorFilter(0xff3578e5);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(checkSize, checkSize);
        iconParams.gravity = Gravity.CENTER;

        TextView adChoicesText = new TextView(getContext());
        D.a(adChoicesText, false, 16);
        adChoicesText.setTextColor(0xff3578e5);
        // The padding on every side makes the text view larger, which also enlarges the row that
        // takes the tap.
        adChoicesText.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        adChoicesText.setText(ReportTexts.i(getContext()));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;

        LinearLayout footer = new LinearLayout(getContext());
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInfoClicked();
            }
        });

        footer.addView(settingsIcon, iconParams);
        footer.addView(adChoicesText, textParams);

        return footer;
    }

    /**
     * Builds a row that holds only the close button; its click ends the whole flow through
     * onFlowFinished rather than going back one step.
     */
    private View getHeaderView() {
        ImageView backButton = new ImageView(getContext());
        backButton.setPadding(closeIconPadding, closeIconPadding, closeIconPadding, closeIconPadding);
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backButton.setImageBitmap(IconLoader.getBitmap(BundledIcon.INTERSTITIAL_CLOSE));
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFlowFinished();
            }
        });

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);

        // The bitmap is scaled with FIT_CENTER into the square left over after padding: at D.b = 2
        // that is 88 minus 2 × 20, which leaves 48 pixels.
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(closeSize, closeSize);
        backParams.setMargins(closeMargin, closeMargin, closeMargin, closeMargin);

        header.addView(backButton, backParams);

        return header;
    }

    /**
     * Collects the body content for one page; each setter returns the same Builder so calls can be
     * chained, and fields left unset keep their Java defaults (circle color 0, null icon and
     * texts) when build() runs.
     */
    public static class Builder {

        private Context context;
        private ReportFlowListener listener;

        private int circleColor;
        private BundledIcon icon;
        private String title;
        private String actionText;
        private String subtitle;

        public Builder(Context context, ReportFlowListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCircleColor(int color) {
            this.circleColor = color;

            return this;
        }

        public Builder setIcon(BundledIcon icon) {
            this.icon = icon;

            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;

            return this;
        }

        public Builder setActionText(String actionText) {
            this.actionText = actionText;

            return this;
        }

        /**
         * The constructor reads the current fields on each call, so every call makes a new view.
         */
        public PageDetailsView build() {
            return new PageDetailsView(this);
        }
    }
}
