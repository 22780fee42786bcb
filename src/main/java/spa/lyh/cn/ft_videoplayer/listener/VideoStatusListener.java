/*
 * Callbacks that follow the player's state changes; SpaPlayer calls each one after the base player
 * has handled that state.
 */
package spa.lyh.cn.ft_videoplayer.listener;

/**
 * Follows the player's states.
 */
public interface VideoStatusListener {
    void onStateNormal();

    void onStatePreparing();

    void onStatePreparingPlaying();

    void onStatePreparingChangeUrl();

    void onStatePlaying();

    void onStatePause();

    void onStateError();

    void onComplete();
}
