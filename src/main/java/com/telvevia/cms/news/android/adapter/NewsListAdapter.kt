/*
 * Binds a list of News items to RecyclerView rows, choosing one of six row layouts from each
 * item's contentTypeId. The init block registers one create-and-bind listener per content type.
 * The base adapter calls onCreate to inflate a view binding into a holder, and onBind to fill that
 * holder for a position. Text and picture news rows only set the title, an optional source and a
 * release time. Video rows also set up a player and pass its first-play, poster-click, load-more
 * and screen-change events to listener fields that the host sets.
 */
package com.telvevia.cms.news.android.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemAdBinding
import com.telvevia.cms.news.android.databinding.ItemAdPicBinding
import com.telvevia.cms.news.android.databinding.ItemBigPicBinding
import com.telvevia.cms.news.android.databinding.ItemNewsTextBinding
import com.telvevia.cms.news.android.databinding.ItemNewsTextPicBinding
import com.telvevia.cms.news.android.databinding.ItemVideoBinding
import com.telvevia.cms.news.android.listener.MyItemClickListener
import com.telvevia.cms.news.android.model.News
import com.telvevia.cms.news.android.network.RequestCenter
import com.telvevia.cms.news.android.utils.MySpUtils
import com.telvevia.cms.news.android.xigua.XiguaPlayer
import com.telvevia.cms.news.android.xigua.listener.OnXiguaListLoadmore
import com.telvevia.cms.news.android.xigua.listener.OnXiguaLoadmore
import com.telvevia.cms.news.android.xigua.listener.ScreenListListener
import com.telvevia.cms.news.android.xigua.listener.ScreenPositionListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.util.ArrayList
import spa.lyh.cn.ft_videoplayer.SpaPlayer
import cn.jzvd.Jzvd
import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils
import spa.lyh.cn.lib_utils.TimeUtils

/**
 * mActivity is the context for image loading, time formatting and network requests. showShare only
 * decides whether video rows show their own share button.
 */
class NewsListAdapter(val mActivity: Activity, data: ArrayList<News>, showShare: Boolean) :
    BaseMultiItemAdapter<News>(data) {

    /**
     * Gets the share button and the bound position from video rows. While it is null, share taps
     * do nothing.
     */
    private var shareListener: MyItemClickListener? = null
    /**
     * Public, and also settable through setLoadMoreListener. A video player's load-more request
     * reaches it with that player and the row position.
     */
    var loadmoreListener: OnXiguaListLoadmore? = null
    /**
     * Gets full-screen enter and exit events from video players. While it is null, those events
     * are dropped.
     */
    var sListener: ScreenListListener? = null
    /**
     * The 10dp radius is converted to pixels once, at construction. The text-picture and
     * big-picture rows then reuse it after CenterCrop.
     */
    var roundedCorners: RoundedCorners =
        RoundedCorners(PixelUtils.dip2px(mActivity, 10f))
    private val showShare: Boolean

    fun setOnShareClickListener(listener: MyItemClickListener) {
        shareListener = listener
    }

    fun setLoadMoreListener(listener: OnXiguaListLoadmore) {
        loadmoreListener = listener
    }

    fun setScreenListener(listener: ScreenListListener) {
        sListener = listener
    }

    /**
     * Nine content type constants share six listeners. TEXT, WRONG and URL get the plain text
     * layout; SMALLIMG and AUDIO get the text-with-picture layout. Each get…Listener call builds a
     * new listener object. The view type is the item's contentTypeId itself, so an item's id has
     * to equal one of these registered constants.
     */
    init {
        this.showShare = showShare
        // 通过addItemType和onItemViewType绑定item类型

        addItemType(
            News.TEXT, getTextDataListener()
        )
            .addItemType(News.WRONG, getTextDataListener())
            .addItemType(
                News.URL, getTextDataListener()
            )
            .addItemType(
                News.SMALLIMG, getTextPicDataListener()
            )
            .addItemType(
                News.AUDIO, getTextPicDataListener()
            )
            .addItemType(
                News.BIGIMG, getBigPicDataListener()
            )
            .addItemType(
                News.VIDEO, getVideoDataListener()
            )
            .addItemType(
                News.AD, getADDataListener()
            )
            .addItemType(
                News.AD_PIC, getADPicDataListener()
            )
            .onItemViewType { position, list ->
                list[position].contentTypeId
            }
    }

    /**
     * Plain text rows show the title, an optional source and the formatted release time, with no
     * image.
     */
    private fun getTextDataListener(): OnMultiItemAdapterListener<News, TextVH> {
        return object : OnMultiItemAdapterListener<News, TextVH> {
            override fun onBind(
                holder: TextVH,
                position: Int,
                item: News?
            ) {
                val news = item
                // The item must not be null: the !! throws a NullPointerException before anything
                // is bound.
                holder.b.newsTitle.text = news!!.contentTitle
                // Visibility is set on both branches because RecyclerView reuses holders. A row
                // that is shown again could otherwise keep the GONE state left by an earlier item
                // with no source.
                if (TextUtils.isEmpty(news.contentSource)) {
                    holder.b.newsSource.visibility = View.GONE
                } else {
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = news.contentSource
                }
                // TimeUtils turns contentReleaseTime into display text, using the activity as
                // context.
                holder.b.newsTime.text = TimeUtils.getShowTime(mActivity, news.contentReleaseTime)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TextVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemNewsTextBinding.inflate(layoutInflater, parent, false)
                return TextVH(b)
            }

        }
    }

    /**
     * Text-with-picture rows add one thumbnail to the plain text fields. This layout serves both
     * SMALLIMG and AUDIO items.
     */
    private fun getTextPicDataListener(): OnMultiItemAdapterListener<News, TextPicVH>{
        return object : OnMultiItemAdapterListener<News, TextPicVH>{
            override fun onBind(
                holder: TextPicVH,
                position: Int,
                item: News?
            ) {
                val news = item
                // Glide applies transforms in order, so the image is first cropped to fill the
                // view and then its corners are rounded. The same placeholder shows while loading
                // and when loading fails.
                val options =
                    RequestOptions().transform(CenterCrop(), roundedCorners)
                        .placeholder(R.drawable.ic_placeholder_text)
                        .error(R.drawable.ic_placeholder_text)
                // Only the first list image is used. contentListImg must hold at least one entry,
                // or indexing [0] throws.
                ImageLoadUtil.displayImage(
                    mActivity, news!!.contentListImg[0],
                    holder.b.img, options
                )
                holder.b.newsTitle.text = news.contentTitle
                if (TextUtils.isEmpty(news.contentSource)) {
                    holder.b.newsSource.visibility = View.GONE
                } else {
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = news.contentSource
                }
                holder.b.newsTime.text = TimeUtils.getShowTime(mActivity, news.contentReleaseTime)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TextPicVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemNewsTextPicBinding.inflate(layoutInflater, parent, false)
                return TextPicVH(b)
            }
        }
    }

    /**
     * Big picture rows show one wide image plus an optional image-count badge.
     */
    private fun getBigPicDataListener(): OnMultiItemAdapterListener<News, BigPicVH>{
        return object : OnMultiItemAdapterListener<News, BigPicVH>{
            override fun onBind(
                holder: BigPicVH,
                position: Int,
                item: News?
            ) {
                val news = item
                val options =
                    RequestOptions().transform(CenterCrop(), roundedCorners)
                        .placeholder(R.drawable.ic_placeholder_big)
                        .error(R.drawable.ic_placeholder_big)
                // Same precondition as the small picture row: contentListImg needs at least one
                // element.
                ImageLoadUtil.displayImage(
                    mActivity, news!!.contentListImg[0],
                    holder.b.newsImg, options
                )
                holder.b.newsTitle.text = news.contentTitle
                if (TextUtils.isEmpty(news.contentSource)) {
                    holder.b.newsSource.visibility = View.GONE
                } else {
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = news.contentSource
                }
                holder.b.newsTime.text = TimeUtils.getShowTime(mActivity, news.contentReleaseTime)
                // A count of 0 hides the whole badge area. A count of 5, for example, shows the
                // area with the text "5".
                if (news.imageNum == 0) {
                    holder.b.numArea.visibility = View.GONE
                } else {
                    holder.b.numArea.visibility = View.VISIBLE
                    holder.b.num.text = news.imageNum.toString()
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BigPicVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemBigPicBinding.inflate(layoutInflater, parent, false)
                return BigPicVH(b)
            }
        }
    }

    /**
     * Video rows hold a player obtained for this row's shadow layout and adapter position. That
     * player reports its events back through the adapter's listener fields.
     */
    private fun getVideoDataListener(): OnMultiItemAdapterListener<News, VideoVH>{
        return object : OnMultiItemAdapterListener<News, VideoVH>{
            override fun onBind(
                holder: VideoVH,
                position: Int,
                item: News?
            ) {
                val news = item
                // The type, scroll flag and setUp are applied on each bind, so a reused holder's
                // player is reconfigured for the current item and position.
                val player = XiguaPlayer.getPlayer(mActivity, holder.b.mShadowLayout, position)
                player.type = 0
                player.setCanScroll(true)
                player.setUp(position, news)
                // The player's share control shows only when the item has a static page. The row's
                // own share button follows the adapter-wide showShare instead.
                if (TextUtils.isEmpty(news!!.contentStaticPage)) {
                    player.setShowShare(false)
                } else {
                    player.setShowShare(true)
                }
                holder.b.tvNewTitle.text = news.contentTitle
                if (TextUtils.isEmpty(news.contentSource)) {
                    holder.b.newsSource.visibility = View.GONE
                } else {
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = news.contentSource
                }
                holder.b.newsTime.text =
                    TimeUtils.getShowTime(mActivity, news.contentReleaseTime)
                // This button follows the showShare value fixed at construction, not anything on
                // the item.
                if (showShare) {
                    holder.b.shareBtn.visibility = View.VISIBLE
                } else {
                    holder.b.shareBtn.visibility = View.GONE
                }
                // On the player's first play, a count request is sent for contentId. View history
                // is saved only when MySpUtils returns a stored user.
                player.setFirstPlayListener {
                    RequestCenter.countNo(mActivity, news.contentId)
                    if (MySpUtils.getUser(mActivity) != null) {
                        RequestCenter.saveUserViewHistory(mActivity, news)
                    }
                }

                // Item clicks are ignored while the player is in full screen
                player.setOnPosterImgClickListener { v ->
                    if (this@NewsListAdapter.getOnItemClickListener() != null){
                        // The clicked view is cast to SpaPlayer. Full screen blocks the row
                        // click, so taps in that state do not open the item.
                        if ((v as SpaPlayer).screen != Jzvd.SCREEN_FULLSCREEN){
                            if (this@NewsListAdapter.getOnItemClickListener() != null) {
                                this@NewsListAdapter.getOnItemClickListener()?.onClick(
                                    this@NewsListAdapter,
                                    v,
                                    position
                                )
                            }

                        }
                    }
                }

                // Wraps the player's load-more request and adds the player and the position
                // captured at bind time before passing it to loadmoreListener.
                player.setLoadMoreListener(object : OnXiguaLoadmore {
                    override fun loadMore() {
                        if (loadmoreListener != null) {
                            loadmoreListener!!.loadMore(player, position)
                        }
                    }
                })
                // Both callbacks ignore the pos argument they receive and forward the position
                // captured when this row was bound. gotoNormalScreen also reorders its arguments
                // to (player, position, news) for ScreenListListener.
                player.setScreenListener(object : ScreenPositionListener {
                    override fun gotoNormalScreen(
                        player: View,
                        news: News,
                        pos: Int
                    ) {
                        if (sListener != null) {
                            sListener!!.gotoNormalScreen(player, position, news)
                        }
                    }

                    override fun gotoFullscreen(player: View, pos: Int) {
                        if (sListener != null) {
                            sListener!!.gotoFullscreen(player, position)
                        }
                    }

                })
                // A tap on the share button passes the button and the bound position to
                // shareListener, if one is set.
                holder.b.shareBtn.setOnClickListener {
                    if (shareListener != null) {
                        shareListener!!.OnMyClick(holder.b.shareBtn, position)
                    }
                }

            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VideoVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemVideoBinding.inflate(layoutInflater, parent, false)
                return VideoVH(b)
            }
        }
    }

    /**
     * Each holder keeps its generated binding in b and uses the binding's root view as the item
     * view.
     */
    private class TextVH(val b: ItemNewsTextBinding) : RecyclerView.ViewHolder(b.root)

    private class TextPicVH(val b: ItemNewsTextPicBinding) :
        RecyclerView.ViewHolder(b.root)

    private class BigPicVH(val b: ItemBigPicBinding) : RecyclerView.ViewHolder(b.root)

    class VideoVH(val b: ItemVideoBinding) :
        RecyclerView.ViewHolder(b.root)

    class ADVH(val b: ItemAdBinding) : RecyclerView.ViewHolder(b.root)
    private class ADPicVH(val b: ItemAdPicBinding) : RecyclerView.ViewHolder(b.root)

    /**
     * Text ad rows show only the ad's title, and this listener sets no click handler on them.
     */
    private fun getADDataListener(): OnMultiItemAdapterListener<News, ADVH>{
        return object : OnMultiItemAdapterListener<News, ADVH>{
            override fun onBind(
                holder: ADVH,
                position: Int,
                item: News?
            ) {
                // The item must not be null; its adInfo supplies the displayed title.
                val ad = item!!.adInfo
                holder.b.newsTitle.text = ad.title
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ADVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemAdBinding.inflate(layoutInflater, parent, false)
                return ADVH(b)
            }

        }
    }

    /**
     * Picture ad rows show the ad title and image, and pass image taps on as item clicks.
     */
    private fun getADPicDataListener(): OnMultiItemAdapterListener<News, ADPicVH>{
        return object : OnMultiItemAdapterListener<News, ADPicVH>{
            override fun onBind(
                holder: ADPicVH,
                position: Int,
                item: News?
            ) {
                val ad = item!!.adInfo
                holder.b.newsTitle.text = ad.title
                // CenterInside keeps the whole ad image inside the view, with no rounding and no
                // placeholder, unlike the news picture rows.
                val options =
                    RequestOptions().transform(CenterInside())
                ImageLoadUtil.displayImage(mActivity, ad.img, holder.b.newsImg, options)
                   // Only the image is wired here, and a tap on it reports the row's root view
                   // with the bound position to the adapter's item click listener. With no item
                   // click listener set, the tap is ignored.
                   holder.b.newsImg.setOnClickListener ( View.OnClickListener {
                    if (this@NewsListAdapter.getOnItemClickListener() != null) {
                        this@NewsListAdapter.getOnItemClickListener()?.onClick(
                            this@NewsListAdapter,
                            holder.b.root,
                            position
                        )
                    }
                })
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ADPicVH {
                val layoutInflater = LayoutInflater.from(context)
                val b = ItemAdPicBinding.inflate(layoutInflater, parent, false)
                return ADPicVH(b)
            }

        }
    }

}
