package com.facebook.ads.b.w;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Shows the rewarded end screen in the activity, holds it in portrait while shown and reports
 * reward, click and impression events to the listener.
 */
@TargetApi(16)
public class RewardedEndScreenView extends RelativeLayout implements com.facebook.ads.b.w.a_2, com.facebook.ads.b.w.b.g.c_2 {

  private final com.facebook.ads.internal.adapters.a.n b;
  private final com.facebook.ads.internal.adapters.a.m c;
  private final com.facebook.ads.b.o.e a;
  private final com.facebook.ads.internal.adapters.a.a_2 d;
  @Nullable private Context f;
  @Nullable private com.facebook.ads.b.w.a_2.a_3 h;
  private com.facebook.ads.internal.adapters.M n_2;
  private com.facebook.ads.b.w.b.g l;
  @Nullable private AudienceNetworkActivity g;
  private Executor i = com.facebook.ads.b.t.a.s.a;
  /**
   * Set once the content view has reported a click on the web view.
   */
  private boolean k;
  boolean m;
  // Orientation the activity had before this view locked it
  private int e;
  private final AudienceNetworkActivity.a_2 j = new G(this);

  public RewardedEndScreenView(
      Context context,
      com.facebook.ads.b.o.e eventLogger,
      com.facebook.ads.b.w.a_2.a_3 listener,
      com.facebook.ads.internal.adapters.a.n adData) {
    super(context);
    this.f = context;
    this.h = listener;
    this.a = eventLogger;
    this.b = adData;
    c = adData.e().i();
    d = adData.d();
  }

  @Override
  public void a() {
    // Marked as finished before the reward request and the completion event go out.
    m = true;
    e();
    f();

    // A click is logged again on close only if one was reported earlier and the web view still
    // exists.
    final com.facebook.ads.internal.view.c.a_2 webView = l.getAdWebView();
    if (!k || webView == null) {
      return;
    }

    com.facebook.ads.internal.view.component.b_2 clickComponent = a(webView);
    clickComponent.b(b.c(), b.g(), new HashMap<>());
  }

  @NonNull
  private com.facebook.ads.internal.view.component.b_2 a(com.facebook.ads.internal.view.c.a_2 webView) {
    return new com.facebook.ads.internal.view.component.b_2(
        f,
        true,
        false,
        com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_AD_CLICK.f(),
        d.a(),
        a,
        h,
        webView.getViewabilityChecker(),
        webView.getTouchDataRecorder());
  }

  @Override
  public void a(boolean isComplete) {
    l.e();
  }

  @Override
  public void b() {
    if (h != null) {
      h.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_END_ACTIVITY.f());
    }
  }

  @Override
  public void b(boolean isComplete) {
    l.d();
  }

  @Override
  public void c() {
    if (h != null) {
      h.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_ERROR.f());
    }
  }

  @Override
  public void c(boolean fromAutomaticOpen) {
    // Set even when the web view is gone, so a() can still tell that a click happened.
    k = true;
    com.facebook.ads.internal.view.c.a_2 webView = l.getAdWebView();
    if (webView == null) {
      return;
    }

    com.facebook.ads.internal.view.component.b_2 clickComponent = a(webView);
    clickComponent.a(b.c(), b.g(), new HashMap<>(), fromAutomaticOpen);
    clickComponent.performClick();
  }

  @Override
  public void onDestroy() {
    // Removes the activity callback and restores the orientation saved when the view was shown.
    if (g != null) {
      g.b(j);
      g.setRequestedOrientation(e);
    }

    final com.facebook.ads.internal.view.c.a_2 webView = l == null ? null : l.getAdWebView();
    // Touch and viewability data are logged only when the ad has a non-empty token.
    if (webView != null && !TextUtils.isEmpty(b.g())) {
      Map<String, String> extraData = new HashMap<>();
      webView.getViewabilityChecker().a(extraData);

      String touchData = com.facebook.ads.b.t.a.n.a(webView.getTouchDataRecorder().c());
      extraData.put("touch", touchData);

      a.c(b.g(), extraData);
    }

    if (l != null) {
      l.f();
    }
    // Cleared last, so later callbacks see no listener or context and do nothing.
    h = null;
    g = null;
    f = null;
  }

  @Override
  public void a(Intent intent, Bundle bundle, AudienceNetworkActivity ad_activity) {
    // With no listener or context nothing is shown, the orientation is left alone and l stays
    // unset.
    if (h == null || f == null) {
      return;
    }

    this.g = ad_activity;
    g.a(j);
    a(ad_activity);

    com.facebook.ads.b.w.b.g adInterstitialContentView = new com.facebook.ads.b.w.b.g(
        f,
        b,
        a,
        h,
        this,
        true);
    this.l = adInterstitialContentView;
    addView(adInterstitialContentView);

    h.a(this);
    adInterstitialContentView.c();
  }

  @Override
  public void a(Bundle bundle) {
  }

  private void a(AudienceNetworkActivity activity) {
    // Saved so onDestroy can put the activity back as it was.
    e = activity.getRequestedOrientation();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void a(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    b(adViewContext, adInternalSettings);
  }

  private void b(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    c(adViewContext, adInternalSettings).a();
  }

  @NonNull
  private com.facebook.ads.internal.adapters.M c(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    // The adapter is built once and reused on later calls.
    if (n_2 != null) {
      return n_2;
    }

    H adapterListener = new H(this);
    n_2 = new com.facebook.ads.internal.adapters.M(
        getContext(),
        a,
        adViewContext,
        adInternalSettings,
        adapterListener);
    n_2.a(b);
    return n_2;
  }

  final void d() {
    if (h == null) {
      return;
    }

    h.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_IMPRESSION.f());
  }

  private void e() {
    String url = b.f().a();
    if (f != null && !TextUtils.isEmpty(url)) {
      HashMap<String, String> headers = new HashMap<>();

      final com.facebook.ads.b.t.c.e serverRequest = new com.facebook.ads.b.t.c.e(f, headers);
      // The listener is held weakly, so a pending request does not keep it alive after onDestroy.
      serverRequest.a(new a_2(new WeakReference<>(h)));
      serverRequest.executeOnExecutor(i, url);
    }
  }

  private void f() {
    if (h == null) {
      return;
    }

    // Completion is reported with a zero event.
    h.a(
        com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_COMPLETE.f(),
        new com.facebook.ads.b.w.c.b.b_2(0, 0));
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    final com.facebook.ads.internal.view.c.a_2 webView = l == null ? null : l.getAdWebView();
    if (webView == null) {
      return;
    }

    // Gaining focus resumes the content and losing it pauses it.
    if (hasWindowFocus) {
      b(false);
    } else {
      a(false);
    }
  }

  @Override
  public void setListener(com.facebook.ads.b.w.a_2.a_3 listener) {
    this.h = listener;
  }

  /**
   * Reports the reward server's answer to the listener while it is still reachable.
   */
  private static class a_2 implements com.facebook.ads.b.t.c.e.a_2 {
    final WeakReference<com.facebook.ads.b.w.a_2.a_3> a;

    private a_2(WeakReference<com.facebook.ads.b.w.a_2.a_3> listenerRef) {
      this.a = listenerRef;
    }

    @Override
    public void a() {
      if (a.get() != null) {
        a.get().a(
            com.facebook.ads.b.w.c.b.y.REWARD_SERVER_FAILED.f());
      }
    }

    @Override
    public void a(com.facebook.ads.b.t.c.f result) {
      if (a.get() == null) {
        return;
      }

      // A null result counts as a failure.
      if (result != null && result.a()) {
        a.get().a(
            com.facebook.ads.b.w.c.b.y.REWARD_SERVER_SUCCESS.f());
      } else {
        a.get().a(
            com.facebook.ads.b.w.c.b.y.REWARD_SERVER_FAILED.f());
      }
    }
  }
}
