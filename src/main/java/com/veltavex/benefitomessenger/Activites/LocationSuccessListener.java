package com.veltavex.benefitomessenger.Activites;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the location settings check succeeds, this starts location updates on the login activity's
 * fused client, using the request and callback stored on that activity.
 */
class LocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final FacebookLogin login;
    LocationSuccessListener(FacebookLogin login) {
        this.login=login;
    }
    @Override
    @SuppressLint({"MissingPermission"})
    public void onSuccess(LocationSettingsResponse location) {
        // Updates arrive on the calling thread's looper, via Looper.myLooper(); the permission
        // lint warning is suppressed, so no permission check happens here.
        this.login.fusedLocationClient.requestLocationUpdates(this.login.locationRequest, this.login.locationCallback, Looper.myLooper());
    }
}
