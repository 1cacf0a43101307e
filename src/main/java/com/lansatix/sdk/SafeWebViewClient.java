/*
 * Decides which URLs a WebView may load itself, based on the host of each URL. Both overloads
 * reach the same string check, which compares the URL's host with the host of
 * SignalCollector.baseUrl. Returning true tells the WebView not to load the URL.
 */
package com.lansatix.sdk;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SafeWebViewClient extends WebViewClient {

    @Override
    @SuppressLint("NewApi")
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Override if the HOST is not the same as the one defined in the SDK
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts as true, so a URL is blocked when either host is missing or parsing throws. Only
        // a URL whose host equals the base host gets false and loads in the WebView.
        boolean load_url = true;
        boolean hostA = false;
        boolean hostB = false;

        try {
            hostA = (Uri.parse(url).getHost() == null ? false : true);
            hostB = (Uri.parse(SignalCollector.baseUrl).getHost() == null ? false : true);
            if (hostA && hostB) {
            	load_url = ((Uri.parse(url).getHost().equals(Uri.parse(SignalCollector.baseUrl).getHost())) ? false : true);
            }
        } catch(Exception e) {
            // do nothing
        }
        return load_url;
    }
}
