// Stand-in for the signal collector SDK's web view session (its service is not available here).
package com.lansatix.sdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

final class WebViewSession {
    final CookieManager cookieManager = CookieManager.getInstance();
    volatile boolean stopped;
    boolean webViewFailed;
    WebView webView;
    private String jsonData = "";

    void onHostResolved() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new WebViewCreator(this));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(SignalCollector.baseUrl);
                }
            }
        });
    }

    void onHostUnresolved() {
        stopped = true;
    }

    void send(String data) {
        jsonData = data;
        new Handler(Looper.getMainLooper()).post(new WebViewLoadTask(this));
    }

    final class JsInterface {
        @JavascriptInterface
        public String getJSONData() {
            return jsonData;
        }
    }
}
