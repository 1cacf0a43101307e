/*
 * Opens this app's store listing from a reward dialog button, reaching the fragment through the
 * owning redeem listener for both the package name and startActivity.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * LIKE US on the reward dialog: opens the app's store page, the same way RateUsClickListener does.
 */
class LikeUsClickListener implements DialogInterface.OnClickListener {

    final RedeemResponseListener owner;
    LikeUsClickListener(RedeemResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String packageName = owner.fragment.getActivity().getPackageName();
        try {
            // The market: URI needs a store app to handle it; when none is installed,
            // startActivity throws ActivityNotFoundException and the web address below is tried
            // instead.
            owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
