/*
 * Callbacks the report views raise to move through, or leave, the reporting flow.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.b.c.ReportMenuEntry;

public interface ReportFlowListener {

    void onFlowFinished();

    void onStepBack(ReportMenuEntry parent);

    void onInfoClicked();

    void onStepForward(ReportMenuEntry child);
}
