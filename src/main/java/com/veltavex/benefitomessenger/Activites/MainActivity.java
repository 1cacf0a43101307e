package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.Services.FetchData;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.chat.ChatFragment;
import com.veltavex.benefitomessenger.database2.ChatRecord;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the bottom navigation swaps the offers, refer and earn, shop, chat and wallet
 * fragments in frame_layout. On start it sends the start-up requests, shows the terms popup unless
 * "don't show again" was ticked, and starts FetchData.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read by the request classes when Volley builds each body.
     */
    String apiId, apiKey, deviceId, ipAddress;
    String sentCount, lastReceiverId, receivedCount, lastSenderId;
    String registeredNumbers = "";
    List<ContactItem> matchedContacts = new ArrayList<>();
    List<ContactItem> allContacts = new ArrayList<>();
    SharedPreferences preventPopupPrefs;
    SharedPreferences.Editor prefsEditor;
    AlertDialog termsDialog;
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;
    AdView adView;
    boolean resumed, stayInApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences preferences = getSharedPreferences("API_KEY", MODE_PRIVATE);
        apiId = preferences.getString("ID", "");
        apiKey = preferences.getString("KEY", "");
        SessionStrings.userMobile = getSharedPreferences("LOGIN_USER", MODE_PRIVATE).getString("mobile", SessionStrings.userMobile);
        preferences = getSharedPreferences("MyIp", MODE_PRIVATE);
        ipAddress = preferences.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) {
            deviceId = "";
        }
        preventPopupPrefs = getSharedPreferences("PREVENT_POPUP", MODE_PRIVATE);

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        scheduleRefresh();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new NavigationListener(this));
        navigation.setSelectedItemId(R.id.apps);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Handler().postDelayed(new MainDismissRunnable(this), 2000);

        loadMessageCounts();
        sendStartupRequests();
        showTermsDialog();
        startService(new Intent(this, FetchData.class));
    }

    private void sendStartupRequests() {
        AppController.getInstance().addToRequestQueue(new MainImeiRequest(this, Request.Method.POST, ipAddress,
                new MainResponseListener(this), new MainErrorListener(this)), "");
        AppController.getInstance().addToRequestQueue(new SetUserInTimeRequest(this, Request.Method.POST, ipAddress,
                new ErrorCodeListener(this), new MainErrorDebugListener(this)), "");
        AppController.getInstance().addToRequestQueue(new MainSentMsgCountRequest(this, Request.Method.POST, ipAddress,
                new MainSilentResponseListener(this), new MainSentMsgCountErrorListener(this)), "");
        AppController.getInstance().addToRequestQueue(new GetRefInfoRequest(this, Request.Method.POST, ipAddress,
                new MainRefIdResponseListener(this), new MainRefInfoErrorListener(this)), "");
        AppController.getInstance().addToRequestQueue(new MainReadMsgCountRequest(this, Request.Method.POST, ipAddress,
                new ErrorResultListener(this), new MainReadMsgCountErrorListener(this)), "");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            AppController.getInstance().addToRequestQueue(new ContactSyncRequest(this, Request.Method.POST, ipAddress,
                    new ContactSyncListener(this), new MainRequestErrorListener(this), ChatFragment.readContacts(this)), "");
        }
        AppController.getInstance().addToRequestQueue(new BlockedUsersRequest(this, Request.Method.POST, ipAddress,
                new BlockedUsersListener(this), new MainIgnoredErrorListener(this)), "");
        // Waiting earns: installed offer apps are rewarded, and entries for the stored sender are
        // reported done.
        AppController.getInstance().addToRequestQueue(new WaitingEarnRequest(this, Request.Method.POST, ipAddress,
                new OffersResponseHandler(this), new MainErrorLogListener(this)), "");
        AppController.getInstance().addToRequestQueue(new WaitingEarnRequest(this, Request.Method.POST, ipAddress,
                new FetchOfferStatusSuccessListener(this), new MainSilentErrorListener(this)), "");
    }

    /**
     * Counts the stored one-to-one messages this user sent and received; the last peer of each
     * goes with its count.
     */
    private void loadMessageCounts() {
        int sent = 0, received = 0;
        lastReceiverId = "";
        lastSenderId = "";
        for (ChatRecord record : new MessageDatabaseHelper(this).getAllSingleUserMessages()) {
            if (SessionStrings.userMobile.equals(record.getMessageSender())) {
                sent++;
                lastReceiverId = record.getMessageReceiver();
            } else {
                received++;
                lastSenderId = record.getMessageSender();
            }
        }
        sentCount = String.valueOf(sent);
        receivedCount = String.valueOf(received);
    }

    private void showTermsDialog() {
        if (preventPopupPrefs.getBoolean("IS_SELECTED", false)) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_terms, null);
        CheckBox checkBox = view.findViewById(R.id.checkbox_dont_show);
        checkBox.setOnCheckedChangeListener(new CheckBoxListener(this, checkBox));
        view.findViewById(R.id.text_terms).setOnClickListener(new OpenLinkListener(this));
        termsDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                .show();
    }

    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainInterstitialListener(this));
    }

    /**
     * Loads the next interstitial 45 seconds from now.
     */
    void scheduleRefresh() {
        new Handler().postDelayed(new MainActivityRunnable(this), 45000);
    }

    boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reports the install of an offer's app (earn_install).
     */
    void sendReward(String offerId, String category) {
        AppController.getInstance().addToRequestQueue(new InstallTrackingRequest(this, Request.Method.POST, ipAddress,
                new MainSilentResponseListener(this), new MainRequestErrorHandler(this), category, offerId), "");
    }

    /**
     * Reports a finished offer (earn_done).
     */
    void reportEarnDone(String offerId) {
        AppController.getInstance().addToRequestQueue(new EarnDoneRequest(this, Request.Method.POST, ipAddress,
                new ErrorCodeListener(this), new MainNoopErrorListener(this), offerId), "");
    }

    void savePreference(String value, String key) {
        prefsEditor = getSharedPreferences("GROUP_BLOCKED_USER", MODE_PRIVATE).edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    /**
     * Called by ContactSyncListener with the registered numbers: asks for their images, and the
     * contacts are stored, as the Chat tab's own sync does.
     */
    void sendPayload(String numbers) {
        ChatFragment.fetchContactImages(this, numbers);
    }

    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The action bar's Profile item opens the user's own profile. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.profile, Menu.NONE, R.string.profile);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profile) {
            startActivity(new Intent(this, ProfileActivity.class).putExtra("ProfileFrom", "Chat"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
