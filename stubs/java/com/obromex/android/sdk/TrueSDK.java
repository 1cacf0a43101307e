// Stand-in for the caller-ID sign-in SDK's TrueSDK: the sign-in service is not usable on this device.
package com.obromex.android.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Always unusable: getUserProfile passes a TrueError straight to the scope's callback and starts
 * no sign-in.
 */
public class TrueSDK {

    private static TrueSDK instance;

    private final TrueSdkScope scope;

    private TrueSDK(TrueSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TrueSdkScope scope) {
        instance = new TrueSDK(scope);
    }

    public static synchronized TrueSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TrueSDK.init() was not called");
        }
        return instance;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(Activity activity) {
        scope.callback.onFailureProfileShared(new TrueError());
    }

    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent data) {
        return false;
    }
}
