/*
 * Static entry point for audio playback that forwards nearly every call to the AudioController
 * singleton. Starting playback is the exception: it goes through MusicService with a queue and a
 * start index. The player status read from the controller gates seeking, the play/pause toggle and
 * the current-track query, so their effect depends on the player's state at that moment. The
 * Context stored by init is only handed back by getContext.
 */
package spa.lyh.cn.ft_audio.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import spa.lyh.cn.ft_audio.mediaplayer.core.AudioController;
import spa.lyh.cn.ft_audio.mediaplayer.core.CustomMediaPlayer;
import spa.lyh.cn.ft_audio.mediaplayer.core.MusicService;
import spa.lyh.cn.ft_audio.model.AudioBean;

public final class AudioHelper {

    /**
     * Holds whatever init last received; null until init is called.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void addAudio(Activity activity, AudioBean audioBean) {
        AudioController.getInstance().addAudio(audioBean);
    }

    public static void addQueue(ArrayList<AudioBean> queue) {
        AudioController.getInstance().addQueue(queue);
    }

    public static void previous() {
        AudioController.getInstance().previous();
    }

    public static void next() {
        AudioController.getInstance().next();
    }

    /**
     * Acts only when the player is STARTED or PAUSED; in any other status the seek is dropped
     * without notice.
     */
    public static void seekTo(int position) {
        switch (getStatus()) {
            case STARTED:
            case PAUSED:
                AudioController.getInstance().seekTo(position);
                break;
        }
    }

    public static void playOrPause() {
        playOrPause(getQueue());
    }

    /**
     * Picks the action from the current status: STARTED or INITIALIZED pauses, PAUSED resumes,
     * IDLE or STOPPED starts the service, and any other status does nothing. E.g. IDLE with a
     * three-item queue and controller index 1 calls MusicService.startMusicService(queue, 1).
     */
    public static void playOrPause(ArrayList<AudioBean> queue) {
        switch (getStatus()) {
            case STARTED:
            case INITIALIZED:
                pauseAudio();
                break;
            case IDLE:
            case STOPPED:
                // A null or empty queue leaves the player untouched, since there is nothing to
                // start.
                if (queue == null || queue.size() == 0) {
                    return;
                }
                startMusicService(queue, getNowIndex());
                break;
            case PAUSED:
                resumeAudio();
                break;
        }
    }

    public static void playIndex(int index) {
        AudioController.getInstance().setPlayIndex(index);
    }

    /**
     * Starts from the first item of the queue.
     */
    public static void startMusicService(ArrayList<AudioBean> queue) {
        startMusicService(queue, 0);
    }

    public static void startMusicService(ArrayList<AudioBean> queue, int index) {
        MusicService.startMusicService(queue, index);
    }

    private static void pauseAudio() {
        AudioController.getInstance().pause();
    }

    private static void resumeAudio() {
        AudioController.getInstance().resume();
    }

    private static ArrayList<AudioBean> getQueue() {
        return AudioController.getInstance().getQueue();
    }

    public static AudioBean getNowPlaying() {
        // A STOPPED player reports no current track, whatever the controller still holds.
        if (getStatus() == CustomMediaPlayer.Status.STOPPED){
            return null;
        }
        return AudioController.getInstance().getNowPlaying();
    }

    /**
     * Position in the controller's queue; playOrPause reuses it as the start index after IDLE or
     * STOPPED.
     */
    public static int getNowIndex() {
        return AudioController.getInstance().getQueueIndex();
    }

    public static long getCurrentDuration() {
        return AudioController.getInstance().getNowPlayTime();
    }

    public static long getAudioDuration() {
        return AudioController.getInstance().getTotalPlayTime();
    }

    public static CustomMediaPlayer.Status getStatus() {
        return AudioController.getInstance().getStatus();
    }

    public static int getBufferPercent() {
        return AudioController.getInstance().getBufferPercent();
    }

    public static boolean isIdleState() {
        return AudioController.getInstance().isIdleState();
    }

    public static boolean isLoadState() {
        return AudioController.getInstance().isLoadState();
    }

    public static boolean isStartState() {
        return AudioController.getInstance().isStartState();
    }

    public static boolean isPauseState() {
        return AudioController.getInstance().isPauseState();
    }

    public static boolean isStopState() {
        return AudioController.getInstance().isStopState();
    }

    public static boolean isCompletedState() {
        return AudioController.getInstance().isCompletedState();
    }

    public static Context getContext() {
        return mContext;
    }
}
