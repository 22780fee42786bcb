/*
 * A vertical ViewPager2 of video pages (XiguaAdapter) holding SpaPlayers, with side panels for
 * comments, share, speed, sound and brightness. setUp builds a one-video adapter, and play starts
 * a page's SpaPlayer and registers this view with XiguaManager. XiguaManager's screen field, 1 for
 * full screen, is shared state read throughout. enterFullscreen moves this view into the window's
 * decor view and exitFullscreen puts it back in its saved slot. Only in full screen can the user
 * page; a page change restarts playback on the new page and asks the load-more listener for more
 * near the end.
 */
package com.telvevia.cms.news.android.xigua;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.SecondCommentActivity;
import com.telvevia.cms.news.android.base.BaseActivity;
import com.telvevia.cms.news.android.databinding.PlaceholderVideoCommentListBinding;
import com.telvevia.cms.news.android.databinding.ViewVideoCommentEmptyBinding;
import com.telvevia.cms.news.android.databinding.ViewXiguaplayerBinding;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.comment.CommentList;
import com.telvevia.cms.news.android.model.comment.FirstComment;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.xigua.adapter.SpeedAdapter;
import com.telvevia.cms.news.android.xigua.adapter.VideoCommentAdapter;
import com.telvevia.cms.news.android.xigua.adapter.XiguaAdapter;
import com.telvevia.cms.news.android.xigua.dialog.CommentVideoDialog;
import com.telvevia.cms.news.android.xigua.listener.OnXiguaLoadmore;
import com.telvevia.cms.news.android.xigua.listener.ScreenPositionListener;
import com.telvevia.cms.news.android.xigua.manager.XiguaManager;
import com.telvevia.cms.news.android.xigua.view.VideoCommentFooterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import okhttp3.Headers;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.ft_videoplayer.SpaPlayer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.share_sdk.ShareManager;
import spa.lyh.cn.share_sdk.interfaces.SharePlatformListener;
import spa.lyh.cn.share_sdk.share.ShareData;
import spa.lyh.cn.share_sdk.share.ShareParams;

/**
 * The video feed player: a pager of SpaPlayers over a list of videos. In the normal screen it
 * shows one video in place; in full screen it covers the window, the user can page on to the next
 * videos (more are asked for near the end of the list), and side panels hold the comments, share,
 * speed, sound and brightness.
 */
public class XiguaPlayer extends RelativeLayout {
    /**
     * Comments are asked for in pages of this size. The trailing loader is offered only once at
     * least this many comments are shown.
     */
    private static final int COMMENT_PAGE_SIZE = 8;
    /**
     * These are the choices in the speed panel. setSpeed strips the "X" to get the rate, so
     * "1.25X" gives 1.25.
     */
    private static final List<String> SPEEDS = Arrays.asList("0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "2.0X");

    /** 0 in a news list, 1 on the video detail page; read when the list is set up. */
    public int type;
    /**
     * Handed to each adapter that setUp builds, so it has to be set before setUp to take effect.
     */
    public boolean isBlackBackground;
    /**
     * Null until the first setUp. currentNews, play and addAll read it directly and therefore need
     * setUp to have run.
     */
    public XiguaAdapter adapter;
    /** The row of the news list that holds this player. */
    public int position;

    private final ViewXiguaplayerBinding b;
    private final SpeedAdapter speedAdapter;
    private final ArrayList<FirstComment> comments = new ArrayList<>();
    private final VideoCommentAdapter commentAdapter;
    private final QuickAdapterHelper commentHelper;
    private int commentPage;
    /**
     * canScroll is the host's permission to page, and scrollPaused holds between the adapter's
     * disable-scroll and resume-scroll calls. loadingMore and noMore gate requests for more
     * videos. firstPlayed lets the first-play listener run once per setUp, and startWhenBound
     * defers startVideo until a page view attaches.
     */
    private boolean canScroll, showShare, scrollPaused, loadingMore, noMore, firstPlayed, startWhenBound;
    /**
     * The parent, child index and layout params the view had before full screen, so exitFullscreen
     * can restore the same slot. normalParent is null outside full screen.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private View.OnClickListener backListener, shareListener, posterListener;
    private OnXiguaLoadmore loadMoreListener;
    private ScreenPositionListener screenListener;
    private Runnable firstPlayListener;

    public XiguaPlayer(Context context) {
        this(context, null);
    }

    public XiguaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = ViewXiguaplayerBinding.inflate(LayoutInflater.from(context), this, true);
        b.viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Paging starts off. updateScroll turns it on only when every condition for it holds.
        b.viewpager.setUserInputEnabled(false);
        b.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                pageSelected(page);
            }
        });
        ((RecyclerView) b.viewpager.getChildAt(0)).addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {
                        // ViewPager2's inner RecyclerView is its first child. When startVideo
                        // found no player because the current page had no view yet, the next page
                        // view to attach retries it. A retry that finds the player clears the
                        // flag.
                        if (startWhenBound) {
                            startVideo();
                        }
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                    }
                });
        // Tapping the dim layer, or either close button, closes every open panel.
        b.layer.setOnClickListener(v -> clearSide());
        b.commentClose.setOnClickListener(v -> clearSide());
        b.shareClose.setOnClickListener(v -> clearSide());

        speedAdapter = new SpeedAdapter(SPEEDS);
        // A tap on a speed sets that rate on the current video, marks it in the list and closes
        // the panel.
        speedAdapter.setOnItemClickListener((a, v, i) -> setSpeed(SPEEDS.get(i)));
        b.recySpeed.setLayoutManager(new LinearLayoutManager(context));
        b.recySpeed.setAdapter(speedAdapter);

        commentAdapter = new VideoCommentAdapter(context, comments);
        commentAdapter.setStateViewEnable(true);
        // Tapping a comment opens the reply dialog for it. The reply link opens the reply page
        // instead, but only when the comment already has replies.
        commentAdapter.setOnItemClickListener((a, v, i) -> writeComment(comments.get(i), i));
        commentAdapter.setOnReplayListener((v, i) -> {
            FirstComment comment = comments.get(i);
            if (comment.getSecoudnumber() == 0) {
                writeComment(comment, i);
            } else {
                Intent intent = new Intent(context, SecondCommentActivity.class);
                intent.putExtra("comment", comment.getParentBean());
                intent.putExtra("contentId", currentNews().getContentId());
                context.startActivity(intent);
            }
        });
        VideoCommentFooterAdapter footer = new VideoCommentFooterAdapter();
        footer.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                // Both loading and retrying ask for the page after the last one the server
                // reported, kept in commentPage.
                loadComments(commentPage + 1);
            }

            @Override
            public void onFailRetry() {
                loadComments(commentPage + 1);
            }

            @Override
            public boolean isAllowLoading() {
                return true;
            }
        });
        // The helper wraps the comment adapter with the trailing footer. The RecyclerView gets the
        // helper's adapter, not commentAdapter, so the footer is part of the list.
        commentHelper = new QuickAdapterHelper.Builder(commentAdapter).setTrailingLoadStateAdapter(footer).build();
        b.recyComment.setLayoutManager(new LinearLayoutManager(context));
        b.recyComment.setAdapter(commentHelper.getAdapter());
        b.goCommentVideo.setOnClickListener(v -> writeComment(null, -1));

        b.llCopy.setOnClickListener(v -> copyLink());
        b.llWechat.setOnClickListener(v -> share(ShareManager.PlatformType.Wechat));
        b.llMoments.setOnClickListener(v -> share(ShareManager.PlatformType.WechatMoment));
        b.llWeibo.setOnClickListener(v -> share(ShareManager.PlatformType.Weibo));

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        b.seekbarSound.setMaxValue(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The sound slider sets the music stream's volume directly, from 0 to the stream's
        // maximum. Flag 0 asks for no system volume UI.
        b.seekbarSound.setOnProgressChangeListener(p -> audio.setStreamVolume(AudioManager.STREAM_MUSIC, p, 0));
        b.seekbarSun.setMaxValue(255);
        b.seekbarSun.setOnProgressChangeListener(p -> {
            WindowManager.LayoutParams attributes = JZUtils.getWindow(getContext()).getAttributes();
            // Slider values 0 to 255 map to the window's 0 to 1, kept at least 1/255. For example,
            // 128 gives about 0.50, and 0 gives about 0.004 rather than 0.
            attributes.screenBrightness = Math.max(p, 1) / 255f;
            JZUtils.getWindow(getContext()).setAttributes(attributes);
        });
    }

    /** The feed player that the container holds, made and put in when it holds none. */
    public static XiguaPlayer getPlayer(Activity activity, ViewGroup container, int position) {
        XiguaPlayer player;
        // A player already first in the container is reused with its list and state. Otherwise the
        // container is emptied and a new player fills it.
        if (container.getChildAt(0) instanceof XiguaPlayer) {
            player = (XiguaPlayer) container.getChildAt(0);
        } else {
            container.removeAllViews();
            player = new XiguaPlayer(activity);
            container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        player.position = position;
        return player;
    }

    /** Closes the side panel of the feed player in use; true when one was open. */
    public static boolean clearSideUI() {
        XiguaPlayer player = XiguaManager.getInstance().getXiguaPlayer();
        // False when no player is registered with XiguaManager or when no panel was open.
        return player != null && player.clearSide();
    }

    public void setUp(News news) {
        setUp(position, news);
    }

    /** Starts a list holding this video, unless the player already shows it. */
    public void setUp(int position, News news) {
        this.position = position;
        // The same content id as the shown page leaves the player untouched, keeping its playback.
        // A different video replaces the whole list with a one-item list.
        if (adapter != null && currentNews().getContentId() == news.getContentId()) {
            return;
        }
        ArrayList<News> list = new ArrayList<>();
        list.add(news);
        adapter = new XiguaAdapter(getContext(), list, type, isBlackBackground);
        adapter.setXiguaPosition(position);
        adapter.setShowShare(showShare);
        // A play tap on a page starts that page's player through play, which also registers this
        // view.
        adapter.setVideoPlayClickListener((player, page) -> play(player, page));
        adapter.setScreenPositionListener(new ScreenPositionListener() {
            @Override
            public void gotoFullscreen(View view, int page) {
                // The adapter's screen switches call back into this view, which moves itself and
                // then tells screenListener.
                enterFullscreen(page);
            }

            @Override
            public void gotoNormalScreen(View view, News shown, int page) {
                exitFullscreen(shown, page);
            }
        });
        adapter.setOnBackClickListener(v -> hand(backListener, v));
        adapter.setOnShareClickListener(v -> hand(shareListener, v));
        adapter.setOnPosterImgClickListener(v -> hand(posterListener, v));
        // The full-screen controls each open their side panel. openSide closes any other panel
        // first.
        adapter.setOnShareFullClickListener((v, page) -> openSide(b.shareArea));
        // Locking or unlocking re-evaluates paging, which is off while locked.
        adapter.setOnLockListener(isLock -> updateScroll());
        adapter.setOnSpeedListener(v -> openSide(b.speedArea));
        adapter.setOnSoundClickListener(v -> openSide(b.soundArea));
        adapter.setOnSunClickListener(v -> openSide(b.sunArea));
        adapter.setOnCommentClickListener(v -> openComments());
        // Paging stays off from the adapter's disable-scroll call until its resume-scroll call.
        adapter.setDisableScrollListener(v -> pauseScroll(true));
        adapter.setResumeScrollListener(v -> pauseScroll(false));
        // For a new list, the load-more state and the first-play flag start over. The first-play
        // listener can therefore run again for the new video.
        loadingMore = false;
        noMore = false;
        firstPlayed = false;
        b.viewpager.setAdapter(adapter);
    }

    private static void hand(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private News currentNews() {
        // The video on the pager's current page. It needs an adapter and a page in the list.
        return adapter.list.get(b.viewpager.getCurrentItem());
    }

    /** Plays the current video, as soon as its page is laid out. */
    public void startVideo() {
        SpaPlayer player = getSpaPlayer();
        // No player for the current page yet, because its view is not bound: remember to start
        // once a page view attaches.
        startWhenBound = player == null;
        if (player != null) {
            play(player, b.viewpager.getCurrentItem());
        }
    }

    private void play(SpaPlayer player, int page) {
        News news = adapter.list.get(page);
        // Pages without a media address are skipped without starting anything or registering the
        // player.
        if (TextUtils.isEmpty(news.getMediaUrl())) {
            return;
        }
        // The player's screen mode follows XiguaManager's shared flag, where 1 means full screen.
        player.setUp(news.getMediaUrl(), news.getContentTitle(),
                XiguaManager.getInstance().screen == 1 ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL);
        player.startVideo();
        // Registers this view as the player in use, which clearSideUI later reads.
        XiguaManager.getInstance().setXiguaPlayer(this);
        if (!firstPlayed) {
            firstPlayed = true;
            if (firstPlayListener != null) {
                firstPlayListener.run();
            }
        }
    }

    public SpaPlayer getSpaPlayer() {
        return adapter == null ? null : adapter.getVideoPlayer(b.viewpager.getCurrentItem());
    }

    private void pageSelected(int page) {
        // Page changes are acted on only in full screen. In the normal screen, including when the
        // first adapter is set, this returns at once.
        if (XiguaManager.getInstance().screen != 1 || adapter == null) {
            return;
        }
        clearSide();
        // Every video is stopped and panels are closed before the new page's video starts.
        Jzvd.releaseAllVideos();
        startVideo();
        loadMoreNearEnd(page);
    }

    /** More videos are asked for when the page shown is one of the last two. */
    private void loadMoreNearEnd(int page) {
        // For example, with 10 videos, showing page 8 or 9 asks for more. loadingMore stays set
        // until loadMoreComplete or loadMoreStop, so only one request runs at a time, and noMore
        // stops all further asking.
        if (page >= adapter.list.size() - 2 && !loadingMore && !noMore && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.loadMore();
        }
    }

    public void addAll(ArrayList<News> list) {
        // Appends to the list that loadMoreNearEnd measures. loadMoreComplete has to follow for
        // the next request to be allowed.
        adapter.addAll(list);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** No more videos: the list stops asking. */
    public void loadMoreStop() {
        loadingMore = false;
        noMore = true;
    }

    private void enterFullscreen(int page) {
        Activity activity = JZUtils.scanForActivity(getContext());
        normalParent = (ViewGroup) getParent();
        // The normal slot is saved before the view is detached, so exitFullscreen can put it back
        // at the same index and size.
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The shared flag is set before the player and pages are refreshed, so they see full
        // screen.
        XiguaManager.getInstance().screen = 1;
        // System bars are hidden and the orientation is set to the player's full-screen one.
        // exitFullscreen undoes each of these.
        JZUtils.hideStatusBar(activity);
        JZUtils.hideSystemUI(activity);
        JZUtils.setRequestedOrientation(activity, Jzvd.FULLSCREEN_ORIENTATION);
        // Each panel's spacer takes the status bar height as its width. This keeps panel content
        // that far from the screen edge.
        int safe = PixelUtils.getStatusBarHeight(getContext());
        for (View v : new View[]{b.safeComment, b.safeShare, b.safeSound, b.safeSpeed, b.safeSun}) {
            v.getLayoutParams().width = safe;
            v.requestLayout();
        }
        SpaPlayer player = getSpaPlayer();
        if (player != null) {
            player.setScreenFullscreen();
        }
        // Rebinding every page lets each one redraw for the new screen mode.
        adapter.notifyDataSetChanged();
        updateScroll();
        // The entry page may already be one of the last two, so more can be asked for at once.
        loadMoreNearEnd(page);
        if (screenListener != null) {
            screenListener.gotoFullscreen(this, page);
        }
    }

    private void exitFullscreen(News shown, int page) {
        // Only a full screen entered through enterFullscreen is undone. Without a saved parent
        // there is nothing to restore, and a second call does nothing.
        if (normalParent == null) {
            return;
        }
        Activity activity = JZUtils.scanForActivity(getContext());
        // Panels are closed first so none stays open in the normal screen.
        clearSide();
        ((ViewGroup) getParent()).removeView(this);
        // The view goes back into its saved slot with its saved params. normalParent is then
        // cleared.
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        // The shared flag is reset before the player and pages are refreshed, so they redraw for
        // the normal screen.
        XiguaManager.getInstance().screen = 0;
        JZUtils.showStatusBar(activity);
        JZUtils.showSystemUI(activity);
        JZUtils.setRequestedOrientation(activity, Jzvd.NORMAL_ORIENTATION);
        SpaPlayer player = getSpaPlayer();
        if (player != null) {
            player.setScreenNormal();
        }
        adapter.notifyDataSetChanged();
        updateScroll();
        if (screenListener != null) {
            screenListener.gotoNormalScreen(this, shown, page);
        }
    }

    private void pauseScroll(boolean paused) {
        scrollPaused = paused;
        updateScroll();
    }

    /** Paging is for the full screen only, and not while locked, dragging or in a side panel. */
    private void updateScroll() {
        // Every condition must hold: the host allows paging, the screen is full, an adapter
        // exists, the player is not locked, scrolling is not paused, and no panel is open. The
        // layer is visible exactly while a panel is open.
        b.viewpager.setUserInputEnabled(canScroll && XiguaManager.getInstance().screen == 1
                && adapter != null && !adapter.isLock && !scrollPaused && b.layer.getVisibility() != VISIBLE);
    }

    private void openSide(View area) {
        clearSide();
        // The sound and brightness sliders are loaded with the current volume or brightness before
        // the panel shows.
        if (area == b.soundArea) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            b.seekbarSound.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else if (area == b.sunArea) {
            float brightness = JZUtils.getWindow(getContext()).getAttributes().screenBrightness;
            // A negative window brightness means none is set, and shows as the middle value 128.
            // Otherwise 0 to 1 maps to 0 to 255, so 0.5 gives 127.
            b.seekbarSun.setProgress(brightness < 0 ? 128 : (int) (brightness * 255));
        }
        b.layer.setVisibility(VISIBLE);
        area.setVisibility(VISIBLE);
        updateScroll();
    }

    private boolean clearSide() {
        boolean open = false;
        // Hides all panels and the layer, then returns whether any panel was visible.
        for (View area : new View[]{b.commentArea, b.shareArea, b.soundArea, b.speedArea, b.sunArea}) {
            if (area.getVisibility() == VISIBLE) {
                open = true;
                area.setVisibility(GONE);
            }
        }
        b.layer.setVisibility(GONE);
        updateScroll();
        return open;
    }

    private void setSpeed(String speed) {
        SpaPlayer player = getSpaPlayer();
        // The player's media interface can be null, for example before playback starts. The chosen
        // speed is still marked in the list either way.
        if (player != null && player.mediaInterface != null) {
            player.mediaInterface.setSpeed(Float.parseFloat(speed.replace("X", "")));
        }
        speedAdapter.currentSpeed = speed;
        speedAdapter.notifyDataSetChanged();
        clearSide();
    }

    private void copyLink() {
        clearSide();
        // Copies the shown video's static page address to the clipboard. An empty address gives a
        // toast instead.
        String url = currentNews().getContentStaticPage();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), R.string.no_url_cns, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", url));
        Toast.makeText(getContext(), R.string.copy_success, Toast.LENGTH_SHORT).show();
    }

    /** Shares the shown video as the share dialog does: WeChat gets a web page, Weibo a text. */
    private void share(ShareManager.PlatformType platform) {
        clearSide();
        News news = currentNews();
        // A share needs both the page address and the title. Without either, only a toast shows.
        if (TextUtils.isEmpty(news.getContentStaticPage()) || TextUtils.isEmpty(news.getContentTitle())) {
            Toast.makeText(getContext(), R.string.wrong_article, Toast.LENGTH_SHORT).show();
            return;
        }
        ShareParams params = new ShareParams();
        // Weibo gets the title and address as text. Other platforms get a web page card (share
        // type 4) with the title, the abstract or a "from" line with the app name, and the
        // address.
        if (platform == ShareManager.PlatformType.Weibo) {
            params.setText(news.getContentTitle() + "\n " + news.getContentStaticPage());
        } else {
            params.setShareType(4);
            params.setTitle(news.getContentTitle());
            params.setText(TextUtils.isEmpty(news.getContentAbstract())
                    ? getContext().getString(R.string.come_from) + getContext().getString(R.string.app_name)
                    : news.getContentAbstract());
            params.setUrl(news.getContentStaticPage());
        }
        // The first list image, when there is one, is the share thumbnail.
        if (news.getContentListImg() != null && !news.getContentListImg().isEmpty()) {
            params.setImageUrl(news.getContentListImg().get(0));
        }
        Activity activity = JZUtils.scanForActivity(getContext());
        ShareManager.getInstance().shareData(activity, new ShareData(platform, params), new SharePlatformListener() {
            @Override
            public void onComplete(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String s) {
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }
        });
        // This toast shows right after the share call, before its result arrives.
        Toast.makeText(activity, R.string.sync_data, Toast.LENGTH_SHORT).show();
    }

    private void openComments() {
        openSide(b.commentArea);
        // The count shown is the news item's own number, set before the list loads. The list
        // starts empty, with a placeholder state view and no footer.
        b.commentNoOut.setText(XiguaAdapter.getNoText(currentNews().getCommonNum()));
        comments.clear();
        commentAdapter.setStateView(PlaceholderVideoCommentListBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        commentAdapter.notifyDataSetChanged();
        commentHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        loadComments(1);
    }

    private void loadComments(int page) {
        RequestCenter.getFirstCommentList(getContext(), currentNews().getContentId(), page, COMMENT_PAGE_SIZE,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String res) {
                        JsonFromServer<CommentList> info = JSONObject.parseObject(res,
                                new TypeReference<JsonFromServer<CommentList>>() {
                                });
                        // Code 200 is a page of comments. Page 1 replaces the list and later pages
                        // append to it. commentPage takes the server's page number, so the next
                        // load asks for the one after.
                        if (info.code == 200) {
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(info.info.getList());
                            commentPage = info.info.getPageNum();
                            commentAdapter.notifyDataSetChanged();
                            // The footer offers more only when at least one full page is shown in
                            // total. For example, 5 comments after page 1 give no footer, while 8
                            // or more let page 2 load.
                            commentHelper.setTrailingLoadState(comments.size() >= COMMENT_PAGE_SIZE
                                    ? new LoadState.NotLoading(false) : LoadState.None.INSTANCE);
                        } else if (page == 1) {
                            // Page 1 with any other code, like a failed page 1 request, shows the
                            // empty view. Tapping that view opens a new comment.
                            showNoComments();
                        } else {
                            // On later pages, 201 marks the end of the list. Any other code, or a
                            // network failure, shows the retry footer.
                            commentHelper.setTrailingLoadState(info.code == 201
                                    ? new LoadState.NotLoading(true) : new LoadState.Error(new Exception()));
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException error) {
                        if (page == 1) {
                            showNoComments();
                        } else {
                            commentHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                    }
                });
    }

    private void showNoComments() {
        comments.clear();
        View empty = ViewVideoCommentEmptyBinding.inflate(LayoutInflater.from(getContext())).getRoot();
        empty.setOnClickListener(v -> writeComment(null, -1));
        commentAdapter.setStateView(empty);
        commentAdapter.notifyDataSetChanged();
        commentHelper.setTrailingLoadState(LoadState.None.INSTANCE);
    }

    /** A comment on the video, or with a parent a reply to it; log-in comes first. */
    private void writeComment(FirstComment parent, int index) {
        Activity activity = JZUtils.scanForActivity(getContext());
        // Inside a BaseActivity, the dialog opens only when isLogin(true) returns true.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isLogin(true)) {
            return;
        }
        // The news item is captured here, so a later result still updates this video even if the
        // page has changed meanwhile.
        News news = currentNews();
        CommentVideoDialog dialog = new CommentVideoDialog(activity);
        dialog.setOnCommentAddListener((contentId, parentId, pos, text) ->
                RequestCenter.addComment(activity, contentId, text, parentId, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String res) {
                        JsonFromServer<?> info = JSONObject.parseObject(res, JsonFromServer.class);
                        if (info.code != 200) {
                            Toast.makeText(activity, info.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(activity, R.string.comment_success, Toast.LENGTH_SHORT).show();
                        // A parent id of 0 is a top-level comment. The count goes up on the news
                        // item, the panel and the player, and the list reloads from page 1.
                        if (parentId == 0) {
                            news.setCommonNum(news.getCommonNum() + 1);
                            b.commentNoOut.setText(XiguaAdapter.getNoText(news.getCommonNum()));
                            SpaPlayer player = getSpaPlayer();
                            if (player != null) {
                                player.comment_no.setText(XiguaAdapter.getNoText(news.getCommonNum()));
                            }
                            loadComments(1);
                        } else {
                            // A reply adds one to the reply count of the comment at pos, the index
                            // the dialog was shown with.
                            FirstComment replied = comments.get(pos);
                            replied.setSecoudnumber(replied.getSecoudnumber() + 1);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException error) {
                        Toast.makeText(activity, R.string.comment_fail, Toast.LENGTH_SHORT).show();
                    }
                }));
        if (parent == null) {
            // A top-level comment has parent id 0 and no name to reply to. The row index is -1.
            dialog.show(news.getContentId(), 0, index, null);
        } else {
            dialog.show(news.getContentId(), parent.getParentBean().getId(), index,
                    parent.getParentBean().getCommUsername());
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        updateScroll();
    }

    public void setShowShare(boolean showShare) {
        // Kept for the next adapter that setUp builds, and also passed on to the current adapter
        // and player.
        this.showShare = showShare;
        if (adapter != null) {
            adapter.setShowShare(showShare);
        }
        SpaPlayer player = getSpaPlayer();
        if (player != null) {
            player.setShowShare(showShare);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        shareListener = listener;
    }

    public void setOnPosterImgClickListener(View.OnClickListener listener) {
        posterListener = listener;
    }

    public void setLoadMoreListener(OnXiguaLoadmore listener) {
        loadMoreListener = listener;
    }

    public void setScreenListener(ScreenPositionListener listener) {
        screenListener = listener;
    }

    /** Told once, when the player first starts the video it was set up with. */
    public void setFirstPlayListener(Runnable listener) {
        firstPlayListener = listener;
    }
}
