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

    private static final String a = AdController.class.getSimpleName();
    private static final Handler b;
    private static boolean c;
    final Context e_3;
    final Handler i;
    private final String f;
    private final com.facebook.ads.b.q.b_2 g_3;
    private final g h_3;
    private final Runnable j_3;
    private final Runnable k;

    com.facebook.ads.internal.adapters.a_2 p;
    com.facebook.ads.internal.adapters.a_2 o;
    com.facebook.ads.b.r.c_2 s;
    protected d d_3;
    private boolean m;
    volatile boolean n_2;
    private String C;
    private final com.facebook.ads.b.o.e A;

    private com.facebook.ads.b.q.g u;
    private h t_6;
    View q;
    com.facebook.ads.b.j.c_2 r;
    private final ScreenStateReceiver y;
    private int v;
    private boolean z;
    private volatile boolean l;
    private final EnumSet<j> B;
    private int x;

    private com.facebook.ads.b.p.a_2 D;
    private boolean w;

    static {
        e.a();
        // This is a shared handler on the main looper. k() uses it instead of the instance handler
        // when the static flag c is set.
        b = new Handler(Looper.getMainLooper());
        c = false;
    }

    public AdController(Context context, String placementId, h adSize, com.facebook.ads.b.q.b_2 adType, com.facebook.ads.b.q.g adSizeType, int requestFlags, boolean isDisabled) {
        this(context, placementId, adSize, adType, adSizeType, requestFlags, isDisabled, EnumSet.of(j.NONE));
    }

    public AdController(Context context, String placementId, h adSize, com.facebook.ads.b.q.b_2 adType, com.facebook.ads.b.q.g adSizeType, int requestFlags, boolean isDisabled, EnumSet<j> allowedFormats) {
        // This Handler binds to the looper of the constructing thread, so the constructor must run
        // on a thread that has a Looper. The timeouts and the refresh are posted to it.
        this.i = new Handler();
        this.w = false;
        this.x = -1;
        // The application context is kept so this object never holds an Activity; the screen
        // receiver is registered on it too.
        this.e_3 = context.getApplicationContext();
        this.f = placementId;
        this.t_6 = adSize;
        this.g_3 = adType;
        this.u = adSizeType;
        this.v = requestFlags;
        this.y = new ScreenStateReceiver();
        this.B = allowedFormats;
        this.h_3 = new g(this.e_3);
        this.h_3.a(this);
        this.j_3 = new RefreshRunnable(this);
        this.k = new RefreshCheckRunnable(this);
        this.m = false;
        // The constructor always sees m as false, so the screen on/off receiver is always
        // registered here.
        this.e();

        try {
            CookieManager.getInstance();
            // Below API 21, CookieSyncManager must be created before cookies can be synced. A
            // failure is only logged and construction continues.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(this.e_3);
            }
        } catch (Exception ex) {
            Log.w(a, "Failed to initialize CookieManager.", ex);
        }

        com.facebook.ads.b.k.a_2.a(this.e_3).a();
        this.A = com.facebook.ads.b.o.g.a(this.e_3);
    }

    /**
     * The delay is the elapsed time since startTime in ms. For example, startTime 1000 and now
     * 1250 give "250".
     */
    private Map<String, String> a(long startTime) {
        Map<String, String> params = new HashMap();
        params.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
        return params;
    }

    private void a(B adapter, com.facebook.ads.b.j.c_2 adResponse, com.facebook.ads.b.j.a_2 adPayload, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        NativeLoadTimeoutRunnable timeoutRunnable = new NativeLoadTimeoutRunnable(this, adapter, startTime, adPayload);
        // The timeout uses the delay from the ad definition, in ms, and is posted before the
        // adapter starts loading. The listener receives the same runnable.
        this.i.postDelayed(timeoutRunnable, adResponse.a().i());
        NativeAdapterListener nativeAdListener = new NativeAdapterListener(this, timeoutRunnable, startTime, adPayload);
        adapter.a(this.e_3, nativeAdListener, this.A, params, n.a());
    }

    private void a(I adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        adapter.a(this.e_3, new InstreamAdapterListener(this), params, this.A, this.B);
    }

    private void a(N adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        adapter.a(this.e_3, new RewardedAdapterListener(this), params, this.w);
    }

    private void a(com.facebook.ads.internal.adapters.a_2 adapter) {
        if (adapter != null) {
            adapter.onDestroy();
        }

    }

    private void a(k adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        BannerLoadTimeoutRunnable timeoutRunnable = new BannerLoadTimeoutRunnable(this, adapter);
        this.i.postDelayed(timeoutRunnable, adResponse.a().i());
        adapter.a(this.e_3, this.A, this.u, new BannerAdapterListener(this, timeoutRunnable), params);
    }

    private void a(x adapter, com.facebook.ads.b.j.c_2 adResponse, Map<String, Object> params) {
        InterstitialLoadTimeoutRunnable timeoutRunnable = new InterstitialLoadTimeoutRunnable(this, adapter);
        this.i.postDelayed(timeoutRunnable, adResponse.a().i());
        adapter.a(this.e_3, new InterstitialAdapterListener(this, timeoutRunnable), params, this.A, this.B);
    }

    /**
     * A null or empty list does nothing. Each URL gets its own task, and all tasks share the same
     * params map.
     */
    final void a(List<String> urls, Map<String, String> params) {
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                com.facebook.ads.b.t.c.e task = new com.facebook.ads.b.t.c.e(this.e_3, params);
                task.execute(url);
            }
        }

    }

    /**
     * If the request info cannot be built, the error goes through a(error) and no request is sent.
     */
    private void c(String bidderToken) {
        com.facebook.ads.b.q.k requestInfo;

        try {
            requestInfo = new com.facebook.ads.b.q.k(this.e_3, bidderToken, this.f, this.t_6);
        } catch (com.facebook.ads.b.q.d ex) {
            this.a(com.facebook.ads.b.q.c_2.a(ex));
            return;
        }

        o adSizeSpec = null;
        if (this.u != null) {
            adSizeSpec = new o(this.u.g(), this.u.f());
        }

        com.facebook.ads.b.k.e environment = new com.facebook.ads.b.k.e(this.e_3, false);

        // The extra setting is passed only when it differs from DEFAULT; otherwise null is sent.
        com.facebook.ads.b.r.c_2 request = new com.facebook.ads.b.r.c_2(this.e_3, environment, this.f, adSizeSpec, this.t_6, com.facebook.ads.d.a() != com.facebook.ads.d.a_2.DEFAULT ? com.facebook.ads.d.a().f() : null, this.v, com.facebook.ads.d.a(this.e_3), com.facebook.ads.d.c(), requestInfo, t.a(com.facebook.ads.b.n.a_2.z(this.e_3)), this.C);
        this.s = request;
        this.h_3.a(this.s);
    }

    // Listens for screen on/off to resume and pause the refresh timer.
    private void e() {
        if (!this.m) {
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            this.e_3.registerReceiver(this.y, intentFilter);
            this.z = true;
        }
    }

    /**
     * Unregisters the screen receiver and drops a pending refresh; nothing is scheduled afterwards.
     */
    public void destroy() {
        if (this.z) {
            this.e_3.unregisterReceiver(this.y);
            this.z = false;
        }
        this.m = true;
        this.j();
    }

    /**
     * An explicit ad type wins. With no size type the result is NATIVE; INTERSTITIAL maps to
     * INTERSTITIAL and any other size type to BANNER.
     */
    private com.facebook.ads.b.q.b_2 f() {
        if (this.g_3 != null) {
            return this.g_3;
        } else if (this.u == null) {
            return com.facebook.ads.b.q.b_2.NATIVE;
        } else {
            return this.u == com.facebook.ads.b.q.g.INTERSTITIAL ? com.facebook.ads.b.q.b_2.INTERSTITIAL : com.facebook.ads.b.q.b_2.BANNER;
        }
    }

    final synchronized void g() {
        b.post(new NextAdapterRunnable(this));
    }

    /**
     * This needs r and d_3 to be set. o is cleared first, so it stays null on every failure path.
     */
    final void h() {
        this.o = null;
        com.facebook.ads.b.j.c_2 adResponse = this.r;
        com.facebook.ads.b.j.a_2 payload = adResponse.d();
        // With no payload, NO_FILL is reported and the refresh timer is rescheduled.
        if (payload == null) {
            this.d_3.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.NO_FILL, ""));
            this.i();
        } else {
            String adapterName = payload.a();
            com.facebook.ads.internal.adapters.a_2 adapter = com.facebook.ads.internal.adapters.h.a(adResponse.a().b());
            if (adapter != null) {
                // The adapter's type must match this placement's type; on a mismatch the adapter
                // is not used.
                if (this.f() != adapter.d()) {
                    this.d_3.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.INTERNAL_ERROR, ""));
                } else {
                    this.o = adapter;
                    Map<String, Object> params = new HashMap();
                    com.facebook.ads.b.j.d adDefinition = adResponse.a();
                    params.put("data", payload.b());
                    params.put("definition", adDefinition);
                    params.put("placementId", this.f);
                    params.put("requestTime", adDefinition.a());
                    if (this.s == null) {
                        com.facebook.ads.b.q.c_2 error = com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.UNKNOWN_ERROR, "environment is empty");
                        this.d_3.a(error);
                    } else {
                        switch (adapter.d()) {
                            case NATIVE:
                            case NATIVE_BANNER:
                                this.a((B) adapter, adResponse, payload, params);
                                break;
                            case INTERSTITIAL:
                                this.a((x) adapter, adResponse, params);
                                break;
                            case BANNER:
                                this.a((k) adapter, adResponse, params);
                                break;
                            case INSTREAM:
                                this.a((I) adapter, adResponse, params);
                                break;
                            case REWARDED_VIDEO:
                                this.a((N) adapter, adResponse, params);
                                break;
                            default:
                                Log.e(a, "attempt unexpected adapter type");
                        }
                    }
                }
            } else {
                Log.e(a, "Adapter does not exist: " + adapterName);
                // An unknown adapter name goes to g(), which posts the next step to the main
                // thread.
                this.g();
            }
        }
    }

    // Only interstitial placements schedule a refresh; 30 seconds when no response is known yet.
    final void i() {
        // Nothing is scheduled after m is set or while a refresh is already pending, because l
        // guards against double posting.
        if (!this.m && !this.l) {
            switch (this.f()) {
                case INTERSTITIAL:
                    if (!com.facebook.ads.b.t.e.a_2.a(this.e_3)) {
                        // The check runnable re-enters i() after 1 s, which applies the same
                        // guards again.
                        this.i.postDelayed(this.k, 1000L);
                    }

                    long time = 30000L;
                    if (this.r != null) {
                        time = this.r.a().c();
                    }

                    // A refresh interval of zero or less disables auto refresh.
                    if (time > 0L) {
                        this.i.postDelayed(this.j_3, time);
                        this.l = true;
                    }
                default:
            }
        }
    }

    /**
     * Called on SCREEN_OFF. This removes the pending refresh and clears l so that SCREEN_ON can
     * schedule it again.
     */
    private void j() {
        if (this.l) {
            this.i.removeCallbacks(this.j_3);
            this.l = false;
        }
    }

    /**
     * Results go to the main-thread handler only while the static flag is set; otherwise they go
     * to the handler of the constructing thread.
     */
    private Handler k() {
        return !l() ? this.i : b;
    }

    private static synchronized boolean l() {
        return c;
    }

    public com.facebook.ads.b.j.d a() {
        return this.r == null ? null : this.r.a();
    }

    @Override
    public synchronized void a(com.facebook.ads.b.q.c_2 error) {
        this.k().post(new AdErrorRunnable(this, error));
    }

    @Override
    public synchronized void a(com.facebook.ads.b.r.k adResponseData) {
        // The cleartext check only runs when this setting is on. A failing check reports the
        // error, and the response is dropped.
        if (com.facebook.ads.b.n.a_2.f(this.e_3)) {
            com.facebook.ads.b.q.c_2 error = this.c();
            if (error != null) {
                Log.e("FBAudienceNetwork", error.b());
                this.a(error);
                return;
            }
        }

        this.k().post(new AdResponseRunnable(this, adResponseData));
    }

    public void a(d listener) {
        this.d_3 = listener;
    }

    public void a(String extraData) {
        this.C = extraData;
    }

    /**
     * An ad can start only once. n_2 is set before dispatch, so a second call reports
     * AD_ALREADY_STARTED even if the first call threw.
     */
    public void b() {
        if (this.p == null) {
            com.facebook.ads.b.t.d.a_2.a(this.e_3, "api", com.facebook.ads.b.t.d.b_2.d, new com.facebook.ads.b.q.d(com.facebook.ads.b.q.a_2.NO_ADAPTER_ON_START, "Adapter is null on startAd"));
            this.d_3.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.INTERNAL_ERROR, com.facebook.ads.b.q.a_2.INTERNAL_ERROR.f()));
        } else if (this.n_2) {
            com.facebook.ads.b.t.d.a_2.a(this.e_3, "api", com.facebook.ads.b.t.d.b_2.b, new com.facebook.ads.b.q.d(com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED, "ad already started"));
            this.d_3.a(com.facebook.ads.b.q.c_2.a(com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED, com.facebook.ads.b.q.a_2.AD_ALREADY_STARTED.f()));
        } else {
            this.n_2 = true;
            com.facebook.ads.b.q.b_2 adType = this.p.d();
            switch (adType) {
                case NATIVE:
                case NATIVE_BANNER:
                    B nativeAdapter = (B) this.p;
                    if (nativeAdapter.e()) {
                        this.d_3.a(nativeAdapter);
                        return;
                    }

                    // A native adapter that is not ready throws here, and n_2 stays true.
                    throw new IllegalStateException("ad is not ready or already displayed");
                case INTERSTITIAL:
                    ((x) this.p).a();
                    break;
                case BANNER:
                    if (this.q != null) {
                        this.d_3.a(this.q);
                    }
                    break;
                case INSTREAM:
                    ((I) this.p).a();
                    break;
                case REWARDED_VIDEO:
                    N rewardedVideoAdapter = (N) this.p;
                    // x is -1 unless set elsewhere, and it is passed to the adapter before the ad
                    // is shown.
                    rewardedVideoAdapter.a(this.x);
                    rewardedVideoAdapter.a();
                    break;
                default:
                    Log.e(a, "start unexpected adapter type");
            }
        }

    }

    public void b(String bidderToken) {
        this.c(bidderToken);
    }

    @Nullable
    com.facebook.ads.b.q.c_2 c() {
        // Cleartext is required when a non-NONE value of D is set, when w is true, or when the
        // allowed formats lack NONE. The default format set, {NONE}, needs no check.
        if (this.D != null && this.D != com.facebook.ads.b.p.a_2.NONE) {
            if (!this.d()) {
                return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
            }
        } else if (this.w) {
            if (!this.d()) {
                return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
            }
        } else if (this.B != null && !this.B.contains(j.NONE) && !this.d()) {
            return new com.facebook.ads.b.q.c_2(com.facebook.ads.b.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
        }

        return null;
    }

    // False when the API 24+ network security policy forbids cleartext traffic, also to 127.0.0.1.
    boolean d() {
        // Below API 24 this is always true. A denial is logged under "cache" before returning.
        boolean permitted = Build.VERSION.SDK_INT < 24 || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("127.0.0.1");
        if (!permitted) {
            com.facebook.ads.b.t.d.a_2.a(this.e_3, "cache", com.facebook.ads.b.t.d.b_2.C, new Exception("Cleartext http is not allowed."));
        }

        return permitted;
    }

    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                AdController.this.j();
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                AdController.this.i();
            }
        }
    }

    private static final class RefreshCheckRunnable extends E<AdController> {
        public RefreshCheckRunnable(AdController parent) {
            super(parent);
        }

        @Override
        public void run() {
            AdController parent = this.a();
            if (parent != null) {
                parent.i();
            }
        }
    }

    private static final class RefreshRunnable extends E<AdController> {
        public RefreshRunnable(AdController parent) {
            super(parent);
        }

        @Override
        public void run() {
            AdController parent = this.a();
            if (parent != null) {
                // l is cleared before the new request so that the response can schedule the next
                // refresh. The request is sent without a bidder token.
                parent.l = false;
                parent.c(null);
            }
        }
    }
}
