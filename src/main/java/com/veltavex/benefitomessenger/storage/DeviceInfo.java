/*
 * Lazily creates one process-wide instance on the first getInstance call and writes the token into
 * the DEVICE_INFO preferences file.
 */
package com.veltavex.benefitomessenger.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps this device's push token.
 */
public class DeviceInfo {

    private static DeviceInfo instance;

    private final SharedPreferences preferences;

    private DeviceInfo(Context context) {
        preferences = context.getSharedPreferences("DEVICE_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; the application
     * context is kept so no activity stays referenced.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
        return instance;
    }

    public void saveToken(String token) {
        // apply writes to disk in the background and returns at once.
        preferences.edit().putString("token", token).apply();
    }
}
