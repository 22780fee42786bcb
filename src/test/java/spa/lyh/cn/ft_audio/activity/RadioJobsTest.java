/*
 * Robolectric tests that drive the radio screens against data served by CmsServerRule, tapping
 * views and checking the text and playback state that result. Each test opens activities through
 * open(), waits on CmsServerRule.await for loads that arrive asynchronously, and reads playback
 * state through AudioHelper. Playback only runs once playQueue builds MusicService from the
 * service intent the app started, so every test that plays must call it after the tap. The
 * AudioController singleton is cleared before each test, and the opened screens and the service
 * are torn down after it.
 */
package spa.lyh.cn.ft_audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.mediaplayer.core.AudioController;
import spa.lyh.cn.ft_audio.mediaplayer.core.MusicService;
import spa.lyh.cn.ft_audio.mediaplayer.mediasession.NotificationHelper;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.ft_audio.model.AudioChannelBean;
import spa.lyh.cn.ft_audio.util.Utils;

/** A channel's programmes, the radio search and the full-screen player, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {
    /**
     * Serves the channels, programmes and search results the screens load; the expected titles and
     * names in the assertions come from its data.
     */
    @Rule
    public CmsServerRule server = new CmsServerRule();
    /**
     * Every activity opened through open() is kept here so closeAll can destroy it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set only by playQueue, so it stays null in tests that play nothing.
     */
    private ServiceController<MusicService> service;

    @Before
    public void freshPlayer() throws Exception {
        // Reflection nulls the static AudioController field named "instance", so a queue or
        // playing state from an earlier test cannot carry over; this depends on that exact field
        // name.
        Field instance = AudioController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Every media source reports a 90000 ms duration and a preparation delay of 0, so the
        // player can prepare and reach the start state that the tests wait for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
    }

    @After
    public void closeAll() {
        // Off the EventBus, which outlives the test.
        screens.forEach(ActivityController::destroy);
        if (service != null) {
            service.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are inflated and loading has begun when it returns; a null intent is allowed.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Intent started(Class<?> expected) {
        // Pops the next started activity, so each call consumes one start and later calls see
        // later ones; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the service the app started, as the system would. */
    @SuppressWarnings("unchecked")
    private List<String> playQueue() throws InterruptedException {
        // Consumes the service start the app requested; startCommand(0, 1) delivers it with flags
        // 0 and start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
        // Blocks until the player reports the start state, so callers can assert on what is
        // playing.
        CmsServerRule.await(AudioHelper::isStartState);
        List<String> titles = new ArrayList<>();
        // Titles come from the intent's "AUDIOS" extra, so the list shows the queue the screen
        // requested, in its order.
        for (AudioBean bean : (ArrayList<AudioBean>) intent.getSerializableExtra("AUDIOS")) {
            titles.add(bean.getProgramTitle());
        }
        return titles;
    }

    /** Taps the first channel's play button on the radio screen and runs the queue it starts. */
    private void playTheFirstChannel() throws InterruptedException {
        RadioActivity radio = open(RadioActivity.class, null);
        RecyclerView channels = radio.findViewById(R.id.recyclerview);
        // Waits until row 0 is a channel row with a play button rather than the loading view.
        CmsServerRule.await(() -> loaded(channels, R.id.channel_play_btn));
        row(channels, 0).findViewById(R.id.channel_play_btn).performClick();
        // peek leaves the service intent in place for playQueue to consume.
        CmsServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        playQueue();
    }

    private static View row(RecyclerView list, int position) {
        // Null when no view holder is laid out at that position yet, for example before data
        // arrives; callers poll until it is non-null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Whether row 0 holds the view id, that is, the data has replaced the loading view. */
    private static boolean loaded(RecyclerView list, int id) {
        View first = row(list, 0);
        return first != null && first.findViewById(id) != null;
    }

    private static String text(Activity activity, int id) {
        // Assumes the view with this id is a TextView; any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aChannelsProgrammePlaysAndItsIntroOpens() throws Exception {
        RadioActivity radio = open(RadioActivity.class, null);
        RecyclerView channels = radio.findViewById(R.id.recyclerview);
        CmsServerRule.await(() -> loaded(channels, R.id.channel_play_btn));
        // Tapping the row, not its play button, opens the channel's programme list.
        row(channels, 0).performClick();
        MusicListActivity channel = open(MusicListActivity.class, started(MusicListActivity.class));
        assertEquals("City FM News", text(channel, R.id.channel_name));
        assertEquals(channel.getString(R.string.radio_anchor) + "Anna Lee", text(channel, R.id.channel_author));

        RecyclerView programmes = channel.findViewById(R.id.recyclerview);
        CmsServerRule.await(() -> row(programmes, 1) != null);
        // Tapping the second programme queues the whole channel, all four programmes, and starts
        // at index 1, which is why "Council report" is now playing.
        row(programmes, 1).performClick();
        assertEquals(List.of("Morning headlines", "Council report", "Traffic and weather", "Evening headlines"), playQueue());
        assertEquals("Council report", AudioHelper.getNowPlaying().getProgramTitle());
        assertEquals(View.VISIBLE, row(programmes, 1).findViewById(R.id.play_logo).getVisibility());

        // Tapping the description opens the intro screen, which shows the full synopsis including
        // its line break.
        channel.findViewById(R.id.channel_des).performClick();
        MusicManActivity intro = open(MusicManActivity.class, started(MusicManActivity.class));
        assertEquals("The city's news on the hour.\nTraffic, weather and the council, read by Anna Lee every weekday.",
                text(intro, R.id.channel_des));
    }

    @Test
    public void aChannelWhoseIntroIsOnlyBlankLinesOpensWithTheNoIntroText() {
        AudioChannelBean blank = new AudioChannelBean();
        blank.setRadioChannelId(103);
        blank.setRadioChannelName("Jazz Hour");
        // Only spaces and line breaks, so the channel counts as having no intro; the check uses
        // startsWith because more text may follow the no-intro text.
        blank.setRadioChannelSynopsis(" \n \r\n");
        MusicListActivity channel = open(MusicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class).putExtra("data", blank));
        assertTrue(text(channel, R.id.channel_des).startsWith(channel.getString(R.string.no_channel_introduction)));
    }

    @Test
    public void aSearchFindsProgrammesAndChannelsAndIsRemembered() throws Exception {
        RadioActivity radio = open(RadioActivity.class, null);
        radio.findViewById(R.id.rl_soso).performClick();
        MusicSearchActivity search = open(MusicSearchActivity.class, started(MusicSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        // Gives the box focus, as a user's tap would, before the search action is sent.
        shadowOf(search).setCurrentFocus(box);
        box.setText("morning");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After one search, the tab_recy list holds exactly one item.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.tab_recy)).getAdapter().getItemCount());

        // Runs pending main-thread work so the pager's fragments are attached before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> tabs = search.getSupportFragmentManager().getFragments();
        RecyclerView programmes = tabs.get(0).requireView().findViewById(R.id.item_recy);
        CmsServerRule.await(() -> loaded(programmes, R.id.title));
        assertEquals("Morning headlines", ((TextView) row(programmes, 0).findViewById(R.id.title)).getText().toString());
        // A programme result opens the player and queues only that one programme.
        row(programmes, 0).performClick();
        started(MusicPlayerActivity.class);
        assertEquals(List.of("Morning headlines"), playQueue());

        ((ViewPager) search.findViewById(R.id.vp)).setCurrentItem(1);
        // The second tab lists channels; its first row is chosen and passed to the programme list
        // as the "data" extra.
        RecyclerView columns = tabs.get(1).requireView().findViewById(R.id.item_recy);
        CmsServerRule.await(() -> loaded(columns, R.id.channel_title));
        row(columns, 0).performClick();
        AudioChannelBean chosen = (AudioChannelBean) started(MusicListActivity.class).getSerializableExtra("data");
        assertEquals("Morning Talk", chosen.getRadioChannelName());
    }

    @Test
    public void theSearchHistoryKeepsTenTermsNewestFirstWithoutRepeats() {
        MusicSearchActivity search = open(MusicSearchActivity.class, null);
        EditText box = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(box);
        // Twelve searches: after "a" to "k" only ten fit, so "a" drops and the list is k down to
        // b; the final "b" then moves to the front rather than appearing twice.
        for (String term : "a b c d e f g h i j k b".split(" ")) {
            box.setText(term);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Lets the work posted after each search run before the next term is typed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("b", "k", "j", "i", "h", "g", "f", "e", "d", "c"), Utils.getMusicHistroy(search));
    }

    @Test
    public void thePlayerAndTheNotificationStepThroughTheQueue() throws Exception {
        playTheFirstChannel();

        // The notification's tap opens the full-screen player on the programme playing.
        Notification notification = NotificationHelper.getInstance().getNotification();
        // Sending the notification's content intent starts the player activity, which started()
        // then picks up.
        notification.contentIntent.send();
        MusicPlayerActivity player = open(MusicPlayerActivity.class, started(MusicPlayerActivity.class));
        assertEquals("Morning headlines", text(player, R.id.audio_title));
        assertEquals("City FM News", text(player, R.id.channel_title));
        // A selected play button means playback is running.
        assertTrue(player.findViewById(R.id.play).isSelected());

        // Next moves from index 0 to index 1 of the channel queue.
        player.findViewById(R.id.play_next).performClick();
        assertEquals("Council report", text(player, R.id.audio_title));
        // Waits for the new programme to start, so the tap that follows pauses it rather than
        // racing the start.
        CmsServerRule.await(AudioHelper::isStartState);
        player.findViewById(R.id.play).performClick();
        assertFalse(player.findViewById(R.id.play).isSelected());

        // The notification's buttons: previous, play/pause, next.
        NotificationHelper.getInstance().getNotification().actions[2].actionIntent.send();
        // The next action goes from "Council report" to "Traffic and weather" and resumes
        // playback, so the button is selected again.
        CmsServerRule.await(AudioHelper::isStartState);
        assertEquals("Traffic and weather", text(player, R.id.audio_title));
        assertTrue(player.findViewById(R.id.play).isSelected());
        // The middle action toggles playback; it was playing, so it pauses.
        NotificationHelper.getInstance().getNotification().actions[1].actionIntent.send();
        CmsServerRule.await(AudioHelper::isPauseState);
        // Previous goes back one place, to "Council report", and the notification's title follows.
        NotificationHelper.getInstance().getNotification().actions[0].actionIntent.send();
        CmsServerRule.await(AudioHelper::isStartState);
        assertEquals("Council report", text(player, R.id.audio_title));
        assertEquals("Council report", NotificationHelper.getInstance().getNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aPlayerOpenedWhileNothingPlaysShowsTheProgrammeThatStarts() throws Exception {
        // The player opens with nothing playing and must update itself once the channel starts
        // playing.
        MusicPlayerActivity player = open(MusicPlayerActivity.class, null);
        playTheFirstChannel();
        assertEquals("Morning headlines", text(player, R.id.audio_title));
        assertTrue(player.findViewById(R.id.play).isSelected());
    }
}
