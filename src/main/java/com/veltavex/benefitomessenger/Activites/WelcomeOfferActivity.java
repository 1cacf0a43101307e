/*
 * Onboarding screen that loads an offer from the server as soon as it opens and lets the user skip
 * it, ask for another or install it. onCreate marks APP_STATUS status as incomplete, loads the
 * user id, API key and server address from preferences, then requests the first offer. Install
 * reports the offer, marks status complete, sets installed and opens the offer URL in a Custom
 * Tab. When the user comes back, onResume sees installed and starts MainActivity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;

public class WelcomeOfferActivity extends AppCompatActivity implements View.OnClickListener {

	TextView skipView, titleView, descriptionView;
	Button tryNextButton, installButton;
	ImageView logoView;
	WebView offerWebView;

	/**
	 * Only savedOfferId is initialized here; installOfferId, userId, apiKey and offerUrl start
	 * null.
	 */
	String installOfferId, userId, apiKey, offerUrl, savedOfferId = "";
	SharedPreferences statusPrefs;
	/**
	 * Set only by the install button. onResume checks it to move on to MainActivity once the user
	 * returns from the offer page.
	 */
	Boolean installed = false;

	ProgressDialog progressDialog;

	String serverIp;

	@Override
	public void onClick(final View v) {
		switch (v.getId()){
			case R.id.btn_skip:
				// ask for confirmation before skipping the offer
				SkipDialogClickListener dialogClickListener = new SkipDialogClickListener(this);

				AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeOfferActivity.this);
				builder.setTitle("Important!");
				builder.setMessage("Are you sure you don't want \u20b910 ?").setPositiveButton("OK", dialogClickListener)
						.setNegativeButton("Cancel", dialogClickListener).show();
				break;

			case R.id.btn_try_next:
				// request the next offer
				savedOfferId = statusPrefs.getString("offer_id", "");
				requestNextOffer();
				break;
			case R.id.btn_install:
				// No offer has arrived (its request failed): there is nothing to install yet.
				if (offerUrl == null) break;
				// send install report to server
				// open the offer url
				reportInstall(installOfferId);
				// Set before the Custom Tab opens, so the onResume that runs when the user returns
				// starts MainActivity.
				installed = true;
				SharedPreferences.Editor editor = statusPrefs.edit();
				// Changes status from the incomplete value written in onCreate to complete before
				// the browser is shown.
				editor.putString("status", "complete");
				editor.apply();

				// Create and Launch Custom Tab
				CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
				customTabsIntent.launchUrl(this, Uri.parse(offerUrl));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_offer);

		skipView = findViewById(R.id.btn_skip);
		titleView = findViewById(R.id.txt_offer_title);
		descriptionView = findViewById(R.id.txt_offer_description);
		tryNextButton = findViewById(R.id.btn_try_next);
		installButton = findViewById(R.id.btn_install);
		logoView = findViewById(R.id.img_offer_logo);
		offerWebView = findViewById(R.id.webview_offer);

		// Each launch of this screen resets status to incomplete; within this class, only the
		// install button sets it to complete.
		statusPrefs = getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = statusPrefs.edit();
		editor.putString("status", "incomplete");
		editor.apply();

		SharedPreferences idPrefs = getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
		// The fields, still null here, serve as defaults, so a missing ID or KEY leaves them null.
		userId = idPrefs.getString("ID", userId);
		apiKey = idPrefs.getString("KEY", apiKey);

		SharedPreferences ipPrefs = getSharedPreferences("MyIp", MODE_PRIVATE);
		String key = "";
		// The server address is stored under a key that depends on the Android version: API 28 (P)
		// or lower reads NewValue, and later versions read NewIPValue.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			key = "NewValue";
		} else {
			key = "NewIPValue";
		}
		serverIp = ipPrefs.getString(key, "");

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		// Not cancelable, so the dialog blocks the screen until code dismisses it.
		progressDialog.setCancelable(false);

		// requestOffer shows the progress dialog first, so the buttons attached below are covered
		// until the reply is handled.
		requestOffer();

		skipView.setOnClickListener(this);
		tryNextButton.setOnClickListener(this);
		installButton.setOnClickListener(this);
	}

	private void requestOffer(){
		progressDialog.show();
		final Request<String> stringRequest;
		stringRequest = new WelcomeOfferRequest(this, Request.Method.POST, serverIp, new WelcomeOfferTaskListener(this), new WelcomeOfferErrorListener(this));
		// Timeout 90000 ms, one retry, backoff multiplier 1. The retry's timeout grows by 90000 ×
		// 1 to 180000 ms, so a request can take up to 270 seconds before the error listener runs.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1));
		// A new request queue is created for each call, unlike reportInstall, which uses the
		// shared AppController queue.
		Volley.newRequestQueue(this).add(stringRequest);
	}

	private void requestNextOffer(){
		progressDialog.show();
		final Request<String> stringRequest;
		// Uses the same reply and error listeners as the first offer, so the next offer is handled
		// the same way.
		stringRequest = new NextOfferRequest(this, Request.Method.POST, serverIp, new WelcomeOfferTaskListener(this), new WelcomeOfferErrorListener(this));
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1));
		Volley.newRequestQueue(this).add(stringRequest);
	}

	private void reportInstall(final String offerId){
		final Request<String> stringRequest;
		stringRequest = new WelcomeEarnStartRequest(this, Request.Method.POST, serverIp, new WelcomeEarnStartResponseListener(this), new WelcomeEarnStartErrorListener(this), offerId);
		// Sent through the application-wide queue with an empty tag and without showing the
		// progress dialog.
		AppController.getInstance().addToRequestQueue(stringRequest, "");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first after onCreate, when installed is still false.
		// After an install, returning from the Custom Tab launches MainActivity with FromActivity
		// set to Registration.
		if(installed){
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("FromActivity", "Registration");
			startActivity(intent);
		}
	}
}
