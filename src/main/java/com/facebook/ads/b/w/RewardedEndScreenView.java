/*
 * Hosts the end screen of a rewarded video ad inside an AudienceNetworkActivity. a(Intent, Bundle,
 * AudienceNetworkActivity) registers the back button callback, locks the screen to portrait, and
 * builds and attaches contentView, then notifies the listener. a() fires the reward server request
 * and the completion event, and replays a click if one was seen earlier. Window focus changes are
 * forwarded to contentView through a(false) and b(false). onDestroy undoes the activity changes,
 * logs viewability and touch data, and drops the listener, activity and context.
 */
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

@TargetApi(16)
public class RewardedEndScreenView extends RelativeLayout implements com.facebook.ads.b.w.a_2, com.facebook.ads.b.w.b.g.c_2 {

  private final com.facebook.ads.internal.adapters.a.n adData;
  private final com.facebook.ads.internal.adapters.a.m c;
  private final com.facebook.ads.b.o.e eventLogger;
  private final com.facebook.ads.internal.adapters.a.a_2 d;
  /**
   * Nulled in onDestroy, and both a(Intent, Bundle, AudienceNetworkActivity) and requestReward
   * check it, so nothing is shown or requested after teardown.
   */
  @Nullable private Context context;
  /**
   * Every event sent through this field is guarded by a null check, because onDestroy clears it
   * and setListener can replace it at any time.
   */
  @Nullable private com.facebook.ads.b.w.a_2.a_3 listener;
  private com.facebook.ads.internal.adapters.M adapter;
  private com.facebook.ads.b.w.b.g contentView;
  @Nullable private AudienceNetworkActivity activity;
  /**
   * AsyncTask.THREAD_POOL_EXECUTOR, so the reward request in requestReward runs on a pool thread
   * rather than the caller's.
   */
  private Executor executor = com.facebook.ads.b.t.a.s.a;
  /**
   * Set once the content view has reported a click on the web view.
   */
  private boolean clicked;
  boolean finished;
  // Orientation the activity had before this view locked it
  private int savedOrientation;
  /**
   * The same instance is registered and later unregistered, so it must stay one final object for
   * activity.b to match it.
   */
  private final AudienceNetworkActivity.a_2 backButtonCallback = new EndScreenBackButtonCallback(this);

  public RewardedEndScreenView(
      Context context,
      com.facebook.ads.b.o.e eventLogger,
      com.facebook.ads.b.w.a_2.a_3 listener,
      com.facebook.ads.internal.adapters.a.n adData) {
    super(context);
    this.context = context;
    this.listener = listener;
    this.eventLogger = eventLogger;
    this.adData = adData;
    // Both values are read once here; d.a() is later passed to every click component this view
    // builds.
    c = adData.e().i();
    d = adData.d();
  }

  @Override
  public void a() {
    // The reward request is started before the completion event is reported; the click replay runs
    // last.
    finished = true;
    requestReward();
    reportComplete();

    final com.facebook.ads.internal.view.c.a_2 webView = contentView.getAdWebView();
    // A click is only replayed if c(boolean) set clicked earlier and a web view exists now.
    if (!clicked || webView == null) {
      return;
    }

    com.facebook.ads.internal.view.component.b_2 clickComponent = createClickComponent(webView);
    clickComponent.b(adData.c(), adData.g(), new HashMap<>());
  }

  @NonNull
  private com.facebook.ads.internal.view.component.b_2 createClickComponent(com.facebook.ads.internal.view.c.a_2 webView) {
    // A fresh component is built per call, sharing the web view's viewability checker and touch
    // recorder, so click data matches what onDestroy logs.
    return new com.facebook.ads.internal.view.component.b_2(
        context,
        true,
        false,
        com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_AD_CLICK.f(),
        d.a(),
        eventLogger,
        listener,
        webView.getViewabilityChecker(),
        webView.getTouchDataRecorder());
  }

  @Override
  public void a(boolean isComplete) {
    // The flag is ignored; onWindowFocusChanged calls this with false when focus is lost.
    contentView.e();
  }

  @Override
  public void b() {
    if (listener != null) {
      listener.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_END_ACTIVITY.f());
    }
  }

  @Override
  public void b(boolean isComplete) {
    // The flag is ignored; onWindowFocusChanged calls this with false when focus is gained.
    contentView.d();
  }

  @Override
  public void c() {
    if (listener != null) {
      listener.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_ERROR.f());
    }
  }

  @Override
  public void c(boolean fromAutomaticOpen) {
    // Set before the web view check, so a() still sees the click even when no web view exists at
    // this point.
    clicked = true;
    com.facebook.ads.internal.view.c.a_2 webView = contentView.getAdWebView();
    if (webView == null) {
      return;
    }

    com.facebook.ads.internal.view.component.b_2 clickComponent = createClickComponent(webView);
    clickComponent.a(adData.c(), adData.g(), new HashMap<>(), fromAutomaticOpen);
    clickComponent.performClick();
  }

  @Override
  public void onDestroy() {
    // activity stays null if a(Intent, Bundle, AudienceNetworkActivity) returned early, so the
    // orientation is then never touched.
    if (activity != null) {
      activity.b(backButtonCallback);
      activity.setRequestedOrientation(savedOrientation);
    }

    // contentView is never assigned when setup returned early, hence the null guard.
    final com.facebook.ads.internal.view.c.a_2 webView = contentView == null ? null : contentView.getAdWebView();
    // Logging is skipped when adData.g() is null or empty.
    if (webView != null && !TextUtils.isEmpty(adData.g())) {
      Map<String, String> extraData = new HashMap<>();
      webView.getViewabilityChecker().a(extraData);

      // The touch recording is serialized to a string and stored under "touch" beside the
      // viewability entries.
      String touchData = com.facebook.ads.b.t.a.n.a(webView.getTouchDataRecorder().c());
      extraData.put("touch", touchData);

      eventLogger.c(adData.g(), extraData);
    }

    if (contentView != null) {
      contentView.f();
    }
    // Clearing this field does not reach a pending RewardServerListener, which holds its own weak
    // reference to the listener object.
    listener = null;
    activity = null;
    context = null;
  }

  @Override
  public void a(Intent intent, Bundle bundle, AudienceNetworkActivity adActivity) {
    // With no listener or context nothing is shown, the orientation is left alone and contentView stays
    // unset.
    if (listener == null || context == null) {
      return;
    }

    this.activity = adActivity;
    activity.a(backButtonCallback);
    // Saves the current orientation first so onDestroy can restore it.
    lockPortrait(adActivity);

    com.facebook.ads.b.w.b.g adInterstitialContentView = new com.facebook.ads.b.w.b.g(
        context,
        adData,
        eventLogger,
        listener,
        this,
        true);
    this.contentView = adInterstitialContentView;
    addView(adInterstitialContentView);

    // The listener receives this view before contentView's c() is called.
    listener.a(this);
    adInterstitialContentView.c();
  }

  @Override
  public void a(Bundle bundle) {
  }

  /**
   * Must run before onDestroy, which writes savedOrientation back to the activity.
   */
  private void lockPortrait(AudienceNetworkActivity activity) {
    savedOrientation = activity.getRequestedOrientation();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void a(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    loadAdapter(adViewContext, adInternalSettings);
  }

  private void loadAdapter(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    getAdapter(adViewContext, adInternalSettings).a();
  }

  /**
   * Builds the adapter once and caches it; later calls reuse it, so adapter.a(adData) runs only on
   * the first call while loadAdapter calls a() every time.
   */
  @NonNull
  private com.facebook.ads.internal.adapters.M getAdapter(
      com.facebook.ads.b.v.a_2 adViewContext,
      com.facebook.ads.b.t.a.B adInternalSettings) {
    if (adapter != null) {
      return adapter;
    }

    EndScreenAdapterListener adapterListener = new EndScreenAdapterListener(this);
    adapter = new com.facebook.ads.internal.adapters.M(
        getContext(),
        eventLogger,
        adViewContext,
        adInternalSettings,
        adapterListener);
    adapter.a(adData);
    return adapter;
  }

  final void reportImpression() {
    if (listener == null) {
      return;
    }

    listener.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_IMPRESSION.f());
  }

  private void requestReward() {
    // TextUtils.isEmpty covers both null and "", so a missing URL sends no request.
    String url = adData.f().a();
    if (context != null && !TextUtils.isEmpty(url)) {
      HashMap<String, String> headers = new HashMap<>();

      final com.facebook.ads.b.t.c.e serverRequest = new com.facebook.ads.b.t.c.e(context, headers);
      // Captures the listener present at request time; a later setListener does not redirect the
      // response.
      serverRequest.a(new RewardServerListener(new WeakReference<>(listener)));
      serverRequest.executeOnExecutor(executor, url);
    }
  }

  private void reportComplete() {
    if (listener == null) {
      return;
    }

    listener.a(
        com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_COMPLETE.f(),
        new com.facebook.ads.b.w.c.b.b_2(0, 0));
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Focus events that arrive before contentView exists, or while it has no web view, are
    // ignored.
    final com.facebook.ads.internal.view.c.a_2 webView = contentView == null ? null : contentView.getAdWebView();
    if (webView == null) {
      return;
    }

    if (hasWindowFocus) {
      b(false);
    } else {
      a(false);
    }
  }

  @Override
  public void setListener(com.facebook.ads.b.w.a_2.a_3 listener) {
    this.listener = listener;
  }

  /**
   * Reports the reward server's answer to the listener while it is still reachable.
   */
  private static class RewardServerListener implements com.facebook.ads.b.t.c.e.a_2 {
    /**
     * Weak, so an outstanding request does not keep the listener alive.
     */
    final WeakReference<com.facebook.ads.b.w.a_2.a_3> a;

    private RewardServerListener(WeakReference<com.facebook.ads.b.w.a_2.a_3> listenerRef) {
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

      // A null result and a result whose a() is false are both reported as REWARD_SERVER_FAILED.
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
