/*
 * Shows one offer whose name, Base64 logo, HTML instructions, URL and id arrive as Intent extras.
 * onCreate first reads the stored API id, key and server address and binds the views. It then
 * loads the banner ad and schedules a delayed runnable, then fills the views and attaches the
 * install and share listeners. startEarn posts an earn-start request to the stored address through
 * the shared request queue, and shareOffer builds share text from offerName and offerUrl. isActive
 * follows the foreground state between onResume and onPause.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OffersDescription extends AppCompatActivity {

    /**
     * apiId and apiKey come from the "API_KEY" preferences, ipAddress from "MyIp", and the offer
     * fields from the launching Intent.
     */
    String apiId, apiKey, ipAddress, offerId, offerUrl, offerName;

    WebView webView;
    ImageView offerImage, shareImage;
    TextView appName;
    Button installButton;

    private AdView adView;
    private AdRequest adRequest;
    InterstitialAd interstitialAd;
    ConnectivityManager connectivityManager;
    /**
     * Cleared in onPause and set again in onResume, so after creation it is true only while the
     * activity is in the foreground.
     */
    boolean isActive = true;

    private void initAdView() {

        adView = findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Registers one device as a test device, so ad requests from it are served test ads.
        adBuilder.addTestDevice("E658AE48D99AD8FB22B858E79601C012");
        AdRequest request = adBuilder.build();
        adView.loadAd(request);
    }

    final void startEarn(String offerId) {

        // Posts to ipAddress as loaded in initViews, which is an empty string if no address was
        // saved.
        EarnStartRequest earnStartRequest = new EarnStartRequest(this, Request.Method.POST, ipAddress,
                new OffersResponseLogger(this), new OffersErrorLogger(this), offerId);
        AppController.getInstance().addToRequestQueue(earnStartRequest, "");
    }

    private void initViews() {

        SharedPreferences preferences = getSharedPreferences("API_KEY", MODE_PRIVATE);
        // With no stored value the current field is used as the default, and that field is null on
        // the first call.
        apiId = preferences.getString("ID", apiId);
        apiKey = preferences.getString("KEY", apiKey);

        SharedPreferences ipPref = this.getSharedPreferences("MyIp", MODE_PRIVATE);
        String keyForPref = "NewValue";
        // Devices above Android P read the address from "NewIPValue" instead of "NewValue". If the
        // chosen key is missing, the address is empty.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            keyForPref = "NewIPValue";
        }
        ipAddress = ipPref.getString(keyForPref, "");

        webView = findViewById(R.id.web_view_list_item);
        offerImage = findViewById(R.id.image_view_list_item);
        shareImage  = findViewById(R.id.image_view_share);
        appName = findViewById(R.id.text_app_name);
        installButton = findViewById(R.id.btn_list_install);
    }

    final void shareOffer() {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Built by plain concatenation, so a null offerName or offerUrl appears as the text
        // "null".
        String shareBody = " Hey...Check this " + offerName + " offer, I am loving it." +
                "Click here to avail this offer " + offerUrl + "  #VeltaVex";
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    final void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd, and its callbacks are in
        // OffersDescriptionAdListener.
        interstitialAd.setAdListener(new OffersDescriptionAdListener(this));
    }

    public void scheduleAdRefresh() {
        final Handler handler = new Handler();
        // 3 * 15 * 1000 = 45000 ms, so the runnable fires 45 seconds later. The handler is created
        // on the calling thread, which is the main thread from onCreate.
        handler.postDelayed(new OffersDescriptionLoadRunnable(this), (3 * 15 * 1000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offerdiscription_layout);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Views and stored credentials must be bound before the Intent data is applied to them
        // below.
        initViews();
        initAdView();
        scheduleAdRefresh();

        Intent intent = getIntent();
        offerName = intent.getStringExtra("NAME");
        String offerImageString = intent.getStringExtra("IMAGE");
        String offerInstructions = intent.getStringExtra("WEBVIEW");
        offerUrl = intent.getStringExtra("URL");
        offerId = intent.getStringExtra("ID");


        // The logo arrives as Base64 text. decodeByteArray returns null for bytes that are not an
        // image, and that leaves the image view empty.
        byte[] decodeByte = Base64.decode(offerImageString, Base64.DEFAULT);
        Bitmap offerBitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
        offerImage.setImageBitmap(offerBitmap);
        appName.setText(offerName);

        // An empty base URL means the HTML is rendered straight from the extra string.
        webView.loadDataWithBaseURL("", offerInstructions, "text/html", "UTF-8", "");
        webView.setBackgroundColor(Color.parseColor("#EEEEEE"));

        // Matches a bold span wrapped in HTML-escaped quotes anywhere in the instructions.
        String pattern = ".*&quot;<strong>*(.*) *</strong>&quot;.*";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(offerInstructions);

        // find() runs inside a try, so an exception during matching is only logged.
        try {
            m.find();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // OffersDescriptionLinkClickListener handles taps on the install button, and
        // OffersDescriptionShareClickListener handles taps on the share icon.
        installButton.setOnClickListener(new OffersDescriptionLinkClickListener(this));
        shareImage.setOnClickListener(new OffersDescriptionShareClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }
}
