/*
 * Volley error callback for SplashScreen requests; a failure leaves the splash screen exactly as
 * it is.
 */
package com.veltavex.benefitomessenger.Activites;

class SplashErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashScreen splashScreen;

    SplashErrorListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Handle error (no-op)
    }
}
