/*
 * Support form opened from Refer & Earn. validateInputs checks the name, email, subject and message
 * fields, and sendSupportRequest posts them to the stored address through the shared request queue;
 * SupportResponseListener shows the reply. 45 seconds after start an interstitial is set up, and it
 * is shown only while the screen is visible.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;

public class Support extends AppCompatActivity {

    String apiId, apiKey, ipAddress;

    EditText nameEdit, emailEdit, subjectEdit, messageEdit;
    Button sendButton;

    InterstitialAd interstitialAd;
    boolean isVisible = true;

    /**
     * Shows the message and lets the user send again.
     */
    static void showMessage(Support support, String message) {
        Toast.makeText(support, message, Toast.LENGTH_LONG).show();
        support.sendButton.setEnabled(true);
        support.sendButton.setText(R.string.send);
    }

    /**
     * OK closes the Support screen.
     */
    void showOkDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new SupportExitDialogListener(this))
                .show();
    }

    boolean validateInputs() {
        return !TextUtils.isEmpty(nameEdit.getText().toString().trim())
                && Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString().trim()).matches()
                && !TextUtils.isEmpty(subjectEdit.getText().toString().trim())
                && !TextUtils.isEmpty(messageEdit.getText().toString().trim());
    }

    void sendSupportRequest() {
        SupportRequest supportRequest = new SupportRequest(this, Request.Method.POST, ipAddress,
                new SupportResponseListener(this), new SupportErrorListener(this),
                nameEdit.getText().toString().trim(), emailEdit.getText().toString().trim(),
                subjectEdit.getText().toString().trim(), messageEdit.getText().toString().trim());
        AppController.getInstance().addToRequestQueue(supportRequest, "");
    }

    void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SupportAdListener(this));
    }

    void scheduleInterstitialAd() {
        new Handler().postDelayed(new SupportRunnable(this), (3 * 15 * 1000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        SharedPreferences preferences = getSharedPreferences("API_KEY", MODE_PRIVATE);
        apiId = preferences.getString("ID", apiId);
        apiKey = preferences.getString("KEY", apiKey);
        SharedPreferences ipPref = getSharedPreferences("MyIp", MODE_PRIVATE);
        ipAddress = ipPref.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");

        nameEdit = findViewById(R.id.edt_support_name);
        emailEdit = findViewById(R.id.edt_support_email);
        subjectEdit = findViewById(R.id.edt_support_subject);
        messageEdit = findViewById(R.id.edt_support_message);
        sendButton = findViewById(R.id.btn_support_send);
        sendButton.setOnClickListener(new SupportSubmitClickListener(this));

        scheduleInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }
}
