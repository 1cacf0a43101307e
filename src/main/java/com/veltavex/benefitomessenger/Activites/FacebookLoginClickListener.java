package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;
import android.content.Intent;

class FacebookLoginClickListener implements DialogInterface.OnClickListener {
    final MainResponseListener dialogHolder;

    FacebookLoginClickListener(MainResponseListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    /**
     * Dismisses the terms dialog before leaving MainActivity for the Facebook login screen,
     * finishing MainActivity so back does not return.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHolder.mainActivity.termsDialog.dismiss();
        Intent intent = new Intent(dialogHolder.mainActivity, FacebookLogin.class);
        dialogHolder.mainActivity.startActivity(intent);
        dialogHolder.mainActivity.finish();
    }
}
