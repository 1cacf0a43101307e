package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.obromex.android.sdk.ITrueCallback;
import com.obromex.android.sdk.TrueError;
import com.obromex.android.sdk.TrueProfile;

/**
 * Profile-sharing callback for the login activity. A shared profile supplies the phone number and
 * starts the login request behind a loading dialog. A failure opens LoginActivity with the uuid,
 * imei, state and advertising id extras, and a verification demand only shows a toast.
 */
class TrueCallerListener implements ITrueCallback {
    final FacebookLogin login;
    TrueCallerListener(FacebookLogin login) {
        this.login=login;
    }
    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        this.login.startActivity(new Intent(this.login, LoginActivity.class).putExtra("uuid", this.login.uuid).putExtra("imi", this.login.imei).putExtra("state_fetch", this.login.stateFetch).putExtra("advertisingId", this.login.advertisingId));
    }

    @Override
    public void onSuccessProfileShared(@NonNull TrueProfile trueProfile) {
        // Every +91 in the number is removed; for example, +911234567890 becomes 1234567890, while
        // a number with another country code keeps its prefix.
        this.login.mobileNumber = trueProfile.phoneNumber.replace("+91", "");
        // The dialog is created and shown before the login request is sent, so it is on screen
        // while that request runs.
        this.login.progressDialog = new ProgressDialog(this.login);
        this.login.progressDialog.setMessage("Loading...");
        this.login.progressDialog.show();
        this.login.sendFacebookLoginRequest();
    }

    @Override
    public void onVerificationRequired() {
        Toast.makeText(this.login, "VerificationRequired", Toast.LENGTH_LONG).show();
    }
}
