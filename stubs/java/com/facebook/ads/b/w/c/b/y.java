// Stand-in for the ad SDK's rewarded video events (ad network not available here).
package com.facebook.ads.b.w.c.b;

public enum y {
    REWARDED_VIDEO_AD_CLICK,
    REWARDED_VIDEO_END_ACTIVITY,
    REWARDED_VIDEO_ERROR,
    REWARDED_VIDEO_IMPRESSION,
    REWARDED_VIDEO_COMPLETE,
    REWARD_SERVER_FAILED,
    REWARD_SERVER_SUCCESS;

    public String f() {
        return name();
    }
}
