package com.veltavex.benefitomessenger.Activites;

import android.view.View;

/**
 * Click listener that passes a fixed URL to the main activity's openUrl each time the view is
 * tapped.
 */
class OpenLinkListener implements View.OnClickListener {
    final MainActivity activity;
    OpenLinkListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.openUrl("https://link.example/app");
    }
}
