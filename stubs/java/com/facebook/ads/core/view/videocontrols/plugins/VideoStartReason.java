// Stand-in for the ad SDK's video start reasons (ad network not available here).
package com.facebook.ads.core.view.videocontrols.plugins;

public enum VideoStartReason {
    USER_STARTED
}
