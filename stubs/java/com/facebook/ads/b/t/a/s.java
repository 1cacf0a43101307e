// Stand-in for the ad SDK's shared executor (ad network not available here).
package com.facebook.ads.b.t.a;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class s {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
}
