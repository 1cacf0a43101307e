package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that closes the location screen and returns the activity's current latitude and
 * longitude as the Lat and Long extras.
 */
class LocationSelectListener implements View.OnClickListener {
    final CurrentLocationActivity activity;
    LocationSelectListener(CurrentLocationActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Lat", this.activity.latitude);
        returnIntent.putExtra("Long", this.activity.longitude);
        // The caller must check for result code 3, which is neither RESULT_OK nor RESULT_CANCELED.
        this.activity.setResult(3, returnIntent);
        this.activity.finish();
    }
}
