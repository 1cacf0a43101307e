// Stand-in for the ad SDK's event bus listener base (ad network not available here).
package com.facebook.ads.core.bus;

public abstract class BusListener<E extends Event> {
    public abstract void onEvent(E event);
}
