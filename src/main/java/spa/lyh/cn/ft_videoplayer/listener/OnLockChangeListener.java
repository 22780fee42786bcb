package spa.lyh.cn.ft_videoplayer.listener;

/**
 * Told when the full-screen lock is turned on or off.
 */
public interface OnLockChangeListener {
    /**
     * isLock is the new state, true when the controls have just been locked.
     */
    void onChange(boolean isLock);
}
