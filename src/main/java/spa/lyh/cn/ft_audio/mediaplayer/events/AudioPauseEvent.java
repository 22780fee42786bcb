package spa.lyh.cn.ft_audio.mediaplayer.events;

/**
 * Posted on EventBus when playback has been paused.
 */
public class AudioPauseEvent {
}
