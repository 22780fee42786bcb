/*
 * Builds and posts one media-style notification for the track that AudioHelper reports as now
 * playing. The notification has previous, play/pause and next broadcast buttons, and tapping it
 * opens MusicPlayerActivity. One shared builder is created by init and reused by every later
 * refresh, so each post keeps the title, buttons and large icon set before it. init must run
 * first: until then refreshNotifation does nothing and getNotification throws, because
 * mNotification is lateinit. The large icon loads asynchronously, so the notification is posted
 * once without it and posted again under the same ID when the image or the fallback logo is ready.
 */
package spa.lyh.cn.ft_audio.mediaplayer.mediasession

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import spa.lyh.cn.ft_audio.BuildConfig
import spa.lyh.cn.ft_audio.R
import spa.lyh.cn.ft_audio.activity.MusicPlayerActivity
import spa.lyh.cn.ft_audio.app.AudioHelper
import spa.lyh.cn.ft_audio.mediaplayer.core.MusicService
import spa.lyh.cn.ft_audio.model.AudioBean
import spa.lyh.cn.lib_image.app.ImageLoadUtil

class NotificationHelper {

    /**
     * Unset until initNotification builds the notification for the first time; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mNotification: Notification
    /**
     * Filled in init from the notification service and used only to create the channel group and
     * channel; posting goes through notificationManager.
     */
    private val mNotificationManager: NotificationManager
    val notificationManager: NotificationManager = ContextCompat.getSystemService(AudioHelper.getContext(), NotificationManager::class.java) as NotificationManager
    /**
     * Stays null until initNotification runs; refreshNotifation relies on that null check to skip
     * refreshes that come before init.
     */
    private var builder: NotificationCompat.Builder?=null
    private var mListener: NotificationHelperListener?=null
    private lateinit var previousPendingIntent: PendingIntent
    private lateinit var playPendingIntent: PendingIntent
    private lateinit var nextPendingIntent: PendingIntent

    companion object {
        const val CHANNEL_NAME = BuildConfig.AUDIO_CHANNEL_NAME
        const val GROUP_ID = "audio"
        const val GROUP_NAME = BuildConfig.AUDIO_GROUP_NAME
        const val CHANNEL_ID = "audio_player"
        /**
         * Created eagerly with the companion, so AudioHelper.getContext() must already work when
         * the class is first touched, since both property initialisers and init read it.
         */
        private val instance = NotificationHelper()
        const val NOTIFICATION_ID = BuildConfig.AUDIO_NOTIFICATION_ID


        @JvmStatic
        fun getInstance(): NotificationHelper {
            return instance
        }
    }

    init {
        mNotificationManager = AudioHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    /**
     * Each call registers the group and a low-importance channel with lights, vibration and sound
     * off, then replaces the builder and all three button intents.
     */
    private fun initNotification() {

        // 创建Group
        val channelGroup =
            NotificationChannelGroup(GROUP_ID, GROUP_NAME)
        mNotificationManager.createNotificationChannelGroup(channelGroup)

        // 创建NotificationChannel
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        notificationChannel.group = GROUP_ID
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.vibrationPattern = longArrayOf(0)
        notificationChannel.setSound(null, null)
        mNotificationManager.createNotificationChannel(notificationChannel)

        var token = MediaSessionHelper.getInstance().getSessionToken()
        // A null token is only logged; the style below is still built, just without a media
        // session attached.
        if (token==null){
            Log.e("NotificationInit","Token为Null，初始化可能存在错误！")
        }
        builder = NotificationCompat.Builder(
            AudioHelper.getContext(),
            CHANNEL_ID
        )
            .setContentIntent(jumpIntent) //点击意图
            .setSmallIcon(R.drawable.jpush_notification_icon)
            .setContentTitle(AudioHelper.getNowPlaying().getProgramTitle())
            .setContentText(AudioHelper.getNowPlaying().getProgramChannel().getRadioChannelName())
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        var previousIntent = Intent(MusicService.NotificationReceiver.EXTRA_PRE)
        // Each button gets its own request code and fires a broadcast that carries only its action
        // string.
        previousPendingIntent = PendingIntent.getBroadcast(
            AudioHelper.getContext(),
            6,
            previousIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var pauseIntent = Intent(MusicService.NotificationReceiver.EXTRA_PLAY)
        playPendingIntent = PendingIntent.getBroadcast(
            AudioHelper.getContext(),
            1,
            pauseIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var nextIntent = Intent(MusicService.NotificationReceiver.EXTRA_NEXT)
        nextPendingIntent= PendingIntent.getBroadcast(
            AudioHelper.getContext(),
            2,
            nextIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Index 1 points at the play/pause button, because setBtn always adds previous, play/pause
        // and next in that order (0, 1, 2).
        var style = MediaStyle()
            .setMediaSession(token)
            .setShowActionsInCompactView(1 /* #1: play/pause button */)

        builder?.setStyle(style)
        //添加按钮
        setBtn(true)
        //通知真正显示


        mNotification = builder!!.build()
        // Posted at once so the notification appears before the channel logo has finished loading.
        notificationManager.notify(NOTIFICATION_ID,mNotification)
        ImageLoadUtil.getImageBitmap(AudioHelper.getContext() ,
            AudioHelper.getNowPlaying().getProgramChannel().getRadioChannelLogo(),
            object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // This writes into the shared builder, so if refreshNotifation changed the
                    // title in the meantime, this repost keeps the newer title.
                    builder?.setLargeIcon(resource)
                    mNotification = builder!!.build()
                    notificationManager.notify(
                      NOTIFICATION_ID,
                        mNotification
                    )
                }

                // If the logo cannot be loaded, the bundled logo_512 is used as the large icon
                // instead.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    builder?.setLargeIcon(
                        BitmapFactory.decodeResource(
                            AudioHelper.getContext().getResources(),
                           R.drawable.logo_512
                        )
                    )
                    mNotification = builder!!.build()
                    notificationManager.notify(
                        NOTIFICATION_ID,
                        mNotification
                    )
                }

                // Left empty, so a large icon already set on the builder stays in later rebuilds.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    fun getNotification(): Notification {
        return mNotification
    }
    /**
     * The listener is stored and called only after the first post, so getNotification is safe to
     * use inside onNotificationInit.
     */
    fun init(listener: NotificationHelperListener) {
        initNotification()
        this.mListener = listener
        mListener?.onNotificationInit()
    }
    /**
     * A null audioBean keeps the previous title and text and changes only the play/pause button;
     * for example, refreshNotifation(false, null) swaps in the play icon and "播放".
     */
    fun refreshNotifation(isPlay:Boolean,audioBean: AudioBean?){
        if(builder!=null) {
            builder?.setContentIntent(jumpIntent)
            if (audioBean!=null){
                builder?.setContentTitle(audioBean!!.getProgramTitle())
                    ?.setContentText(audioBean!!.getProgramChannel().getRadioChannelName())
            }
            setBtn(isPlay)
            mNotification = builder!!.build()
            notificationManager.notify(NOTIFICATION_ID, mNotification)
        }
    }
    /**
     * 获取contentIntent
     */
    private val jumpIntent: PendingIntent
        /**
         * Every read builds a new activity PendingIntent with request code 0, and an equal intent
         * resolves to the same PendingIntent.
         */
        private get() {
            val intent = Intent(
                AudioHelper.getContext(),
               MusicPlayerActivity::class.java
            )
            return PendingIntent.getActivity(
                AudioHelper.getContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE

            )
        }

    private fun setBtn(isPlay: Boolean) {
        // The builder is reused, so without clearing, each refresh would add three more buttons
        // and the compact-view index would point at the wrong one.
        builder?.clearActions()
        builder?.addAction( android.R.drawable.ic_media_previous, "上一曲",previousPendingIntent)
        // isPlay true shows the pause icon and "暂停"; false shows the play icon and "播放". Both send
        // the same playPendingIntent.
        builder?.addAction(if(isPlay) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play, if(isPlay) "暂停" else "播放", playPendingIntent)
        builder?.addAction(android.R.drawable.ic_media_next, "下一曲",nextPendingIntent)
    }

    /**
     * Called once per init, after the first notification has been posted.
     */
    interface NotificationHelperListener {
        fun onNotificationInit()
    }
}
