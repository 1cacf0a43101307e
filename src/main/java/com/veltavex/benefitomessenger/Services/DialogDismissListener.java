/*
 * Click handler for a dialog opened by ShopsResponseListener: it gets that listener at
 * construction, and a click dismisses the dialog held in owner.fetchData.alertDialog.
 */
package com.veltavex.benefitomessenger.Services;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final ShopsResponseListener owner;

    DialogDismissListener(final ShopsResponseListener shopsResponseListener) {
        owner = shopsResponseListener;

    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        owner.fetchData.alertDialog.dismiss();
    }
}
