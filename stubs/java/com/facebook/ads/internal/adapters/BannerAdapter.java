// Stand-in for the ad SDK's banner ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface BannerAdapter extends AdAdapter {
}
