/*
 * Runs the load and show cycle for one ad placement. The controller registers itself with
 * requestSender as its g.a_2 callback, builds a request in sendAdRequest, and posts each error or
 * response it receives through the a(...) overrides onto a result handler. loadAdapter picks an
 * adapter for the stored response, checks that its type matches the placement, and hands it to a
 * per-type loader, most of which arm a timeout first. startAd then shows the loaded adapter once.
 * For interstitial placements a timer re-sends the request, paused on SCREEN_OFF, resumed on
 * SCREEN_ON, and stopped by destroy(); adResponse, loadedAdapter, adView and listener must be set
 * before loadAdapter or startAd read them.
 */
package com.facebook.ads.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.b.q.h;
import com.facebook.ads.b.r.g;
import com.facebook.ads.b.t.a.E;
import com.facebook.ads.b.t.a.e;
import com.facebook.ads.b.t.a.o;
import com.facebook.ads.b.t.a.t;
import com.facebook.ads.internal.adapters.B;
import com.facebook.ads.internal.adapters.I;
import com.facebook.ads.internal.adapters.N;
import com.facebook.ads.internal.adapters.d;
import com.facebook.ads.internal.adapters.k;
import com.facebook.ads.internal.adapters.x;
import com.facebook.ads.j;
import com.facebook.ads.n;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdController implements g.a_2 {

    private static final String TAG = AdController.class.getSimpleName();
    private static final Handler mainHandler;
    /**
     * Read only through the synchronized usesMainHandler(); the static block sets it to false and
     * no method here changes it.
     */
    private static boolean useMainHandler;
    /**
     * Holds the application context, so the controller keeps no reference to the Context that was
     * passed in.
     */
    final Context context;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the controller, and constructing on a thread without a looper throws.
     */
    final Handler handler;
    private final String placementId;
    private final com.facebook.ads.b.q.b_2 adType;
    private final g requestSender;
    private final Runnable refreshRunnable;
    private final Runnable refreshCheckRunnable;

    com.facebook.ads.internal.adapters.a_2 loadedAdapter;
    /**
     * Cleared at the start of each loadAdapter call and set only after the adapter's type matches
     * the placement.
     */
    com.facebook.ads.internal.adapters.a_2 loadingAdapter;
    com.facebook.ads.b.r.c_2 adRequest;
    protected d listener;
    private boolean destroyed;
    /**
     * Set once by startAd before dispatching and never reset here, so each controller starts at
     * most one ad.
     */
    volatile boolean adStarted;
    private String extraData;
    private final com.facebook.ads.b.o.e eventLogger;

    private com.facebook.ads.b.q.g adSizeType;
    private h adSize;
    View adView;
    com.facebook.ads.b.j.c_2 adResponse;
    private final ScreenStateReceiver screenStateReceiver;
    private int requestFlags;
    private boolean receiverRegistered;
    /**
     * True only while refreshRunnable is pending on handler; scheduleRefresh, cancelRefresh and
     * RefreshRunnable all keep it in step.
     */
    private volatile boolean refreshScheduled;
    /**
     * When this set contains j.NONE, getCleartextError skips its format branch.
     */
    private final EnumSet<j> allowedFormats;
    /**
     * Starts at -1 and is passed unchanged to a rewarded-video adapter just before it starts.
     */
    private int x;

    /**
     * When non-null and not NONE, this takes precedence over w and allowedFormats in
     * getCleartextError.
     */
    private com.facebook.ads.b.p.a_2 D;
    /**
     * Starts as false; it is passed to rewarded-video adapters and also checked by
     * getCleartextError.
     */
    private boolean w;

    static {
        // Runs once when the class loads, before either handler exists.
        e.a();
        // This is a shared handler on the main looper. getResultHandler() uses it instead of the instance
        // handler when the static flag useMainHandler is set.
        mainHandler = new Handler(Looper.getMainLooper());
        useMainHandler = false;
    }

    public AdController(Context context, String placementId, h adSize, com.facebook.ads.b.q.b_2 adType, com.facebook.ads.b.q.g adSizeType, int requestFlags, boolean isDisabled) {
        // Defaults allowedFormats to {j.NONE}, so getCleartextError has no format-based reason to
        // check cleartext unless D or w requires it.
        this(context, placementId, adSize, adType, adSizeType, requestFlags, isDisabled, EnumSet.of(j.NONE));
    }

    public AdController(Context context, String placementId, h adSize, com.facebook.ads.b.q.b_2 adType, com.facebook.ads.b.q.g adSizeType, int requestFlags, boolean isDisabled, EnumSet<j> allowedFormats) {
        this.handler = new Handler();
        this.w = false;
        this.x = -1;
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.adSize = adSize;
        this.adType = adType;
        this.adSizeType = adSizeType;
        this.requestFlags = requestFlags;
        this.screenStateReceiver = new ScreenStateReceiver();
        this.allowedFormats = allowedFormats;
        this.requestSender = new g(this.context);
        // The controller is registered as the callback before any request can be sent, so no
        // result arrives without a receiver.
        this.requestSender.a(this);
        this.refreshRunnable = new RefreshRunnable(this);
        this.refreshCheckRunnable = new RefreshCheckRunnable(this);
        this.destroyed = false;
        // The constructor always sees destroyed as false, so the screen on/off receiver is always
        // registered here.
        this.registerScreenReceiver();

        // Below API 21 a CookieSyncManager has to be created before cookies sync; any failure is
        // only logged, so construction always finishes.
        try {
            CookieManager.getInstance();
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(this.context);
            }
        } catch (Exception ex) {
            Log.w(TAG, "Failed to initialize CookieManager.", ex);
        }

        com.facebook.ads.b.k.a_2.a(this.context).a();
        this.eventLogger = com.facebook.ads.b.o.g.a(this.context);
    }

    /**
     * Gives the elapsed milliseconds as a string; a start of 1000 read at 1250 gives delay "250".
     */
    private Map<String, String> delayParams(long startTime) {
        Map<String, String> params = new HashMap();
        params.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
        return params;
    }

    private void loadNativeAdapter(B adapter, com.facebook.ads.b.j.c_2 adResponse, com.facebook.ads.b.j.a_2 adPayload, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        NativeLoadTimeoutRunnable timeoutRunnable = new NativeLoadTimeoutRunnable(this, adapter, startTime, adPayload);
        // The timeout is posted before the adapter starts loading, so it is already armed if the
        // adapter calls back at once; the listener is handed the same runnable, start time and
        // payload.
        this.handler.postDelayed(timeoutRunnable, adResponse.a().i());
        NativeAdapterListener nativeAdListener = new NativeAdapterListener(this, timeoutRunnable, startTime, adPayload);
        adapter.a(this.context, nativeAdListener, this.eventLogger, params, n.a());
    }

    private void loadInstreamAdapter(I adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        // Unlike the native, banner and interstitial loaders, this posts no timeout.
        adapter.a(this.context, new InstreamAdapterListener(this), params, this.eventLogger, this.allowedFormats);
    }

    private void loadRewardedVideoAdapter(N adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        // Also posts no timeout; w goes to the adapter along with the shared params.
        adapter.a(this.context, new RewardedAdapterListener(this), params, this.w);
    }

    private void destroyAdapter(com.facebook.ads.internal.adapters.a_2 adapter) {
        // A null adapter is skipped, so callers may pass an adapter that was never loaded.
        if (adapter != null) {
            adapter.onDestroy();
        }

    }

    private void loadBannerAdapter(k adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        // The delay comes from the same response definition as the native timeout,
        // adResponse.a().i().
        BannerLoadTimeoutRunnable timeoutRunnable = new BannerLoadTimeoutRunnable(this, adapter);
        this.handler.postDelayed(timeoutRunnable, adResponse.a().i());
        adapter.a(this.context, this.eventLogger, this.adSizeType, new BannerAdapterListener(this, timeoutRunnable), params);
    }

    private void loadInterstitialAdapter(x adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        InterstitialLoadTimeoutRunnable timeoutRunnable = new InterstitialLoadTimeoutRunnable(this, adapter);
        this.handler.postDelayed(timeoutRunnable, adResponse.a().i());
        adapter.a(this.context, new InterstitialAdapterListener(this, timeoutRunnable), params, this.eventLogger, this.allowedFormats);
    }

    final void requestUrls(List<String> urls, Map<String, String> params) {
        // A null or empty list does nothing; otherwise each URL gets its own task, so three URLs
        // start three tasks that all share one params map.
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                com.facebook.ads.b.t.c.e task = new com.facebook.ads.b.t.c.e(this.context, params);
                task.execute(url);
            }
        }

    }

    private void sendAdRequest(String bidderToken) {
        com.facebook.ads.b.q.k requestInfo;

        // If building the request info throws, the error is routed through a(c_2) so it reaches
        // the listener like any other failure, and nothing is sent.
        try {
            requestInfo = new com.facebook.ads.b.q.k(this.context, bidderToken, this.placementId, this.adSize);
        } catch (com.facebook.ads.b.q.d ex) {
            this.a(com.facebook.ads.b.q.c_2.a(ex));
            return;
        }

        o adSizeSpec = null;
        // Native placements have no adSizeType, so the request goes out with a null size spec.
        if (this.adSizeType != null) {
            adSizeSpec = new o(this.adSizeType.g(), this.adSizeType.f());
        }

        com.facebook.ads.b.k.e environment = new com.facebook.ads.b.k.e(this.context, false);

        // The value from d.a() is passed only when it differs from DEFAULT, otherwise null;
        // bidderToken is null on refresh.
        com.facebook.ads.b.r.c_2 request = new com.facebook.ads.b.r.c_2(this.context, environment, this.placementId, adSizeSpec, this.adSize, com.facebook.ads.d.a() != com.facebook.ads.d.a_2.DEFAULT ? com.facebook.ads.d.a().f() : null, this.requestFlags, com.facebook.ads.d.a(this.context), com.facebook.ads.d.c(), requestInfo, t.a(com.facebook.ads.b.n.a_2.z(this.context)), this.extraData);
        // Stored before sending because loadAdapter reports an error when adRequest is still null.
        this.adRequest = request;
        this.requestSender.a(this.adRequest);
    }

    // Listens for screen on/off to resume and pause the refresh timer.
    private void registerScreenReceiver() {
        // Keeps a destroyed controller from registering the receiver again.
        if (!this.destroyed) {
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            this.context.registerReceiver(this.screenStateReceiver, intentFilter);
            this.receiverRegistered = true;
        }
    }

    /**
     * Unregisters the screen receiver and drops a pending refresh; nothing is scheduled afterwards.
     */
    public void destroy() {
        // The flag keeps a second destroy() from unregistering again, which the platform rejects
        // with an IllegalArgumentException.
        if (this.receiverRegistered) {
            this.context.unregisterReceiver(this.screenStateReceiver);
            this.receiverRegistered = false;
        }
        // Set before cancelling, so any later scheduleRefresh call, including one from a pending
        // refreshCheckRunnable, returns without posting.
        this.destroyed = true;
        this.cancelRefresh();
    }

    private com.facebook.ads.b.q.b_2 getPlacementType() {
        // An explicit adType always wins. Otherwise a null adSizeType means NATIVE, INTERSTITIAL
        // maps to INTERSTITIAL and every other size type maps to BANNER.
        if (this.adType != null) {
            return this.adType;
        } else if (this.adSizeType == null) {
            return com.facebook.ads.b.q.b_2.NATIVE;
        } else {
            return this.adSizeType == com.facebook.ads.b.q.g.INTERSTITIAL ? com.facebook.ads.b.q.b_2.INTERSTITIAL : com.facebook.ads.b.q.b_2.BANNER;
        }
    }

    /**
     * Always posts to the main-looper handler, whatever useMainHandler holds.
     */
    final synchronized void postNextAdapter() {
        mainHandler.post(new NextAdapterRunnable(this));
    }

    /**
     * This needs adResponse and listener to be set. loadingAdapter is cleared first, so it stays
     * null on every failure path.
     */
    final void loadAdapter() {
        this.loadingAdapter = null;
        com.facebook.ads.b.j.c_2 adResponse = this.adResponse;
        com.facebook.ads.b.j.a_2 payload = adResponse.d();
        // No payload is reported as NO_FILL, and a refresh is scheduled so an interstitial
        // placement tries again later.
        if (payload == null) {
            this.listener.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.NO_FILL, ""));
            this.scheduleRefresh();
        } else {
            String adapterName = payload.a();
            // The adapter is looked up from the response definition's b(), not from adapterName,
            // which is used only in the log message.
            com.facebook.ads.internal.adapters.a_2 adapter = com.facebook.ads.internal.adapters.h.a(adResponse.a().b());
            if (adapter != null) {
                // A mismatch, such as an interstitial adapter on a banner placement, reports
                // INTERNAL_ERROR and schedules neither a refresh nor another adapter.
                if (this.getPlacementType() != adapter.d()) {
                    this.listener.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.INTERNAL_ERROR, ""));
                } else {
                    this.loadingAdapter = adapter;
                    Map<String, Object> params = new HashMap();
                    com.facebook.ads.b.j.d adDefinition = adResponse.a();
                    params.put("data", payload.b());
                    params.put("definition", adDefinition);
                    params.put("placementId", this.placementId);
                    params.put("requestTime", adDefinition.a());
                    // adRequest is assigned only in sendAdRequest, after the request info was
                    // built without error.
                    if (this.adRequest == null) {
                        com.facebook.ads.b.q.c_2 error = com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.UNKNOWN_ERROR, "environment is empty");
                        this.listener.a(error);
                    } else {
                        // NATIVE and NATIVE_BANNER share the native loader and its timeout.
                        switch (adapter.d()) {
                            case NATIVE:
                            case NATIVE_BANNER:
                                this.loadNativeAdapter((B) adapter, adResponse, payload, params);
                                break;
                            case INTERSTITIAL:
                                this.loadInterstitialAdapter((x) adapter, adResponse, params);
                                break;
                            case BANNER:
                                this.loadBannerAdapter((k) adapter, adResponse, params);
                                break;
                            case INSTREAM:
                                this.loadInstreamAdapter((I) adapter, adResponse, params);
                                break;
                            case REWARDED_VIDEO:
                                this.loadRewardedVideoAdapter((N) adapter, adResponse, params);
                                break;
                            default:
                                // An unknown type is only logged; the listener gets no callback.
                                Log.e(TAG, "attempt unexpected adapter type");
                        }
                    }
                }
            } else {
                Log.e(TAG, "Adapter does not exist: " + adapterName);
                // An unknown adapter name goes to postNextAdapter(), which posts the next step to the main
                // thread.
                this.postNextAdapter();
            }
        }
    }

    // Only interstitial placements schedule a refresh; 30 seconds when no response is known yet.
    final void scheduleRefresh() {
        // Nothing is scheduled after destroyed is set or while a refresh is already pending,
        // because refreshScheduled guards against double posting.
        if (!this.destroyed && !this.refreshScheduled) {
            switch (this.getPlacementType()) {
                case INTERSTITIAL:
                    if (!com.facebook.ads.b.t.e.a_2.a(this.context)) {
                        // The check runnable re-enters scheduleRefresh() after 1 s, which applies the same
                        // guards again.
                        this.handler.postDelayed(this.refreshCheckRunnable, 1000L);
                    }

                    // A response overrides the 30 s default; for example c() returning 45000 posts
                    // the refresh after 45 s.
                    long time = 30000L;
                    if (this.adResponse != null) {
                        time = this.adResponse.a().c();
                    }

                    // A zero or negative interval posts nothing and leaves refreshScheduled false,
                    // which turns refresh off for that response.
                    if (time > 0L) {
                        this.handler.postDelayed(this.refreshRunnable, time);
                        this.refreshScheduled = true;
                    }
                default:
            }
        }
    }

    /**
     * Called on SCREEN_OFF. This removes the pending refresh and clears refreshScheduled so that
     * SCREEN_ON can schedule it again.
     */
    private void cancelRefresh() {
        // Only refreshRunnable is removed; a pending refreshCheckRunnable stays posted and will
        // call scheduleRefresh again.
        if (this.refreshScheduled) {
            this.handler.removeCallbacks(this.refreshRunnable);
            this.refreshScheduled = false;
        }
    }

    /**
     * Results go to the shared main-thread handler only when useMainHandler is set; otherwise they
     * go to the handler of the constructing thread.
     */
    private Handler getResultHandler() {
        return !usesMainHandler() ? this.handler : mainHandler;
    }

    /**
     * Synchronized on the class so that reads of the static flag are consistent across threads.
     */
    private static synchronized boolean usesMainHandler() {
        return useMainHandler;
    }

    public com.facebook.ads.b.j.d getAdDefinition() {
        // Null until a response has been stored.
        return this.adResponse == null ? null : this.adResponse.a();
    }

    /**
     * Synchronized, and it only posts an AdErrorRunnable, so error handling runs on the result
     * handler's thread, not on the caller's.
     */
    @Override
    public synchronized void a(com.facebook.ads.b.q.c_2 error) {
        this.getResultHandler().post(new AdErrorRunnable(this, error));
    }

    @Override
    public synchronized void a(com.facebook.ads.b.r.k adResponseData) {
        // The cleartext check runs only when n.a_2.f(context) holds; a failure is logged, reported
        // through the error path, and the response is dropped.
        if (com.facebook.ads.b.n.a_2.f(this.context)) {
            com.facebook.ads.b.q.c_2 error = this.getCleartextError();
            if (error != null) {
                Log.e("FBAudienceNetwork", error.b());
                this.a(error);
                return;
            }
        }

        this.getResultHandler().post(new AdResponseRunnable(this, adResponseData));
    }

    /**
     * Must be set before loadAdapter or startAd, which call the listener without a null check.
     */
    public void setListener(d listener) {
        this.listener = listener;
    }

    public void setExtraData(String extraData) {
        // Read only when the next request is built, so a change after loadAd affects later
        // requests, including refreshes.
        this.extraData = extraData;
    }

    /**
     * An ad can start only once. adStarted is set before dispatch, so a second call reports
     * AD_ALREADY_STARTED even if the first call threw.
     */
    public void startAd() {
        // With no loaded adapter, the failure is recorded, INTERNAL_ERROR is reported, and
        // adStarted stays false so a later start can still succeed.
        if (this.loadedAdapter == null) {
            com.facebook.ads.b.t.d.a_2.a(this.context, "api", com.facebook.ads.b.t.d.b_2.d, new com.facebook.ads.b.q.d(com.facebook.ads.b.q.a_2.NO_ADAPTER_ON_START, "Adapter is null on startAd"));
            this.listener.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.INTERNAL_ERROR, com.facebook.ads.b.q.a_2.INTERNAL_ERROR.f()));
        } else if (this.adStarted) {
            com.facebook.ads.b.t.d.a_2.a(this.context, "api", com.facebook.ads.b.t.d.b_2.b, new com.facebook.ads.b.q.d(com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED, "ad already started"));
            this.listener.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED, com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED.f()));
        } else {
            this.adStarted = true;
            com.facebook.ads.b.q.b_2 adType = this.loadedAdapter.d();
            switch (adType) {
                case NATIVE:
                case NATIVE_BANNER:
                    B nativeAdapter = (B) this.loadedAdapter;
                    // A ready native adapter is handed to the listener itself, not started.
                    if (nativeAdapter.e()) {
                        this.listener.a(nativeAdapter);
                        return;
                    }

                    // A native adapter that is not ready throws here, and adStarted stays true.
                    throw new IllegalStateException("ad is not ready or already displayed");
                // Interstitial, instream and rewarded adapters are started directly and report
                // through the listeners given at load time.
                case INTERSTITIAL:
                    ((x) this.loadedAdapter).a();
                    break;
                case BANNER:
                    // A banner with no adView delivers nothing, though adStarted is already true.
                    if (this.adView != null) {
                        this.listener.a(this.adView);
                    }
                    break;
                case INSTREAM:
                    ((I) this.loadedAdapter).a();
                    break;
                case REWARDED_VIDEO:
                    N rewardedVideoAdapter = (N) this.loadedAdapter;
                    // The value is set before the adapter is started, so it is in place when
                    // playback begins.
                    rewardedVideoAdapter.a(this.x);
                    rewardedVideoAdapter.a();
                    break;
                default:
                    Log.e(TAG, "start unexpected adapter type");
            }
        }

    }

    public void loadAd(String bidderToken) {
        // The token may be null, as it is for the requests RefreshRunnable sends.
        this.sendAdRequest(bidderToken);
    }

    @Nullable
    com.facebook.ads.b.q.c_2 getCleartextError() {
        // Only one branch applies, in this order: a D other than NONE, then w, then allowedFormats
        // without j.NONE. With D null, w false and {j.NONE}, it returns null without checking.
        if (this.D != null && this.D != com.facebook.ads.b.p.a_2.NONE) {
            if (!this.isCleartextPermitted()) {
                return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
            }
        } else if (this.w) {
            if (!this.isCleartextPermitted()) {
                return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
            }
        } else if (this.allowedFormats != null && !this.allowedFormats.contains(j.NONE) && !this.isCleartextPermitted()) {
            return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
        }

        return null;
    }

    // False when the API 24+ network security policy forbids cleartext traffic, also to 127.0.0.1.
    boolean isCleartextPermitted() {
        boolean permitted = Build.VERSION.SDK_INT < 24 || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("127.0.0.1");
        if (!permitted) {
            com.facebook.ads.b.t.d.a_2.a(this.context, "cache", com.facebook.ads.b.t.d.b_2.C, new Exception("Cleartext http is not allowed."));
        }

        return permitted;
    }

    /**
     * Non-static so it can reach its controller; any action other than screen on or off is
     * ignored.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                AdController.this.cancelRefresh();
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                AdController.this.scheduleRefresh();
            }
        }
    }

    /**
     * When this.a() returns null there is no controller and the run does nothing.
     */
    private static final class RefreshCheckRunnable extends E<AdController> {
        public RefreshCheckRunnable(AdController parent) {
            super(parent);
        }

        @Override
        public void run() {
            AdController parent = this.a();
            if (parent != null) {
                parent.scheduleRefresh();
            }
        }
    }

    /**
     * Sends a fresh request on the handler's thread; when this.a() returns null nothing runs.
     */
    private static final class RefreshRunnable extends E<AdController> {
        public RefreshRunnable(AdController parent) {
            super(parent);
        }

        @Override
        public void run() {
            AdController parent = this.a();
            if (parent != null) {
                // refreshScheduled is cleared before the new request so that the response can
                // schedule the next refresh. The request is sent without a bidder token.
                parent.refreshScheduled = false;
                parent.sendAdRequest(null);
            }
        }
    }
}
