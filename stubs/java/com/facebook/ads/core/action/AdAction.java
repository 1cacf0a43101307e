// Stand-in for the ad SDK's ad click action (ad network not available here).
package com.facebook.ads.core.action;

public abstract class AdAction {
    public abstract void execute();
}
