/*
 * Shows one radio channel: a collapsing header built from the AudioChannelBean passed in the
 * "data" extra, and a paged list of its programs fetched 30 at a time through RequestCenter.
 * getListData loads the first page and the footer adapter drives getListDataLoadMore for later
 * pages; both feed checkData, which flags whichever program the player is already handling.
 * Tapping a program either starts the music service with this list or, once isThisList is set,
 * asks AudioHelper to jump to that position, so list positions and player queue positions must
 * stay in step. Player load and stop events arrive through EventBus and move the playing flag,
 * tracked by currentIndex.
 */
package spa.lyh.cn.ft_audio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.adapter.RadioListAdapter;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.base.BaseActivity;
import spa.lyh.cn.ft_audio.dialog.DialogUtils;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioLoadEvent;
import spa.lyh.cn.ft_audio.mediaplayer.events.AudioStopEvent;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.ft_audio.model.AudioChannelBean;
import spa.lyh.cn.ft_audio.model.AudioList;
import spa.lyh.cn.ft_audio.network.RequestCenter;
import spa.lyh.cn.ft_audio.view.FooterAdapter;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

public class MusicListActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    ImageView img_background, img_logo, img_bbb;
    AudioChannelBean channelBean;
    private TextView channel_name, channel_author, channel_des;
    View status_bar_height;
    AppBarLayout appBarLayout;
    RelativeLayout headArea, alpha_area;
    RelativeLayout rl_back;
    private TextView title_head;
    ArrayList<AudioBean> list;
    RadioListAdapter listAdapter;
    RequestOptions options;
    /**
     * Collapsed height of the header, the status bar plus 87dp; headArea keeps at least this
     * height and onOffsetChanged measures the scroll fraction against it.
     */
    int length;
    /**
     * Opaque dialog handle created by DialogUtils.initShareDialog and handed back to
     * DialogUtils.showDialog; the share listener reads the field at click time, so creating it
     * after the listener is set is enough.
     */
    private Object shareDialog;
    RecyclerView recyclerview;
    /**
     * Position in list of the item flagged as playing, or -1 when none is flagged; code that moves
     * the flag clears the item at this position first.
     */
    int currentIndex = -1;
    /**
     * Page number of the last page loaded; starts at 1 and after each successful load-more takes
     * the pageNum the server returns.
     */
    int listIndex = 1;
    /**
     * Set once the player queue has been started from this list; from then on taps use
     * AudioHelper.playIndex and load-more pages are also appended to the queue.
     */
    boolean isThisList;
    private FooterAdapter footerAdapter;
    private QuickAdapterHelper helper;
    private RelativeLayout share_area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        // Stays registered until onDestroy, so playback events keep updating the list while the
        // activity is in the background.
        EventBus.getDefault().register(this);
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; leaving it out would keep this destroyed activity
        // reachable from the EventBus.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        status_bar_height = findViewById(R.id.status_bar_height);
        // The spacer takes exactly the status bar height so the header content starts below it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                PixelUtils.getStatusBarHeight(MusicListActivity.this)
        );
        status_bar_height.setLayoutParams(linearParams);
        img_background = findViewById(R.id.img_background);
        img_bbb = findViewById(R.id.img_bbb);
        // Both background layers share one size, the status bar height plus 239dp, so the blurred
        // image also sits behind the status bar.
        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                PixelUtils.getStatusBarHeight(MusicListActivity.this) + PixelUtils.dip2px(MusicListActivity.this, 239)
        );
        img_background.setLayoutParams(rl_params);
        img_bbb.setLayoutParams(rl_params);
        img_logo = findViewById(R.id.img_logo);
        channel_name = findViewById(R.id.channel_name);
        channel_author = findViewById(R.id.channel_author);
        channel_des = findViewById(R.id.channel_des);
        channel_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MusicListActivity.this, MusicManActivity.class);
                intent.putExtra("data", channelBean);
                startActivity(intent);
            }
        });
        share_area = findViewById(R.id.share_area);
        share_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(
                        shareDialog,
                        channelBean.getRadioChannelName(),
                        channelBean.getRadioChannelSynopsis(),
                        channelBean.getRadioChannelLogo(),
                        channelBean.getRadioChannelUrl()
                );
            }
        });
        shareDialog = DialogUtils.initShareDialog(MusicListActivity.this);
        appBarLayout = findViewById(R.id.appbar);
        headArea = findViewById(R.id.headArea);
        title_head = findViewById(R.id.title_head);
        recyclerview = findViewById(R.id.recyclerview);
        alpha_area = findViewById(R.id.alpha_area);
        list = new ArrayList<>();
        channelBean = (AudioChannelBean) getIntent().getSerializableExtra("data");
        // Blur with radius 20 and sampling 20, crop to fill, then overlay black at alpha 51 of 255
        // to darken the picture.
        options = new RequestOptions()
                .dontAnimate()
                .transform(new BlurTransformation(20, 20), new CenterCrop(), new ColorFilterTransformation(Color.argb(51, 0, 0, 0)));//模糊化处理
        channel_name.setText(channelBean.getRadioChannelName());
        // Sharing needs the channel URL, so the share button is hidden when it is empty or null.
        if (TextUtils.isEmpty(channelBean.getRadioChannelUrl())) {
            share_area.setVisibility(View.GONE);
        } else {
            share_area.setVisibility(View.VISIBLE);
        }
        title_head.setText(channelBean.getRadioChannelName());
        if (!TextUtils.isEmpty(channelBean.getRadioAnchorName())) {
            channel_author.setText(getString(R.string.radio_anchor) + channelBean.getRadioAnchorName());
        } else {
            channel_author.setText("");
        }
        channel_des.setText(synopsisPreview(channelBean.getRadioChannelSynopsis()));
        ImageLoadUtil.displayImage(this, channelBean.getRadioChannelLogo(), img_logo);
        ImageLoadUtil.displayImage(this, R.drawable.blur_background, img_bbb, options);
        ImageLoadUtil.displayImage(this, channelBean.getRadioChannelLogo(), img_background, options);
        length = PixelUtils.getStatusBarHeight(MusicListActivity.this) + PixelUtils.dip2px(MusicListActivity.this, 87);
        headArea.setMinimumHeight(length);

        // 列表
        listAdapter = new RadioListAdapter(list, MusicListActivity.this);
        footerAdapter = new FooterAdapter();
        // A normal load-more and a retry after a failed page run the same request; listIndex only
        // advances on success, so a retry asks for the same page again.
        footerAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getListDataLoadMore();
            }

            @Override
            public void onFailRetry() {
                getListDataLoadMore();
            }
        });

        helper = new QuickAdapterHelper.Builder(listAdapter)
                .setTrailingLoadStateAdapter(footerAdapter)
                .build();
        // No footer or load-more trigger until the first page arrives and checkCanLoadMore sets
        // the real state.
        helper.setTrailingLoadState(LoadState.None.INSTANCE);
        recyclerview.setLayoutManager(new LinearLayoutManager(MusicListActivity.this));
        recyclerview.setItemAnimator(new EmptyItemAnimator());
        recyclerview.setAdapter(helper.getAdapter());
        // Taps on placeholders or on the item already playing are ignored. Otherwise the old flag
        // is cleared, the tapped item flagged, and the player told: playIndex when the queue
        // already holds this list, or startMusicService with the whole list when it does not.
        // Example: with another channel playing, tapping position 5 sets isThisList, flags item 5
        // and starts the service with this list at index 5.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AudioBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AudioBean, ?> adapter, @NonNull View view, int position) {
                // 1111 = empty placeholder item, 1110 = network error item
                if (list.size() > 0 && (list.get(position).getItemType() != 1111
                        && list.get(position).getItemType() != 1110
                        && list.get(position).getIsPlaying() != 1)
                ) {
                    if (isThisList) {
                        // 切换歌曲位置
                        if (currentIndex != -1) {
                            list.get(currentIndex).setIsPlaying(0);
                        }
                        currentIndex = position;
                        list.get(currentIndex).setIsPlaying(1);
                        listAdapter.notifyDataSetChanged();
                        AudioHelper.playIndex(currentIndex);
                    } else {
                        // 新的歌单
                        isThisList = true;
                        if (currentIndex != -1) {
                            list.get(currentIndex).setIsPlaying(0);
                        }
                        currentIndex = position;
                        list.get(currentIndex).setIsPlaying(1);
                        listAdapter.notifyDataSetChanged();
                        AudioHelper.startMusicService(list, currentIndex);
                    }
                }
            }
        });

        // The error item's retry empties the list and requests the page at listIndex again.
        listAdapter.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                getListData();
            }
        });
        getListData();
    }

    /**
     * The list is created in initView, so the null check only matters for a call made before that.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Requests page listIndex with a page size of 30. Code 200 replaces the list with the
        // page, 201 shows the empty placeholder, and any other code or a network failure shows the
        // error placeholder; each path then re-evaluates load-more from the list size.
        RequestCenter.getMusicList(
                MusicListActivity.this,
                channelBean.getRadioChannelId(),
                30,
                listIndex,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String result) {
                        JsonFromServer<AudioList> audioLists = JSONObject.parseObject(result, new TypeReference<JsonFromServer<AudioList>>() {
                        });
                        switch (audioLists.code) {
                            case 200:
                                // 检测数据
                                checkData(audioLists.info.getList(), true);
                                checkCanLoadMore();
                                break;
                            case 201:
                                setEmptyView();
                                checkCanLoadMore();
                                break;
                            default:
                                setErrorView();
                                checkCanLoadMore();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException failuer) {
                        setErrorView();
                        checkCanLoadMore();
                    }
                }, false);
    }

    /**
     * 获取列表数据更多数据
     */
    private void getListDataLoadMore() {
        // Asks for the page after listIndex without changing listIndex first, so a failure leaves
        // it as is and a retry repeats the same page.
        int i = listIndex + 1;
        RequestCenter.getMusicList(this, channelBean.getRadioChannelId(), 30, i, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<AudioList> audioLists = JSONObject.parseObject(result, new TypeReference<JsonFromServer<AudioList>>() {
                });
                // On 200 listIndex follows the server's pageNum, the page is appended and
                // load-more stays open; any other code marks the end with NotLoading(true); a
                // network failure puts the footer into its retry state.
                if (audioLists.code == 200) {
                    listIndex = audioLists.info.getPageNum();
                    // 检测数据
                    checkData(audioLists.info.getList(), false);
                    helper.setTrailingLoadState(new LoadState.NotLoading(false));
                } else {
                    helper.setTrailingLoadState(new LoadState.NotLoading(true));
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                helper.setTrailingLoadState(new LoadState.Error(new Exception()));
            }
        }, false);
    }

    /**
     * A full first page of 30 suggests more may exist, so load-more is enabled; fewer items,
     * including a lone placeholder, remove the footer. Example: 30 items enable it, 12 do not.
     */
    private void checkCanLoadMore() {
        if (list.size() >= 30) {
            helper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            helper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }

    /**
     * Replaces everything with one item of type 1111, which the click listener and searchSong
     * treat as the empty placeholder.
     */
    private void setEmptyView() {
        AudioBean audioBean = new AudioBean();
        audioBean.setItemType(1111);
        list.clear();
        list.add(audioBean);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Same as setEmptyView but with type 1110, the error item whose retry listener reloads the
     * list.
     */
    private void setErrorView() {
        AudioBean audioBean = new AudioBean();
        audioBean.setItemType(1110);
        list.clear();
        list.add(audioBean);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 检测数据
     */
    private void checkData(final ArrayList<AudioBean> tempList, boolean isFresh) {
        // When the player is loading, playing or paused and the queue did not come from this list,
        // the incoming page is searched by programId and the match flagged. currentIndex must be a
        // position in the final list: on a fresh load it is the page index, on an append the page
        // index plus the items already present, read before addAll. Example: 30 items shown and a
        // match at page index 4 give currentIndex 34.
        if (AudioHelper.isLoadState() || AudioHelper.isStartState() || AudioHelper.isPauseState()) {
            // 如果不是当前列表 其他的电台正在播放，那么就要处理一下列表上的工作
            AudioBean audioBean = AudioHelper.getNowPlaying();
            if (audioBean != null && !isThisList) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (audioBean.getProgramId() == tempList.get(i).getProgramId()) {
                        // 找到正在播放的歌曲了
                        tempList.get(i).setIsPlaying(1);
                        if (isFresh) {
                            currentIndex = i;
                        } else {
                            currentIndex = i + list.size();
                        }
                        break;
                    }
                }
            }
        }
        // A fresh load replaces the list. An appended page also goes into the player queue when
        // the queue came from this list, so playIndex positions and event indices keep matching
        // list positions.
        if (isFresh) {
            list.clear();
        } else if (isThisList) {
            // 这个列表里的歌曲，添加到播放列表中
            AudioHelper.addQueue(tempList);
        }
        list.addAll(tempList);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索歌曲
     */
    private void searchSong(AudioBean audioBean) {
        // Nothing to search in an empty list or the empty placeholder. The first item matching the
        // event's programId is flagged and becomes currentIndex; if none matches, no item is
        // flagged and currentIndex is left unchanged.
        if (list.size() == 0 || list.get(0).getItemType() == 1111) {
            return;
        }
        int i = 0;
        for (; i < list.size(); i++) {
            if (list.get(i).getProgramId() == (audioBean.getProgramId())) {
                list.get(i).setIsPlaying(1);
                currentIndex = i;
                break;
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 使用于专辑简介
     */
    private String synopsisPreview(String text) {
        // Builds a two-line preview ending in an arrow. Empty or null text falls back to the
        // no-introduction string; widths come from getLineMaxNumber with the description's paint
        // over the screen width minus 115dp.
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.no_channel_introduction);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int contentWidth = screenWidth - PixelUtils.dip2px(MusicListActivity.this, 115);
        // Removes every space, not only leading or trailing ones, and the split drops empty
        // paragraphs, with the same fallback if none remain.
        String replaceText = text.replaceAll("\r", "");
        replaceText = replaceText.replaceAll(" ", "");
        String[] temp1 = replaceText.split("\n");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < temp1.length; i++) {
            if (!TextUtils.isEmpty(temp1[i])) {
                arrayList.add(temp1[i]);
            }
        }
        if (arrayList.isEmpty()) {
            arrayList.add(getString(R.string.no_channel_introduction));
        }
        String[] temp = arrayList.toArray(new String[0]);

        // Character count getLineMaxNumber reports for one line of the full content width.
        int i = TextDetailUtils.getLineMaxNumber(
                temp[0],
                channel_des.getPaint(),
                contentWidth, 1);
        // First paragraph overflows one line: its first i + 1 characters form the first part and
        // the remainder is cut to about half of what fits in two thirds of the width, then "...
        // >" is added. Example: i = 20 on a 50-character paragraph gives one = 21 characters and
        // two = 29; with j = 12, 29 > 12 and (12 + 1) / 2 = 6 characters of two are kept.
        if (temp[0].length() > i) {
            String r = "...  >";
            String one = temp[0].substring(0, i + 1);
            String two = temp[0].substring(i + 1);
            // contentWidth / 3 * 2 divides first in integer math, e.g. 901 gives 300 * 2 = 600.
            int j = TextDetailUtils.getLineMaxNumber(
                    two,
                    channel_des.getPaint(),
                    contentWidth / 3 * 2, 1);
            if (two.length() > j) {
                return one + two.substring(0, (j + 1) / 2) + r;
            } else {
                return one + two + r;
            }
        } else {
            // First paragraph fits on one line: the second paragraph becomes the second line,
            // shortened with "...  >" when longer than j, otherwise kept whole with "  >", or with
            // "...  >" when there are more than three paragraphs. A single paragraph just gets "
            // >".
            if (temp.length > 1) {
                String r = "  >";
                int j = TextDetailUtils.getLineMaxNumber(
                        temp[1],
                        channel_des.getPaint(),
                        contentWidth / 3 * 2, 1);
                if (temp[1].length() > j) {
                    r = "...  >";
                    temp[1] = temp[1].substring(0, (j + 1) / 2) + r;
                } else {
                    if (temp.length > 3) {
                        r = "...  >";
                    }
                    temp[1] = temp[1] + r;
                }
            } else {
                return temp[0] + "  >";
            }
        }
        // Only reached from the branch that rewrote temp[1]; the newline keeps the two paragraphs
        // on separate lines.
        return temp[0] + "\n" + temp[1];
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Scrollable distance is the app bar height minus the collapsed height. The title appears
        // as soon as the bar moves, and the header fades with alpha 1 - 2 × fraction clamped at 0,
        // so it is invisible from half way on. Example: range 600 and offset -150 give fraction
        // 0.25 and alpha 0.5; offset -300 gives 0.
        final float totalScrollRange = appBarLayout.getHeight() - length;
        float percentage = (-verticalOffset) / totalScrollRange;
        if (-verticalOffset > 0) {
            title_head.setVisibility(View.VISIBLE);
        } else {
            title_head.setVisibility(View.INVISIBLE);
        }
        float f = 1 - percentage * 2;
        alpha_area.setAlpha(f >= 0 ? f : 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset listener is attached only while resumed and removed in onPause, so each
        // resume adds it once.
        appBarLayout.addOnOffsetChangedListener(this);
        BarUtils.autoFitBothBar(this, R.id.status_bar, R.id.nav_bar);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Delivered on the main thread, so the handlers can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        showLoadView(event.mAudioBean);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(AudioStopEvent event) {
        showStopView();
    }

    /**
     * Clears the old flag, then picks the new item: when the queue came from this list the event's
     * index is used directly as a list position, otherwise searchSong looks it up by programId.
     */
    private void showLoadView(AudioBean audioBean) {
        if (currentIndex >= 0) {
            list.get(currentIndex).setIsPlaying(0);
        }
        if (isThisList) {
            currentIndex = audioBean.getIndex();
            list.get(currentIndex).setIsPlaying(1);
            listAdapter.notifyDataSetChanged();
        } else {
            searchSong(audioBean);
        }
    }
    /**
     * Playback stopped: clear the flag and reset currentIndex to -1 so later taps and loads start
     * with no flagged item.
     */
    private void showStopView() {
        if (currentIndex >= 0) {
            list.get(currentIndex).setIsPlaying(0);
        }
        currentIndex = -1;
        listAdapter.notifyDataSetChanged();
    }
}
