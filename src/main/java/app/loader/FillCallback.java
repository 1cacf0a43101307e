/*
 * Turns a fetched string list into ads for one slot. The "native" entry is pulled from the list,
 * parsed as JSON and passed to AdLoader.parseAds. A non-empty result is wrapped in an AdResponse
 * and either sent to AdLoader.prepareAds or delivered directly, depending on useAsync. Each
 * failure reports a reason string to the slot through AdLoader.notifyFailed and clears
 * AdLoader.loading.
 */
package app.loader;

import android.content.Context;

import app.callback.ListCallback;
import app.device.info.Logger;
import app.device.info.MessageFormatter;
import app.util.decode.XorDecoderOne;

import com.apptracker.android.module.AdResponseReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class FillCallback implements ListCallback {
    final Context context;
    /**
     * When true, parsed ads go to AdLoader.prepareAds and this class leaves AdLoader.loading set
     * on that path; when false they are delivered and the flag is cleared here.
     */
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
            String jsonData = AdResponseReader.a(data, "native");
            // A null lookup is reported as "no fill" at once, while an empty string falls through
            // to the shared failure tail below.
            if (jsonData == null) {
                AdLoader.notifyFailed(adListener, "no fill");
                AdLoader.loading = false;
                return;
            }
            if (jsonData.length() > 0) {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonData);
                    List allAds = AdLoader.parseAds(context, jsonResponse);
                    // A null list and an empty list are both reported as "no fill".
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
                    // Any exception from JSON parsing or ad parsing is logged with its message and
                    // ends as "data error" in the shared tail.
                    Logger.logWarningMessage("", MessageFormatter.decodeText("") + e.getMessage());
                    Logger.logException("", e);
                    errorMsg = "data error";
                }
            } else {
                // A present but empty "native" entry ends as "no fill".
                Logger.logWarningMessage("", XorDecoderOne.decodeText(""));
                errorMsg = "no fill";
            }
        } else {
            // A null list from the fetch is treated as a network problem and ends as "network
            // unavailable".
            Logger.logWarningMessage("", MessageFormatter.decodeText(""));
            Logger.logError(XorDecoderOne.decodeText(""));
            errorMsg = "network unavailable";
        }
        // Shared tail for the three cases that leave the branches without returning: data error,
        // empty entry and missing list.
        AdLoader.notifyFailed(adListener, errorMsg);
        AdLoader.loading = false;
    }
}
