package com.lansatix.sdk;

import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimerTask;

/**
 * This class checks whether the host of the SDK URL can be resolved.
 */
final class TimeoutCheckTask extends TimerTask {
    final WebViewSession session;

    TimeoutCheckTask(WebViewSession session) { super(); this.session = session; }

    /**
     * Resolves the host and reports the result to the session, unless it is stopped.
     */
    @Override
    public final void run() {
        String hostAddress = "";

        if (session.stopped == false) {
            try {
                hostAddress = InetAddress.getByName(Uri.parse(SignalCollector.baseUrl).getHost()).getHostAddress();
            } catch (UnknownHostException e) {
            }
            if (!hostAddress.equals("")) {
                session.onHostResolved();
            } else {
                session.onHostUnresolved();
            }
        }
    }
}
