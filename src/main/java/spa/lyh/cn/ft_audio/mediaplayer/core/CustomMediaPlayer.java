/*
 * Wraps the platform MediaPlayer so that each call that changes playback also records a Status,
 * which getState returns. The constructor registers the wrapper as the player's own completion
 * listener. The client's listener is kept in a field, so a completion always marks COMPLETED
 * before that listener runs. Each override sets the state only after the super call returns, so a
 * call that throws leaves the earlier state in place.
 */
package spa.lyh.cn.ft_audio.mediaplayer.core;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The platform MediaPlayer, keeping the state it is in: INITIALIZED while a programme is loading,
 * COMPLETED when one has played to its end.
 */
public class CustomMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED
    }

    private Status mState = Status.IDLE;
    private OnCompletionListener mOnCompletionListener;

    public CustomMediaPlayer() {
        super();
        // Calls the super method and so bypasses the override below; later calls to
        // setOnCompletionListener only swap mOnCompletionListener and never remove this
        // registration.
        super.setOnCompletionListener(this);
    }

    @Override
    public void reset() {
        super.reset();
        mState = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        mState = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        mState = Status.STARTED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mState = Status.PAUSED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        mState = Status.STOPPED;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Keeps the client's listener here instead of passing it to the platform player; null
        // clears it, and onCompletion then only updates the state.
        mOnCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = Status.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    public Status getState() {
        return mState;
    }
}
