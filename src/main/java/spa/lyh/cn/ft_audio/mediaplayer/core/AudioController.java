/*
 * Keeps a list of programmes and an index into it, and drives one CustomMediaPlayer through load,
 * start, pause and completion. Loading resets the player and prepares it asynchronously;
 * onPrepared then starts playback. While playing, a main-thread runnable posts progress every
 * second. Completion advances to the next index until the last, where the player stops; errors
 * reset it. Callers get the shared instance from getInstance and set a queue before playing.
 */
package spa.lyh.cn.ft_audio.mediaplayer.core;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import spa.lyh.cn.ft_audio.mediaplayer.events.AudioBufferEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioErrorEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioPauseEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioProgressEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStartEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.model.AudioBean;

/**
 * The play queue and the one player behind it. Each change of state is posted on EventBus; the
 * queue plays on by itself and stops after its last programme.
 */
public class AudioController implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {

    /**
     * Delay in milliseconds between progress events.
     */
    private static final int PROGRESS_INTERVAL = 1000;
    private static AudioController instance;

    private final CustomMediaPlayer mMediaPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<AudioBean> mQueue = new ArrayList<>();
    private int mQueueIndex;
    private int mBufferPercent;

    /**
     * Reposts itself every interval until removed; each path that pauses, reloads, completes or
     * fails removes it first.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new AudioProgressEvent((int) getNowPlayTime(), (int) getTotalPlayTime()));
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * Synchronized so that concurrent first calls create only one controller.
     */
    public static synchronized AudioController getInstance() {
        if (instance == null) {
            instance = new AudioController();
        }
        return instance;
    }

    private AudioController() {
        mMediaPlayer = new CustomMediaPlayer();
        // The media usage and music content type tell the system how to treat this audio.
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    /**
     * Replaces the queue with a copy of the given one and plays the programme at index.
     */
    public void setQueue(ArrayList<AudioBean> queue, int index) {
        // A new list, so later additions leave the caller's list alone; the beans are still
        // shared, and addAudio rewrites their index.
        mQueue = new ArrayList<>();
        addQueue(queue);
        setPlayIndex(index);
    }

    public void addQueue(ArrayList<AudioBean> queue) {
        for (AudioBean bean : queue) {
            addAudio(bean);
        }
    }

    /**
     * Appends to the queue; each programme learns its place in it.
     */
    public void addAudio(AudioBean audioBean) {
        // The index is the size before adding, so a fresh queue numbers its programmes 0, 1, 2 in
        // order.
        audioBean.setIndex(mQueue.size());
        mQueue.add(audioBean);
    }

    public void setPlayIndex(int index) {
        // An out-of-range index, including any index on an empty queue, is ignored and leaves the
        // current index and playback as they were.
        if (index < 0 || index >= mQueue.size()) {
            return;
        }
        mQueueIndex = index;
        load(mQueue.get(index));
    }

    public void previous() {
        if (mQueue.size() > 0) {
            // Wraps around: with 4 programmes at index 0, (0 - 1 + 4) % 4 = 3, the last one.
            // Adding the size keeps the left operand non-negative.
            setPlayIndex((mQueueIndex - 1 + mQueue.size()) % mQueue.size());
        }
    }

    public void next() {
        if (mQueue.size() > 0) {
            // Wraps from the last programme back to the first, for example (3 + 1) % 4 = 0.
            setPlayIndex((mQueueIndex + 1) % mQueue.size());
        }
    }

    private void load(AudioBean audioBean) {
        // Progress updates for the old programme stop, and the buffer figure restarts at 0 before
        // the new source is set.
        mHandler.removeCallbacks(mProgressTask);
        mBufferPercent = 0;
        // reset returns the player to idle, the state from which setDataSource is allowed.
        mMediaPlayer.reset();
        EventBus.getDefault().post(new AudioLoadEvent(audioBean));
        try {
            mMediaPlayer.setDataSource(audioBean.getFilePath());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync is reported through the same handler as a
            // playback error.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Pauses a playing programme; one still loading is dropped, so that playing again loads it
     * anew.
     */
    public void pause() {
        // Only a started or loading player is acted on; in any other state nothing is posted.
        if (isStartState()) {
            mMediaPlayer.pause();
        } else if (isLoadState()) {
            mMediaPlayer.reset();
        } else {
            return;
        }
        mHandler.removeCallbacks(mProgressTask);
        EventBus.getDefault().post(new AudioPauseEvent());
    }

    public void resume() {
        // Only a paused player restarts here; one reset while loading needs setPlayIndex to load
        // again.
        if (isPauseState()) {
            start();
        }
    }

    private void start() {
        mMediaPlayer.start();
        EventBus.getDefault().post(new AudioStartEvent());
        // Removing before posting keeps a single progress loop, even when start runs while one is
        // already scheduled.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    public void seekTo(int position) {
        mMediaPlayer.seekTo(position);
    }

    public ArrayList<AudioBean> getQueue() {
        return mQueue;
    }

    public AudioBean getNowPlaying() {
        // Gives null for an empty queue, otherwise the programme at the stored index.
        return mQueue.isEmpty() ? null : mQueue.get(mQueueIndex);
    }

    public int getQueueIndex() {
        return mQueueIndex;
    }

    /**
     * Position in milliseconds; 0 unless a programme is loaded.
     */
    public long getNowPlayTime() {
        // The position is read only in states where a programme has been prepared.
        return isStartState() || isPauseState() || isCompletedState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Length in milliseconds; 0 unless a programme is loaded.
     */
    public long getTotalPlayTime() {
        return isStartState() || isPauseState() || isCompletedState() ? mMediaPlayer.getDuration() : 0;
    }

    public CustomMediaPlayer.Status getStatus() {
        return mMediaPlayer.getState();
    }

    public int getBufferPercent() {
        return mBufferPercent;
    }

    public boolean isIdleState() {
        return getStatus() == CustomMediaPlayer.Status.IDLE;
    }

    public boolean isLoadState() {
        return getStatus() == CustomMediaPlayer.Status.INITIALIZED;
    }

    public boolean isStartState() {
        return getStatus() == CustomMediaPlayer.Status.STARTED;
    }

    public boolean isPauseState() {
        return getStatus() == CustomMediaPlayer.Status.PAUSED;
    }

    public boolean isStopState() {
        return getStatus() == CustomMediaPlayer.Status.STOPPED;
    }

    public boolean isCompletedState() {
        return getStatus() == CustomMediaPlayer.Status.COMPLETED;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation runs asynchronously from load, so playback begins here rather than in load.
        start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored so that a screen opened later can read the last percent through getBufferPercent.
        mBufferPercent = percent;
        EventBus.getDefault().post(new AudioBufferEvent(percent));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.removeCallbacks(mProgressTask);
        // Unlike next, this never wraps. With 3 programmes, index 1 moves on to index 2, and index
        // 2 stops.
        if (mQueueIndex < mQueue.size() - 1) {
            next();
        } else {
            mMediaPlayer.stop();
            EventBus.getDefault().post(new AudioStopEvent());
        }
    }

    /**
     * The player is reset to idle, so that playing again loads the programme anew.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mHandler.removeCallbacks(mProgressTask);
        mMediaPlayer.reset();
        EventBus.getDefault().post(new AudioErrorEvent());
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
