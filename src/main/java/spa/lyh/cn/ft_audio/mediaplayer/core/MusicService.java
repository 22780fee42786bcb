/*
 * Runs playback in a service. startMusicService packs a queue and a start index into an Intent.
 * onStartCommand passes them to AudioController and, on the first start that carries a queue,
 * initialises the notification with this service as its listener. The listener's
 * onNotificationInit moves the service to the foreground. While the service lives, EventBus
 * delivers load, start, pause, stop and error events on the main thread, and each one is mirrored
 * into the media session and the notification. A runtime receiver turns the notification's
 * previous, play and next broadcasts into AudioHelper calls. onCreate registers the bus
 * subscriber, the receiver and the media session, and onDestroy undoes all three.
 */
package spa.lyh.cn.ft_audio.mediaplayer.core;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioErrorEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioPauseEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStartEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.mediaplayer.mediasession.MediaSessionHelper;
import spa.lyh.cn.ft_audio.mediaplayer.mediasession.NotificationHelper;
import spa.lyh.cn.ft_audio.model.AudioBean;

/**
 * Started with a queue and the index to play from; hands them to the AudioController and keeps
 * the media session and the playback notification (in the foreground) in step with the player.
 */
public class MusicService extends Service implements NotificationHelper.NotificationHelperListener {
    private static final String DATA_AUDIOS = "AUDIOS";
    private static final String DATA_INDEX = "INDEX";

    private NotificationReceiver mReceiver;
    private boolean isNotificationInit;

    public static void startMusicService(ArrayList<AudioBean> audioBeans, int index) {
        Context context = AudioHelper.getContext();
        Intent intent = new Intent(context, MusicService.class);
        // The queue goes in as a Serializable extra, so every AudioBean, and the AudioChannelBean
        // it holds, has to stay Serializable.
        intent.putExtra(DATA_AUDIOS, audioBeans);
        intent.putExtra(DATA_INDEX, index);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotificationReceiver.EXTRA_PRE);
        filter.addAction(NotificationReceiver.EXTRA_PLAY);
        filter.addAction(NotificationReceiver.EXTRA_NEXT);
        // The notification's actions are implicit broadcasts: only a receiver registered at run
        // time gets them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 an export flag can be passed; RECEIVER_NOT_EXPORTED limits the receiver
            // to broadcasts from this app, which include the notification's own intents.
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        // The session is set up once for each service instance and released in onDestroy.
        MediaSessionHelper.getInstance().init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the queue extra, leaves the controller and the
        // notification untouched.
        if (intent != null && intent.hasExtra(DATA_AUDIOS)) {
            ArrayList<AudioBean> queue = (ArrayList<AudioBean>) intent.getSerializableExtra(DATA_AUDIOS);
            // The index falls back to 0 when the extra is missing.
            AudioController.getInstance().setQueue(queue, intent.getIntExtra(DATA_INDEX, 0));
            // The flag is per service instance, so a later start with a new queue only replaces
            // the queue and does not initialise the notification again.
            if (!isNotificationInit) {
                isNotificationInit = true;
                NotificationHelper.getInstance().init(this);
            }
        }
        // START_NOT_STICKY means the system does not recreate a killed service by itself, so a new
        // start always comes from another startService call.
        return START_NOT_STICKY;
    }

    @Override
    public void onNotificationInit() {
        // Uses the notification that NotificationHelper already holds, so NotificationHelper has
        // to have built it before this callback runs.
        startForeground(NotificationHelper.NOTIFICATION_ID, NotificationHelper.getInstance().getNotification());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        MediaSessionHelper.getInstance().updateAudioInfo(event.mAudioBean);
        // Only the load event passes a programme; the start, pause and error events pass null and
        // change only the boolean.
        NotificationHelper.getInstance().refreshNotifation(true, event.mAudioBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        MediaSessionHelper.getInstance().updatePlaybackState(true);
        NotificationHelper.getInstance().refreshNotifation(true, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        MediaSessionHelper.getInstance().updatePlaybackState(false);
        NotificationHelper.getInstance().refreshNotifation(false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(AudioStopEvent event) {
        // A stop is shown exactly like a pause. The event object is never read, so passing null is
        // fine.
        onAudioPauseEvent(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioErrorEvent(AudioErrorEvent event) {
        // An error puts the session into its error state, while the notification gets the same
        // false that a pause gives.
        MediaSessionHelper.getInstance().errorPlaybackState();
        NotificationHelper.getInstance().refreshNotifation(false, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver was registered in onCreate, so it is always registered by the time this
        // runs.
        unregisterReceiver(mReceiver);
        MediaSessionHelper.getInstance().release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only; returning null means no client can bind to it.
        return null;
    }

    /**
     * The previous, play/pause and next buttons of the playback notification.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        public static final String EXTRA_PRE = "spa.lyh.cn.ft_audio.action.PREVIOUS";
        public static final String EXTRA_PLAY = "spa.lyh.cn.ft_audio.action.PLAY";
        public static final String EXTRA_NEXT = "spa.lyh.cn.ft_audio.action.NEXT";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each comparison puts the constant first, so a null or unknown action does nothing.
            if (EXTRA_PRE.equals(action)) {
                AudioHelper.previous();
            } else if (EXTRA_PLAY.equals(action)) {
                AudioHelper.playOrPause();
            } else if (EXTRA_NEXT.equals(action)) {
                AudioHelper.next();
            }
        }
    }
}
