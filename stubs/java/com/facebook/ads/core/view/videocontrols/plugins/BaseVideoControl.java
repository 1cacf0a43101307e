// Stand-in for the ad SDK's video control base view (ad network not available here).
package com.facebook.ads.core.view.videocontrols.plugins;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.videocontrols.VideoView;

public abstract class BaseVideoControl extends RelativeLayout implements VideoViewPlugin {
    private VideoView videoView;

    public BaseVideoControl(Context context) {
        super(context);
    }

    protected VideoView getVideoView() {
        return videoView;
    }

    protected void registerListeners() {
    }

    protected void unregisterListeners() {
    }

    @Override
    public void attach(VideoView videoView) {
        this.videoView = videoView;
        registerListeners();
    }

    @Override
    public void detach(VideoView videoView) {
        unregisterListeners();
        this.videoView = null;
    }
}
