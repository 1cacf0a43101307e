/*
 * Verifies by call. The number of a ringing incoming call becomes pinCode, and selected characters
 * of it form the pin that is sent to the VerificationHandler. It uses request code 2.
 */
package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.obromex.android.sdk.TrueException;
import com.obromex.android.sdk.clients.VerificationCallback;
import com.obromex.android.sdk.clients.VerificationHandler;
import com.obromex.android.sdk.session.AuthSession;

public class PinVerificationRequest extends VerificationRequest {

    @Nullable
    private String pinCode;

    @Nullable
    private String pinIndices;

    public PinVerificationRequest(@NonNull String phoneNumber,
                                  @NonNull AuthSession authSession,
                                  @NonNull VerificationCallback callback,
                                  boolean retryEnabled,
                                  @NonNull VerificationHandler verificationHandler) {
        super(phoneNumber, authSession, callback, retryEnabled, verificationHandler, 2);
    }

    /*
       Builds the pin from the characters of the received number at the given indices,
       counted from the end of the number.
     */
    private String buildPin() {
        StringBuilder sb = new StringBuilder();
        String[] indices = pinIndices.split(",");
        for (String s : indices) {
            // Indices count from the end of the number. For "9876543210" and indices "0,2", index
            // 0 gives charAt(9) '0' and index 2 gives charAt(7) '2', so the pin is "02".
            // Out-of-range or non-numeric indices throw.
            int rightIndex = pinCode.length() - Integer.parseInt(s) - 1;
            sb.append(pinCode.charAt(rightIndex));
        }

        return sb.toString();
    }

    @VisibleForTesting
    void submitIfReady() {
        // Waits until both pinCode and pinIndices are set. Only then is the pin submitted.
        if (pinCode != null && pinIndices != null) {
            verificationHandler.submitPin(buildPin());
            // Success is reported with request code 2 and no data.
            callback.onRequestSuccess(2, null);
        }
    }

    // Called by CallStateListener with the number of a ringing call
    public void onPinReceived(@NonNull String phoneNumber) {
        // Listening stops and the call is rejected before the number is checked, so both happen
        // even when verification then fails.
        verificationHandler.stopCallListener();
        verificationHandler.rejectCall();
        if ((phoneNumber == null) || (phoneNumber.length() == 0)) {
            // Error code 4 marks a missing number.
            callback.onRequestFailure(requestCode, new TrueException(4,"Required permissions missing"));
        } else {
            pinCode = phoneNumber;
            submitIfReady();
        }
    }
}
