package com.veltavex.benefitomessenger.Activites;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * When the location settings do not fit, asks the user to change them if that can be resolved.
 */
class ResolutionFailureListener implements OnFailureListener {
    final FacebookLogin login;

    ResolutionFailureListener(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(login, 1);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }
}
