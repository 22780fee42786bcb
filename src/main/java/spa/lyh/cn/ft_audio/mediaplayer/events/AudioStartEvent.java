package spa.lyh.cn.ft_audio.mediaplayer.events;

/**
 * Posted on EventBus when playback of the loaded programme has started.
 */
public class AudioStartEvent {
}
