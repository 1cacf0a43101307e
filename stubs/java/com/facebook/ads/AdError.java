// Stand-in for the ad SDK's public ad error (ad network not available here).
package com.facebook.ads;

import com.facebook.ads.core.common.InternalAdError;

/**
 * Unlike the SDK's public AdError, this stub lacks constants such as NO_FILL.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError create(int errorCode) {
        return new AdError(errorCode, null);
    }

    public static AdError fromInternalError(InternalAdError error) {
        return new AdError(error.getErrorType().getCode(), error.getMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
