/*
 * Shows the track that is playing now and keeps the screen in step with the player. At creation it
 * reads the current track and state from AudioHelper. After that it follows load, start, pause,
 * stop, buffer and progress events from EventBus, which arrive on the main thread. These update
 * the title, the logo, the play button's selected state, a rotating logo animation, the seek bar
 * and the time labels. Button presses and seek-bar drags go back to AudioHelper. totalTime and
 * isDrag are shared between the seek-bar listener and the progress handler.
 */
package spa.lyh.cn.ft_audio.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.base.BaseActivity;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioBufferEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioPauseEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioProgressEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStartEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.TimeUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class MusicPlayerActivity extends BaseActivity{

    private View statusBar;
    TextView total_time,now_time;
    ImageView channel_logo;
    TextView channel_title,audio_title;
    SeekBar seekbar;
    ImageView play, play_share, play_shangyiqu, play_next,play_restart;
    /**
     * Length from the last progress event. It stays 0 until one arrives, and while it is 0 a
     * finished drag does not seek.
     */
    int totalTime;
    /**
     * True between the start and end of a seek-bar touch, so progress events do not move the thumb
     * out from under the finger.
     */
    private boolean isDrag;                                 //是否在拖动
    private ObjectAnimator animator;                        //动画

    AudioBean bean;                                         //数据

    RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_detail);
        // Events are only received from here until onDestroy unregisters, so handlers can run any
        // time after initView has bound the views.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitBothBar(this, R.id.status_bar, R.id.nav_bar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    RelativeLayout rl_back;

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  finish();
            }
        });
        channel_logo = (ImageView) findViewById(R.id.channel_logo);
        channel_title = (TextView) findViewById(R.id.channel_title);
        audio_title = (TextView) findViewById(R.id.audio_title);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        // The bar starts disabled. showLoadView and showPlayView enable it, and showStopView
        // disables it again.
        setSeekBarEnable(false);
        play = (ImageView) findViewById(R.id.play);
        play_share = (ImageView) findViewById(R.id.play_share);
        play_shangyiqu = (ImageView) findViewById(R.id.play_shangyiqu);
        play_next = (ImageView) findViewById(R.id.play_next);
        play_restart= (ImageView) findViewById(R.id.play_restart);
        now_time = (TextView) findViewById(R.id.now_time);
        total_time = (TextView) findViewById(R.id.total_time);

        // This is null when nothing is playing, and onAudioLoadEvent replaces it later.
        bean = AudioHelper.getNowPlaying();
        // Circular crop applied to the channel logo each time setAudioInfo loads it.
        options = new RequestOptions().transform(new CircleCrop());

        //动画
        animator = ObjectAnimator.ofFloat(channel_logo, View.ROTATION.getName(), 0f, 360f);
        // One full turn every 10 seconds at constant speed, repeating forever. The show*View
        // methods start, pause, resume or rewind it; nothing starts it here.
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        // With nothing playing, the listeners are not set up; the options and animator above are,
        // so a later load or start event can still show the track.
        if (bean == null) return;

        setAudioInfo();

        setListener();

        now_time.setText("00:00");
        total_time.setText(bean.getFileDuration());

        // Brings the screen to the state the player is already in, because the event handlers only
        // react to later changes. If both checks hold, the play view runs last and wins.
        if (AudioHelper.isLoadState()) {
            showLoadView();
        }
        if (AudioHelper.isStartState()) {
            showPlayView();
        }

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioHelper.playOrPause();
            }
        });
        //分享
        play_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShareDialog();

            }
        });
        //播放上一首
        play_shangyiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioHelper.previous();
            }
        });
        //播放下一首
        play_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioHelper.next();
            }
        });
        //播放从头开始
        play_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioHelper.seekTo(0);
            }
        });
        // The seek bar is treated as a 0–100 scale here and in the progress math, so the buffer
        // percent is used directly.
        seekbar.setSecondaryProgress(AudioHelper.getBufferPercent());
    }

    private void setAudioInfo() {

        ImageLoadUtil.displayImage(this, bean.getProgramChannel().getRadioChannelLogo(), channel_logo, options);
        channel_title.setText(bean.getProgramChannel().getRadioChannelName());
        audio_title.setText(bean.getProgramTitle());
    }

    private void showShareDialog() {
        if (TextUtils.isEmpty(bean.getProgramStaticPage())) return;
    }

    private void setListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDrag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (totalTime > 0) {
                    // Maps the bar percentage back to a position, e.g. totalTime 200000 with
                    // progress 25 gives seekTo(50000).
                    AudioHelper.seekTo((int) ((float) totalTime * seekBar.getProgress() / 100F));
                }
                isDrag = false;
            }
        });
        View touchArea = findViewById(R.id.touchArea);      //SeekBar 触发距离扩大
        // Widens the touch target. A touch within 500 px above or below the bar is rebuilt at the
        // bar's vertical centre. Its x is made relative to the bar's left edge and clamped to
        // 0..width. For example, with left 40 and width 600, a touch at x 700 gives 660, clamped
        // to 600.
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekRect = new Rect();
                seekbar.getHitRect(seekRect);
                if ((event.getY() >= (seekRect.top - 500)) && (event.getY() <= (seekRect.bottom + 500))) {
                    float y = seekRect.top + seekRect.height() / 2;
                    float x = event.getX() - seekRect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekRect.width()) {
                        x = seekRect.width();
                    }
                    // The original action is kept, so down, move and up still drive the bar's
                    // start and stop tracking callbacks.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), x, y, event.getMetaState());
                    return seekbar.onTouchEvent(me);
                } else {
                    return false;
                }
            }
        });
        List<String> bgAllUrl = new ArrayList<>();
        bgAllUrl.add(bean.getProgramChannel().getRadioChannelLogo());
    }

    private void setSeekBarEnable(boolean enable) {
        // Guards against a call before the bar is bound. Setting all four flags together keeps the
        // bar's touch, focus and look consistent.
        if (seekbar != null) {
            seekbar.setClickable(enable);
            seekbar.setEnabled(enable);
            seekbar.setSelected(enable);
            seekbar.setFocusable(enable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        // Swaps in the new track first so showLoadView's setAudioInfo and duration label show it.
        bean = event.mAudioBean;
        showLoadView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        showPlayView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        showPauseView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(AudioStopEvent event) {
        showStopView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioBufferEvent(AudioBufferEvent event) {
        seekbar.setSecondaryProgress(event.percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgrssEvent(AudioProgressEvent event) {
        totalTime = event.maxLength;
        int nowTime = event.progress;
        if (!isDrag) {
            // Converts to a percent, e.g. 30000 of 120000 gives 25. The labels below still update
            // while dragging.
            int progress = (int) ((float) nowTime / (float) totalTime * 100);
            seekbar.setProgress(progress);
        }
        total_time.setText(TimeUtils.getGapTime(totalTime));
        now_time.setText(TimeUtils.getGapTime(nowTime));
    }

    private void showLoadView() {
        setAudioInfo();
        play.setSelected(true);
        // Rewinds the logo to its starting angle and holds it there until a start event resumes it
        // for the new track.
        animator.setCurrentFraction(0);
        if (animator.isStarted()) {
            animator.pause();
        }
        now_time.setText("00:00");
        total_time.setText(bean.getFileDuration());
        seekbar.setProgress(0);
        setSeekBarEnable(true);
        seekbar.setSecondaryProgress(0);
    }

    private void showPlayView() {
        play.setSelected(true);
        // Starts the animator only the first time; after a pause it resumes from the same angle
        // instead of restarting.
        if (animator.isStarted()) {
            if (animator.isPaused()) {
                animator.resume();
            }
        } else {
            animator.start();
        }
        setSeekBarEnable(true);
    }

    private void showPauseView() {
        play.setSelected(false);
        // Pause only applies to a running animation, so an unstarted or already paused animator is
        // left alone.
        if (animator.isStarted()) {
            if (animator.isRunning()) {
                animator.pause();
            }
        }
    }

    private void showStopView() {
        play.setSelected(false);
        // Unlike pause, stop also rewinds the logo, empties the bar and disables seeking.
        // total_time keeps the last length shown.
        animator.setCurrentFraction(0);
        if (animator.isStarted()) {
            if (animator.isRunning()) {
                animator.pause();
            }
        }
        seekbar.setProgress(0);
        now_time.setText("00:00");
        setSeekBarEnable(false);
        seekbar.setSecondaryProgress(0);
    }
}
