/*
 * Opens RadioActivity against the CmsServerRule server and checks the channel names, the live
 * strip and playback. Before each test the AudioController singleton is reset by reflection; after
 * each, the activity and any MusicService the test built are destroyed. texts walks the view tree
 * collecting the text of TextViews that are shown. openWithChannels waits until "Jazz Hour"
 * appears as the sign the channels have loaded. The playing test takes the captured service intent
 * into a MusicService it builds itself, then waits for AudioHelper's start state, the notification
 * and the selected play icon.
 */
package spa.lyh.cn.ft_audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.mediaplayer.core.AudioController;
import spa.lyh.cn.ft_audio.mediaplayer.core.MusicService;
import spa.lyh.cn.ft_audio.mediaplayer.mediasession.NotificationHelper;
import spa.lyh.cn.ft_audio.model.AudioBean;

/** The radio screen against the stand-in CMS server (the cms.server setting points the app at it). */
@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    /**
     * Kept in fields so that closeScreens can destroy them.
     */
    private ActivityController<RadioActivity> screen;
    /**
     * Set only by the playing test, hence the null check on teardown.
     */
    private ServiceController<MusicService> service;

    @Before
    public void freshPlayer() throws Exception {
        // A fresh player: another test may have left the shared one playing.
        Field instance = AudioController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void closeScreens() {
        // Off the EventBus, which outlives the test.
        screen.destroy();
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the paused main looper until done, as the app's main thread would. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, idling before each 10 ms sleep, about 5 s in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> into) {
        // isShown is false for a view that is hidden itself or under a hidden ancestor, so only
        // visible text is collected.
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        // Depth-first, appending into the given list and returning it, so callers can pass a fresh
        // list inline.
        return into;
    }

    private RadioActivity openWithChannels() throws InterruptedException {
        screen = Robolectric.buildActivity(RadioActivity.class).setup();
        RadioActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        // "Jazz Hour" appearing is taken as the sign that the channel list has arrived from the
        // server.
        await(() -> texts(root, new ArrayList<>()).contains("Jazz Hour"));
        return activity;
    }

    @Test
    public void opensWithTheServersOfflineChannels() throws InterruptedException {
        List<String> shown = texts(openWithChannels().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("City FM News"));
        assertTrue(shown.toString(), shown.contains("Morning Talk"));
    }

    @Test
    public void liveStripShowsTheServersLiveChannels() throws InterruptedException {
        RadioActivity activity = openWithChannels();
        View root = activity.getWindow().getDecorView();
        RecyclerView live = activity.findViewById(R.id.recy_live);
        // Waits both for the strip to be laid out with height and for the live heading to show.
        await(() -> live.getHeight() > 0 && texts(root, new ArrayList<>()).contains(activity.getString(R.string.radio_live)));
        assertTrue(texts(root, new ArrayList<>()).contains(activity.getString(R.string.radio_hot)));
        // Every live channel of the page, not only the first.
        assertEquals(2, activity.liveList.size());

        live.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click may start the activity only after posted work runs, so the main looper is run
        // until something is queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent stream = shadowOf(activity).getNextStartedActivity();
        // The stream is handed on as an ACTION_VIEW intent whose data is the audio URL.
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        // The first live channel's programme (Metro Live) streams its audio from the server.
        assertTrue(stream.getDataString(), stream.getDataString().endsWith("/media/radio/2001.wav"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void playingAChannelStartsMusicServiceWithItsProgrammes() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Every data source gets 90000 ms of media and no preparation delay, so programmes load at
        // once and do not end during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
        RadioActivity activity = openWithChannels();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_play_btn).performClick();

        // The play button starts MusicService with the channel's programmes as the serialized
        // "AUDIOS" list.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), intent.getComponent().getClassName());
        List<String> titles = new ArrayList<>();
        for (AudioBean bean : (ArrayList<AudioBean>) intent.getSerializableExtra("AUDIOS")) {
            titles.add(bean.getProgramTitle());
        }
        assertEquals(List.of("Morning headlines", "Council report", "Traffic and weather", "Evening headlines"), titles);

        // Robolectric records started services but does not run them, so the test builds
        // MusicService from the captured intent; startCommand passes flags 0 and start id 1.
        service = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
        await(AudioHelper::isStartState);
        assertEquals("Morning headlines", AudioHelper.getNowPlaying().getProgramTitle());
        // The playing service must post its notification under NotificationHelper's id.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationHelper.NOTIFICATION_ID));
        View playIcon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_play_icon);
        // The row's play icon turns selected once the player reports playback, which needs the
        // main looper to run.
        await(playIcon::isSelected);
    }
}
