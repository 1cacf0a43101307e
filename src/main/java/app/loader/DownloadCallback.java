/*
 * Second-stage download listener that reuses the slot, response and loader held by the
 * BatchDownloadCallback that created it. It delivers the ads on success or reports "no fill" on
 * failure, clearing AdLoader.loading either way.
 */
package app.loader;

class DownloadCallback implements com.apptracker.android.module.MediaCache.DownloadListener {
    final BatchDownloadCallback batch;

    DownloadCallback(BatchDownloadCallback batch) {
        this.batch = batch;
    }

    @Override
    public void onFailure() {
        com.apptracker.android.module.MediaCache.a(batch.loader.getContext());
        AdLoader.notifyFailed(batch.adListener, "no fill");
        AdLoader.loading = false;
    }

    @Override
    public void onSuccess() {
        AdLoader.deliverAds(batch.adListener, batch.result);
        AdLoader.loading = false;
    }
}
