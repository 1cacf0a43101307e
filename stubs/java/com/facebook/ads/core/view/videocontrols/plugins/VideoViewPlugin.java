// Stand-in for the ad SDK's video view plugin type (ad network not available here).
package com.facebook.ads.core.view.videocontrols.plugins;

import com.facebook.ads.videocontrols.VideoView;

public interface VideoViewPlugin {
    void attach(VideoView videoView);

    void detach(VideoView videoView);
}
