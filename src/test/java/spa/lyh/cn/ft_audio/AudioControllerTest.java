/*
 * Checks AudioController's queue, index and Status changes, using Robolectric's ShadowMediaPlayer
 * in place of real playback. setUp clears the singleton's static instance by reflection, so each
 * test gets a fresh controller. It registers 3000 ms of media for three URLs and subscribes a
 * Recorder on the default EventBus that logs each event's simple class name; tearDown unsubscribes
 * it. play advances the paused main looper by a given time, which drives loading, playback and the
 * end of each programme.
 */
package spa.lyh.cn.ft_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import spa.lyh.cn.ft_audio.mediaplayer.core.AudioController;
import spa.lyh.cn.ft_audio.mediaplayer.core.CustomMediaPlayer.Status;
import spa.lyh.cn.ft_audio.model.AudioBean;

/** The play queue, its index and the player states that AudioHelper and the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class AudioControllerTest {
    /**
     * Names of the posted events in arrival order, as logged by Recorder.
     */
    private final List<String> events = new ArrayList<>();
    private AudioController controller;

    /**
     * Public so that EventBus can register it; subscribing to Object receives every event posted
     * on the default bus.
     */
    public class Recorder {
        @Subscribe
        public void on(Object event) {
            events.add(event.getClass().getSimpleName());
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        Field instance = AudioController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the getInstance call below build a new
        // controller.
        instance.set(null, null);
        controller = AudioController.getInstance();
        for (String path : new String[]{"http://h/1.wav", "http://h/2.wav", "http://h/3.wav"}) {
            // MediaInfo(3000, 0) gives each URL a 3000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    private static AudioBean audio(int id) {
        AudioBean bean = new AudioBean();
        bean.setProgramId(id);
        // Only ids 1 to 3 match registered media; audio(9) has none, which the last test uses to
        // get an error.
        bean.setFilePath("http://h/" + id + ".wav");
        return bean;
    }

    private static void play(long millis) {
        // idleFor moves the looper clock forward by millis and runs what falls due, including the
        // shadow player's progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void queueKeepsItsOwnCopyNumbersItsProgrammesAndWrapsAround() {
        ArrayList<AudioBean> list = new ArrayList<>(Arrays.asList(audio(1), audio(2)));
        controller.setQueue(list, 1);
        // Adding to the caller's list after setQueue leaves the queue at two, so the controller
        // holds its own copy.
        list.add(audio(3));
        assertEquals(2, controller.getQueue().size());
        assertEquals(1, controller.getQueueIndex());
        assertEquals(Status.INITIALIZED, controller.getStatus());

        // From index 1 in a queue of two, next wraps to 0 and previous wraps back to 1.
        controller.next();
        assertEquals(0, controller.getQueueIndex());
        controller.previous();
        assertEquals(1, controller.getQueueIndex());

        // A page loaded later joins the queue under the indexes that follow.
        AudioBean third = audio(3);
        controller.addQueue(new ArrayList<>(Arrays.asList(third)));
        // Two programmes already sit at indexes 0 and 1, so the added one is numbered 2.
        assertEquals(2, third.getIndex());
        controller.setPlayIndex(2);
        assertSame(third, controller.getNowPlaying());
    }

    @Test
    public void loadStartPauseResumeAndPauseWhileLoading() {
        controller.setQueue(new ArrayList<>(Arrays.asList(audio(1))), 0);
        assertEquals(Status.INITIALIZED, controller.getStatus());
        // Pausing a programme that is still loading drops it: the player is idle, to load anew.
        controller.pause();
        assertEquals(Status.IDLE, controller.getStatus());

        controller.setPlayIndex(0);
        // With no preparation delay, running pending work is enough for loading to finish and
        // playback to start.
        play(0);
        assertEquals(Status.STARTED, controller.getStatus());
        controller.pause();
        assertEquals(Status.PAUSED, controller.getStatus());
        controller.resume();
        assertEquals(Status.STARTED, controller.getStatus());
        // The first load and its pause come from the dropped programme. Then come the new load,
        // start, one progress update, pause and start.
        assertEquals(Arrays.asList("AudioLoadEvent", "AudioPauseEvent", "AudioLoadEvent",
                "AudioStartEvent", "AudioProgressEvent", "AudioPauseEvent", "AudioStartEvent"), events.subList(0, 7));
    }

    @Test
    public void queuePlaysOnStopsAfterItsLastAndReportsAnUnplayableProgramme() {
        controller.setQueue(new ArrayList<>(Arrays.asList(audio(1), audio(2))), 0);
        // 3500 ms passes the end of the first 3000 ms programme, so the queue moves on to index 1
        // and keeps playing.
        play(3500);
        assertEquals(1, controller.getQueueIndex());
        assertEquals(Status.STARTED, controller.getStatus());
        // Another 3500 ms ends the last programme; the queue does not wrap here but stops.
        play(3500);
        assertEquals(Status.STOPPED, controller.getStatus());
        assertEquals("AudioStopEvent", events.get(events.size() - 1));

        events.clear();
        // audio(9)'s URL has no registered media, so loading fails: a load then an error event,
        // and the status is back to IDLE.
        controller.setQueue(new ArrayList<>(Arrays.asList(audio(9))), 0);
        assertEquals(Status.IDLE, controller.getStatus());
        assertEquals(Arrays.asList("AudioLoadEvent", "AudioErrorEvent"), events);
    }
}
