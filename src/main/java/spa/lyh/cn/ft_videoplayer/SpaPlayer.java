/*
 * Extends the JiaoZi standard player with the feed's extra controls. init finds them and routes
 * their clicks to onClick, which hands the like, comment, speed, sound, brightness and share
 * clicks to listeners set from outside and handles the lock itself. updateControls reruns whenever
 * the base class changes control visibility or screen mode, so the back button, side bar, share
 * and lock buttons follow the top bar. Start, back and full-screen actions go to the start and
 * screen listeners when those are set, and otherwise fall back to JzvdStd; state changes and reset
 * are passed on to the status and release listeners.
 */
package spa.lyh.cn.ft_videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import spa.lyh.cn.ft_videoplayer.base.JzvdStdNew;
import spa.lyh.cn.ft_videoplayer.listener.OnLockChangeListener;
import spa.lyh.cn.ft_videoplayer.listener.OnReleaseVideoListener;
import spa.lyh.cn.ft_videoplayer.listener.OnStartButtonClickListener;
import spa.lyh.cn.ft_videoplayer.listener.ScreenListener;
import spa.lyh.cn.ft_videoplayer.listener.VideoStatusListener;

/**
 * The JiaoZi player with the controls of the video feed: like and comment counts, speed, sound,
 * brightness, share and, in full screen, a lock. Each control only hands its click on; with a
 * ScreenListener set, the switch to and from full screen is left to that listener too.
 */
public class SpaPlayer extends JzvdStdNew {
    /** 0 in a list, 1 on a detail page (whose back button shows in the normal screen too). */
    public int type;
    /**
     * Flipped by the lock button. It only has an effect in full screen, where it hides the other
     * controls and swallows touches.
     */
    public boolean isLock;
    /** True from the start of a video until the player is reset. */
    public boolean isStarted;
    /**
     * Public so the owner can write the counts into them; their clicks go to zanListener and
     * commentListener.
     */
    public TextView zan_no;
    public TextView comment_no;
    private View sideBar;
    private View shareButton;
    private TextView lockButton;
    private boolean showShare;
    /**
     * Set by getPlayer; a player is reused only for the same key.
     */
    private String key;
    private OnStartButtonClickListener startListener;
    private ScreenListener screenListener;
    private VideoStatusListener statusListener;
    private OnReleaseVideoListener releaseListener;
    private OnLockChangeListener lockListener;
    /**
     * All of these are optional: hand skips a null listener, so an unset control does nothing when
     * clicked.
     */
    private View.OnClickListener backListener, shareListener, shareFullListener, speedListener,
            soundListener, sunListener, zanListener, commentListener, disableScrollListener,
            resumeScrollListener;

    public SpaPlayer(Context context) {
        super(context);
    }

    public SpaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player that the container holds for this key; another player in it (released first if
     * it is the one playing) makes way for a new one.
     */
    public static SpaPlayer getPlayer(Context context, ViewGroup container, String key) {
        // Only the first child is looked at, and key must not be null, as equals is called on it.
        // For a container whose player has key "a", asking for "a" reuses that player and asking
        // for "b" replaces it.
        View child = container.getChildAt(0);
        if (child instanceof SpaPlayer && key.equals(((SpaPlayer) child).key)) {
            return (SpaPlayer) child;
        }
        // The player being removed is released first when it is the one playing, so its video does
        // not go on for a view that is off screen.
        if (child != null && child == CURRENT_JZVD) {
            releaseAllVideos();
        }
        container.removeAllViews();
        // Built from the context alone, so type is 0, showShare is false and every listener starts
        // unset.
        SpaPlayer player = new SpaPlayer(context);
        player.key = key;
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return player;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_spa_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        zan_no = findViewById(R.id.zan_no);
        comment_no = findViewById(R.id.comment_no);
        sideBar = findViewById(R.id.spa_side_bar);
        shareButton = findViewById(R.id.spa_share);
        lockButton = findViewById(R.id.spa_lock);
        // Every id here must exist in layout_spa_player, or setOnClickListener would be called on
        // null. Registering this player as the listener routes the clicks into onClick.
        int[] ids = {R.id.zan_no, R.id.comment_no, R.id.spa_speed, R.id.spa_sound, R.id.spa_sun,
                R.id.spa_share, R.id.spa_lock};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.zan_no) {
            hand(zanListener, v);
        } else if (id == R.id.comment_no) {
            hand(commentListener, v);
        } else if (id == R.id.spa_speed) {
            hand(speedListener, v);
        } else if (id == R.id.spa_sound) {
            hand(soundListener, v);
        } else if (id == R.id.spa_sun) {
            hand(sunListener, v);
        } else if (id == R.id.spa_share) {
            // The share click goes to a different listener in full screen, so normal-screen and
            // full-screen sharing are handled apart.
            hand(screen == SCREEN_FULLSCREEN ? shareFullListener : shareListener, v);
        } else if (id == R.id.spa_lock) {
            // The lock flips and the controls are redone before the listener hears the new value.
            isLock = !isLock;
            updateControls();
            if (lockListener != null) {
                lockListener.onChange(isLock);
            }
        } else {
            // Any other id is one of the base player's own controls and keeps JzvdStd's handling.
            super.onClick(v);
        }
    }

    private static void hand(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    protected void clickStart() {
        // Only a player that has not begun (idle or normal) defers to startListener; once it is
        // under way, pausing and resuming stay with the base class.
        if ((state == STATE_IDLE || state == STATE_NORMAL) && startListener != null) {
            startListener.startButtonClicked(this);
            return;
        }
        super.clickStart();
    }

    @Override
    protected void clickBack() {
        // In full screen with a screen listener, back returns to normal through it. In normal
        // screen, backListener gets the click with backButton as the view; any other case falls to
        // JzvdStd.
        if (screen == SCREEN_FULLSCREEN && screenListener != null) {
            screenListener.gotoNormalScreen(this);
        } else if (screen == SCREEN_NORMAL && backListener != null) {
            backListener.onClick(backButton);
        } else {
            super.clickBack();
        }
    }

    @Override
    protected void clickFullscreen() {
        // Without a screen listener the base class switches screens itself; with one, the listener
        // is asked to leave whichever mode is current.
        if (screenListener == null) {
            super.clickFullscreen();
        } else if (screen == SCREEN_FULLSCREEN) {
            screenListener.gotoNormalScreen(this);
        } else {
            screenListener.gotoFullscreen(this);
        }
    }

    @Override
    public void gotoFullscreen() {
        // Overridden as well as the click, so switches started by the base class also go to the
        // listener.
        if (screenListener != null) {
            screenListener.gotoFullscreen(this);
        } else {
            super.gotoFullscreen();
        }
    }

    @Override
    public void gotoNormalScreen() {
        // Like gotoFullscreen, this catches calls from the base class and not only clicks.
        if (screenListener != null) {
            screenListener.gotoNormalScreen(this);
        } else {
            super.gotoNormalScreen();
        }
    }

    /** Jzvd.backPress() ends a full screen it did not open itself here. */
    @Override
    public void clearFloatScreen() {
        // Outside full screen, or with no listener, JzvdStd's own clearing runs.
        if (screenListener != null && screen == SCREEN_FULLSCREEN) {
            screenListener.gotoNormalScreen(this);
        } else {
            super.clearFloatScreen();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // The base visibility is set first, because updateControls reads topContainer's visibility
        // to decide what to show.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro,
                retryLayout);
        updateControls();
    }

    /** Shows this player's own controls with the top bar; a lock leaves only the lock button. */
    private void updateControls() {
        // sideBar stays null until init has found the views, so any call made before that returns
        // here.
        if (sideBar == null) {
            return;
        }
        boolean full = screen == SCREEN_FULLSCREEN;
        boolean locked = full && isLock;
        if (locked) {
            // When locked, the base bars and the start button are forced hidden, which makes shown
            // false below and leaves only the lock button.
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            startButton.setVisibility(GONE);
        }
        boolean shown = topContainer.getVisibility() == VISIBLE;
        // The back button always shows in full screen; in normal screen it shows only when type is
        // 1.
        backButton.setVisibility(full || type == 1 ? VISIBLE : GONE);
        sideBar.setVisibility(full && shown ? VISIBLE : GONE);
        shareButton.setVisibility(showShare && shown ? VISIBLE : GONE);
        // In full screen and unlocked with the bars hidden, the lock button hides with them; when
        // locked it stays visible with the bars hidden.
        lockButton.setVisibility(full && (shown || locked) ? VISIBLE : GONE);
        lockButton.setText(isLock ? R.string.spa_unlock : R.string.spa_lock);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While locked in full screen, every touch is consumed here, so none of the base class's
        // gesture handling runs.
        if (screen == SCREEN_FULLSCREEN && isLock) {
            return true;
        }
        boolean handled = super.onTouch(v, event);
        // Once a drag has become seeking, volume or brightness, the owner is told to stop
        // scrolling, and a lifted finger tells it to resume.
        if (mChangePosition || mChangeVolume || mChangeBrightness) {
            hand(event.getAction() == MotionEvent.ACTION_UP ? resumeScrollListener
                    : disableScrollListener, this);
        }
        return handled;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Dragging the seek bar stops the owner's scrolling in the same way until
        // onStopTrackingTouch.
        hand(disableScrollListener, this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        hand(resumeScrollListener, this);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The screen mode changes the back, side bar and lock rules, so the controls are redone
        // after the base class switches.
        updateControls();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Redone after the switch for the same reason, since the side bar and lock only show in
        // full screen.
        updateControls();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (statusListener != null) statusListener.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Set on preparing rather than playing, so a video that is still loading already counts as
        // started.
        isStarted = true;
        if (statusListener != null) statusListener.onStatePreparing();
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
        if (statusListener != null) statusListener.onStatePreparingPlaying();
    }

    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
        if (statusListener != null) statusListener.onStatePreparingChangeUrl();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (statusListener != null) statusListener.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (statusListener != null) statusListener.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (statusListener != null) statusListener.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The base class's auto-complete reaches the status listener as onComplete.
        if (statusListener != null) statusListener.onComplete();
    }

    @Override
    public void reset() {
        super.reset();
        // Cleared before the release listener runs, so that listener sees a player that has not
        // started.
        isStarted = false;
        if (releaseListener != null) releaseListener.onRelease();
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
        // Takes effect at once, as long as init has run.
        updateControls();
    }

    /** Keeps the controls clear of a notch or the status bar by this many pixels at each side. */
    public void setSafeArea(int px) {
        // Needs init to have run, since the four views are used without checks.
        topContainer.setPadding(px, 0, px, 0);
        bottomContainer.setPadding(px, 0, px, 0);
        sideBar.setPadding(0, 0, px, 0);
        lockButton.setPadding(px, 0, 0, 0);
    }

    public void setOnStartButtonClickListener(OnStartButtonClickListener listener) {
        startListener = listener;
    }

    public void setScreenListener(ScreenListener listener) {
        screenListener = listener;
    }

    public void setOnStatusListener(VideoStatusListener listener) {
        statusListener = listener;
    }

    public void setOnReleaseVideoListener(OnReleaseVideoListener listener) {
        releaseListener = listener;
    }

    public void setOnLockListener(OnLockChangeListener listener) {
        lockListener = listener;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        shareListener = listener;
    }

    public void setOnShareFullClickListener(View.OnClickListener listener) {
        shareFullListener = listener;
    }

    public void setOnSpeedClickListener(View.OnClickListener listener) {
        speedListener = listener;
    }

    public void setOnSoundClickListener(View.OnClickListener listener) {
        soundListener = listener;
    }

    public void setOnSunClickListener(View.OnClickListener listener) {
        sunListener = listener;
    }

    public void setOnZanClickListener(View.OnClickListener listener) {
        zanListener = listener;
    }

    public void setOnCommentClickListener(View.OnClickListener listener) {
        commentListener = listener;
    }

    public void setDisableScrollListener(View.OnClickListener listener) {
        disableScrollListener = listener;
    }

    public void setResumeScrollListener(View.OnClickListener listener) {
        resumeScrollListener = listener;
    }
}
