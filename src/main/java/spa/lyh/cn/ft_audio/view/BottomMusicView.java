/*
 * Shows the mini player. On attach it registers on EventBus and draws whatever AudioHelper reports
 * as playing. After that it keeps the title, cover, play icon and ring progress in step with load,
 * start, pause, stop, error and progress events until it is detached. A tap on the button toggles
 * playback through AudioHelper; a tap anywhere else opens MusicPlayerActivity.
 */
package spa.lyh.cn.ft_audio.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.ft_audio.activity.MusicPlayerActivity;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.databinding.MusicBottomViewBinding;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioErrorEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioPauseEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioProgressEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStartEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;

/**
 * The mini player under the radio lists: the programme now playing, its progress and a play/pause
 * button; a tap opens the full player. Hidden while nothing plays.
 */
public class BottomMusicView extends RelativeLayout {
    private final MusicBottomViewBinding b;
    /**
     * One CircleCrop option is built once and reused for every cover the view loads.
     */
    private final RequestOptions options = new RequestOptions().transform(new CircleCrop());

    public BottomMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = MusicBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        b.playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioHelper.playOrPause();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is passed; the player screen has to read the current programme on its
                // own.
                getContext().startActivity(new Intent(getContext(), MusicPlayerActivity.class));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach go together, so a detached view gets no
        // events. Calling showAudio right away catches up with anything that changed while the
        // view was detached.
        EventBus.getDefault().register(this);
        showAudio(AudioHelper.getNowPlaying());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void showAudio(AudioBean bean) {
        // With nothing playing the view hides itself and stays hidden until a load event brings a
        // programme.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        b.diskTitle.setText(bean.getProgramTitle());
        // Reads the logo from the programme's channel, so the channel must not be null.
        ImageLoadUtil.displayImage(getContext(), bean.getProgramChannel().getRadioChannelLogo(), b.diskPhoto, options);
        // The icon shows the playing look while a programme is loading as well as once it has
        // started.
        b.playPic.setSelected(AudioHelper.isStartState() || AudioHelper.isLoadState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        showAudio(event.mAudioBean);
        // A new programme sets the ring back to 0; its maximum stays at the old value until the
        // next progress event.
        b.circularProgressBar.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        b.playPic.setSelected(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        b.playPic.setSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(AudioStopEvent event) {
        // Stop, and error below, give the same play icon as a pause.
        b.playPic.setSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioErrorEvent(AudioErrorEvent event) {
        b.playPic.setSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        // The maximum is never below 1, so a programme with no known length still gets a valid
        // maximum; for example maxLength 0 and progress 0 give max 1 and an empty ring.
        b.circularProgressBar.setProgressMax(Math.max(event.maxLength, 1));
        b.circularProgressBar.setProgress(event.progress);
    }
}
