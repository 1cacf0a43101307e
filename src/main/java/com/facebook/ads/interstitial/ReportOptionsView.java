/*
 * Shows one level of report choices: a header with a back arrow and a centered title, a one-pixel
 * separator, an optional icon row showing report.getHeader(), and an a$q container with one
 * ToggleChipView for each entry in report.getChildren(). The back arrow sends onStepBack(report),
 * and a chip sends onStepForward with its own entry, so the listener decides which screen comes
 * next; this view keeps no navigation state.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.ads.b.c.ReportMenuEntry;
import com.facebook.ads.b.t.a.D;
import com.facebook.ads.b.t.b.BundledIcon;
import com.facebook.ads.b.t.b.IconLoader;
import com.facebook.ads.b.w.a$q;

public class ReportOptionsView extends LinearLayout {

    private static final int backSize;
    private static final int rowIconSize;
    private static final int smallPadding;

    static {
        float density = D.b;
        backSize = (int) (40 * density);
        rowIconSize = (int) (20 * density);
        smallPadding = (int) (10 * density);
    }

    private final ReportMenuEntry report;
    private final ReportFlowListener listener;

    ReportOptionsView(
            Context context, final ReportMenuEntry report, final ReportFlowListener listener,
            String title, BundledIcon icon) {
        super(context);

        this.report = report;
        this.listener = listener;

        setOrientation(VERTICAL);

        LinearLayout.LayoutParams matchWrap =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        View header = buildHeader(title);
        header.setPadding(0, 0, 0, 0);

        View separator = new View(getContext());
        // The separator height is one raw pixel, not scaled by D.b.
        LinearLayout.LayoutParams separatorParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
        separator.setLayoutParams(separatorParams);
        D.a(separator, 0xff606770);

        View chipFrame = buildOptionList();
        chipFrame.setPadding(0, smallPadding, 0, 0);

        addView(header, matchWrap);
        addView(separator);

        View rowView;

        // The icon row is added only when report.getHeader() is non-empty; otherwise the chips
        // follow the separator directly.
        if (!TextUtils.isEmpty(report.getHeader())) {
            rowView = buildRow(icon, report.getHeader());
            rowView.setPadding(0, smallPadding, 0, smallPadding);
            addView(rowView, matchWrap);
        }

        addView(chipFrame, matchWrap);
    }

    private View buildOptionList() {
        a$q chipContainer = new a$q(getContext());

        // One chip is made per entry, in the order of report.getChildren(); an empty list leaves
        // the container empty.
        for (final ReportMenuEntry child : report.getChildren()) {
            final ToggleChipView chip = new ToggleChipView(getContext());
            chip.setText(child.getText());
            D.a(chip, false, 14);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In ReportOverlayView this call replaces the whole list with the next screen,
                    // as long as a hide or report action has been chosen, so each tap moves
                    // forward one step instead of building up a selection.
                    chip.toggle();
                    listener.onStepForward(child);
                }
            });

            chipContainer.addView(chip);
        }
        return chipContainer;
    }

    private View buildHeader(String title) {
        ImageView backView = new ImageView(getContext());
        backView.setColorFilter(0xff606770);
        backView.setImageBitmap(
                IconLoader.getBitmap(BundledIcon.BACK_ARROW));
        // The padding leaves a 20 by 20 area for the arrow: at D.b = 2 the 80-pixel square loses
        // 20 at top and bottom and 40 on the right, leaving 40 by 40.
        backView.setPadding(0, smallPadding, smallPadding * 2, smallPadding);
        LinearLayout.LayoutParams backParams =
                new LinearLayout.LayoutParams(backSize, backSize);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStepBack(report);
            }
        });

        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        D.a(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin equals the arrow's width, which balances the arrow on the left so the
        // centered title sits at the middle of the whole header, not of the space after the arrow.
        titleParams.setMargins(0, 0, backSize, 0);
        titleParams.gravity = Gravity.CENTER;

        LinearLayout headerFrame = new LinearLayout(getContext());
        headerFrame.setOrientation(HORIZONTAL);
        headerFrame.addView(backView, backParams);
        headerFrame.addView(titleView, titleParams);

        return headerFrame;
    }

    /**
     * Builds a row with a small gray-tinted icon and bold gray header text, with smallPadding
     * between them.
     */
    private View buildRow(BundledIcon icon, String header) {
        ImageView imageView = new ImageView(getContext());
        imageView.setColorFilter(0xff606770);
        LinearLayout.LayoutParams iconParams =
                new LinearLayout.LayoutParams(rowIconSize, rowIconSize);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setImageBitmap(IconLoader.getBitmap(icon));

        TextView headView = new TextView(getContext());
        D.a(headView, true, 14);
        headView.setTextColor(0xff606770);
        LinearLayout.LayoutParams headParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headView.setText(header);
        headView.setPadding(smallPadding, 0, 0, 0);

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.addView(imageView, iconParams);
        row.addView(headView, headParams);

        return row;
    }
}
