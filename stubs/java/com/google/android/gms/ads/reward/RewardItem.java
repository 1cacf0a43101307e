// Stand-in for Google Mobile Ads' RewardItem (only named by the app's listener; ads never fill here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
