// Stand-in for the ad SDK's debug log types (ad network not available here).
package com.facebook.ads.core.util.logging;

public enum AdLogType {
    ADAPTER_ERROR,
    LOAD_ERROR
}
