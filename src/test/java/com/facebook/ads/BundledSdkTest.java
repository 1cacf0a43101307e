/*
 * Robolectric tests that drive the bundled ad SDK's classes directly: click and load callbacks
 * forwarded to banner and instream listeners, video control plugins reacting to play and pause
 * events, and teardown of an empty carousel and of an end screen that was never shown. A VideoView
 * subclass collects plugin registrations and feeds them events with a duration and position the
 * test sets. Non-public constructors are looked up by reflection and opened with setAccessible.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.widget.ProgressBar;

import com.facebook.ads.b.w.RewardedEndScreenView;
import com.facebook.ads.core.AdLoader;
import com.facebook.ads.core.bus.BusListener;
import com.facebook.ads.core.bus.Event;
import com.facebook.ads.core.bus.EventBus;
import com.facebook.ads.core.view.videocontrols.events.VideoPauseEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPlayEvent;
import com.facebook.ads.instream.AdEventListener;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.AdapterListenerAdapter;
import com.facebook.ads.internal.adapters.a.n;
import com.facebook.ads.interstitial.view.carousel.CarouselRecyclerView;
import com.facebook.ads.interstitial.view.carousel.CarouselScrollController;
import com.facebook.ads.videocontrols.AudioFocusPlugin;
import com.facebook.ads.videocontrols.PlayPauseButton;
import com.facebook.ads.videocontrols.SeekBarView;
import com.facebook.ads.videocontrols.VideoView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BundledSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A video that hands each posted event to the plugins registered for its type. */
    static class Video extends VideoView {
        /**
         * Plugins call register on the bus when attached, so this list holds every plugin attached
         * to the video, in attach order.
         */
        final List<BusListener<?>> listeners = new ArrayList<>();
        /**
         * Returned by getDuration and getCurrentPositionInMillis, in milliseconds; tests set them
         * before posting an event.
         */
        int duration, position;
        private final EventBus bus = new EventBus() {
            @Override
            public void register(BusListener<?>... added) {
                listeners.addAll(Arrays.asList(added));
            }
        };

        @Override
        public EventBus getEventBus() {
            return bus;
        }

        @Override
        public int getDuration() {
            return duration;
        }

        @Override
        public int getCurrentPositionInMillis() {
            return position;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void post(Event event) {
            for (BusListener listener : listeners) {
                try {
                    // Each listener is typed for one event class; passing another type hits the
                    // cast in its bridge method and throws ClassCastException, which is swallowed
                    // so only matching listeners react.
                    listener.onEvent(event);
                } catch (ClassCastException otherType) {
                    // a listener for another event type
                }
            }
        }
    }

    /** Banner and instream ads report a click as a click and a load as a load. */
    @Test
    public void adEventsReachTheListenerAsReported() throws Exception {
        List<String> banner = new ArrayList<>();
        AdView adView = new AdView(context, "placement", AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) { banner.add("error"); }
            public void onAdLoaded(Ad ad) { banner.add("loaded"); }
            public void onAdClicked(Ad ad) { banner.add("clicked"); }
            public void onLoggingImpression(Ad ad) { banner.add("impression"); }
        });
        AdViewListener bannerEvents = new AdViewListener(adView, "placement");
        bannerEvents.onAdClosed();
        // An empty list shows that a close produces no callback on the banner listener, in
        // particular no click or load.
        assertEquals(Collections.emptyList(), banner);
        bannerEvents.onAdClicked();
        assertEquals(Collections.singletonList("clicked"), banner);

        List<String> instream = new ArrayList<>();
        AdLoader loader = new AdLoader(context, "placement", null, null, null, 1, false);
        loader.setAdListener(new AdapterListenerAdapter() {
            public void onAdLoaded(AdAdapter adapter) { instream.add("loaded"); }
            public void onAdImpression() { instream.add("impression"); }
            public void onAdClicked() { instream.add("clicked"); }
            public void onAdClosed() { instream.add("closed"); }
        });
        // The forwarder's constructor is not public, so it is found by class name and parameter
        // type and opened; it takes the loader whose listener it calls.
        Constructor<?> forwarder = Class.forName("com.facebook.ads.core.AdEventForwarder").getDeclaredConstructor(AdLoader.class);
        forwarder.setAccessible(true);
        AdEventListener events = (AdEventListener) forwarder.newInstance(loader);
        events.onAdLoaded(null);
        events.onAdImpression(null);
        events.onAdClicked(null);
        // Each forwarded call must reach the matching adapter callback, in the order the calls
        // were made.
        assertEquals(Arrays.asList("loaded", "impression", "clicked"), instream);
    }

    /** Playing takes audio focus and pausing gives it up; the button shows pause bars while playing; progress past 214 s. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoControlsFollowPlayback() {
        Video video = new Video();
        AudioFocusPlugin focus = new AudioFocusPlugin(context);
        focus.attach(video);
        PlayPauseButton button = new PlayPauseButton(context);
        button.attach(video);
        SeekBarView seekBar = new SeekBarView(context);
        seekBar.attach(video);

        // Posting play should make AudioFocusPlugin request focus, which Robolectric's shadow
        // AudioManager records.
        video.post(new VideoPlayEvent());
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        // While playing, the button shows pause bars, so the sampled pixel, inside the play
        // triangle but between the bars, stays transparent.
        assertEquals(Color.TRANSPARENT, iconPixelInsideTriangleOnly(button));

        // Set before pausing so the seek bar has values to read: 300000 of 600000 ms is one half,
        // and the asserted 5000 then implies a 10000-step bar.
        video.duration = 600_000;
        video.position = 300_000;
        video.post(new VideoPauseEvent());
        // Pausing must abandon focus with the same listener that requested it.
        assertSame(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertNotEquals(Color.TRANSPARENT, iconPixelInsideTriangleOnly(button));
        assertEquals(5000, ((ProgressBar) seekBar.getChildAt(0)).getProgress());
    }

    /**
     * Clears the background so only the icon drawing is sampled, lays it out at 100 by 100 and
     * reads pixel (80, 50), to the right of centre.
     */
    private static int iconPixelInsideTriangleOnly(PlayPauseButton button) {
        android.view.View icon = button.getChildAt(0);
        icon.setBackground(null);
        icon.layout(0, 0, 100, 100);
        // The test runs in native graphics mode so draw really rasterizes pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(80, 50);
    }

    /** A carousel scrolled with no cards and an end screen destroyed before it was shown do not crash. */
    @Test
    public void emptyScreensTearDown() throws Exception {
        CarouselRecyclerView list = new CarouselRecyclerView(context);
        Constructor<CarouselScrollController> controller = CarouselScrollController.class.getDeclaredConstructor(
                CarouselRecyclerView.class, int.class, List.class, com.facebook.ads.core.viewability.ViewabilityChecker.class);
        controller.setAccessible(true);
        // Zero and an empty card list exercise the no-cards path; onScrolled must return without
        // throwing.
        controller.newInstance(list, 0, new ArrayList<>(), null).onScrolled(list, 0, 0);

        // onDestroy on an end screen that was never shown must not throw; the constructor
        // arguments serve only to build an instance.
        new RewardedEndScreenView(context, new com.facebook.ads.b.o.e(), null, new n()).onDestroy();
    }
}
