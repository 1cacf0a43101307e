package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.Services.FetchData;
import com.veltavex.benefitomessenger.state.SessionStrings;

/**
 * Phone number sign-in: the number is checked first (LoginCheckResponseListener routes the reply),
 * then the OTP is verified (LoginResponseListener). Registration comes back here with the "mobile"
 * extra for a new user's OTP.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText loginInput, otpInput;
    Button submitButton;
    String mobileNumber, otp, isNew, newUserFlag;
    String isNewUser = "false";
    String serverIp;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loginInput = findViewById(R.id.edt_mobile);
        otpInput = findViewById(R.id.edt_otp);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        SharedPreferences myIp = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        serverIp = myIp.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");

        mobileNumber = getIntent().getStringExtra("mobile");
        if (mobileNumber != null) {
            // Back from Registration: the new user enters the OTP already sent.
            isNewUser = "true";
            loginInput.setText(mobileNumber);
            otpInput.setVisibility(View.VISIBLE);
            otpInput.requestFocus();
            submitButton.setText("Send OTP");
        }
    }

    @Override
    public void onClick(View v) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (otpInput.getVisibility() == View.VISIBLE) {
            otp = otpInput.getText().toString().trim();
            isNew = isNewUser;
            newUserFlag = isNewUser;
            Request<String> otpRequest = new LoginOtpRequest(this, Request.Method.POST, serverIp, new LoginResponseListener(this), new LoginErrorListener(this));
            otpRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
            Volley.newRequestQueue(this).add(otpRequest);
        } else {
            mobileNumber = loginInput.getText().toString().trim();
            startLogin();
        }
    }

    void startLogin() {
        Request<String> mobileRequest = new LoginRequest(this, Request.Method.POST, serverIp, new LoginCheckResponseListener(this), new LoginCheckErrorListener(this));
        mobileRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(mobileRequest);
    }

    /**
     * Called once the id and key are stored: marks the signed-in user and sends the push token.
     */
    void startSession(String key, String id) {
        SessionStrings.userMobile = id;
        getSharedPreferences("LOGIN_USER", MODE_PRIVATE).edit().putString("mobile", id).apply();
        String token = FirebaseInstanceId.getInstance().getToken();
        Request<String> tokenRequest = new FcmTokenRequest(this, Request.Method.POST, serverIp, new FcmTokenResponseListener(this), new LoginErrorListener(this), id, key, token);
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(tokenRequest);
        startService(new Intent(this, FetchData.class));
    }
}
