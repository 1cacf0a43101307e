/*
 * Click handler that closes the ImageFullViewActivity it was created with by calling finish on it.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ImageFullViewActivity activity;

    CloseClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
