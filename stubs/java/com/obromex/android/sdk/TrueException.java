// Stand-in for the caller-ID sign-in SDK's TrueException: a failed verification request.
package com.obromex.android.sdk;

public class TrueException extends Exception {

    public final int exceptionType;

    public TrueException(int exceptionType, String exceptionMessage) {
        super(exceptionMessage);
        this.exceptionType = exceptionType;
    }
}
