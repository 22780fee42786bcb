package spa.lyh.cn.ft_audio.mediaplayer.events;

/**
 * Posted on EventBus about once a second while playing: progress and maxLength in milliseconds.
 */
public class AudioProgressEvent {
    public int progress;
    /**
     * BottomMusicView uses at least 1 as the maximum.
     */
    public int maxLength;

    public AudioProgressEvent(int progress, int maxLength) {
        this.progress = progress;
        this.maxLength = maxLength;
    }
}
