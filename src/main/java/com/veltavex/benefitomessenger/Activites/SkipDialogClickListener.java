package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The skip confirmation: OK records the status "skip" and opens MainActivity; Cancel only lets
 * the dialog close.
 */
class SkipDialogClickListener implements DialogInterface.OnClickListener {
    final WelcomeOfferActivity welcomeActivity;

    SkipDialogClickListener(WelcomeOfferActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SharedPreferences.Editor editor = welcomeActivity.statusPrefs.edit();
            editor.putString("status", "skip");
            editor.apply();
            Intent intent = new Intent(welcomeActivity, MainActivity.class);
            intent.putExtra("FromActivity", "Registration");
            welcomeActivity.startActivity(intent);
            welcomeActivity.finish();
        }
    }
}
