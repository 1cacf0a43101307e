/*
 * Builds the WebView for a WebViewSession and stores it in the session. It enables JavaScript and
 * installs the host-filtering client and the session's JavaScript bridge. Any exception marks the
 * session as failed instead of propagating.
 */
package com.lansatix.sdk;

import android.annotation.SuppressLint;
import android.webkit.WebView;

final class WebViewCreator implements Runnable {
    final WebViewSession session;

    WebViewCreator(WebViewSession session) { this.session = session; }

    @SuppressLint("AddJavascriptInterface")
	@Override
    public final void run() {

        try {
            session.webView = new WebView(SignalCollector.context);
            if (session.webView instanceof WebView) {
                session.webView.getSettings().setJavaScriptEnabled(true);
                session.webView.setWebViewClient(new SafeWebViewClient());
                // Exposes the bridge as "ozoki_nt", the name the script in WebViewLoadTask calls
                // getJSONData on.
                session.webView.addJavascriptInterface(session.new JsInterface(), "ozoki_nt");
                // Blocks third-party cookies for this WebView.
                session.cookieManager.setAcceptThirdPartyCookies(session.webView, false);
            } else {
                session.webViewFailed = true;
                session.webView = null;
            }
        } catch(Exception err) {

            // Leaving webView null makes WebViewLoadTask skip loading for this session.
            session.webViewFailed = true;
            session.webView = null;
            StringBuilder ev_str = new StringBuilder();
            ev_str.append("------##--------------->FAIL: webview creation throw exception: ")
                    .append(err.getMessage());
        }
    }
}
