// Stand-in for Play services' LocationSettingsResponse: the answer of a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
