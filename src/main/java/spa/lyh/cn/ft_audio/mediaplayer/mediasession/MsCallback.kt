package spa.lyh.cn.ft_audio.mediaplayer.mediasession

import android.support.v4.media.session.MediaSessionCompat
import spa.lyh.cn.ft_audio.app.AudioHelper

/**
 * Receives transport commands from the media session, such as lock screen or notification buttons,
 * and forwards each one to AudioHelper.
 */
class MsCallback : MediaSessionCompat.Callback() {

    // 如果要快进、快退，需要实现，就是要调用setState设置actions，否则不需要调用
    //播放实现
    override fun onPlay() {
        super.onPlay()
        // Play and pause both call the same toggle, so the result follows AudioHelper's current
        // state.
        AudioHelper.playOrPause()
    }

    //暂停实现
    override fun onPause() {
        super.onPause()
        AudioHelper.playOrPause()
    }

    //上一个实现
    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        AudioHelper.previous()
    }

    //下一个实现
    override fun onSkipToNext() {
        super.onSkipToNext()
        AudioHelper.next()
    }

    //跳转实现
    override fun onSeekTo(pos: Long) {
        super.onSeekTo(pos)
        // Session positions are Long milliseconds, and AudioHelper.seekTo takes an Int, so the
        // value is narrowed.
        AudioHelper.seekTo(pos.toInt())
    }
}
