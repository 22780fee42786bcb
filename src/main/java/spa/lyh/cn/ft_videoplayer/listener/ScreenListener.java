package spa.lyh.cn.ft_videoplayer.listener;

import spa.lyh.cn.ft_videoplayer.SpaPlayer;

/**
 * Takes over the switch between the normal and the full-screen player.
 */
public interface ScreenListener {
    /**
     * With a listener set, the player does not switch by itself.
     */
    void gotoNormalScreen(SpaPlayer player);

    /**
     * Also reached from gotoFullscreen, so every switch to full screen comes here.
     */
    void gotoFullscreen(SpaPlayer player);
}
