/*
 * Sends session data into the page by running a script in the session's WebView. It does nothing
 * when WebView creation failed.
 */
package com.lansatix.sdk;

import android.webkit.WebView;

final class WebViewLoadTask implements Runnable {
    final WebViewSession session;

    WebViewLoadTask(WebViewSession session) { this.session = session; }

    @Override
    public final void run() {

        WebView webView = session.webView;
        if (webView != null) {
            try {
                // Runs only if the loaded page defines ozoki_zp. The data comes from the bridge
                // that WebViewCreator registers as ozoki_nt.
                webView.loadUrl("javascript:ozoki_zp.load(ozoki_nt.getJSONData())");
            } catch (Exception err) {
                StringBuilder ev_str = new StringBuilder();
                ev_str.append("------##---------------> WebView sendData Throw Exception: ")
                        .append(err.getMessage());
            }
        }
    }
}
