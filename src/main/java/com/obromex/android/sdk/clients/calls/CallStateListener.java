/*
 * Passes the number of each ringing incoming call to a PinVerificationRequest, which uses that
 * number as the source of the pin.
 */
package com.obromex.android.sdk.clients.calls;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obromex.android.sdk.clients.requests.PinVerificationRequest;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CallStateListener extends PhoneStateListener {

    @NonNull
    private final PinVerificationRequest request;

    public CallStateListener(@NonNull PinVerificationRequest request) {
        this.request = request;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only the ringing state counts. An empty or null number is treated as missing permissions
        // by onPinReceived.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            this.request.onPinReceived(incomingNumber);
        }
    }


}
