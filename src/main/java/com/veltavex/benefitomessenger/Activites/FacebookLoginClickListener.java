/*
 * Dialog button handler that moves from MainActivity to the FacebookLogin screen, reaching the
 * activity through the MainResponseListener it holds.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;
import android.content.Intent;

class FacebookLoginClickListener implements DialogInterface.OnClickListener {
    final MainResponseListener responseListener;

    FacebookLoginClickListener(MainResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        responseListener.mainActivity.termsDialog.dismiss();
        Intent intent = new Intent(responseListener.mainActivity, FacebookLogin.class);
        responseListener.mainActivity.startActivity(intent);
        // Finishing takes MainActivity off the back stack, so pressing Back in FacebookLogin does
        // not return to it.
        responseListener.mainActivity.finish();
    }
}
