package app.loader;

class DownloadCallback implements com.apptracker.android.module.g.a_2 {
    final BatchDownloadCallback outer;

    DownloadCallback(BatchDownloadCallback batch) {
        outer = batch;
    }

    @Override
    public void a() {
        com.apptracker.android.module.g.a(outer.loader.getContext());
        AdLoader.notifyFailed(outer.adListener, "no fill");
        AdLoader.loading = false;
    }

    @Override
    public void onSuccess() {
        AdLoader.deliverAds(outer.adListener, outer.result);
        AdLoader.loading = false;
    }
}
