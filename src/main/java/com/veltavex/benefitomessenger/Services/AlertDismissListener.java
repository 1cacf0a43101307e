/*
 * Click handler for the offers error dialog: OffersResponseListener passes itself in, and a click
 * dismisses the dialog kept in its FetchData's alertDialog field.
 */
package com.veltavex.benefitomessenger.Services;

import android.content.DialogInterface;

class AlertDismissListener implements android.content.DialogInterface.OnClickListener {

    final OffersResponseListener owner;

    AlertDismissListener(final OffersResponseListener offersResponseListener) {
        owner = offersResponseListener;

    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        owner.fetch.alertDialog.dismiss();
    }
}
