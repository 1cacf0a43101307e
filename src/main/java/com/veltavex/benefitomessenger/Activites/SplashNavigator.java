/*
 * Decides where the app goes after the splash screen. With a stored user id and API key, it sends
 * the user to MainActivity or WelcomeOfferActivity depending on appStatus. Without them, it shows
 * the no-internet dialog when neither mobile data nor Wi-Fi is connected, and otherwise opens
 * IntroActivity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class SplashNavigator implements Runnable {
    final SplashScreen screen;

    SplashNavigator(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.userId != null && screen.apiKey != null) {
            // An empty appStatus is handled like complete. Any value other than these four or
            // incomplete leaves the splash screen open with no navigation.
            if (screen.appStatus.equals("complete") ||
                    screen.appStatus.equals("skip") ||
                    screen.appStatus.equals("old_user") ||
                    screen.appStatus.equals("")) {
                Intent intent = new Intent(screen, MainActivity.class);
                intent.putExtra("FromActivity", "SplashScreen");
                screen.startActivity(intent);
                screen.finish();
            } else if (screen.appStatus.equals("incomplete")) {
                Intent intent = new Intent(screen, WelcomeOfferActivity.class);
                intent.putExtra("FromActivity", "SplashScreen");
                screen.startActivity(intent);
                screen.finish();
            }
        } else if (!((screen.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && screen.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (screen.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && screen.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))) {
            screen.showNoInternetDialog();
        } else {
            Intent intent = new Intent(screen, IntroActivity.class);
            screen.startActivity(intent);
            screen.finish();
        }
    }
}
