/*
 * Callbacks the report views raise to move through, or leave, the reporting flow.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.b.c.c_2;

public interface ReportFlowListener {

    void onFlowFinished();

    void onStepBack(c_2 parent);

    void onInfoClicked();

    void onStepForward(c_2 child);
}
