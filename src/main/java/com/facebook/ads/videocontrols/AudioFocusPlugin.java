/*
 * Ties the video's audio focus to playback events: each play event requests focus, while pause,
 * completion and detaching from the window abandon it. The focus change listener is created lazily
 * and held only through a WeakReference. When the system reports a loss, that listener posts to
 * the main thread and pauses the video view. registerListeners and unregisterListeners add and
 * remove the three bus listeners, so focus follows playback only while the plugin is registered
 * with a video view.
 */
package com.facebook.ads.videocontrols;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.core.view.videocontrols.events.VideoCompletionEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoDataListener;
import com.facebook.ads.core.view.videocontrols.events.VideoPauseEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPlayEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPositionListener;
import com.facebook.ads.core.view.videocontrols.events.VideoStateListener;
import com.facebook.ads.core.view.videocontrols.plugins.BaseVideoControl;

import java.lang.ref.WeakReference;

public class AudioFocusPlugin extends BaseVideoControl {
   private WeakReference<AudioManager.OnAudioFocusChangeListener> focusListener = null;
   private final VideoStateListener abandonOnCompleteListener = new VideoStateListener() {
      @Override
      public void onEvent(VideoCompletionEvent event) {
         AudioManager audioManager = (AudioManager)AudioFocusPlugin.this.getContext().getApplicationContext().getSystemService("audio");
         // If no listener was ever created, null is passed to abandonAudioFocus; the same happens
         // when the weak reference has been cleared.
         audioManager.abandonAudioFocus(AudioFocusPlugin.this.focusListener == null?null:(AudioManager.OnAudioFocusChangeListener)AudioFocusPlugin.this.focusListener.get());
      }
   };
   private final VideoDataListener abandonOnPauseListener = new VideoDataListener() {
      @Override
      public void onEvent(VideoPauseEvent event) {
         AudioManager audioManager = (AudioManager)AudioFocusPlugin.this.getContext().getApplicationContext().getSystemService("audio");
         audioManager.abandonAudioFocus(AudioFocusPlugin.this.focusListener == null?null:(AudioManager.OnAudioFocusChangeListener)AudioFocusPlugin.this.focusListener.get());
      }
   };
   private final VideoPositionListener requestFocusListener = new VideoPositionListener() {
      @Override
      public void onEvent(VideoPlayEvent event) {
         // A listener is created only when none exists or the weak reference was cleared, so
         // repeated play events reuse the same one.
         if(AudioFocusPlugin.this.focusListener == null || AudioFocusPlugin.this.focusListener.get() == null) {
            AudioFocusPlugin.this.focusListener = new WeakReference<>(new AudioManager.OnAudioFocusChangeListener() {
               @Override
               public void onAudioFocusChange(final int focusChange) {
                  (new Handler(Looper.getMainLooper())).post(new Runnable() {
                     @Override
                     public void run() {
                        if(AudioFocusPlugin.this.getVideoView() != null) {
                           // Focus loss codes are zero or negative, so every kind of loss,
                           // transient or permanent, pauses playback; gains are positive and do
                           // nothing, and playback is never resumed here.
                           if(focusChange <= 0) {
                              AudioFocusPlugin.this.getVideoView().pause(false);
                           }

                        }
                     }
                  });
               }
            });
         }

         AudioManager audioManager = (AudioManager)AudioFocusPlugin.this.getContext().getApplicationContext().getSystemService("audio");
         // Requests focus on the music stream (3) with a full, lasting gain (1).
         audioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener)AudioFocusPlugin.this.focusListener.get(), 3, 1);
      }
   };

   public AudioFocusPlugin(Context context) {
      super(context);
   }

   @Override
   protected void registerListeners() {
      super.registerListeners();
      if(this.getVideoView() != null) {
         this.getVideoView().getEventBus().register(this.requestFocusListener, this.abandonOnCompleteListener, this.abandonOnPauseListener);
      }

   }

   @Override
   protected void unregisterListeners() {
      if(this.getVideoView() != null) {
         // Listeners are removed before the base class tears down its own registration, mirroring
         // the order used in registerListeners.
         this.getVideoView().getEventBus().unregister(this.abandonOnPauseListener, this.abandonOnCompleteListener, this.requestFocusListener);
      }

      super.unregisterListeners();
   }

   @Override
   protected void onDetachedFromWindow() {
      // Focus is released when the control leaves the window, whether or not a pause or completion
      // event arrived first.
      AudioManager audioManager = (AudioManager)this.getContext().getApplicationContext().getSystemService("audio");
      audioManager.abandonAudioFocus(this.focusListener == null?null:(AudioManager.OnAudioFocusChangeListener)this.focusListener.get());
      super.onDetachedFromWindow();
   }
}
