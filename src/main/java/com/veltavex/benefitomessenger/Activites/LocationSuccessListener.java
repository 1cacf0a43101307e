package com.veltavex.benefitomessenger.Activites;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.h;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the location lookup succeeds, location updates are requested on the calling thread's
 * looper. The location permission check is suppressed here.
 */
class LocationSuccessListener implements OnSuccessListener<h> {
    final FacebookLogin login;
    LocationSuccessListener(FacebookLogin login) {
        this.login=login;
    }
    @Override
    @SuppressLint({"MissingPermission"})
    public void onSuccess(h location) {
        this.login.fusedLocationClient.a(this.login.locationRequest, this.login.locationCallback, Looper.myLooper());
    }
}
