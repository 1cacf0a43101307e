package com.veltavex.benefitomessenger.utils;

import android.content.Context;
import android.os.Build;

/**
 * Describes the device for the sign-in request.
 */
public class DeviceInfo {

    /** Maker, model and Android version, e.g. "Google Pixel 7 14". */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }
}
