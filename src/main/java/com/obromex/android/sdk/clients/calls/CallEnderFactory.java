/*
 * Chooses how calls are ended. On Android 9 (API 28) and later it uses TelecomCallEnder. On older
 * versions it uses the reflection-based TelephonyCallEnder.
 */
package com.obromex.android.sdk.clients.calls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

public class CallEnderFactory {

    @SuppressLint("NewApi")
    @NonNull
    public static CallEnder create(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new TelecomCallEnder(context);
        }

        return new TelephonyCallEnder(context);
    }
}
