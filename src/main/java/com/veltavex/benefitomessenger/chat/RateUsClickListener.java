/*
 * Handles the rate-us button in the dialog that WithdrawClickListener builds. It closes that
 * dialog, records the rating in the RATE_US preferences and opens the app's store page.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateUsClickListener implements View.OnClickListener {

    final WithdrawClickListener owner;
    RateUsClickListener(WithdrawClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        this.owner.fragment.dialog.dismiss();
        // rated is the field written to preferences here, while WithdrawClickListener reads the
        // stored value back into hasRated.
        owner.fragment.rated=true;
        SharedPreferences ratePrefs =this.owner.fragment.getActivity().getSharedPreferences("RATE_US", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=ratePrefs.edit();
        // Storing true under RATE_US makes WithdrawClickListener skip this dialog on later taps and
        // go straight to the balance request.
        editor.putBoolean("RATE_US",owner.fragment.rated);
        editor.apply();
        Uri uri = Uri.parse("market://details?id=" + owner.fragment.getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.owner.fragment.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, the same store page is opened as a web address
            // instead.
            this.owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + owner.fragment.getActivity().getPackageName())));
        }
    }
}
