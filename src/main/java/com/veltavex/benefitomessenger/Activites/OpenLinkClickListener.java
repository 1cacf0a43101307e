/*
 * Dialog button handler that dismisses MainActivity's terms dialog, opens a fixed web address
 * through an ACTION_VIEW intent and then finishes MainActivity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenLinkClickListener implements DialogInterface.OnClickListener {

    final MainResponseListener responseListener;

    OpenLinkClickListener(MainResponseListener mainResponseListener) {
        this.responseListener = mainResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.responseListener.mainActivity.termsDialog.dismiss();
        // ACTION_VIEW lets the system pick an app that handles the address, usually a browser;
        // MainActivity finishes right after starting it, so Back does not return there.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/page"));
        this.responseListener.mainActivity.startActivity(intent);
        this.responseListener.mainActivity.finish();
    }
}
