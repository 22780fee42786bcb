package spa.lyh.cn.ft_audio.mediaplayer.events;

import spa.lyh.cn.ft_audio.model.AudioBean;

/**
 * Posted on EventBus when the player starts loading a programme.
 */
public class AudioLoadEvent {
    /**
     * BottomMusicView hides itself when this is null.
     */
    public AudioBean mAudioBean;

    public AudioLoadEvent(AudioBean audioBean) {
        this.mAudioBean = audioBean;
    }
}
