// Stand-in for Google Mobile Ads' AdListener: ads never fill here, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
