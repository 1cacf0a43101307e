/*
 * Ends the current call through the platform TelecomManager. CallEnderFactory uses it only on API
 * 28 and later.
 */
package com.obromex.android.sdk.clients.calls;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.telecom.TelecomManager;

@RequiresApi(Build.VERSION_CODES.P)
public class TelecomCallEnder implements CallEnder {

    @NonNull
    private final TelecomManager telecomManager;

    TelecomCallEnder(Context context) {
        this.telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    @Override
    public void endCall() {
        // The platform requires the ANSWER_PHONE_CALLS permission for this call.
        telecomManager.endCall();
    }
}
