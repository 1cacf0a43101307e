// Stand-in for the ad SDK's internal ad error (ad network not available here).
package com.facebook.ads.core.common;

public class InternalAdError {
    private final AdErrorType errorType;
    private final String message;

    public InternalAdError(AdErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public InternalAdError(int code, String message) {
        this(AdErrorType.fromCode(code), message);
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
