package spa.lyh.cn.ft_videoplayer.listener;

/**
 * Told when the player lets go of its video and goes back to its first state.
 */
public interface OnReleaseVideoListener {
    /**
     * Called from reset, after isStarted has been cleared.
     */
    void onRelease();
}
