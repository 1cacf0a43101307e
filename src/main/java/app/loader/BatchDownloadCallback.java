/*
 * First stage of a two-stage media download. On success it either downloads the remaining pending
 * items into the cache directory, chaining a DownloadCallback that finishes the job, or delivers
 * the stored ads at once when nothing is pending. On failure it touches the media cache with the
 * loader's context and reports "no fill". Each terminal outcome clears the shared AdLoader.loading
 * flag.
 */
package app.loader;

import java.io.File;
import java.util.List;

final class BatchDownloadCallback implements com.apptracker.android.module.MediaCache.DownloadListener {
    final List pending;
    final AdSlot adListener;
    final AdResponse result;
    final AdLoader loader;

    BatchDownloadCallback(List list, AdSlot adSlot, AdResponse response,
                                 AdLoader loader) {
        this.pending = list;
        this.adListener = adSlot;
        this.result = response;
        this.loader = loader;
    }

    @Override
    public void onFailure() {
        com.apptracker.android.module.MediaCache.a(loader.getContext());
        AdLoader.notifyFailed(adListener, "no fill");
        AdLoader.loading = false;
    }

    @Override
    public void onSuccess() {
        // An empty pending list means no second download is needed, so the stored response goes
        // straight to the slot.
        if (pending.size() > 0) {
            // The chained callback keeps a reference to this object so it can reach the same slot,
            // response and loader later.
            com.apptracker.android.module.MediaCache.download(pending, new File(com.apptracker.android.module.MediaCache.getCacheDirectory()), new DownloadCallback(this));
        } else {
            AdLoader.deliverAds(adListener, result);
            AdLoader.loading = false;
        }
    }
}
