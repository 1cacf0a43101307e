// Stand-in for the ad SDK's video view (ad network not available here: no video plays).
package com.facebook.ads.videocontrols;

import com.facebook.ads.core.bus.EventBus;
import com.facebook.ads.core.view.videocontrols.plugins.VideoStartReason;

/**
 * Never plays, unlike the SDK's video view: the state stays IDLE, duration and position stay 0,
 * and startPlayback and pause do nothing.
 */
public class VideoView {
    private final EventBus eventBus = new EventBus();

    public EventBus getEventBus() {
        return eventBus;
    }

    public State getState() {
        return State.IDLE;
    }

    public boolean isPlaying() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPositionInMillis() {
        return 0;
    }

    public void startPlayback(VideoStartReason reason) {
    }

    public void pause(boolean byUser) {
    }

    public enum State {
        IDLE,
        PREPARED,
        STARTED,
        PAUSED,
        PLAYBACK_COMPLETED
    }
}
