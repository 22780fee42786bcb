/*
 * Shows one channel's news in a RecyclerView, with pull-down refresh, pull-up paging, a banner
 * carousel and ads mixed into the list. A refresh (getListData) sends the banner, first-page and
 * top-ad requests together through a request pool. Its onFinish callback puts the top ad into the
 * page, works out how many inline ads fit and, through getAd, inserts them every five slots.
 * handleData then moves the page into the shared list. Paging (getPullupList) follows the same ad
 * path and keeps the spacing going through the tail field. A scroll listener releases the inline
 * video player once its row leaves the screen, and isCall keeps a second refresh from starting
 * while one is running.
 */
package com.telvevia.cms.news.android.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.NewsListAdapter;
import com.telvevia.cms.news.android.base.PtrFragment;
import com.telvevia.cms.news.android.databinding.ItemErrorBinding;
import com.telvevia.cms.news.android.dialog.UrlShareDialog;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.Channel;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.NewsList;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.AddViewAdapter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.view.CarouselView;
import com.telvevia.cms.news.android.xigua.XiguaPlayer;
import com.telvevia.cms.news.android.xigua.listener.OnXiguaListLoadmore;
import com.telvevia.cms.news.android.xigua.listener.ScreenListListener;
import com.telvevia.cms.news.android.xigua.manager.XiguaManager;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.ft_videoplayer.SpaPlayer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_https.listener.DisposeMultiDataListener;
import spa.lyh.cn.lib_https.listener.RequestResultListener;
import spa.lyh.cn.lib_https.multirequest.MultiCall;

/**
 * 新闻列表
 */
public class NewsFragment extends PtrFragment {

    /**
     * This is the same list instance the adapter was built with, so it is changed in place and
     * each change needs a notify call before it shows.
     */
    private ArrayList<News> list;//新闻列表
    /**
     * Offset that keeps the five-slot ad spacing going across pages; for example, a top ad at
     * index 2 gives (8 - 2) % 4 = 2.
     */
    private int tail;//多余的尾巴
    private NewsListAdapter adapter;
    private Channel channel;
    /**
     * Top ads, each wrapped in a News object; only the first one is placed into the list.
     */
    private ArrayList<News> tmpTopADlist;//临时banner广告
    /**
     * This field and newsList are filled by the pooled request callbacks and set back to null at
     * the start of each refresh, so a null value means that request gave no data this round.
     */
    private NewsList bannerList;
    private NewsList newsList;

    /**
     * True while a refresh is running. It is cleared by handleData, by onTermination or onCancel,
     * or by onFinish when no list arrived; onResume checks it before loading.
     */
    private boolean isCall;
    /**
     * Page number the server reported for the last loaded page; paging asks for the page after it.
     */
    private int pageIndex = 1;

    /**
     * Non-null while a video-list request is running, so further load-more calls are ignored until
     * it ends.
     */
    private Call vListCall; // xigua 视频列表请求
    private UrlShareDialog urlShareDialog;
    private CarouselView carouselView;

    public NewsFragment() {
    }

    /**
     * Expects a "channel" Parcelable in the arguments, then builds the adapter, the placeholder
     * views and every list listener before any data is loaded.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channel = getArguments().getParcelable("channel");
        list = new ArrayList<>();
        tmpTopADlist = new ArrayList<>();
        urlShareDialog = new UrlShareDialog(getActivity());

        adapter = new NewsListAdapter(getActivity(),list,channel.isVideoChannel());
        setBaseHelper(adapter);
        // The RecyclerView shows the helper's adapter rather than the news adapter itself, which
        // lets addBanner put the carousel adapter in front of the news rows.
        item_recy.setAdapter(getHelper().getAdapter());
        initPlaceholderView(view);
        // The loading view stays as the state view until a request replaces it with the empty or
        // error view.
        adapter.setStateView(loadingView);
        adapter.setStateViewEnable(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<News>(){
            @Override
            public void onClick(@NonNull BaseQuickAdapter<News, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The click position is used directly as an index into list.
                JumpUtils.jumpToDetail(getActivity(),list.get(position));
            }
        });
        adapter.setOnShareClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int pos) {
                News m = list.get(pos);
                // The share dialog uses the first image of the content list as its picture.
                urlShareDialog.show(m.getContentTitle(), m.getContentAbstract(), m.getContentListImg().get(0), m.getContentStaticPage());
            }
        });
        adapter.setLoadMoreListener(new OnXiguaListLoadmore() {
            @Override
            public void loadMore(XiguaPlayer player,int position) {
                // A new request starts only when none is running, so repeated scroll triggers do
                // not fetch the same batch twice.
                if (vListCall == null) {
                    List<?> list = player.adapter.list;
                    // The last item already in the player's own list gives the content id from
                    // which the next 10 videos are fetched.
                    News lastNews = (News) list.get(list.size() - 1);
                    vListCall = RequestCenter.getVideoList(getActivity(), lastNews.getContentId(), 10, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Headers headers, String data) {
                            JsonFromServer<ArrayList<News>> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<ArrayList<News>>>() {
                            });
                            // 200 appends the batch, 201 stops further loading, and any other code
                            // just ends the loading state so a later load-more can try again.
                            switch (jsonFromServer.code) {
                                case 200:
                                    player.addAll(jsonFromServer.info);
                                    player.loadMoreComplete();
                                    break;
                                case 201:
                                    player.loadMoreStop();
                                    break;
                                default:
                                    player.loadMoreComplete();
                                    break;
                            }
                            // Clearing the call lets the next load-more go ahead; the failure path
                            // does the same.
                            vListCall = null;
                        }

                        @Override
                        public void onFailure(OkHttpException throwable) {
                            player.loadMoreComplete();
                            vListCall = null;
                        }
                    });
                }
            }
        });
        // 视频大屏/小屏切换监听
        adapter.setScreenListener(new ScreenListListener() {
            @Override
            public void gotoFullscreen(View v, int position) {

            }

            @Override
            public void gotoNormalScreen(View v, int position,News news) {
                // The item at this position is replaced by the News the player hands back, and the
                // whole list is redrawn.
                list.remove(position);
                list.add(position,news);
                adapter.notifyDataSetChanged();
            }
        });
        item_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 要监听的 firstVisibleItem,lastVisibleItem
            int firstVisibleItem, lastVisibleItem;

            @Override
            // 滑动中...
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                清楚掉播放器
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                if (XiguaManager.getInstance().getXiguaPlayer() != null) {
//                关闭视频
                    XiguaPlayer xiguaPlayer = XiguaManager.getInstance().getXiguaPlayer();
                    SpaPlayer spaPlayer = xiguaPlayer.getSpaPlayer();
                    // Only the player in normal mode is released on scroll; a fullscreen player is
                    // left alone.
                    if (spaPlayer != null && spaPlayer.screen == Jzvd.SCREEN_NORMAL) {
                        int position = xiguaPlayer.position;
                        // The player's position counts only news rows, so one is added when a
                        // before-adapter such as the carousel is present; for example, news row 3
                        // becomes position 4.
                        if (getHelper().getBeforeAdapterList().size() > 0) position = position + 1;
                        //播放器不在显示范围就移出
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            // The release applies only when this list player is the one currently
                            // playing, which is checked by matching its data source against the
                            // URL of CURRENT_JZVD.
                            if (Jzvd.CURRENT_JZVD != null &&
                                    spaPlayer.jzDataSource != null &&
                                    spaPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                                    spaPlayer.mediaInterface != null) {
                                JZMediaSystem jzMediaSystem = (JZMediaSystem) spaPlayer.mediaInterface;
                                if (jzMediaSystem.mediaPlayer != null) {
                                    if (jzMediaSystem.isPlaying()) {
                                        // A playing video is kept while the current player is
                                        // in full screen; in every other case it is released.
                                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                            Jzvd.releaseAllVideos();
                                        }
                                    }else Jzvd.releaseAllVideos();
                                } else if (spaPlayer.isStarted) Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
            // Loads only when the list is empty and no refresh is running, so coming back to a
            // filled page does not reload it.
            if (list.size() < 1 && !isCall) getListData();
    }

    private void getListData(){
        isCall = true;
        // Any playing video is stopped first, because the rows it belongs to are about to be
        // replaced.
        Jzvd.releaseAllVideos();
        // Clearing both results lets onFinish tell whether this round's list request succeeded.
        newsList = null;
        bannerList = null;
        int bannerSize;
        List<MultiCall> multiCalls = new ArrayList<>();
        //banner
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(channel.channelId);
        bannerSize = 5;
        // This one channel id asks for 10 banners; all others ask for 5.
        if (channel.channelId == 720933744512606208L) {
            bannerSize = 10;
        }
        // Both callbacks return true, so a missing or failed banner never blocks the news list.
        multiCalls.add(RequestCenter.createBannerListRequest(getActivity(), bannerSize, ids,null , new DisposeMultiDataListener() {
            @Override
            public boolean onSuccess(Headers headers, String data) {
                JsonFromServer<NewsList> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<NewsList>>() {});
                if (jsonFromServer.code == 200) bannerList =  jsonFromServer.info;
                return true;
            }

            @Override
            public boolean onFailure(OkHttpException throwable) {
                return true;
            }
        }));
        //list
        multiCalls.add(RequestCenter.createNewsListRequest(getActivity(), 1, 8, ids,false, new DisposeMultiDataListener() {
            @Override
            public boolean onSuccess(Headers headers, String data) {
                JsonFromServer<NewsList> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<NewsList>>() {});
                switch (jsonFromServer.code){
                    case 200:
                        newsList = jsonFromServer.info;
                        break;
                    case 201:
                        list.clear();
                        adapter.setStateView(emptyView);
                        pullDownComplete();
                        // The banner is removed too, so the empty or error view is not drawn below
                        // an old carousel.
                        getHelper().clearBeforeAdapters();
                        adapter.notifyDataSetChanged();
                        return false;
                    default:
                        list.clear();
                        adapter.setStateView(errorBinding.getRoot());
                        pullDownFailure();
                        getHelper().clearBeforeAdapters();
                        adapter.notifyDataSetChanged();
                        return false;
                }
                return true;
            }

            @Override
            public boolean onFailure(OkHttpException throwable) {
                list.clear();
                adapter.setStateView(errorBinding.getRoot());
                pullDownFailure();
                getHelper().clearBeforeAdapters();
                adapter.notifyDataSetChanged();
                return false;
            }
        }));
        //top banner
        multiCalls.add(RequestCenter.createADRequest(getActivity(), 5, 1, new DisposeMultiDataListener() {
            @Override
            public boolean onSuccess(Headers headers, String data) {
                JsonFromServer<List<AdInfo>> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<List<AdInfo>>>() {});
                if (jsonFromServer.code != 200) {
                    tmpTopADlist.clear();
                }else {
                    List<AdInfo> tmpList = jsonFromServer.info;
                    tmpTopADlist.clear();
                    for (int i = 0; i < tmpList.size(); i++) {
                        News news = new News();
                        news.setAdInfo(tmpList.get(i));
                        tmpTopADlist.add(news);
                    }
                }
                return true;
            }

            @Override
            public boolean onFailure(OkHttpException throwable) {
                tmpTopADlist.clear();
                return true;
            }
        }));
        // onTermination and onCancel only reset isCall, and the list is built only in onFinish.
        RequestCenter.startRequestPool(getActivity(), multiCalls, new RequestResultListener() {
            @Override
            public void onTermination() {
                isCall = false;
            }

            @Override
            public void onCancel() {
                isCall = false;
            }

            @Override
            public void onFinish() {
                // A null list means the list request did not return 200; its callback has already
                // set the view, so only the flag is reset here.
                if (newsList != null){
                    if (tmpTopADlist.size() > 0) {
                        News tmpAd = tmpTopADlist.get(0);
                        //如果广告放不下去
                        if (tmpAd.getAdInfo().getIndex() > newsList.getArticleList().getList().size()) {
                            tail = 0;
                            int adCount = countADDown(-1, newsList.getArticleList().getList().size());
                            if (adCount>0) getAd(newsList, true, adCount, -1);
                            else {
                                handleData(newsList, true);
                                pullDownComplete();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // For example, with a top ad at index 2 on an 8-item page: tail = 2,
                            // countADDown(2, 8) = 1, the top ad goes in at 2, and getAd then puts
                            // the inline ad at 2 + 5 = 7.
                            tail = (8 - tmpAd.getAdInfo().getIndex()) % 4;
                            int adCount = countADDown(tmpAd.getAdInfo().getIndex(), newsList.getArticleList().getList().size());
                            // The ad count above was taken from the page size before this insert,
                            // so the top ad is not counted as a news item.
                            newsList.getArticleList().getList().add(tmpAd.getAdInfo().getIndex(), tmpAd);
                            if (adCount > 0) getAd(newsList, true, adCount, tmpAd.getAdInfo().getIndex());
                            else {
                                handleData(newsList, true);
                                pullDownComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Without a top ad there is no offset, and ads are counted from the start
                        // of the page.
                        tail = 0;
                        int adCount = countADDown(-1, newsList.getArticleList().getList().size());
                        if (adCount>0) getAd(newsList, true, adCount, -1);
                        else {
                            handleData(newsList, true);
                            pullDownComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    isCall = false;
                }
            }
        });
    }

    /**
     * Swaps any previous before-adapter for a new carousel when banners exist and removes it when
     * they do not, so there is never more than one banner row.
     */
    private void addBanner() {
        if (bannerList == null||bannerList.getBannerList()==null||bannerList.getBannerList().size() <= 0){
            getHelper().clearBeforeAdapters();
            return;
        }
        getHelper().clearBeforeAdapters();
        // Dropped first so that, with no activity, onConfigurationChanged does not reset a
        // carousel that is no longer shown.
        carouselView =null;
        if (getActivity() != null) {
            carouselView = new CarouselView(getActivity());
            carouselView.setList(bannerList.getBannerList());
            carouselView.loadData();
            AddViewAdapter addViewAdapter = new AddViewAdapter(carouselView);
            getHelper().addBeforeAdapter(addViewAdapter);
        }
    }

    //需要加载多少广告
    private int countADDown(int index, int size) {
        // Counts one ad per 4 items from the top-ad index, or from 0 when the index is -1, to the
        // end of the page; for example, (-1, 8) gives 2 and (2, 8) gives 8 / 4 = 2 then (8 - 2) /
        // 4 = 1.
        int i = index == -1 ? 0 : index;
        int max = size - i;
        return max / 4;
    }

    private int countADUp(int size) {
        // The leftover tail is added to the new page's size; for example, 8 items with tail 2
        // gives 10 / 4 = 2 ads.
        int max = size + tail;
        return max / 4;
    }

    private void getPullupList(){
        // The next page is pageIndex + 1 with 8 items; pageIndex itself changes only after a 200
        // response.
        int pgIdx = pageIndex + 1;
        List<Long> channelIds = new ArrayList<>();
        channelIds.add(channel.channelId);
        RequestCenter.getNewsList(getActivity(), pgIdx, 8, channelIds,false, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String data) {
                JsonFromServer<NewsList> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<NewsList>>() {});
                switch (jsonFromServer.code){
                    case 200:
                        NewsList news = jsonFromServer.info;
                        pageIndex = news.getArticleList().getPageNum();
                        int adCount = countADUp(news.getArticleList().getList().size());
                        if (adCount > 0) getAd(news, false, adCount, -1);
                        else {
                            handleData(news, false);
                            adapter.notifyDataSetChanged();
                            pullUpComplete();
                        }
                        break;
                    // 201 means there are no more pages, so paging ends instead of failing.
                    case 201:
                        pullUpEnd();
                        break;
                    default:
                        pullUpFailure();
                }
            }

            @Override
            public void onFailure(OkHttpException throwable) {
                pullUpFailure();
            }
        });
    }

    /**
     * Fetches count ads, inserts them into the page every five slots starting after index, then
     * hands the page to handleData and ends the pull-down or pull-up state. If the ads fail, the
     * page is still shown without them.
     */
    private void getAd(NewsList finalData, boolean isPullDown, int count, int index) {
        RequestCenter.getAD(getActivity(), 2, count, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String data) {
                JsonFromServer<List<AdInfo>> jsonFromServer = JSONObject.parseObject(data, new TypeReference<JsonFromServer<List<AdInfo>>>() {});
                if (jsonFromServer.code != 200) {
                   handleData(finalData, isPullDown);
                   adapter.notifyDataSetChanged();
                }else {
                    List<AdInfo> adList = jsonFromServer.info;
                    // With an index the first slot is index + 5; with -1 it is 4 - tail. For
                    // example, tail 0 gives slots 4 and 9, and tail 2 gives slot 2, which keeps a
                    // five-item gap after an ad at 7 on a previous 10-row page.
                    int currentIndex = index + 5 - (index == -1 ? tail : 0);
                    for (int j = 0; j < adList.size(); j++) {
                        News ad = new News();
                        ad.setAdInfo(adList.get(j));
                        finalData.getArticleList().getList().add(currentIndex, ad);
                        currentIndex += 5;
                    }
                    handleData(finalData, isPullDown);
                    adapter.notifyDataSetChanged();
                }
                // Completion is signalled whether or not the ad response was 200, because the page
                // has been shown in both cases.
                if (isPullDown) pullDownComplete();
                else pullUpComplete();
            }

            @Override
            public void onFailure(OkHttpException throwable) {
                // The page is still shown without ads, but the pull state ends as a failure.
                handleData(finalData, isPullDown);
                adapter.notifyDataSetChanged();
                if (isPullDown) pullDownFailure();
                else pullUpFailure();
            }
        });
    }

    /**
     * A pull-down replaces the list and rebuilds the banner, while a pull-up appends to it. Either
     * way it updates pageIndex and clears isCall; callers must notify the adapter afterwards.
     */
    public void handleData(NewsList newsList,boolean isPullDown){
        if (isPullDown) {
            list.clear();
            addBanner();
        }
        ArrayList<News> tmpList = newsList.getArticleList().getList();
        pageIndex = newsList.getArticleList().getPageNum();
        list.addAll(tmpList);
        isCall = false;
    }

    @Override
    public void getPulldownData() {
        getListData();
    }

    @Override
    public void getPullupData() {
        getPullupList();
    }

    @Override
    public boolean CanDoAutoRefresh() {
        // The list is never refreshed automatically; onResume does the first load instead.
        return false;
    }

    @Override
    public boolean CanDoRefresh() {
        return true;
    }

    @Override
    public boolean CanDoLoadMore() {
        // Paging is offered only once at least one full 8-item page is in the list.
        return list.size() >= 8;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The carousel is reset after a configuration change such as rotation.
        if (carouselView!=null) carouselView.reset();
    }

    /**
     * Creates the loading, empty and error views that the adapter swaps in as its state view. The
     * error view's refresh button clears the list, shows the loading view again and starts a fresh
     * load.
     */
    private void initPlaceholderView(View view){
        // The parent is passed only for layout parameters; the view is not attached to it.
        loadingView = LayoutInflater.from(requireContext()).inflate(R.layout.placeholder_list, (ViewGroup) view.getParent(), false);
        emptyView = View.inflate(requireActivity(), R.layout.item_empty,null);
        errorBinding = ItemErrorBinding.inflate(LayoutInflater.from(requireActivity()),null,false);
        errorBinding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                adapter.setStateView(loadingView);
                adapter.notifyDataSetChanged();
                getListData();
            }
        });
    }

    @Override
    public int LayoutResId() {
        return R.layout.fragment_news_list;
    }
}
