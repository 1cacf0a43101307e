/*
 * Runs the flow for hiding or reporting an ad inside a dimmed overlay whose single child is swapped
 * as the user moves. show() creates a new ReportSession and shows the top menu; the hide and report
 * buttons open a ReportOptionsView, chips move deeper through flowListener, and a ReportMenuEntry
 * whose getChildren() list is empty ends in a PageDetailsView. pendingAction records whether hide
 * or report was chosen and picks the titles, icons and colors on later screens; stepCount follows
 * the depth and is passed to the session with each list. Recorded data is sent through
 * eventSender.f only in flushEvents.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.facebook.ads.b.c.ReportTexts;
import com.facebook.ads.b.c.ReportSession;
import com.facebook.ads.b.c.ReportMenuEntry;
import com.facebook.ads.b.t.b.BundledIcon;
import com.facebook.ads.b.o.e;
import com.facebook.ads.b.t.a.D;
import com.facebook.ads.b.t.c.g;

public class ReportOverlayView extends RelativeLayout {

    private static final int edgePadding = (int) (D.b * 8);

    private final e eventSender;
    private final com.facebook.ads.b.w.a_2 host;
    private final com.facebook.ads.b.w.a_2.a_3 broadcaster;
    private final String placementId;

    private ReportSession session;
    /**
     * Goes up by one on each forward move (menu button or onStepForward) and down by one on
     * onStepBack; for example, Report → a chip with children → back leaves it at 1.
     */
    private int stepCount = 0;

    /**
     * This class never sets it back to NONE, so after a return to the menu it keeps the last
     * choice until another menu button is pressed.
     */
    private ReportSession.Action pendingAction = ReportSession.Action.NONE;

    public ReportOverlayView(
            Context context,
            e eventSender,
            com.facebook.ads.b.w.a_2 host,
            com.facebook.ads.b.w.a_2.a_3 broadcaster,
            String placementId) {
        super(context);

        this.eventSender = eventSender;
        this.host = host;
        this.broadcaster = broadcaster;
        this.placementId = placementId;

        D.a((View) this, 0x99000000);

        // A tap only reaches this listener outside the content panels, because those panels are
        // clickable and take their own taps; it closes the overlay, calls host.b(true) and
        // flushes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideOverlay();
                ReportOverlayView.this.host.b(true);
                flushEvents();
            }
        });
    }

    /**
     * session stays null until this runs, and almost every other path uses it, so show() has to be
     * called first.
     */
    public void show() {
        session = new ReportSession();
        host.a(true);
        showMenu();
    }

    public void onDismiss() {
        flushEvents();
    }

    /**
     * The detail page passes true and takes the full height; the menu and lists pass false and sit
     * at the bottom at their own height.
     */
    private static RelativeLayout.LayoutParams createBottomParams(boolean matchHeight) {
        RelativeLayout.LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        matchHeight ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);

        return params;
    }

    private final ReportFlowListener flowListener = new ReportFlowListener() {
        @Override
        public void onFlowFinished() {
            // Only broadcasts the action string; the overlay does not hide or flush itself here.
            broadcaster.a("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
        }

        @Override
        public void onStepBack(ReportMenuEntry report) {
            // A null report.getParent() leads back to the top menu; otherwise the list for
            // report.getParent() is rebuilt.
            stepCount--;
            if (report.getParent() == null) {
                showMenu();
            } else {
                showReportList(report.getParent());
            }
        }

        @Override
        public void onStepForward(ReportMenuEntry report) {
            stepCount++;
            // report.getKey() is recorded before the next screen is chosen; an empty getChildren()
            // list leads to the detail page, and a non-empty one to another list.
            session.a(report.getKey());
            if (report.getChildren().isEmpty()) {
                showReportDialog(report);
            } else {
                showReportList(report);
            }
        }

        @Override
        public void onInfoClicked() {
            // The link is opened only when ReportTexts.o returns non-empty text, but session.c()
            // runs either way.
            if (!TextUtils.isEmpty(ReportTexts.o(getContext()))) {
                g.a(new g(),
                        getContext(),
                        Uri.parse(ReportTexts.o(getContext())),
                        placementId);
            }
            session.c();
        }
    };

    private void showReportList(ReportMenuEntry node) {
        // The session is given the current action and depth each time a list appears, including
        // when the user goes back to it.
        session.a(pendingAction, stepCount);

        boolean report = pendingAction == ReportSession.Action.REPORT;
        LinearLayout reportList = new ReportOptionsView(getContext(),
                node, flowListener,
                report ? ReportTexts.f(getContext())
                        : ReportTexts.c(getContext()),
                report ? BundledIcon.REPORT_AD : BundledIcon.HIDE_AD);
        // Being clickable, the list takes its own taps, so they do not trigger the overlay's
        // dismiss listener.
        reportList.setClickable(true);
        D.a((View) reportList, 0xffffffff);
        reportList.setPadding(edgePadding * 2, edgePadding, edgePadding * 2, edgePadding);

        animateTransition();

        removeAllViews();
        addView(reportList,
                createBottomParams(false));
    }

    /**
     * The detail page is shown only once hide or report has been chosen; with NONE, nothing
     * changes and nothing is recorded.
     */
    private void showReportDialog(ReportMenuEntry report) {
        if (pendingAction == ReportSession.Action.NONE) {
            return;
        }

        session.a(pendingAction);
        boolean reporting = pendingAction == ReportSession.Action.REPORT;
        PageDetailsView.Builder details =
                new PageDetailsView.Builder(getContext(), flowListener);

        details.setTitle(reporting
                ? ReportTexts.k(getContext())
                : ReportTexts.j(getContext()));
        details.setSubtitle(ReportTexts.l(getContext()));
        details.setActionText(report.getText());
        details.setIcon(reporting ? BundledIcon.REPORT_AD : BundledIcon.HIDE_AD);
        // Report and hide use different circle colors; the hide color is the same value the detail
        // page uses for its pill and footer.
        details.setCircleColor(reporting ? 0xfff7923b : 0xff3578e5);

        PageDetailsView detailsView = details.build();

        D.a(this);

        removeAllViews();
        addView(detailsView,
                createBottomParams(true));
    }

    /**
     * Sends session.d() for placementId only when session.e() is true, then calls session.f().
     */
    private void flushEvents() {
        if (session.e()) {
            eventSender.f(placementId, session.d());
            session.f();
        }
    }

    private void hideOverlay() {
        D.c(this);
        removeAllViews();
        D.b(this);
    }

    /**
     * Rebuilds the top menu each time it is shown and calls session.a() first, including on a
     * return from a list.
     */
    private void showMenu() {
        session.a();

        final ReportMenuEntry hideMenu = ReportTexts.e(getContext());
        ReportOptionView hideButton = new ReportOptionView(getContext());
        hideButton.setContent(BundledIcon.HIDE_AD,
                ReportTexts.c(getContext()),
                ReportTexts.d(getContext()));
        hideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // pendingAction has to be set before showReportList, because that method reads it
                // for logging, the title and the icon.
                pendingAction = ReportSession.Action.HIDE;
                stepCount++;
                showReportList(hideMenu);
            }
        });

        final ReportMenuEntry reportMenu = ReportTexts.h(getContext());
        ReportOptionView reportButton = new ReportOptionView(getContext());
        reportButton.setContent(BundledIcon.REPORT_AD,
                ReportTexts.f(getContext()),
                ReportTexts.g(getContext()));
        reportButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = ReportSession.Action.REPORT;
                stepCount++;
                showReportList(reportMenu);
            }
        });

        ReportOptionView chButton = new ReportOptionView(getContext());
        chButton.setContent(BundledIcon.INTERSTITIAL_AD_CHOICES,
                ReportTexts.m(getContext()), "");
        chButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The AdChoices entry closes the overlay right away, opens the link from
                // ReportTexts.n if it is non-empty, and calls session.b() before flushing, so that
                // call is part of what gets sent.
                hideOverlay();
                host.b(true);

                if (!TextUtils.isEmpty(ReportTexts.n(getContext()))) {
                    g.a(new g(),
                            getContext(),
                            Uri.parse(ReportTexts.n(getContext())),
                            placementId);
                }
                session.b();
                flushEvents();
            }
        });

        LinearLayout.LayoutParams options =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout root = new LinearLayout(getContext());
        root.setClickable(true);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(edgePadding * 2, edgePadding, edgePadding * 2, edgePadding);
        D.a((View) root, 0xffffffff);

        // The hide and report entries appear only when their menus have choices; the AdChoices
        // entry is always added last.
        if (hideMenu.getChildren().size() > 0) {
            root.addView(hideButton,
                    options);
        }

        if (reportMenu.getChildren().size() > 0) {
            root.addView(reportButton,
                    options);
        }

        root.addView(chButton,
                options);

        animateTransition();

        removeAllViews();
        addView(root, createBottomParams(false));
    }

    private void animateTransition() {
        // The transition classes used here, Explode among them, are only available from API level
        // 21, so older devices take the D.a(this) path instead.
        if (Build.VERSION.SDK_INT >= 21) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transitionSet
                    .addTransition(new ChangeBounds())
                    .addTransition(new Explode());
            D.a(this, transitionSet);
        } else {
            D.a(this);
        }
    }
}
