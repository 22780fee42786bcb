package spa.lyh.cn.ft_audio.model;

/**
 * A tab of the radio search screen.
 */
public class Channel {
    public long channelId;
    /**
     * Starts empty, so an unset tab has an empty title rather than null.
     */
    public String channelName = "";
}
