package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Keeps the latest fix and looks up its state (FacebookLogin.stateFetch).
 */
class FacebookLoginLocationCallback extends LocationCallback {
    final FacebookLogin login;

    FacebookLoginLocationCallback(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        login.lastLocation = locationResult.getLastLocation();
        if (login.lastLocation != null) {
            login.reverseGeocodeAdminArea(login.lastLocation.getLatitude(), login.lastLocation.getLongitude());
        }
    }
}
