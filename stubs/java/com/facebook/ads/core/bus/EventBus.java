// Stand-in for the ad SDK's event bus (ad network not available here: no video plays, so nothing is dispatched).
package com.facebook.ads.core.bus;

public class EventBus {
    public void register(BusListener<?>... listeners) {
    }

    public void unregister(BusListener<?>... listeners) {
    }

    public void post(Event event) {
    }
}
