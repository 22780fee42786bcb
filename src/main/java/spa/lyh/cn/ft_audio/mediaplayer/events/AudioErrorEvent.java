package spa.lyh.cn.ft_audio.mediaplayer.events;

/**
 * Posted on EventBus when the programme could not be played.
 */
public class AudioErrorEvent {
}
