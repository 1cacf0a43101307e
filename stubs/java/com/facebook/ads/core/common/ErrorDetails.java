// Stand-in for the ad SDK's logged error details (ad network not available here).
package com.facebook.ads.core.common;

public class ErrorDetails extends Exception {
    public ErrorDetails(AdErrorType errorType, String message) {
        super(message);
    }
}
