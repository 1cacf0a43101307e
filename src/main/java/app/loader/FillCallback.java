package app.loader;

import android.content.Context;

import app.callback.ListCallback;
import app.util.log.Logger;
import app.util.log.MessageFormatter;

import com.apptracker.android.module.w;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class FillCallback implements ListCallback {
    final Context context;
    final boolean useAsync;
    final AdSlot adListener;

    FillCallback(Context context, AdSlot adSlot, boolean useAsync) {
        this.context = context;
        this.adListener = adSlot;
        this.useAsync = useAsync;
    }

    @Override
    public void onResult(ArrayList<String> data) {
        String errorMsg = null;
        if (data != null) {
            String jsonData = w.a(data, "native");
            if (jsonData == null) {
                return;
            }
            if (jsonData.length() > 0) {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonData);
                    List allAds = AdLoader.parseAds(context, jsonResponse);
                    if (allAds == null) {
                        errorMsg = "no fill";
                        AdLoader.notifyFailed(adListener, errorMsg);
                        AdLoader.loading = false;
                        return;
                    } else if (allAds.size() == 0) {
                        errorMsg = "no fill";
                        AdLoader.notifyFailed(adListener, errorMsg);
                        AdLoader.loading = false;
                        return;
                    } else {
                        AdResponse adResponse = new AdResponse();
                        adResponse.setAds(allAds);
                        if (useAsync) {
                            AdLoader.prepareAds(adListener, adResponse);
                            return;
                        } else {
                            AdLoader.deliverAds(adListener, adResponse);
                            AdLoader.loading = false;
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger.logWarning("", MessageFormatter.decode("") + e.getMessage());
                    Logger.logError("", e);
                    errorMsg = "data error";
                }
            } else {
                Logger.logWarning("", AdConfig.decode(""));
                errorMsg = "no fill";
            }
        } else {
            Logger.logWarning("", MessageFormatter.decode(""));
            Logger.logError(AdConfig.decode(""));
            errorMsg = "network unavailable";
        }
        AdLoader.notifyFailed(adListener, errorMsg);
        AdLoader.loading = false;
    }
}
