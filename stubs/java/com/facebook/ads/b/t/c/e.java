// Stand-in for the ad SDK's server request task (ad network not available here: nothing is sent).
package com.facebook.ads.b.t.c;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

public class e extends AsyncTask<String, Void, f> {
    private a_2 listener;

    public e(Context context, Map<String, String> headers) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected f doInBackground(String... urls) {
        return null;
    }

    @Override
    protected void onPostExecute(f result) {
        if (listener != null) {
            listener.a(result);
        }
    }

    public interface a_2 {
        void a();

        void a(f result);
    }
}
