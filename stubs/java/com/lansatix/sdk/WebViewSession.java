// Stand-in for the signal collector SDK's web view session (its service is not available here): it sends nothing.
package com.lansatix.sdk;

import android.webkit.CookieManager;
import android.webkit.WebView;

final class WebViewSession {
    CookieManager cookieManager;
    volatile boolean stopped;
    boolean webViewFailed;
    WebView webView;

    void onHostResolved() {
    }

    void onHostUnresolved() {
        stopped = true;
    }

    void send(String data) {
    }

    final class JsInterface {
    }
}
