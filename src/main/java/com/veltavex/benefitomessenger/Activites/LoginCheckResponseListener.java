/*
 * Routes the login check reply by its "error" code. On 0 it reads result.is_new: a new user is
 * sent to Registration and the login screen is finished, and an existing user gets the OTP field
 * shown and focused. Codes 1 and 9 both show a non-cancelable alert with the server's message. The
 * OK button uses LoginErrorOnClickListener for 1 and ExitOnClickListener, which closes the login
 * screen, for 9. The dialog is kept in loginActivity.alertDialog so those listeners can dismiss
 * it.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCheckResponseListener implements Response.Listener<String> {

    final LoginActivity loginActivity;

    LoginCheckResponseListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            int errorTypeCode = jsonObject.getInt("error");

            if (errorTypeCode == 0) {
                // "result" is an object only on code 0. On codes 1 and 9 the same key holds a
                // plain message string.
                JSONObject result = jsonObject.getJSONObject("result");
                loginActivity.progressDialog.dismiss();
                // Any value other than "true", ignoring case, is treated as an existing user.
                loginActivity.isNewUser = result.getString("is_new");

                if (loginActivity.isNewUser.equalsIgnoreCase("true")) {

                    Intent go_to_registration = new Intent(loginActivity, Registration.class);
                    // The mobile number goes to Registration as the "mobile" extra.
                    go_to_registration.putExtra("mobile", loginActivity.mobileNumber);
                    loginActivity.startActivity(go_to_registration);
                    // Finishing removes the login screen, so back from Registration does not
                    // return to it.
                    loginActivity.finish();
                } else {
                    loginActivity.otpInput.setVisibility(View.VISIBLE);
                    loginActivity.otpInput.requestFocus();
                    // The button label changes to "Send OTP".
                    loginActivity.submitButton.setText("Send OTP");
                }
            } else if (errorTypeCode == 1) {

                loginActivity.progressDialog.dismiss();
                String infoMsg = jsonObject.getString("result");

                loginActivity.alertDialog = new AlertDialog.Builder(loginActivity)
                        .setTitle("Opps!")
                        .setMessage(infoMsg)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new LoginErrorOnClickListener(this))
                        .show();
            } else if (errorTypeCode == 9) {

                loginActivity.progressDialog.dismiss();
                String infoMsg = jsonObject.getString("result");

                loginActivity.alertDialog = new AlertDialog.Builder(loginActivity)
                        .setTitle("Opps!")
                        .setMessage(infoMsg)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new ExitOnClickListener(this))
                        .show();
            }


        } catch (JSONException e) {
            // Malformed JSON is logged and otherwise ignored.
            e.printStackTrace();
        }
    }
}
