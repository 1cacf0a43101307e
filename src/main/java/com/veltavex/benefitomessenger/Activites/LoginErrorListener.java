/*
 * Closes the login progress dialog on any Volley error, without inspecting the error or showing a
 * message.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener{

    final LoginActivity loginActivity;
    
    LoginErrorListener(LoginActivity loginActivity){
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loginActivity.progressDialog.dismiss();
    }
}
