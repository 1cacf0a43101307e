/*
 * Starts a withdrawal from the wallet after a connectivity check. If the RATE_US preference is not
 * yet true it shows a rate-us dialog; otherwise it goes straight to requestRedemptionMessage.
 */
package com.veltavex.benefitomessenger.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavex.benefitomessenger.R;

class WithdrawClickListener implements View.OnClickListener {
    final WalletFragment fragment;

    WithdrawClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //check network connectivity
        fragment.withdrawButton.setEnabled(false);
        // The button is disabled just above to stop repeat taps; only the no-connection path below
        // turns it back on.
        NetworkInfo mobileInfo = fragment.connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = fragment.connectivityManager.getNetworkInfo(1);
        // A connected mobile or wifi network is enough to carry on; the empty branch just falls
        // through.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
        } else {
            Toast.makeText(fragment.getActivity(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            fragment.withdrawButton.setEnabled(true);
            return;
        }
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("RATE_US", Context.MODE_PRIVATE);
        // Both reads default to the fragment's current fields, so a missing preference leaves them
        // unchanged; apiId is read here from the RATE_US file under the key "ID".
        fragment.hasRated = sharedPreferences.getBoolean("RATE_US", fragment.hasRated);
        fragment.apiId = sharedPreferences.getString("ID", fragment.apiId);
        if (!fragment.hasRated) {
            fragment.dialog = new Dialog(fragment.getActivity(), R.style.FullHeightDialog);
            fragment.dialog.setContentView(R.layout.custom_dailogue_rate_us);
            fragment.dialog.setCancelable(true);
            TextView nameTextView = fragment.dialog.findViewById(R.id.txt);
            nameTextView.setText("Please rate us on Play Store"+fragment.codePointToString(0x1F64F));
            // From here on fragment.withdrawButton refers to the dialog's rate button, and the
            // original button stays disabled.
            fragment.withdrawButton = fragment.dialog.findViewById(R.id.rateUsbtn);
            fragment.withdrawButton.setOnClickListener(new RateUsClickListener(this));
            fragment.dialog.show();

        } else {
            fragment.requestRedemptionMessage();
        }

    }
}
