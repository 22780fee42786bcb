/*
 * Process-wide holder of one MediaSessionCompat that publishes playback state and track metadata
 * to the system, so lock screen and notification controls can show and drive the player. init must
 * run before the other methods: it creates the session, the state builder and the MsCallback that
 * routes control presses back to AudioHelper. Until then every update is skipped through safe
 * calls. The metadata builder is kept across calls, so later updates change single keys and
 * republish the rest. release drops the session, so a later init builds a fresh one.
 */
package spa.lyh.cn.ft_audio.mediaplayer.mediasession

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import spa.lyh.cn.ft_audio.R
import spa.lyh.cn.ft_audio.app.AudioHelper
import spa.lyh.cn.ft_audio.model.AudioBean
import spa.lyh.cn.lib_image.app.ImageLoadUtil

class MediaSessionHelper {
    companion object {
        /**
         * Created eagerly with the companion, so getInstance always returns the same object.
         */
        private val instance: MediaSessionHelper = MediaSessionHelper()

        @JvmStatic
        fun getInstance(): MediaSessionHelper {
            return instance
        }

        const val MEDIA_SESSION_TAG = "audioSession"
    }

    private var mMediaSession: MediaSessionCompat? = null
    private var stateBuilder: PlaybackStateCompat.Builder? = null
    private var msCallback: MsCallback? = null
    private val metaData = MediaMetadataCompat.Builder()

    fun init(){
        // The session, builder and callback are each created only when absent, so repeated init
        // calls reuse them while still reapplying the actions and activating the session.
        if (null == mMediaSession) mMediaSession =
            MediaSessionCompat(AudioHelper.getContext(), MEDIA_SESSION_TAG)
        if (null == stateBuilder) stateBuilder = PlaybackStateCompat.Builder()
        //支持控制播放、暂停、上一首、下一首、跳转等操作
        stateBuilder?.setActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
        // Publishes the allowed actions before any playing state is set, so controllers know which
        // buttons to offer.
        mMediaSession?.setPlaybackState(stateBuilder?.build())

        //实现回调函数，控制 UI 时，锁屏界面和通知栏的点击操作就会回调至此
        if (null == msCallback) msCallback = MsCallback()
        mMediaSession?.setCallback(msCallback)
        // The session must be active for the system to route media buttons to it and show its
        // controls.
        mMediaSession?.isActive = true
    }

    fun getSessionToken(): MediaSessionCompat.Token? {
        // Null before init or after release.
        return mMediaSession?.sessionToken
    }

    ///////////////////////////////状态更新
    /**
     * 更新播放状态
     */
    fun updatePlaybackState(isPlaying: Boolean) {
        val state: Int = if (isPlaying) {
            PlaybackStateCompat.STATE_PLAYING
        } else {
            PlaybackStateCompat.STATE_PAUSED
        }
        // The second argument is the playback position, taken from
        // AudioHelper.getCurrentDuration(), and 1f means normal speed.
        stateBuilder?.setState(state, AudioHelper.getCurrentDuration(), 1f)
        mMediaSession?.setPlaybackState(stateBuilder?.build())
    }

    /**
     * 发生异常时的状态
     */
    fun errorPlaybackState() {
        // An error is shown as a paused state at the current position, plus an unknown-error code
        // and message set on the same builder.
        stateBuilder?.setState(PlaybackStateCompat.STATE_PAUSED, AudioHelper.getCurrentDuration(), 1f)
        mMediaSession?.setPlaybackState(
            stateBuilder?.setErrorMessage(
                PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR,
                "PLAY_FAILED"
            )?.build()
        )
    }

    /**
     * 更新播放资源
     */
    fun updateAudioInfo(audioBean: AudioBean) {
        // Publishes the title, the anchor as artist, the channel as album and the app name as
        // album artist; the track count is fixed at 1.
        metaData.putString(
            MediaMetadataCompat.METADATA_KEY_TITLE,
            audioBean.programTitle
        )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                audioBean.programChannel.radioAnchorName
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                audioBean.programChannel.radioChannelName
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST,
                AudioHelper.getContext().getString(R.string.app_name)
            )
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, audioBean.fileDurationLength)
            .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1)

        // Text metadata goes out at once; the channel logo loads asynchronously, and the metadata
        // is republished with it when it arrives.
        mMediaSession?.setMetadata(metaData.build())
        ImageLoadUtil.getImageBitmap(
            AudioHelper.getContext(),
            audioBean.programChannel.radioChannelLogo,
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                    mMediaSession?.setMetadata(metaData.build())
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // If the logo cannot load, the bundled logo_512 drawable is decoded and used
                    // as album art instead.
                    metaData.putBitmap(
                        MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        BitmapFactory.decodeResource(
                            AudioHelper.getContext().resources,
                            R.drawable.logo_512
                        )
                    )
                    mMediaSession?.setMetadata(metaData.build())
                }

                // Left empty, so the last album art stays in the metadata builder.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
    fun updateAudioDuration(audioBean: AudioBean) {
        // Changes only the duration key; the other keys keep their values from the last
        // updateAudioInfo.
        metaData.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, audioBean.fileDurationLength)
        mMediaSession?.setMetadata(metaData.build())
    }

    /**
     * 释放资源
     */
    fun release(){
        mMediaSession?.release()
        // Nulling the fields lets the next init create a new session instead of reusing the
        // released one.
        mMediaSession = null
        stateBuilder = null
        msCallback = null
    }
}
