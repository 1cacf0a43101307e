/*
 * Verification request with two constructors. The public one fixes request code 1. The
 * package-private one lets subclasses choose their own code, as PinVerificationRequest does with
 * 2.
 */
package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.obromex.android.sdk.clients.VerificationCallback;
import com.obromex.android.sdk.clients.VerificationHandler;
import com.obromex.android.sdk.session.AuthSession;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VerificationRequest extends AbstractVerificationRequest {

    public VerificationRequest(@NonNull String phoneNumber,
                               @NonNull AuthSession authSession,
                               @NonNull VerificationCallback callback,
                               boolean retryEnabled,
                               @NonNull VerificationHandler verificationHandler) {
        // Callers outside the package always get request code 1.
        this(phoneNumber, authSession, callback, retryEnabled, verificationHandler, 1);
    }

    /**
     * Package-private so that only subclasses and classes in this package can set a different
     * request code.
     */
    VerificationRequest(@NonNull String phoneNumber,
                        @NonNull AuthSession authSession,
                        @NonNull VerificationCallback callback,
                        boolean retryEnabled,
                        @NonNull VerificationHandler verificationHandler,
                        int requestCode) {
        super(phoneNumber, authSession, callback, retryEnabled,
                verificationHandler, requestCode);
    }
}
