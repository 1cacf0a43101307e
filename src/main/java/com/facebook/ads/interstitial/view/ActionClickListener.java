/*
 * Handles a tap on an ActionButton. It first posts a ClickEvent carrying the button's URL to the
 * host's event bus, then builds an ad action from the stored click URL and the formatted touch
 * data and runs it.
 */
package com.facebook.ads.interstitial.view;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.facebook.ads.core.action.AdAction;
import com.facebook.ads.core.action.AdActionFactory;
import com.facebook.ads.core.adevents.AdEventManager;
import com.facebook.ads.core.interstitial.videocontrols.events.ClickEvent;
import com.facebook.ads.core.utils.ui.DataFormatter;

import java.util.HashMap;
import java.util.Map;

class ActionClickListener implements View.OnClickListener {
    final ActionButton view;
    final AdEventManager eventData;
    final String url;

    ActionClickListener(ActionButton view, AdEventManager eventData, String url) {
        this.view = view;
        this.eventData = eventData;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            // The button's url feeds both the event and the action's Uri; the listener's own url
            // is passed to the factory separately.
            Uri uriWithClickData = Uri.parse(this.view.url);
            this.view.adHost.getEventBus().post(new ClickEvent(uriWithClickData));

            Map<String, String> extraData = new HashMap<>();
            extraData.put("touch", DataFormatter.format(this.view.touchDetector.getTouchData()));

            AdAction action = AdActionFactory.create(
                                 this.view.getContext(),
                                 eventData,
                                 url,
                                 uriWithClickData,
                                 extraData);
            // A null action means the click only posts the event.
            if (action != null) {
                action.execute();
            }
        } catch (ActivityNotFoundException activityNotFound) {
            // A missing activity for the link is logged together with the URL and is not rethrown.
            Log.e(String.valueOf(ActionButton.class), "Error while opening " + this.view.url, activityNotFound);
        } catch (Exception exception) {
            // Any other exception, such as one from parsing a null URL or from the event bus, is
            // logged and swallowed, so a failed click never reaches the caller.
            Log.e(String.valueOf(ActionButton.class), "Error executing action", exception);
        }
    }
}
