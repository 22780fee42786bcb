package spa.lyh.cn.ft_audio.mediaplayer.events;

/**
 * Posted on EventBus as the player buffers; percent is the buffered share of the programme.
 */
public class AudioBufferEvent {
    /**
     * Passed on as received; no range check is made here.
     */
    public int percent;

    public AudioBufferEvent(int percent) {
        this.percent = percent;
    }
}
