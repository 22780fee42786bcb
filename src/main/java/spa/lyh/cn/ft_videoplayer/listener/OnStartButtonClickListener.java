package spa.lyh.cn.ft_videoplayer.listener;

import spa.lyh.cn.ft_videoplayer.SpaPlayer;

/**
 * Takes over the start button of a player that has not started its video yet.
 */
public interface OnStartButtonClickListener {
    /**
     * Called instead of starting. The video starts only if the listener starts it.
     */
    void startButtonClicked(SpaPlayer player);
}
