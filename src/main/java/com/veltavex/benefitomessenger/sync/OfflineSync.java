package com.veltavex.benefitomessenger.sync;

import android.content.Context;

/**
 * Made when a push is stored outside a sync; holds the application context.
 */
public class OfflineSync {

    private final Context context;

    public OfflineSync(Context context) {
        this.context = context;
    }
}
