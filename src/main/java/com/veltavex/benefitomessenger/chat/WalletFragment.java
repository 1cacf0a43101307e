/*
 * Wallet screen built on a rewarded ad: each earned reward posts a payout request, while the
 * balance and earn history are fetched each time the view is created and a network is up. onCreate
 * prepares the ad and reads the request URL and API credentials from shared preferences before any
 * request runs. Every request uses POST (method 1) with ipAddress as its URL and hands this
 * fragment to its request and listener classes, which read fields such as apiId and apiKey. A
 * closed ad or a failed load both reload the ad, so one is ready for the next reward.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavex.benefitomessenger.Models.HistoryModel;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.state.AppState;

import java.util.ArrayList;

/**
 * Wallet screen that shows the balance, withdrawal and earn history, and starts a payout each time
 * the rewarded ad calls onRewarded().
 */
public class WalletFragment extends Fragment implements com.google.android.gms.ads.reward.RewardedVideoAdListener {

    /**
     * Request URL for every call in this fragment; empty when the preference is missing.
     */
    String ipAddress;
    Dialog dialog;
    com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    boolean rated = false;
    String chatText;
    String apiId, apiKey;

    Button withdrawButton;
    Button secondaryButton;

    TextView balanceText, withdrawalText;
    boolean hasRated;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initAds must run first: loadAd dereferences rewardedAd, which initAds creates and binds
        // to this listener.
        this.initAds();
        this.loadAd();

        final String SHARED_PREF = "MyIp";
        // The preference key depends on the OS level: API 28 or lower reads NewValue, API 29 and
        // above read NewIPValue.
        final String USER_IP = (Build.VERSION.SDK_INT <= 28) ? "NewValue" : "NewIPValue";
        final SharedPreferences sharedpreferences = this.getActivity().getSharedPreferences(SHARED_PREF, Activity.MODE_PRIVATE);
        this.ipAddress = sharedpreferences.getString(USER_IP, "");

        final SharedPreferences prefs = this.getActivity().getSharedPreferences("Chat", Activity.MODE_PRIVATE);
        this.chatText = prefs.getString("Chat", "");

        final SharedPreferences preferences = this.getActivity().getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        // The defaults are the fields' own values, still null on a new fragment, so missing keys
        // leave apiId and apiKey null.
        this.apiId = preferences.getString("ID", apiId);
        this.apiKey = preferences.getString("KEY", apiKey);
    }

    private void bindViews(final View view) {
        withdrawButton = view.findViewById(R.id.btnPytm);
        sentText = view.findViewById(R.id.txt1);
        readText = view.findViewById(R.id.txt2);
        readmeText = view.findViewById(R.id.txt3);
        balanceText = view.findViewById(R.id.txtBalance);
        withdrawalText = view.findViewById(R.id.txtWithdrwal);
        historyList = view.findViewById(R.id.rv_history);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        bindViews(view);

        // Clears the app-wide first-run flag every time this view is built.
        AppState.isFirstRun = false;

        historyList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this.getActivity());

        historyList.setLayoutManager(layoutManager);

        connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo with a legacy type returns null on devices without that radio. Only mobile
        // and Wi-Fi count as online.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            // Balance and history go out on separate queues, so their responses may arrive in
            // either order.
            this.fetchWalletInfo();
            this.fetchHistory();
        } else {
            Toast.makeText(this.getActivity(), "Please Check Internet Connection...!!!", Toast.LENGTH_LONG).show();
        }

        // The withdraw button is wired even when offline.
        withdrawButton.setOnClickListener(new WithdrawClickListener(this));

        return view;
    }

    /**
     * Character.toChars gives one char for a BMP code point and a surrogate pair above it: 0x41
     * yields "A", 0x1F600 yields a two-char string; an invalid code point throws
     * IllegalArgumentException.
     */
    public String codePointToString(int code) {
        return new String(Character.toChars(code));
    }

    private void initAds() {
        this.rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(this.getActivity());
        this.rewardedAd.setRewardedVideoAdListener(this);
    }

    /**
     * Package-private so the redemption response listener can queue the next ad after a successful
     * redemption.
     */
    final void loadAd() {
        this.rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Reloads an ad; the payout is requested only when the reward is earned (onRewarded).
     */
    @Override
    public void onRewardedVideoAdClosed() {
        this.loadAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewarded(final com.google.android.gms.ads.reward.RewardItem reward) {
        // Each reward grant starts one payout request, so two grants post two payouts.
        this.requestPayout();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(final int i) {
        // Retries at once; the error code is not inspected.
        this.loadAd();
    }

    RecyclerView historyList;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<HistoryModel> historyItems;

    TextView sentText, readText, readmeText;

    /**
     * The progress dialog cannot be cancelled by the user and is handed to both the success and
     * error listeners, since only they know when the request ends.
     */
    final void requestPayout() {
        final ProgressDialog progress = new ProgressDialog(this.getActivity());
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        progress.show();

        final com.android.volley.Request<String> req = new PayoutRequest(this, 1, this.ipAddress,
         new RedeemResponseListener(this, progress), new ProgressErrorListener(this, progress));
        // DefaultRetryPolicy(500000, 1, 1): the first attempt waits up to 500 s, and the single
        // retry doubles the timeout, 500000 + 500000 × 1 = 1,000,000 ms.
        req.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(
                        500000,
                        1,
                        1)
        );
        // Volley.newRequestQueue creates and starts a fresh queue on each call, unlike
        // requestRedemptionMessage, which uses the shared AppController queue.
        com.android.volley.toolbox.Volley.newRequestQueue(this.getContext())
                .add(req);
    }

    final void requestRedemptionMessage() {
        // No retry policy is set, so Volley's default timeout and retry apply; the request goes to
        // the shared queue with an empty tag.
        final RedemptionMessageRequest req = new RedemptionMessageRequest(this, 1, this.ipAddress, new ResultDialogListener(this), new RedemptionErrorListener(this));
        AppController.getInstance().addToRequestQueue(req, "");
    }

    private void fetchWalletInfo() {
        // Uses the same long timeout and single retry as the payout request.
        final com.android.volley.Request<String> statsRequest = new BalanceRequest(this, 1, this.ipAddress, new StatsResponseListener(this), new StatsErrorListener(this));
        statsRequest.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(
                        500000,
                        1,
                        1)
        );
        com.android.volley.toolbox.Volley.newRequestQueue(this.getContext())
                .add(statsRequest);
    }

    private void fetchHistory() {
        final com.android.volley.Request<String> statsRequest = new EarnHistoryRequest(this, 1, this.ipAddress,
                new EarnHistoryResponseListener(this), new EarnErrorListener(this));
        statsRequest.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(
                        500000,
                        1,
                        1)
        );
        com.android.volley.toolbox.Volley.newRequestQueue(this.getContext())
                .add(statsRequest);
    }

    ConnectivityManager connectivityManager;

    final void animateBalance() {
        // Animated values go from 8 to 20 over 1000 ms, each frame reported to
        // FontSizeAnimationListener; this runs on every redemption response.
        final ValueAnimator balanceAnimator = ValueAnimator.ofFloat(8, 20);
        balanceAnimator.setDuration(1000);
        balanceAnimator.addUpdateListener(new FontSizeAnimationListener(this));
        balanceAnimator.start();
    }
}
