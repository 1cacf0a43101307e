// Stand-in for the ad SDK's event bus event base (ad network not available here).
package com.facebook.ads.core.bus;

public abstract class Event {
}
