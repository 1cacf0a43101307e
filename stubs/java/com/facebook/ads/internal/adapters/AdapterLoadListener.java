// Stand-in for the ad SDK's native adapter listener (ad network not available here).
package com.facebook.ads.internal.adapters;

import com.facebook.ads.core.common.InternalAdError;

public interface AdapterLoadListener {
    void onLoaded(NativeAdapter adapter);

    void onLoadError(NativeAdapter adapter, InternalAdError error);
}
