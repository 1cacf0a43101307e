package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.net.NetworkInfo;

/**
 * Chooses the screen to open after the splash, based on the stored session and app status.
 */
class SplashNavigator implements Runnable {
    final SplashScreen screen;

    SplashNavigator(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.userId != null && screen.apiKey != null) {
            // An empty status is treated the same as a completed setup.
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
        } else if (!((screen.connectivityManager.getNetworkInfo(0) != null
                && screen.connectivityManager.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED)
                || (screen.connectivityManager.getNetworkInfo(1) != null
                && screen.connectivityManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED))) {
            screen.showNoInternetDialog();
        } else {
            Intent intent = new Intent(screen, IntroActivity.class);
            screen.startActivity(intent);
            screen.finish();
        }
    }
}
