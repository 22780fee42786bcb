/*
 * Shows two paged lists of radio channels: a horizontal list of live channels and a vertical list
 * of offline channels, each fetched 30 per request through RequestCenter and parsed with fastjson
 * into JsonFromServer wrappers. Tapping a live channel fetches one program and hands its stream
 * address to an external viewer. Tapping an offline channel's play button fetches up to 30 audio
 * items and passes them to AudioHelper, while tapping the row opens MusicListActivity. Player
 * events arrive over EventBus and update the playing flag of the channel at mIndex, the index
 * shared by the click handlers, the loaders and the event handlers.
 */
package spa.lyh.cn.ft_audio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.adapter.RadioChannelAdapter;
import spa.lyh.cn.ft_audio.adapter.RadioLiveAdapter;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.base.BlackFontActivity;
import spa.lyh.cn.ft_audio.listener.MyItemClickListener;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioErrorEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioPauseEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStartEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.ft_audio.model.AudioChannelBean;
import spa.lyh.cn.ft_audio.model.AudioChannelList;
import spa.lyh.cn.ft_audio.model.AudioList;
import spa.lyh.cn.ft_audio.network.RequestCenter;
import spa.lyh.cn.ft_audio.view.FooterAdapter;
import spa.lyh.cn.ft_audio.view.HorizontalFooterAdapter;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

public class RadioActivity extends BlackFontActivity{

    /**
     * 离线频道
     */
    public static final int OFFLINE = 1;
    /**
     * 在线直播
     */
    public static final int ONLINE = 2;
    RelativeLayout rl_back;
    TextView title;
    RecyclerView recyclerview;
    List<AudioChannelBean> channelList;
    RadioChannelAdapter channelAdapter;
    QuickAdapterHelper channelHelper;
    RelativeLayout bottom_area;
    RelativeLayout head_cover;
    RelativeLayout hot;
    RecyclerView recy_live;
    RadioLiveAdapter liveAdapter;
    QuickAdapterHelper liveHelper;
    List<AudioChannelBean> liveList;
    /**
     * Holds the pending offline play request; while it is non-null, further play-button clicks are
     * ignored, and both callbacks set it back to null.
     */
    Call call;
    /**
     * 当前播放的频道在channelList中的索引
     */
    int mIndex = -1;
    /**
     * Last page number reported by the server for each list; load-more asks for this value plus
     * one and only advances it on a 200 reply, so a failed page is requested again on retry.
     */
    private int onlinePageIndex = 1;
    private int offlinePageIndex = 1;
    FooterAdapter footerAdapter;
    HorizontalFooterAdapter horizontalFooterAdapter;
    RelativeLayout rl_soso;
    /**
     * Two heights for headArea: oneParams collapses it to 1 pixel when live channels fail to load,
     * and resetData restores wrapParams.
     */
    AppBarLayout.LayoutParams oneParams;
    AppBarLayout.LayoutParams wrapParams;
    RelativeLayout headArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        // Registration here is paired with unregister in onDestroy, so player events reach only a
        // live activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitBothBar(this,R.id.status_bar,R.id.nav_bar);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        title = findViewById(R.id.title);
        title.setText(getString(R.string.radio_name));
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_soso = findViewById(R.id.rl_soso);
        rl_soso.setVisibility(View.VISIBLE);
        rl_soso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RadioActivity.this,MusicSearchActivity.class);
                startActivity(intent);
            }
        });
        recy_live = findViewById(R.id.recy_live);
        head_cover = findViewById(R.id.head_cover);
        recyclerview = findViewById(R.id.recyclerview);
        hot = findViewById(R.id.hot);
        headArea = findViewById(R.id.headArea);
        // A height of 1 rather than 0 keeps the header area in the AppBarLayout while hiding it
        // visually.
        oneParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                1
        );
        wrapParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT
        );

        liveList = new ArrayList<>();
        liveAdapter = new RadioLiveAdapter(liveList);
        horizontalFooterAdapter = new HorizontalFooterAdapter();
        // Both the first load-more and the retry after an error call the same method, which
        // requests onlinePageIndex + 1.
        horizontalFooterAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getOnlineDataLoadMore();
            }

            @Override
            public void onFailRetry() {
                getOnlineDataLoadMore();
            }
        });
        liveHelper = new QuickAdapterHelper.Builder(liveAdapter)
                .setTrailingLoadStateAdapter(horizontalFooterAdapter)
                .build();
        // The footer starts hidden; checkCanOnlineLoadMore decides whether to show it once the
        // first page arrives.
        liveHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        recy_live.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recy_live.setAdapter(liveHelper.getAdapter());

        //离线频道
        channelList = new ArrayList<>();
        // Inflated once and set as the adapter's state view, which the adapter shows while
        // channelList has no items.
        View view = View.inflate(this, R.layout.empty_channel_view, null);
        channelAdapter = new RadioChannelAdapter(this,channelList);
        footerAdapter = new FooterAdapter();
        // As with the live list, loading and retrying both request the page after
        // offlinePageIndex.
        footerAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getOfflineDataLoadMore();
            }

            @Override
            public void onFailRetry() {
                getOfflineDataLoadMore();
            }
        });
        channelHelper = new QuickAdapterHelper.Builder(channelAdapter)
                .setTrailingLoadStateAdapter(footerAdapter)
                .build();
        channelHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        channelAdapter.setStateView(view);
        channelAdapter.setStateViewEnable(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new EmptyItemAnimator());
        recyclerview.setAdapter(channelHelper.getAdapter());
        setListener();
        //获取数据
        getOnlineData();
        getOfflineData();
    }

    private void getOnlineData() {
        // The first live page is requested with a page size of 30 and the current onlinePageIndex,
        // which starts at 1 and is set to 1 again only on a fresh activity.
        RequestCenter.getMusicChannel(RadioActivity.this, ONLINE, 30, onlinePageIndex, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<AudioChannelList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                switch (json.code) {
                    case 200:
                        // head_cover stays visible over the live area until a successful reply;
                        // resetData shows it again before reloading.
                        head_cover.setVisibility(View.GONE);
                        onlinePageIndex = json.info.getPageNum();
                        liveList.clear();
                        // Every live channel of the first page is shown.
                        liveList.addAll(json.info.getList());
                        liveAdapter.notifyDataSetChanged();
                        // Load more is offered only when a full page of 30 may be followed by
                        // another.
                        checkCanOnlineLoadMore();
                        break;
                    default:
                        // Any code other than 200 collapses the live header instead of showing an
                        // empty strip.
                        headArea.setLayoutParams(oneParams);
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                headArea.setLayoutParams(oneParams);
            }
        });
    }

    private void getOnlineDataLoadMore() {
        // Requests the page after the last one received; the list is appended to, not cleared.
        RequestCenter.getMusicChannel(RadioActivity.this, ONLINE, 30, onlinePageIndex + 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<AudioChannelList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                switch (json.code) {
                    case 200:
                        onlinePageIndex = json.info.getPageNum();
                        liveList.addAll(json.info.getList());
                        liveAdapter.notifyDataSetChanged();
                        // NotLoading(false) tells the adapter helper that more pages may follow,
                        // so the footer can trigger another load.
                        liveHelper.setTrailingLoadState(new LoadState.NotLoading(false));
                        break;
                    default:
                        // NotLoading(true) marks the end of paging, so a non-200 reply or a
                        // network failure stops further live load-more calls.
                        liveHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                liveHelper.setTrailingLoadState(new LoadState.NotLoading(true));
            }
        });
    }

    /**
     * 检查是否能加载更多
     */
    private void checkCanOnlineLoadMore() {
        // Only a list holding at least one full page of 30 offers more: with 30 items the footer
        // can load page 2, with 12 it is hidden by LoadState.None.
        if (liveList.size() >= 30) {
            liveHelper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            liveHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }

    private void getOfflineData() {
        RequestCenter.getMusicChannel(RadioActivity.this, OFFLINE, 30, offlinePageIndex, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                // The hot placeholder is hidden on success and failure alike, before the reply is
                // parsed.
                hot.setVisibility(View.GONE);
                JsonFromServer<AudioChannelList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                switch (json.code) {
                    case 200:
                        offlinePageIndex = json.info.getPageNum();
                        // Passing true makes checkData replace the list rather than append, and
                        // lets it match the playing channel against first-page indices.
                        checkData(json.info.getList(), true);
                        checkCanOfflineLoadMore();
                        break;
                    case 201:
                        // A 201 reply shows a single marker item of type 1111;
                        // checkCanOfflineLoadMore then sees one item and hides the footer.
                        setEmptyView();
                        checkCanOfflineLoadMore();
                        break;
                    default:
                        // Any other code shows a single marker item of type 1110, whose error
                        // listener reloads both lists.
                        setErrorView();
                        checkCanOfflineLoadMore();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                hot.setVisibility(View.GONE);
                setErrorView();
                checkCanOfflineLoadMore();
            }
        });
    }

    private void getOfflineDataLoadMore() {
        RequestCenter.getMusicChannel(RadioActivity.this, OFFLINE, 30, offlinePageIndex + 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<AudioChannelList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                switch (json.code) {
                    case 200:
                        offlinePageIndex = json.info.getPageNum();
                        // Passing false appends the page, so a matched playing channel gets an
                        // index offset by the items already present.
                        checkData(json.info.getList(), false);
                        channelHelper.setTrailingLoadState(new LoadState.NotLoading(false));
                        break;
                    default:
                        channelHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // Unlike the live list, a network failure here sets LoadState.Error, which lets
                // the footer offer a retry through onFailRetry.
                channelHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
            }
        });
    }

    /**
     * 检查是否能加载更多
     */
    private void checkCanOfflineLoadMore() {
        // Same 30-item threshold as the live list; an empty or error marker counts as one item, so
        // the footer stays hidden.
        if (channelList.size() >= 30) {
            channelHelper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            channelHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }

    /**
     * 请求音频资源列表
     *
     * @param id 频道在channelList中的索引
     */
    private void requestMusicList(final int id) {
        // isNeting is set to 1 while the request runs and back to 0 in both callbacks, with the
        // adapter notified each time.
        channelList.get(id).setIsNeting(1);
        channelAdapter.notifyDataSetChanged();
        // Requests page 1 with up to 30 items of the channel at index id; the returned Call is
        // kept so other play clicks are blocked until a reply arrives.
        call = RequestCenter.getMusicList(RadioActivity.this, channelList.get(id).getRadioChannelId(), 30, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<AudioList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioList>>() {
                });
                if (json.code == 200) {
                    AudioHelper.startMusicService(json.info.getList());
                    // mIndex moves to the new channel only when the list was handed to the player;
                    // on other codes it keeps its earlier value.
                    mIndex = id;
                } else {
                    showToast(getString(R.string.empty_channel));
                }
                channelList.get(id).setIsNeting(0);
                channelAdapter.notifyDataSetChanged();
                call = null;
            }

            @Override
            public void onFailure(OkHttpException e) {
                channelList.get(id).setIsNeting(0);
                channelAdapter.notifyDataSetChanged();
                call = null;
                showToast(getString(R.string.empty_channel));
            }
        }, false);
    }

    private void setListener() {
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AudioChannelBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AudioChannelBean, ?> adapter, View view, int position) {
                //创建列表请求，主要是为了得到播放地址
                RequestCenter.getMusicList(RadioActivity.this, liveList.get(position).getRadioChannelId(), 1, 1, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String responseObj) {
                        JsonFromServer<AudioList> json = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<AudioList>>() {
                        });
                        if (json.code == 200) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // get(0) on an empty list, a bad address or no activity able to
                                // handle the VIEW intent all fall into the catch below and show
                                // the empty-channel toast.
                                Uri uri = Uri.parse(json.info.getList().get(0).getProgramLifeStream());
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast(getString(R.string.empty_channel));
                            }
                        } else {
                            showToast(getString(R.string.empty_channel));
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException e) {
                        showToast(getString(R.string.empty_channel));
                    }
                }, true);
            }
        });
        channelAdapter.setOnPlayClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int position) {
                // A click made while a play request is pending does nothing.
                if (call == null) {
                    // Clicking the channel that is already current toggles play and pause instead
                    // of fetching its list again.
                    if (mIndex == position) {
                        AudioHelper.playOrPause();
                    } else {
                        // The previous channel's playing flag is cleared before switching;
                        // requestMusicList then notifies the adapter.
                        if (mIndex >= 0) {
                            channelList.get(mIndex).setIsPlaying(0);
                        }
                        requestMusicList(position);
                    }
                }
            }
        });
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AudioChannelBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AudioChannelBean, ?> adapter, View view, int position) {
                // Marker items created by setEmptyView (1111) and setErrorView (1110) do not open
                // the music list.
                if (channelList.get(position).getItemType() != 1111 && channelList.get(position).getItemType() != 1110) {//1111空 1110错误
                    Intent intent = new Intent(RadioActivity.this, MusicListActivity.class);
                    intent.putExtra("data", channelList.get(position));
                    startActivity(intent);
                }
            }
        });
        channelAdapter.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the offline list and restores the header views before both first-page
                // requests run again.
                resetData();
                getOnlineData();
                getOfflineData();
            }
        });
    }

    private void resetData() {
        // Undoes what the loaders change: head_cover and hot are shown again and headArea returns
        // to wrap_content height.
        head_cover.setVisibility(View.VISIBLE);
        headArea.setLayoutParams(wrapParams);
        hot.setVisibility(View.VISIBLE);
        channelList.clear();
        channelAdapter.notifyDataSetChanged();
    }

    private void setEmptyView() {
        // The list is replaced by a single marker bean of type 1111, which the adapter renders as
        // the empty state.
        AudioChannelBean bean = new AudioChannelBean();
        bean.setItemType(1111);
        channelList.clear();
        channelList.add(bean);
        channelAdapter.notifyDataSetChanged();
    }

    private void setErrorView() {
        // Same as setEmptyView but with type 1110, the item whose error listener triggers
        // resetData.
        AudioChannelBean bean = new AudioChannelBean();
        bean.setItemType(1110);
        channelList.clear();
        channelList.add(bean);
        channelAdapter.notifyDataSetChanged();
    }

    private void checkData(List<AudioChannelBean> list, boolean isClear) {
        // Only when no channel is current yet but the player is started or paused, the incoming
        // page is searched for the channel being played so its row shows the right state.
        if (mIndex < 0 && (AudioHelper.isStartState() || AudioHelper.isPauseState())) {
            AudioBean bean = AudioHelper.getNowPlaying();
            if (bean != null) {
                for (int x = 0; x < list.size(); x++) {
                    // Channels are matched by radioChannelId; the first match wins and stops the
                    // search.
                    if (bean.getProgramChannel().getRadioChannelId() == list.get(x).getRadioChannelId()) {
                        if (AudioHelper.isStartState()) {
                            list.get(x).setIsPlaying(1);
                        } else {
                            list.get(x).setIsPlaying(0);
                        }
                        if (isClear) {
                            mIndex = x;
                        } else {
                            // When appending, the match's index in channelList is the current size
                            // plus x: with 30 rows already shown and a match at x = 4, mIndex
                            // becomes 34.
                            mIndex = channelList.size() + x;
                        }
                        break;
                    }
                }
            }
        }
        // The index is computed before clearing or appending, which is why the isClear branch uses
        // x directly.
        if (isClear) {
            channelList.clear();
        }
        channelList.addAll(list);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * 根据播放对象查找该频道在list中的具体索引
     */
    private void searchChannel(AudioBean bean) {
        // Nothing is searched when the list is empty or holds the 1111 marker; mIndex is then left
        // as it was.
        if (channelList.size() > 0 && channelList.get(0).getItemType() != 1111) {
            for (int i = 0; i < channelList.size(); i++) {
                if (bean.getProgramChannel().getRadioChannelId() == channelList.get(i).getRadioChannelId()) {
                    channelList.get(i).setIsPlaying(1);
                    mIndex = i;
                    return;
                }
                // This runs for each row that does not match, so mIndex ends at -1 when no row
                // matches and at the matching index otherwise.
                mIndex = -1;
            }
        }
    }

    /**
     * All player events are delivered on the main thread, so the handlers can change channelList
     * and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        showLoadView(event.mAudioBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        showPlayView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        showPauseView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(AudioStopEvent event) {
        showPauseView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioErrorEvent(AudioErrorEvent event) {
        // 播放失败，重置当前频道的播放状态
        showErrorView();
    }

    /**
     * On load of a new audio item, the old channel's flag is cleared first, then searchChannel
     * marks the channel that owns the item and sets mIndex.
     */
    private void showLoadView(AudioBean bean) {
        if (mIndex >= 0) {
            channelList.get(mIndex).setIsPlaying(0);
        }
        searchChannel(bean);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Start, pause and stop only change the flag of the channel at mIndex; with no current channel
     * they do nothing.
     */
    private void showPlayView() {
        if (mIndex >= 0) {
            channelList.get(mIndex).setIsPlaying(1);
            channelAdapter.notifyDataSetChanged();
        }
    }

    private void showPauseView() {
        if (mIndex >= 0) {
            channelList.get(mIndex).setIsPlaying(0);
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An error clears the current channel's flag and also drops mIndex to -1, so the next play
     * click on that channel fetches its list again instead of toggling playback.
     */
    private void showErrorView() {
        if (mIndex >= 0) {
            channelList.get(mIndex).setIsPlaying(0);
        }
        mIndex = -1;
        channelAdapter.notifyDataSetChanged();
    }
}
