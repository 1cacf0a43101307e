/*
 * Serves as the positive-button handler of the error alert that MainRefIdResponseListener shows,
 * and holds a reference to that listener.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
    final MainRefIdResponseListener responseListener;

    AlertOkListener(MainRefIdResponseListener mainRefIdResponseListener) {
        responseListener = mainRefIdResponseListener;
    }

    @Override
    public void onClick(DialogInterface alertDialog, int which) {

    }
}
