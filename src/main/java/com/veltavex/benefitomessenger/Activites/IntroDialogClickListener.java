/*
 * Forwards any button press on the intro dialog to IntroActivity.onDialogConfirmed, whichever
 * button was pressed.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class IntroDialogClickListener implements DialogInterface.OnClickListener{

    final IntroActivity introActivity;

    IntroDialogClickListener(IntroActivity introActivity){
        this.introActivity = introActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        introActivity.onDialogConfirmed();
    }
}
