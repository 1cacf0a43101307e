/*
 * Contract for driving a WebView through its lifecycle: initialise with a context (optionally with
 * an id), attach, load URLs, run scripts, toggle visibility and enabled state, then detach, clear,
 * destroy and release.
 */
package app.callback;

import android.content.Context;
import android.webkit.WebView;

public interface WebViewBridge {
    void init(Context context);

    void initWithId(Context context, String adId);

    void attachView(WebView view);

    void loadUrl(WebView view, String url);

    void setEnabled(WebView view, boolean enabled);

    boolean isReady();

    void detachView(WebView view);

    void runScript(WebView view, String script);

    void setVisible(WebView view, boolean visible);

    boolean isActive();

    void release();

    void clearView(WebView view);

    void destroyView(WebView view);
}
