/*
 * Shows one video news item: a player at the top plays it and can page in more videos, and below
 * it either a related-news list headed by the item's title, source, date, likes and comment count,
 * or a comment panel that takes its place. The item passed in the intent seeds the screen, and a
 * detail request then may replace it before initData fills in the like state, comment count and
 * header text. When the player reports a switch back to normal screen with another item, that item
 * becomes news and likes, related items and comments are reloaded for it. Related items and
 * comments are both fetched eight per page, each behind a footer whose load state is derived from
 * the list size. Posting, deleting and reporting comments go through dialogs and a result
 * launcher, and a successful change refreshes the count and the list.
 */
package com.telvevia.cms.news.android.activity.newsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.ReportActivity;
import com.telvevia.cms.news.android.activity.SecondCommentActivity;
import com.telvevia.cms.news.android.adapter.SearchListAdapter;
import com.telvevia.cms.news.android.adapter.comment.FirstCommentAdapter;
import com.telvevia.cms.news.android.base.BaseActivity;
import com.telvevia.cms.news.android.databinding.ActivityVideoDetailBinding;
import com.telvevia.cms.news.android.dialog.ComfirmDialog;
import com.telvevia.cms.news.android.dialog.CommentDialog;
import com.telvevia.cms.news.android.dialog.UrlShareDialog;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.listener.OnCommentAddListener;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.NewsList;
import com.telvevia.cms.news.android.model.Zan;
import com.telvevia.cms.news.android.model.comment.CommentCount;
import com.telvevia.cms.news.android.model.comment.CommentList;
import com.telvevia.cms.news.android.model.comment.FirstComment;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.AddViewAdapter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.Utils;
import com.telvevia.cms.news.android.view.ptrview.FooterAdapter;
import com.telvevia.cms.news.android.xigua.XiguaPlayer;
import com.telvevia.cms.news.android.xigua.adapter.XiguaAdapter;
import com.telvevia.cms.news.android.xigua.listener.OnXiguaLoadmore;
import com.telvevia.cms.news.android.xigua.listener.ScreenPositionListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TimeUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.lib_utils.translucent.statusbar.StatusBarFontColorControler;

/**
 * Every field below is assigned in initView, which onCreate runs once after the binding is set as
 * content; the listeners and request callbacks read these fields later, so none of them can run
 * before initView has finished.
 */
public class VideoActivity extends BaseActivity {

    private ActivityVideoDetailBinding binding;

    /**
     * Starts as the intent extra. It is replaced by a successful detail response and by the item
     * the player passes to gotoNormalScreen. Each request reads its content id when it is sent.
     */
    private News news;//详情
    private RequestOptions options;//图片缩放
    private UrlShareDialog dialog;//分享

    private XiguaPlayer xiguaPlayer;//视频播放器
    /**
     * Holds the video-list request while it is in flight. loadMore sends nothing while it is
     * non-null, and both callbacks reset it to null, so only one such request runs at a time.
     */
    private Call vListCall;//视频列表

    /**
     * Spacer views whose heights onResume sets from the navigation bar height.
     */
    private View nav_bar, block_bar;//视图
    private RecyclerView recy_relative;//主内容
    private RecyclerView recy_comm;//评论内容

    private View relative_head;//头部
    private TextView title, source, date;//新闻详情
    private LinearLayout relative_title;//相关推荐标题
    private LinearLayout ll_zan, ll_comm;//点赞和评论布局
    private TextView zan_no, comm_no, comm_no_2;//点赞和评论数量
    private ImageView zan_btn;//点赞图标
    private LinearLayout ll_comm_area;//评论区域
    private TextView go_comment;//伪评论
    private RelativeLayout rl_close;//关闭评论按钮

    private SearchListAdapter relative_adapter;//相关推荐内容适配器
    private FooterAdapter RelativeFooterAdapter;//页脚适配器
    private QuickAdapterHelper relativeHelper;//相关推荐配置器
    private ArrayList<News> relativeList;//相关推荐内容
    /**
     * Page number last reported by a successful related-items response. Both footer callbacks
     * request this value plus one. It changes only on code 200.
     */
    private int relative_page = 1;

    private FirstCommentAdapter commentAdapter;//评论适配器
    private FooterAdapter commentFooterAdapter;
    private QuickAdapterHelper commentHelper;
    /**
     * Either real comments or the single type-0 placeholder row that setEmptyCommentView puts in,
     * which the item click listener checks for before it uses a position.
     */
    private List<FirstComment> commentList;//评论内容
    /**
     * Same paging rule as relative_page, for the comment list.
     */
    private int comment_page = 1;
    private ComfirmDialog comfirmDialog;//删除评论确认框
    private ActivityResultLauncher<Intent> launcher;//接收举报回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView needs the inflated views and the intent extra, and it starts the first
        // requests, so it runs after setContentView.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkBarColor();
        fitDialog();
        // Sizes the two spacers from the reported height. Types 0 and 1 give it to nav_bar and
        // type 2 gives it to block_bar. Any other type leaves both at 0. For example, type 2 with
        // 48 sets nav_bar to 0 and block_bar to 48. Both heights are set on every call, so a type
        // that changes between resumes moves the height from one spacer to the other.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int bar_height, int navBarType) {
                int blockHeight = 0, navHeight = 0;
                switch (navBarType) {
                    case 0:
                    case 1:
                        navHeight = bar_height;
                        break;
                    case 2:
                        blockHeight = bar_height;
                        break;
                    default:
                        break;
                }
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = navHeight;
                nav_bar.setLayoutParams(layoutParams);
                layoutParams = block_bar.getLayoutParams();
                layoutParams.height = blockHeight;
                block_bar.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is closed after the base class's own teardown. onPause below only pauses it.
        closePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        // The intent must carry a News parcelable under the key "news", because most of initView
        // and the requests it starts read it at once.
        news = getIntent().getParcelableExtra("news");
        options = new RequestOptions();
        options = options.transform(new CenterCrop());
        dialog = new UrlShareDialog(this);
        xiguaPlayer = (XiguaPlayer) findViewById(R.id.xiguaplayer);
        xiguaPlayer.type = 1;
        xiguaPlayer.setCanScroll(true);
        xiguaPlayer.isBlackBackground = true;
        xiguaPlayer.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The share dialog gets the first list image, so the item needs at least one image. A tap
        // while the dialog is already open does nothing. initData shows or hides this button
        // according to the static page url.
        xiguaPlayer.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialog.isShowing()) {
                    dialog.show(news.getContentTitle(), news.getContentAbstract(),
                            news.getContentListImg().get(0), news.getContentStaticPage());
                }
            }
        });
        xiguaPlayer.setLoadMoreListener(new OnXiguaLoadmore() {
            @Override
            public void loadMore() {
                // The next page is requested by sending the content id of the last video the
                // player's adapter holds, with a size of 10.
                if (vListCall == null) {
                    List<News> nowList = xiguaPlayer.adapter.list;
                    vListCall = RequestCenter.getVideoList(VideoActivity.this, nowList.get(nowList.size() - 1).getContentId(),
                            10, new DisposeDataListener() {
                                @Override
                                public void onSuccess(Headers headers, String res) {
                                    JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<ArrayList<News>>>() {
                                    });
                                    // Code 200 appends the videos, and 201 calls loadMoreStop. Any
                                    // other code only calls loadMoreComplete, the same as a
                                    // network failure.
                                    switch (info.code) {
                                        case 200:
                                            //有数据
                                            xiguaPlayer.addAll((ArrayList<News>) info.info);
                                            xiguaPlayer.loadMoreComplete();
                                            break;
                                        case 201:
                                            //无更多数据
                                            xiguaPlayer.loadMoreStop();
                                            break;
                                        default:
                                            //不成功
                                            xiguaPlayer.loadMoreComplete();
                                            break;
                                    }
                                    // Reset on every outcome so that the next loadMore can send a
                                    // request again.
                                    vListCall = null;
                                }

                                @Override
                                public void onFailure(OkHttpException failuerInfo) {
                                    xiguaPlayer.loadMoreComplete();
                                    vListCall = null;
                                }
                            });
                }
            }
        });
        xiguaPlayer.setScreenListener(new ScreenPositionListener() {
            @Override
            public void gotoNormalScreen(View view, News bean, int position) {
                news = bean;
                setView();
                setZanView(false);
                isZan();
                getRelativeNewsList(1);
                getCommentCount();
                commentList.clear();
                commentAdapter.notifyDataSetChanged();
                getFirstCommentList(1);
                ll_comm_area.setVisibility(View.GONE);
                recy_relative.setVisibility(View.VISIBLE);
            }

            @Override
            public void gotoFullscreen(View view, int position) {

            }
        });

        nav_bar = findViewById(R.id.nav_bar);
        block_bar = findViewById(R.id.block_bar);

        recy_relative = (RecyclerView) findViewById(R.id.recy_relative);

        // Inflated against the root for layout params but not attached. It is added below as an
        // adapter placed before the related list, so it scrolls with that list.
        relative_head = getLayoutInflater().inflate(R.layout.view_video_relative_head, binding.getRoot(), false);
        relativeList = new ArrayList<>();
        relative_adapter = new SearchListAdapter(this, relativeList);//适配器
        RelativeFooterAdapter = new FooterAdapter();//页脚
        // Both a scroll-triggered load and a retry after an error request the page after
        // relative_page.
        RelativeFooterAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getRelativeNewsList(relative_page + 1);
            }

            @Override
            public void onFailRetry() {
                getRelativeNewsList(relative_page + 1);
            }
        });
        relativeHelper = new QuickAdapterHelper.Builder(relative_adapter)
                .setTrailingLoadStateAdapter(RelativeFooterAdapter)
                .build();
        relativeHelper.addBeforeAdapter(new AddViewAdapter(relative_head));
        // The footer starts hidden. The first related response decides whether it offers more
        // pages.
        relativeHelper.setTrailingLoadState(LoadState.None.INSTANCE);


        relative_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<News>() {
            @Override
            public void onClick(BaseQuickAdapter<News, ?> adapter, View view, int position) {
                JumpUtils.jumpToDetail(VideoActivity.this, relativeList.get(position));
            }
        });
        recy_relative.setLayoutManager(new LinearLayoutManager(this));
        recy_relative.setAdapter(relativeHelper.getAdapter());

        title = (TextView) relative_head.findViewById(R.id.news_title);
        source = (TextView) relative_head.findViewById(R.id.source);
        date = (TextView) relative_head.findViewById(R.id.date);

        relative_title = (LinearLayout) relative_head.findViewById(R.id.relative_title);

        ll_zan = (LinearLayout) relative_head.findViewById(R.id.ll_zan);
        // Liking stays disabled until isZan reports that the item is not yet liked. The selected
        // check in the listener also blocks a second like.
        ll_zan.setClickable(false);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ll_zan.isSelected()) {
                    //点赞
                    goZan();
                }
            }
        });
        zan_no = (TextView) relative_head.findViewById(R.id.zan_no);
        zan_btn = (ImageView) relative_head.findViewById(R.id.zan_btn);

        ll_comm = (LinearLayout) relative_head.findViewById(R.id.ll_comm);
        comm_no = (TextView) relative_head.findViewById(R.id.comm_no);
        // Unlike the other count views, this one is looked up in the activity layout and not in
        // the header.
        comm_no_2 = (TextView) findViewById(R.id.comm_no_2);
        // Opening the panel hides the related list, and rl_close below reverses the swap. The two
        // views are never both visible through these listeners.
        ll_comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开评论面板
                ll_comm_area.setVisibility(View.VISIBLE);
                recy_relative.setVisibility(View.GONE);
            }
        });

        ll_comm_area = (LinearLayout) findViewById(R.id.ll_comm_area);
        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭评论面板
                ll_comm_area.setVisibility(View.GONE);
                recy_relative.setVisibility(View.VISIBLE);
            }
        });

        recy_comm = (RecyclerView) findViewById(R.id.recy_comm);
        recy_comm.setLayoutManager(new LinearLayoutManager(this));

        commentList = new ArrayList<>();
        // The list starts with the placeholder row, and a click on the adapter's empty view opens
        // a top-level comment with id 0, position 0 and no name.
        setEmptyCommentView();
        commentAdapter = new FirstCommentAdapter(this, commentList);
        commentAdapter.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goComment(0, 0, "");
            }
        });
        commentFooterAdapter = new FooterAdapter();
        commentFooterAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getFirstCommentList(comment_page + 1);
            }

            @Override
            public void onFailRetry() {
                getFirstCommentList(comment_page + 1);
            }
        });
        commentHelper = new QuickAdapterHelper.Builder(commentAdapter)
                .setTrailingLoadStateAdapter(commentFooterAdapter)
                .build();
        commentHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<FirstComment>() {
            @Override
            public void onClick(BaseQuickAdapter<FirstComment, ?> adapter, View view, int position) {
                // Rows act only when the first row is a real comment and not the type-0
                // placeholder. The reply then targets the clicked comment's id and author name.
                if (!commentList.isEmpty() && commentList.get(0).getItemType() != 0) {
                    goComment(commentList.get(position).getParentBean().getId(), position,
                            commentList.get(position).getParentBean().getCommUsername());
                }
            }
        });
        commentAdapter.setOnReplayListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // A comment with no replies opens the reply dialog directly. One with replies
                // opens SecondCommentActivity with the parent comment and the current content id.
                if (commentList.get(position).getSecoudnumber() == 0) {
                    goComment(commentList.get(position).getParentBean().getId(), position,
                            commentList.get(position).getParentBean().getCommUsername());
                } else {
                    Intent intent = new Intent(VideoActivity.this, SecondCommentActivity.class);
                    intent.putExtra("comment", commentList.get(position).getParentBean());
                    intent.putExtra("contentId", news.getContentId());
                    startActivity(intent);
                }
            }
        });
        commentAdapter.setOnRightBtnListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // Both actions require isLogin(true). The button's text decides the action. If it
                // equals the delete string, the user's own comment is deleted after confirmation.
                // Otherwise a report is started, but only when MySpUtils returns a non-null report
                // list.
                if (isLogin(true)) {
                    TextView v = (TextView) view;
                    if (v.getText().toString().equals(getString(R.string.delete))) {
                        //删除自己的评论
                        if (comfirmDialog != null && !comfirmDialog.isShowing()) {
                            // The row position goes through the dialog and comes back in the
                            // confirm listener set below.
                            comfirmDialog.show(getString(R.string.comment_delete), position);
                        }
                    } else {
                        //举报别人的评论
                        if (MySpUtils.getReportList(VideoActivity.this) != null) {
                            Intent intent = new Intent(VideoActivity.this, ReportActivity.class);
                            intent.putExtra("commId", commentList.get(position).getParentBean().getId());
                            launcher.launch(intent);
                        }
                    }
                }
            }
        });
        recy_comm.setAdapter(commentHelper.getAdapter());
        go_comment = (TextView) findViewById(R.id.go_comment);
        go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //伪评论
                goComment(0, 0, "");
            }
        });

        comfirmDialog = new ComfirmDialog(this);
        comfirmDialog.setOnComfirmClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // Deletes the parent comment at the confirmed position. On code 200 the count and
                // the first comment page are fetched again, and no row is removed locally.
                RequestCenter.delComment(VideoActivity.this, commentList.get(position).getParentBean().getId(),
                        new DisposeDataListener() {
                            @Override
                            public void onSuccess(Headers headers, String res) {
                                JsonFromServer info = JSONObject.parseObject(res, JsonFromServer.class);
                                if (info.code == 200) {
                                    showToast(getString(R.string.delete_success));
                                    getCommentCount();
                                    getFirstCommentList(1);
                                } else {
                                    showToast(info.msg);
                                }
                            }

                            @Override
                            public void onFailure(OkHttpException failuerInfo) {
                                showToast(getString(R.string.delete_fail));
                            }
                        });
            }
        });

        // Registered inside onCreate, because the result API needs registration before the
        // activity starts. The report button can only launch it after initView has returned.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The report screen returns RESULT when a reason was chosen. Any other result, such
                // as going back, sends no report.
                if (result.getResultCode() == ReportActivity.RESULT) {
                    // ReportActivity sends back the comment id and the chosen reason id. A missing
                    // comment id reads as 0.
                    long commId = result.getData().getLongExtra("commId", 0);
                    String reportId = result.getData().getStringExtra("commReportId");
                    RequestCenter.reportComment(VideoActivity.this, commId, reportId, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Headers headers, String res) {
                            JsonFromServer info = JSONObject.parseObject(res, JsonFromServer.class);
                            if (info.code == 200) {
                                showToast(getString(R.string.report_success));
                            } else {
                                showToast(info.msg);
                            }
                        }

                        @Override
                        public void onFailure(OkHttpException failuerInfo) {
                            showToast(getString(R.string.report_fail));
                        }
                    });
                }
            }
        });

        // An item that arrives with a media url starts playing at once, and the detail request is
        // told that playback is already set up. Otherwise initData starts playback after the
        // detail arrives, if the fetched item has a url.
        if (!TextUtils.isEmpty(news.getMediaUrl())) {
            //列表进入只初始化，播放
            xiguaPlayer.setUp(news);
            xiguaPlayer.startVideo();
            getNewsDetail(true);
        } else {
            getNewsDetail(false);
        }
        // These requests use the intent's item and run alongside the detail request, without
        // waiting for it.
        saveViewHistory();
        countNo();
        setZanView(false);
        getRelativeNewsList(1);
        getFirstCommentList(1);
    }

    /**
     * Runs after the detail request ends, whatever its outcome, so the screen is filled even when
     * the detail fails. When isPlayInit is true, setUp and startVideo are skipped because initView
     * already called them.
     */
    private void initData(boolean isPlayInit) {
        //初始化视频，并播放
        if (!isPlayInit) {
            if (!TextUtils.isEmpty(news.getMediaUrl())) {
                xiguaPlayer.setUp(news);
                xiguaPlayer.startVideo();
            }
        }
        // The share button is shown only when the item has a static page url, which the share
        // dialog receives as its last argument.
        if(TextUtils.isEmpty(news.getContentStaticPage())){
            xiguaPlayer.setShowShare(false);
        }else{
            xiguaPlayer.setShowShare(true);
        }
        isZan();
        getCommentCount();
        setView();
    }

    private void setView() {
        title.setText(news.getContentTitle());
        if (TextUtils.isEmpty(news.getContentSource())) {
            source.setVisibility(View.GONE);
        } else {
            source.setVisibility(View.VISIBLE);
            source.setText(news.getContentSource());
        }
        // A release time of 0 or less leaves the date text unchanged.
        if (news.getContentReleaseTime() > 0) {
            date.setText(TimeUtils.getShowTime(this, news.getContentReleaseTime()));
        }
    }

    private void getNewsDetail(boolean isPlayInit) {
        // On code 200 the response item replaces news. Any other code or a network failure keeps
        // the current item. In all three cases initData runs with the same flag.
        RequestCenter.getNewsDetail(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<News>>() {
                });
                if (info.code == 200) {
                    news = (News) info.info;
                    initData(isPlayInit);
                } else {
                    initData(isPlayInit);
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {
                initData(isPlayInit);
            }
        });
    }

    /**
     * Asks whether the current item is liked and how many likes it has. A liked item keeps the
     * header row unclickable and selected, and an unliked one makes it clickable. The count is
     * written to news, to the first item of the player's list and to the player's counter. The
     * header count is hidden when getWanNumber returns empty text. A failed request changes
     * nothing.
     */
    private void isZan() {
        RequestCenter.isZan(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<Zan>>() {
                });
                if (info.code == 200) {
                    if (((Zan) info.info).isContentLikeStatus()) {
                        ll_zan.setClickable(false);
                        setZanView(true);
                    } else {
                        ll_zan.setClickable(true);
                        setZanView(false);
                    }
                    news.setContentFavorNum(((Zan) info.info).getContentLikeNum());
                    xiguaPlayer.adapter.list.get(0).setContentFavorNum(((Zan) info.info).getContentLikeNum());
                    xiguaPlayer.getSpaPlayer().zan_no.setText(XiguaAdapter.getNoText(news.getContentFavorNum()));
                    String zanText = Utils.getWanNumber(((Zan) info.info).getContentLikeNum());
                    if (TextUtils.isEmpty(zanText)) {
                        zan_no.setVisibility(View.GONE);
                    } else {
                        zan_no.setVisibility(View.VISIBLE);
                        zan_no.setText(zanText);
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {

            }
        });
    }

    private void goZan() {
        // The row is disabled before the request so that repeated taps cannot send a second like,
        // and it is enabled again only on a non-200 code or a failure. On 200 the count is raised
        // by one locally rather than fetched again. For example, 41 becomes 42 in news, in the
        // player's first item and in both counters.
        ll_zan.setClickable(false);
        RequestCenter.goZan(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, JsonFromServer.class);
                if (info.code == 200) {
                    ll_zan.setClickable(false);
                    setZanView(true);
                    news.setContentFavorNum(news.getContentFavorNum() + 1);
                    xiguaPlayer.adapter.list.get(0).setContentFavorNum(news.getContentFavorNum());
                    xiguaPlayer.getSpaPlayer().zan_no.setText(XiguaAdapter.getNoText(news.getContentFavorNum()));
                    String zanText = Utils.getWanNumber(news.getContentFavorNum());
                    zan_no.setVisibility(View.VISIBLE);
                    zan_no.setText(zanText);
                } else {
                    ll_zan.setClickable(true);
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {
                ll_zan.setClickable(true);
            }
        });
    }


    /**
     * Loads page current of related items, eight per page. Page 1 replaces the list, and on code
     * 200 it also shows the section title. Later pages append. Code 201 empties page 1, or marks
     * the end on the footer for later pages. Other codes and network failures empty page 1, or put
     * the footer into its error state, which calls onFailRetry.
     */
    private void getRelativeNewsList(int current) {
        int size = 8;
        RequestCenter.getRelativeList(this, current, size, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<NewsList>>() {
                });
                switch (info.code) {
                    case 200:
                        if (current == 1) {
                            relative_title.setVisibility(View.VISIBLE);
                            relativeList.clear();
                        }
                        relativeList.addAll(((NewsList) info.info).getArticleList().getList());
                        // The next footer load requests one more than this server-reported page
                        // number.
                        relative_page = ((NewsList) info.info).getArticleList().getPageNum();
                        break;
                    case 201:
                        if (current == 1) {
                            relativeList.clear();
                            checkRelativeLoadMore();
                        } else {
                            relativeHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                        }
                        break;
                    default:
                        if (current == 1) {
                            relativeList.clear();
                            checkRelativeLoadMore();
                        } else {
                            relativeHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                        break;
                }
                relative_adapter.notifyDataSetChanged();
                // The footer is rechecked after the redraw. Eight or more items offer another
                // page, and fewer hide the footer. For example, a page 1 with 5 items hides it.
                // After page 2 the list already holds at least 8, so the footer keeps offering
                // pages until a 201 marks the end.
                if (info.code == 200) {
                    checkRelativeLoadMore();
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {
                if (current == 1) {
                    relativeList.clear();
                    checkRelativeLoadMore();
                } else {
                    relativeHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
                }
                relative_adapter.notifyDataSetChanged();
            }
        });
    }

    private void getCommentCount() {
        // On code 200 the comment total is written to news, to the first item of the player's list
        // and to the player's counter. Empty text from getWanNumber hides the header count and
        // clears comm_no_2, and otherwise both show the same text. A failed request changes
        // nothing.
        RequestCenter.getCommentCount(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<CommentCount>>() {
                });
                if (info.code == 200) {
                    news.setCommonNum(((CommentCount) info.info).getContentCommNum());
                    xiguaPlayer.adapter.list.get(0).setCommonNum(((CommentCount) info.info).getContentCommNum());
                    xiguaPlayer.getSpaPlayer().comment_no.setText(XiguaAdapter.getNoText(news.getCommonNum()));
                    String commText = Utils.getWanNumber(((CommentCount) info.info).getContentCommNum());
                    if (TextUtils.isEmpty(commText)) {
                        comm_no.setVisibility(View.GONE);
                        comm_no_2.setText("");
                    } else {
                        comm_no.setVisibility(View.VISIBLE);
                        comm_no.setText(commText);
                        comm_no_2.setText(commText);
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {

            }
        });
    }

    /**
     * Same paging as the related list, but an empty or failed page 1 becomes the single
     * placeholder row instead of an empty list. Because the placeholder counts as one item,
     * checkCommentLoadMore then hides the footer. A page 1 with code 200 clears the placeholder
     * before the real comments are added.
     */
    private void getFirstCommentList(int current) {
        int size = 8;
        RequestCenter.getFirstCommentList(this, news.getContentId(), current, size, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String res) {
                JsonFromServer info = JSONObject.parseObject(res, new TypeReference<JsonFromServer<CommentList>>() {
                });
                switch (info.code) {
                    case 200:
                        if (current == 1) {
                            commentList.clear();
                        }
                        commentList.addAll(((CommentList) info.info).getList());
                        comment_page = ((CommentList) info.info).getPageNum();
                        break;
                    case 201:
                        if (current == 1) {
                            setEmptyCommentView();
                            checkCommentLoadMore();
                        } else {
                            commentHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                        }
                        break;
                    default:
                        if (current == 1) {
                            setEmptyCommentView();
                            checkCommentLoadMore();
                        } else {
                            commentHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                        break;
                }
                commentAdapter.notifyDataSetChanged();
                if (info.code == 200) {
                    checkCommentLoadMore();
                }
            }

            @Override
            public void onFailure(OkHttpException failuerInfo) {
                if (current == 1) {
                    setEmptyCommentView();
                    checkCommentLoadMore();
                } else {
                    commentHelper.setTrailingLoadState(new LoadState.Error(new Exception()));
                }
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requires login, then opens a CommentDialog for the current item. The listener's parameters
     * shadow this method's, so the ids and position used are the ones the dialog returns. A
     * secondCommId of 0 is treated as a new top-level comment, which reloads the count and page 1.
     * Any other value increments that row's reply count locally.
     */
    private void goComment(long firstCommId, int position, String name) {
        if (isLogin(true)) {
            CommentDialog dialog = new CommentDialog(this);
            dialog.setOnCommentAddListener(new OnCommentAddListener() {
                @Override
                public void addComment(long firstCommId, long secondCommId, int position, String content) {
                    RequestCenter.addComment(VideoActivity.this, firstCommId, content, secondCommId,
                            new DisposeDataListener() {
                                @Override
                                public void onSuccess(Headers headers, String res) {
                                    JsonFromServer info = JSONObject.parseObject(res, JsonFromServer.class);
                                    if (info.code == 200) {
                                        showToast(getString(R.string.comment_success));
                                        if (secondCommId == 0) {
                                            getCommentCount();
                                            getFirstCommentList(1);
                                        } else {
                                            getCommentCount();
                                            // For example, a row showing 3 replies shows 4 after
                                            // the redraw, without fetching the replies.
                                            int newCount = commentList.get(position).getSecoudnumber() + 1;
                                            commentList.get(position).setSecoudnumber(newCount);
                                            commentAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        showToast(info.msg);
                                    }
                                }

                                @Override
                                public void onFailure(OkHttpException failuerInfo) {
                                    showToast(getString(R.string.comment_fail));
                                }
                            });
                }
            });
            dialog.show(news.getContentId(), firstCommId, position, name);
        }
    }

    private void saveViewHistory() {
        // History is recorded only when isLogin(false) is true. loginSuccess calls this again
        // after a login.
        if (isLogin(false)) {
            RequestCenter.saveUserViewHistory(this, news);
        }
    }

    private void countNo() {
        // Sent once per opening for the intent's item, and its result is not handled.
        RequestCenter.countNo(this, news.getContentId());
    }

    /**
     * Reapplied on every resume, through onResume.
     */
    public void checkBarColor() {
        StatusBarFontColorControler.setStatusBarMode(getWindow(), false);
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
    }

    /**
     * Only a share dialog that is already open is refitted on resume.
     */
    private void fitDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.autoFitNavBar();
            }
        }
    }

    /**
     * The selected state is applied to the row, the count and the icon together. Clickability is
     * left to the callers, which set it separately.
     */
    private void setZanView(boolean isZan) {
        ll_zan.setSelected(isZan);
        zan_no.setSelected(isZan);
        zan_btn.setSelected(isZan);
    }

    /**
     * The threshold equals the page size, so a full page is taken as the sign that another page
     * may exist.
     */
    private boolean canRelativeLoadMore() {
        return relativeList.size() >= 8;
    }

    private void checkRelativeLoadMore() {
        if (canRelativeLoadMore()) {
            relativeHelper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            relativeHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }

    private boolean canCommentLoadMore() {
        return commentList.size() >= 8;
    }

    private void checkCommentLoadMore() {
        if (canCommentLoadMore()) {
            commentHelper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            commentHelper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }

    /**
     * Replaces every comment with one FirstComment of item type 0. The click listeners check for
     * this type before they treat a row as a real comment.
     */
    private void setEmptyCommentView() {
        commentList.clear();
        FirstComment comment = new FirstComment();
        comment.setItemType(0);
        commentList.add(comment);
    }

    /**
     * After login, the view history is saved, the like state is asked again for the logged-in
     * user, and the comment rows are rebound.
     */
    @Override
    public void loginSuccess() {
        saveViewHistory();
        isZan();
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back only goes through to the default handling when Utils.doBackThing returns true.
        if (Utils.doBackThing()) {
            super.onBackPressed();
        }
    }
}
