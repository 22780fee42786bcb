/*
 * Shows a list of News items as RecyclerView rows, each hosting a SpaPlayer video player. For each
 * bound row, onBindViewHolder sizes the video area and obtains a player keyed by list type, tab
 * position, row position and content id. It then fills in the like and comment counts and the
 * poster, and connects the player's callbacks to listener fields on the adapter. The setter
 * methods only store those listeners, and the callbacks read the fields when they fire, so a
 * listener set after binding still takes effect. The lock flag and the share flag are shared by
 * every row. A lock change from any player updates isLock and rebinds the whole list, while a like
 * request updates the item's own count in place.
 */
package com.telvevia.cms.news.android.xigua.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemXiguaVideoBinding
import com.telvevia.cms.news.android.model.News
import com.telvevia.cms.news.android.network.RequestCenter
import com.telvevia.cms.news.android.utils.Utils
import com.telvevia.cms.news.android.xigua.listener.OnItemPositionListener
import com.telvevia.cms.news.android.xigua.listener.OnStartPositionClickListener
import com.telvevia.cms.news.android.xigua.listener.ScreenPositionListener
import com.telvevia.cms.news.android.xigua.manager.XiguaManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter

import com.alibaba.fastjson2.JSONObject

import okhttp3.Headers

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer
import spa.lyh.cn.ft_videoplayer.SpaPlayer
import spa.lyh.cn.ft_videoplayer.listener.OnLockChangeListener
import spa.lyh.cn.ft_videoplayer.listener.OnReleaseVideoListener
import spa.lyh.cn.ft_videoplayer.listener.OnStartButtonClickListener
import spa.lyh.cn.ft_videoplayer.listener.ScreenListener
import spa.lyh.cn.ft_videoplayer.listener.VideoStatusListener
import spa.lyh.cn.lib_https.exception.OkHttpException
import spa.lyh.cn.lib_https.listener.DisposeDataListener
import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils

/**
 * When type is 1, the video area always fills the parent width; other types follow the screen mode
 * held by XiguaManager. isBlackBackground only affects the poster background in normal-screen
 * mode.
 */
class XiguaAdapter(
    val mContext: Context,
    data: ArrayList<News>,
    private val type: Int,
    private val isBlackBackground: Boolean
) :
    BaseQuickAdapter<News, XiguaAdapter.VH>(data) {
    /**
     * Assigned in init to the same list object passed as data.
     */
    @JvmField
    var list: ArrayList<News>
    private var isShowShare = false
    /**
     * Copied into every player on bind and overwritten by any player's lock change, which then
     * rebinds all rows so they agree.
     */
    @JvmField
    var isLock = false
    private var backListener: View.OnClickListener? = null
    private var shareListener: View.OnClickListener? = null
    private var posterListener: View.OnClickListener? = null
    private var clickListener: OnStartPositionClickListener? = null
    private var lockListener: OnLockChangeListener? = null
    private var shareFullListener: OnItemPositionListener? = null
    private var speedListener: View.OnClickListener? = null
    private var soundListener: View.OnClickListener? = null
    private var sunListener: View.OnClickListener? = null
    private var commentListener: View.OnClickListener? = null
    private var disScrollListener: View.OnClickListener? = null
    private var resScrollListener: View.OnClickListener? = null
    private var screenPositionListener: ScreenPositionListener? = null
    private var statusListener: VideoStatusListener? = null
    private var releaseVideoListener: OnReleaseVideoListener? = null
    /**
     * Forms part of the player key, so the same item in different tabs gets different keys.
     */
    private var xiguaPosition = 0

    init {
        list = data
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding: ItemXiguaVideoBinding = ItemXiguaVideoBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: News?) {
        // The width is written into the existing params object. Full-screen mode (screen not 0)
        // uses the real screen width minus one pixel, but only for types other than 1.
        val params: ViewGroup.LayoutParams = holder.b.videoArea.layoutParams
        if (type == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            if (XiguaManager.instance!!.screen == 0) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.width = Utils.getScreenRealWidth(mContext) - 1
            }
        }
        // Fails immediately if the base adapter passes a null item.
        item!!
        // The key identifies the player by list type, tab position, item position and content id
        val player = SpaPlayer.getPlayer(
            mContext, holder.b.videoArea,
            "$type+$xiguaPosition+$position+" + item.contentId
        )
        player.type = type
        player.isLock = isLock
        // Both counts pass through getNoText, so anything above 99 shows as "99+".
        player.zan_no.text = getNoText(item.contentFavorNum)
        player.comment_no.text = getNoText(item.commonNum)
        player.setShowShare(isShowShare)
        // Normal screen gets no safe-area inset and a background chosen by isBlackBackground. Full
        // screen is inset by the status bar height and always uses a black background.
        if (XiguaManager.instance!!.screen == 0) {
            player.setSafeArea(0)
            if (isBlackBackground) {
                player.posterImageView.setBackgroundResource(R.color.black_indeed)
            } else {
                player.posterImageView.setBackgroundResource(R.color.gray_indeed)
            }
        } else {
            player.setSafeArea(PixelUtils.getStatusBarHeight(mContext))
            player.posterImageView.setBackgroundResource(R.color.black_indeed)
        }
        // Posted to the poster view, so the screen mode is read when the runnable runs, not at
        // bind time. In normal screen, type 0 uses center crop with the big placeholder for both
        // loading and error, and other types use center crop alone. Full screen uses fit center.
        // Only the first entry of contentListImg is loaded, so the item needs at least one image.
        player.posterImageView.post {
            val options: RequestOptions = RequestOptions()
            val options1: RequestOptions
            if (XiguaManager.instance!!.screen == 0) {
                options1 = if (type == 0) {
                    options.transform(CenterCrop()).placeholder(R.drawable.ic_placeholder_big)
                        .error(R.drawable.ic_placeholder_big)
                } else {
                    options.transform(CenterCrop())
                }
            } else {
                options1 = options.transform(FitCenter())
            }
            ImageLoadUtil.displayImage(
                mContext,
                item.contentListImg[0],
                player.posterImageView,
                options1
            )
        }
        // Reports the player created in this bind, not the callback argument, together with the
        // row position captured at bind time.
        player.setOnStartButtonClickListener(object : OnStartButtonClickListener {
            override fun startButtonClicked(clickedPlayer: SpaPlayer) {
                if (clickListener != null) {
                    clickListener!!.startButtonClicked(player, position)
                }
            }
        })
        // Poster taps are forwarded only while the player has not started, and the player itself
        // is passed as the clicked view.
        player.posterImageView.setOnClickListener {
            if (!player.isStarted) {
                if (posterListener != null) {
                    posterListener!!.onClick(player)
                }
            }
        }
        // Passes the row position captured at bind time along with the clicked view.
        player.setOnShareFullClickListener { v ->
            if (shareFullListener != null) {
                shareFullListener!!.onClick(v, position)
            }
        }
        // Leaving full screen also hands over the bound item; entering full screen passes only the
        // player and position.
        player.setScreenListener(object : ScreenListener {
            override fun gotoNormalScreen(player: SpaPlayer) {
                if (screenPositionListener != null) {
                    screenPositionListener!!.gotoNormalScreen(player, item, position)
                }
            }

            override fun gotoFullscreen(player: SpaPlayer) {
                if (screenPositionListener != null) {
                    screenPositionListener!!.gotoFullscreen(player, position)
                }
            }
        })
        // Relays every player state unchanged to the adapter-level listener; when none is set, the
        // states are dropped.
        player.setOnStatusListener(object : VideoStatusListener {
            override fun onStateNormal() {
                if (statusListener != null) {
                    statusListener!!.onStateNormal()
                }
            }

            override fun onStatePreparing() {
                if (statusListener != null) {
                    statusListener!!.onStatePreparing()
                }
            }

            override fun onStatePreparingPlaying() {
                if (statusListener != null) {
                    statusListener!!.onStatePreparingPlaying()
                }
            }

            override fun onStatePreparingChangeUrl() {
                if (statusListener != null) {
                    statusListener!!.onStatePreparingChangeUrl()
                }
            }

            override fun onStatePlaying() {
                if (statusListener != null) {
                    statusListener!!.onStatePlaying()
                }
            }

            override fun onStatePause() {
                if (statusListener != null) {
                    statusListener!!.onStatePause()
                }
            }

            override fun onStateError() {
                if (statusListener != null) {
                    statusListener!!.onStateError()
                }
            }

            override fun onComplete() {
                if (statusListener != null) {
                    statusListener!!.onComplete()
                }
            }
        })
        // Like the other relays below, this does nothing if no listener has been set.
        player.setOnReleaseVideoListener(object : OnReleaseVideoListener {
            override fun onRelease() {
                if (releaseVideoListener != null) {
                    releaseVideoListener!!.onRelease()
                }
            }
        })
        player.setOnBackClickListener { v ->
            if (backListener != null) {
                backListener!!.onClick(v)
            }
        }
        player.setOnShareClickListener { v ->
            if (shareListener != null) {
                shareListener!!.onClick(v)
            }
        }
        // The new lock state is stored first and the list rebound, so each player's isLock is
        // reset from the adapter field before the outside listener is told.
        player.setOnLockListener(object : OnLockChangeListener {
            override fun onChange(isLoc: Boolean) {
                isLock = isLoc
                notifyDataSetChanged()
                if (lockListener != null) {
                    lockListener!!.onChange(isLoc)
                }
            }
        })
        player.setOnSpeedClickListener { v ->
            if (speedListener != null) {
                speedListener!!.onClick(v)
            }
        }
        player.setOnSoundClickListener { v ->
            if (soundListener != null) {
                soundListener!!.onClick(v)
            }
        }
        player.setOnSunClickListener { v ->
            if (sunListener != null) {
                sunListener!!.onClick(v)
            }
        }
        // Sends the like request for this item's content id. A response code of 200 adds one to
        // the item's own favor count and refreshes the label through getNoText. Any other code
        // shows the server's message, and a network failure shows the zan_fail string. The count
        // change lives only in the News object.
        player.setOnZanClickListener { v ->
            RequestCenter.goZan(mContext, item.contentId, object : DisposeDataListener {
                override fun onSuccess(headerData: Headers, stringBody: String) {
                    val result = JSONObject.parseObject(
                        stringBody,
                        JsonFromServer::class.java
                    )
                    if (result.code == 200) {
                        item.contentFavorNum += 1
                        player.zan_no.text = getNoText(item.contentFavorNum)
                        Toast.makeText(mContext, R.string.zan_success, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(error: OkHttpException) {
                    Toast.makeText(mContext, R.string.zan_fail, Toast.LENGTH_SHORT).show()
                }
            })
        }
        player.setOnCommentClickListener { v ->
            if (commentListener != null) {
                commentListener!!.onClick(v)
            }
        }
        player.setDisableScrollListener { v ->
            if (disScrollListener != null) {
                disScrollListener!!.onClick(v)
            }
        }
        player.setResumeScrollListener { v ->
            if (resScrollListener != null) {
                resScrollListener!!.onClick(v)
            }
        }
    }

    /**
     * Looks up the holder at a layout position and returns the first child of its video area,
     * treating that child as a SpaPlayer. Returns null when the row is not laid out or the video
     * area is empty.
     */
    fun getVideoPlayer(position: Int): SpaPlayer? {
        val vh =
            recyclerView.findViewHolderForLayoutPosition(position) as VH?
        return if (vh != null && vh.b.videoArea.getChildAt(0) != null) {
            vh.b.videoArea.getChildAt(0) as SpaPlayer
        } else null
    }

    /**
     * Any orientation other than landscape, including undefined, counts as vertical.
     */
    private fun isVerticalScreen(activity: Context): Boolean {
        val orientation = activity.resources.configuration.orientation
        return orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Like the setters below, this only stores the listener; already bound players pick it up at
     * their next callback because they read the field when called.
     */
    fun setScreenPositionListener(screenPositionListener: ScreenPositionListener?) {
        this.screenPositionListener = screenPositionListener
    }

    fun setOnStatusListener(statusListener: VideoStatusListener?) {
        this.statusListener = statusListener
    }

    fun setVideoPlayClickListener(clickListener: OnStartPositionClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnReleaseVideoListener(releaseVideoListener: OnReleaseVideoListener?) {
        this.releaseVideoListener = releaseVideoListener
    }

    fun setOnBackClickListener(backListener: View.OnClickListener?) {
        this.backListener = backListener
    }

    fun setOnShareClickListener(shareListener: View.OnClickListener?) {
        this.shareListener = shareListener
    }

    class VH(val b: ItemXiguaVideoBinding) : RecyclerView.ViewHolder(
        b.root
    )

    /**
     * The flag reaches a player only when its row is next bound.
     */
    fun setShowShare(isShow: Boolean) {
        isShowShare = isShow
    }

    /**
     * Affects the player key only for rows bound after the call.
     */
    fun setXiguaPosition(position: Int) {
        xiguaPosition = position
    }

    fun setOnPosterImgClickListener(posterListener: View.OnClickListener?) {
        this.posterListener = posterListener
    }

    fun setOnShareFullClickListener(shareFullListener: OnItemPositionListener?) {
        this.shareFullListener = shareFullListener
    }

    fun setOnLockListener(lockListener: OnLockChangeListener?) {
        this.lockListener = lockListener
    }

    fun setOnSpeedListener(speedListener: View.OnClickListener?) {
        this.speedListener = speedListener
    }

    fun setOnSoundClickListener(soundListener: View.OnClickListener?) {
        this.soundListener = soundListener
    }

    fun setOnSunClickListener(sunListener: View.OnClickListener?) {
        this.sunListener = sunListener
    }

    fun setOnCommentClickListener(commentListener: View.OnClickListener?) {
        this.commentListener = commentListener
    }

    fun setDisableScrollListener(disScrollListener: View.OnClickListener?) {
        this.disScrollListener = disScrollListener
    }

    fun setResumeScrollListener(resScrollListener: View.OnClickListener?) {
        this.resScrollListener = resScrollListener
    }

    companion object {
        @JvmStatic
        fun getNoText(no: Int): String {
            // For example, 100 gives "99+", 99 gives "99", and 0 or negative values are shown as
            // they are.
            return if (no > 99) "99+" else "" + no
        }
    }
}
