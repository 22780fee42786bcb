/*
 * Shows one news article as a single scrolling list: a web-page header, a like bar, a comment
 * header, then a paged list of first-level comments, with up to two ads inserted among the header
 * views. onCreate inflates the layout, registers for EventBus and calls initView, which wires
 * every view and then starts the history, detail, comment-count, comment-list and ad requests. A
 * successful detail request loads the article into HeadWebView and then asks for the like status.
 * The page load's outcome comes back as a WebLoadFinish event, which swaps the loading placeholder
 * for the content or for an error view with a retry button. The comment list is backed by
 * commentList and comment_page, and a single item of type 0 stands for "no comments".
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.ReportActivity;
import com.telvevia.cms.news.android.activity.SecondCommentActivity;
import com.telvevia.cms.news.android.activity.newsdetail.headview.HeadWebView;
import com.telvevia.cms.news.android.adapter.comment.FirstCommentAdapter;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.databinding.ActivityNewsWebActivityBinding;
import com.telvevia.cms.news.android.dialog.ComfirmDialog;
import com.telvevia.cms.news.android.dialog.CommentDialog;
import com.telvevia.cms.news.android.dialog.UrlShareDialog;
import com.telvevia.cms.news.android.eventbus.WebLoadFinish;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.listener.OnCommentAddListener;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.News;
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

public class NewsDetailActivity extends BlackFontActivity {
    private ActivityNewsWebActivityBinding binding;

    /**
     * The article being shown. It starts as the Parcelable passed in the intent and is replaced by
     * the server's copy once getNewsDetail succeeds; every request reads its contentId.
     */
    private News news;
    private RelativeLayout back;//返回
    private HeadWebView headWebView;
    private RequestOptions options;
    /**
     * Holds either the loading skeleton or the error view, laid over the web header until the page
     * finishes loading.
     */
    private RelativeLayout web_placeholder;//占位
    private RelativeLayout placeholder_news_bottom;//占位
    private View loading_placeholder;//占位
    /**
     * MATCH_PARENT params used each time a loading or error view is added to web_placeholder.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private View loading_error;//加载失败
    private TextView refresh;//刷新
    private LinearLayoutManager manager;
    private RecyclerView recy;
    private FirstCommentAdapter adapter;
    /**
     * Backing list shared with FirstCommentAdapter. It is mutated in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    private List<FirstComment> commentList;
    private FooterAdapter footerAdapter;
    private QuickAdapterHelper helper;//adapter帮助类
    private UrlShareDialog urlShareDialog;//转发dialog
    private ImageView share;//转发按钮
    private LinearLayout ll_zan;//点赞按钮布局
    private TextView zan_no;//点赞数量
    private ImageView zan_btn;//点赞按钮
    /**
     * Floating like button from the activity layout. zan_btn is the one inside the inflated
     * zan_view, though both are looked up by the same id.
     */
    private ImageView zan_btn2;//悬浮的点赞按钮
    private TextView go_comment;//去评论
    private View zan_view;//点赞布局
    private View comment_header;//评论布局
    private TextView comm_no;//评论数量
    private ComfirmDialog comfirmDialog;
    /**
     * Its selected state records whether the list has scrolled past the first item, and the click
     * handler reads it to pick the scroll direction.
     */
    private ImageView commemt_btn;//跳转到评论的悬浮按钮
    private ActivityResultLauncher<Intent> launcher;//举报
    /**
     * Last comment page the server reported as loaded. Load-more and retry both request
     * comment_page + 1.
     */
    private int comment_page = 1;

    /**
     * Delivered on the main thread, so it may touch views. It also receives the code-500 events
     * that getNewsDetail posts itself when the detail request fails.
     */
    @Subscribe(threadMode = (ThreadMode.MAIN))
    public void onWebLoadFinish(WebLoadFinish finish) {
        // Ignores load events for any URL other than the current article's static page.
        if (finish.url.equals(news.getContentStaticPage())) {
            // Code 200 removes the skeleton and bottom placeholder and reveals the share button.
            // Any other code shows loading_error, whose refresh button calls getNewsDetail again.
            if (finish.code == 200) {
                web_placeholder.removeAllViews();
                placeholder_news_bottom.setVisibility(View.GONE);
                share.setVisibility(View.VISIBLE);
            } else {
                web_placeholder.removeAllViews();
                web_placeholder.addView(loading_error, layoutParams);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Forwards the activity lifecycle to the embedded web header, as onResume and onPause do
        // below.
        headWebView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitNavBar(this, R.id.nav_bar);
        // Re-applies the navigation-bar fit to the share dialog when it is open while the activity
        // resumes.
        fitDialog();
        headWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        headWebView.onPause();
    }

    private void fitDialog() {
        if (urlShareDialog != null) {
            if (urlShareDialog.isShowing()) {
                urlShareDialog.autoFitNavBar();
            }
        }
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        // Every request in this class reads news.getContentId(), so this extra must be present.
        news = getIntent().getParcelableExtra("news");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        options = new RequestOptions();
        // FitCenter options, used later when getAd loads ad images.
        options = options.transform(new FitCenter());
        // Placeholders fill web_placeholder.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        web_placeholder = findViewById(R.id.web_placeholder);
        placeholder_news_bottom = findViewById(R.id.placeholder_news_bottom);
        // Both views are inflated once and reused. getNewsDetail and onWebLoadFinish only detach
        // them from web_placeholder and re-add them.
        loading_placeholder = View.inflate(this,R.layout.placeholder_news_detail,null);
        loading_error = View.inflate(this, R.layout.item_error, null);
        refresh = loading_error.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewsDetail();
            }
        });
        manager = new LinearLayoutManager(this);
        recy = findViewById(R.id.recy);
        recy.setLayoutManager(manager);
        // EmptyItemAnimator is used, presumably to avoid change animations on the frequent
        // notifyDataSetChanged calls.
        recy.setItemAnimator(new EmptyItemAnimator());
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the last visible item is position 0, only the top item is on screen, so the
                // jump button is deselected. Any deeper scroll selects it.
                if (manager.findLastVisibleItemPosition() == 0) {
                    if (commemt_btn.isSelected()) commemt_btn.setSelected(false);
                } else {
                    if (!commemt_btn.isSelected()) commemt_btn.setSelected(true);
                }
            }
        });
        // The placeholder is put in before the adapter is built, so the list first renders as "no
        // comments" until page 1 arrives.
        commentList = new ArrayList<>();
        setEmptyCommentView();
        adapter = new FirstCommentAdapter(this, commentList);
        footerAdapter = new FooterAdapter();
        footerAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                // Both callbacks ask for the page after the last one loaded. For example, with
                // comment_page 2 they request page 3.
                getFirstCommentList(comment_page + 1);
            }

            @Override
            public void onFailRetry() {
                getFirstCommentList(comment_page + 1);
            }
        });
        helper = new QuickAdapterHelper.Builder(adapter)
                .setTrailingLoadStateAdapter(footerAdapter)
                .build();
        // Hides the footer until the first page result decides, in checkLoadMore, whether more
        // pages can exist.
        helper.setTrailingLoadState(LoadState.None.INSTANCE);
        headWebView = new HeadWebView(this);
        zan_view = View.inflate(this, R.layout.view_news_zan, null);
        comment_header = View.inflate(this, R.layout.view_newsdetail_comment_header, null);
        // These header views are added in order, so they sit at before-adapter indexes 0, 1 and 2:
        // web view, like bar, comment header. getAd's insert indexes rely on this order.
        helper.addBeforeAdapter(new AddViewAdapter(headWebView));
        helper.addBeforeAdapter(new AddViewAdapter(zan_view));
        helper.addBeforeAdapter(new AddViewAdapter(comment_header));
        recy.setAdapter(helper.getAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<FirstComment>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<FirstComment, ?> adapter, @NonNull View view, int position) {
                // Clicks on the type-0 empty placeholder are ignored here. That item is handled by
                // setEmptyClickListener instead.
                if (commentList.isEmpty() || commentList.get(0).getItemType() == 0) return;
                goComment(commentList.get(position).getParentBean().getId(), position,
                        commentList.get(position).getParentBean().getCommUsername());
            }
        });
        adapter.setOnReplayListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int position) {
                // A comment with no replies opens the reply dialog directly. Otherwise the reply
                // thread opens in SecondCommentActivity with the parent comment and article id.
                if (commentList.get(position).getSecoudnumber() == 0) {
                    goComment(commentList.get(position).getParentBean().getId(), position,
                            commentList.get(position).getParentBean().getCommUsername());
                } else {
                    Intent intent = new Intent(NewsDetailActivity.this, SecondCommentActivity.class);
                    intent.putExtra("comment", commentList.get(position).getParentBean());
                    intent.putExtra("contentId", news.getContentId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnRightBtnListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int position) {
                // Requires login before either delete or report is allowed.
                if (!isLogin(true)) return;
                TextView btn = (TextView) v;
                // The button's current text decides the action: the delete label asks for
                // confirmation, any other label starts a report.
                if (btn.getText().toString().equals(getString(R.string.delete))) {
                    // The position is handed to the dialog and returned to its confirm listener,
                    // which deletes the comment at that index.
                    if (comfirmDialog != null && !comfirmDialog.isShowing()) {
                        comfirmDialog.show(getString(R.string.comment_delete), position);
                    }
                } else {
                    // Reporting is allowed only when a report list is stored in preferences.
                    // Otherwise the tap does nothing.
                    if (MySpUtils.getReportList(NewsDetailActivity.this) == null) return;
                    Intent intent = new Intent(NewsDetailActivity.this, ReportActivity.class);
                    intent.putExtra("commId", commentList.get(position).getParentBean().getId());
                    launcher.launch(intent);
                }
            }
        });
        adapter.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 opens a top-level comment rather than a reply. The top bar's
                // go_comment does the same.
                goComment(0, 0, "");
            }
        });
        urlShareDialog = new UrlShareDialog(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!urlShareDialog.isShowing()) {
                    // The share uses the article's first list image, so getContentListImg() must
                    // contain at least one entry.
                    urlShareDialog.show(news.getContentTitle(), news.getContentAbstract(),
                            news.getContentListImg().get(0), news.getContentStaticPage());
                }
            }
        });
        ll_zan = zan_view.findViewById(R.id.ll_zan);
        // Stays unclickable until isZan reports the like status, so a like cannot be sent before
        // that is known.
        ll_zan.setClickable(false);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected (already liked) button ignores taps. setZanView keeps both buttons'
                // selected state in step.
                if (ll_zan.isSelected()) return;
                goZan();
            }
        });
        zan_no = zan_view.findViewById(R.id.zan_no);
        zan_btn = zan_view.findViewById(R.id.zan_btn);
        zan_btn2 = findViewById(R.id.zan_btn);
        zan_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zan_btn2.isSelected()) return;
                goZan();
            }
        });
        go_comment = findViewById(R.id.go_comment);
        go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goComment(0, 0, "");
            }
        });
        comm_no = comment_header.findViewById(R.id.comm_no);
        comfirmDialog = new ComfirmDialog(this);
        comfirmDialog.setOnComfirmClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int position) {
                // After a successful delete, both the comment count and page 1 are reloaded.
                // Reloading page 1 replaces the list, so positions stay consistent.
                RequestCenter.delComment(NewsDetailActivity.this, commentList.get(position).getParentBean().getId(), new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String responseObj) {
                        JsonFromServer jfs = JSONObject.parseObject(responseObj, JsonFromServer.class);
                        if (jfs.code == 200) {
                            showToast(getString(R.string.delete_success));
                            getCommentCount();
                            getFirstCommentList(1);
                        } else {
                            showToast(jfs.msg);
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException e) {
                        showToast(getString(R.string.delete_fail));
                    }
                });
            }
        });
        commemt_btn = findViewById(R.id.commemt_btn);
        commemt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the top of the list and position 1, the like bar, when no top ad
                // has been inserted. The selected flag is flipped to match.
                if (commemt_btn.isSelected()) {
                    recy.scrollToPosition(0);
                    commemt_btn.setSelected(false);
                } else {
                    recy.scrollToPosition(1);
                    commemt_btn.setSelected(true);
                }
            }
        });
        // Registered from onCreate through initView, which meets the rule that result launchers be
        // registered before the activity starts.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // ReportActivity returns RESULT when a reason was chosen, and the report request is
                // only sent then.
                if (result.getResultCode() == ReportActivity.RESULT) {
                    // The comment id and chosen reason come back in the result intent, and commId
                    // defaults to 0 if missing.
                    long commId = result.getData().getLongExtra("commId", 0);
                    String commReportId = result.getData().getStringExtra("commReportId");
                    RequestCenter.reportComment(NewsDetailActivity.this, commId, commReportId, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Headers headers, String responseObj) {
                            JsonFromServer jfs = JSONObject.parseObject(responseObj, JsonFromServer.class);
                            if (jfs.code == 200) {
                                showToast(getString(R.string.report_success));
                            } else {
                                showToast(jfs.msg);
                            }
                        }

                        @Override
                        public void onFailure(OkHttpException e) {
                            showToast(getString(R.string.report_fail));
                        }
                    });
                }
            }
        });

        // Loading starts only after every view and listener above exists. Callbacks write to
        // zan_no, comm_no, helper and commentList, so this order is required.
        saveViewHistory();
        getNewsDetail();
        getCommentCount();
        getFirstCommentList(1);
        // The like views start unliked. isZan corrects them once the detail request succeeds.
        setZanView(false);
        getAd();
    }

    /**
     * 前往评论
     *
     * @param id          --评论ID
     * @param position    --所在位置
     * @param commentName --评论人名字
     */
    private void goComment(long id, int position, String commentName) {
        // The login check runs before the dialog is built, so logged-out users never see it.
        if (!isLogin(true)) return;
        CommentDialog dialog = new CommentDialog(NewsDetailActivity.this);
        dialog.setOnCommentAddListener(new OnCommentAddListener() {
            @Override
            public void addComment(long contentId, long parentId, int position, String text) {
                RequestCenter.addComment(NewsDetailActivity.this, contentId, text, parentId, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String responseObj) {
                        JsonFromServer jfs = JSONObject.parseObject(responseObj, JsonFromServer.class);
                        if (jfs.code == 200) {
                            showToast(getString(R.string.comment_success));
                            // A top-level comment (parentId 0) reloads page 1 so it appears in the
                            // list. A reply only raises the parent's reply count in place: for
                            // example 2 becomes 3 at that position.
                            if (parentId == 0) {
                                getCommentCount();
                                getFirstCommentList(1);
                            } else {
                                getCommentCount();
                                int num = commentList.get(position).getSecoudnumber();
                                num = num + 1;
                                commentList.get(position).setSecoudnumber(num);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(jfs.msg);
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException e) {
                        showToast(getString(R.string.comment_fail));
                    }
                });
            }
        });
        // The content id, parent id, position and name passed here come back through addComment,
        // which is how the success handler knows which row to update.
        dialog.show(news.getContentId(), id, position, commentName);
    }

    /**
     * 保存细览历史
     */
    private void saveViewHistory() {
        // History is saved only for a logged-in user, checked without the login prompt used
        // elsewhere.
        if (isLogin(false)) {
            RequestCenter.saveUserViewHistory(this, news);
        }
    }

    /**
     * 查询详情
     */
    private void getNewsDetail() {
        // Shows the loading skeleton and bottom placeholder on every call, including retries from
        // the error view's refresh button.
        web_placeholder.removeAllViews();
        web_placeholder.addView(loading_placeholder,layoutParams);
        placeholder_news_bottom.setVisibility(View.VISIBLE);
        RequestCenter.getNewsDetail(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<News> jfs = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<News>>() {
                });
                if (jfs.code == 200) {
                    // The server's article replaces the intent's copy before the web header is
                    // given it, so the URL that onWebLoadFinish compares against is the fresh one.
                    news = jfs.info;
                    headWebView.setNews(news);
                    headWebView.processUrl();
                    // The like status is fetched only after a successful detail load.
                    isZan();
                } else {
                    // Failure is routed through the same event as a web load error, so
                    // onWebLoadFinish shows the retry view.
                    EventBus.getDefault().post(new WebLoadFinish(500, news.getContentStaticPage()));
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                EventBus.getDefault().post(new WebLoadFinish(500, news.getContentStaticPage()));
            }
        });
    }

    /**
     * 查询文章评论数量
     */
    private void getCommentCount() {
        RequestCenter.getCommentCount(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<CommentCount> jfs = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<CommentCount>>() {
                });
                if (jfs.code == 200) {
                    String comm_no_str = Utils.getWanNumber(jfs.info.getContentCommNum());
                    // When the formatted count is empty, the count label is hidden rather than
                    // showing blank text. Failures leave the label unchanged.
                    if (TextUtils.isEmpty(comm_no_str)) {
                        comm_no.setVisibility(View.GONE);
                    } else {
                        comm_no.setVisibility(View.VISIBLE);
                        comm_no.setText(comm_no_str);
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException e) {

            }
        });
    }

    /**
     * 查询一级评论列表
     *
     * @param page --当前页
     */
    private void getFirstCommentList(int page) {
        // Requests pages of 8 comments, the same size canCommentLoadMore tests against.
        RequestCenter.getFirstCommentList(this, news.getContentId(), page, 8, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<CommentList> jfs = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<CommentList>>() {
                });
                switch (jfs.code) {
                    // Code 201 is treated as no data. On page 1 the empty placeholder is shown. On
                    // later pages the footer is set to NotLoading(true), which marks the end of
                    // the list.
                    case 201:
                        if (page == 1) {
                            setEmptyCommentView();
                            checkLoadMore();
                        } else {
                            helper.setTrailingLoadState(new LoadState.NotLoading(true));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 200:
                        // Page 1 replaces the list, which also drops the empty placeholder, while
                        // later pages append.
                        if (page == 1) commentList.clear();
                        commentList.addAll(jfs.info.getList());
                        // Uses the page number the server reports, so the next load-more asks for
                        // the one after it.
                        comment_page = jfs.info.getPageNum();
                        adapter.notifyDataSetChanged();
                        checkLoadMore();
                        break;
                    default:
                        // Any other code, like a network failure, shows the empty placeholder on
                        // page 1 and an error footer on later pages. The footer's retry then asks
                        // for comment_page + 1 again.
                        if (page == 1) {
                            setEmptyCommentView();
                            checkLoadMore();
                        } else {
                            helper.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                if (page == 1) {
                    setEmptyCommentView();
                    checkLoadMore();
                } else {
                    helper.setTrailingLoadState(new LoadState.Error(new Exception()));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查询是否点赞
     */
    private void isZan() {
        RequestCenter.isZan(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<Zan> jfs = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<Zan>>() {
                });
                if (jfs.code == 200) {
                    // A liked article disables both like buttons and marks them selected.
                    // Otherwise both are enabled.
                    if (jfs.info.isContentLikeStatus()) {
                        ll_zan.setClickable(false);
                        zan_btn2.setClickable(false);
                        setZanView(true);
                    } else {
                        ll_zan.setClickable(true);
                        zan_btn2.setClickable(true);
                        setZanView(false);
                    }
                    // Stores the server's like count in news, so goZan can add one to it locally
                    // after a successful like.
                    news.setContentFavorNum(jfs.info.getContentLikeNum());
                    String zan_num = Utils.getWanNumber(jfs.info.getContentLikeNum());
                    // An empty formatted count hides the label.
                    if (TextUtils.isEmpty(zan_num)) {
                        zan_no.setVisibility(View.GONE);
                    } else {
                        zan_no.setVisibility(View.VISIBLE);
                        zan_no.setText(zan_num);
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException e) {

            }
        });
    }

    /**
     * 前往点赞
     */
    private void goZan() {
        // Disabled before the request so repeated taps can't send a second like. Failure or a
        // non-200 reply re-enables it.
        ll_zan.setClickable(false);
        RequestCenter.goZan(this, news.getContentId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer jfs = JSONObject.parseObject(responseObj, JsonFromServer.class);
                if (jfs.code == 200) {
                    ll_zan.setClickable(false);
                    setZanView(true);
                    // Counts locally instead of re-querying. For example, 41 likes becomes 42 and
                    // is reformatted with getWanNumber.
                    news.setContentFavorNum(news.getContentFavorNum() + 1);
                    String zan_num = Utils.getWanNumber(news.getContentFavorNum());
                    zan_no.setVisibility(View.VISIBLE);
                    zan_no.setText(zan_num);
                } else ll_zan.setClickable(true);
            }

            @Override
            public void onFailure(OkHttpException e) {
                ll_zan.setClickable(true);
            }
        });
    }

    /**
     * 获取广告 type=2 图文，其余为文字
     */
    private void getAd() {
        // A null list, or any size other than 1 or 2, adds no ad.
        RequestCenter.getAD(this, 3, 2, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<List<AdInfo>> jfs = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<List<AdInfo>>>() {
                });
                if (jfs.code == 200 && jfs.info != null) {//有广告时插入列表
                    // Before-adapter index 2 is the comment header (web 0, like bar 1, header 2),
                    // so the single ad lands between the like bar and the comment header.
                    if (jfs.info.size() == 1) {//只获取到一个广告时,插入在评论头部之前
                        View ad;
                        // Type "2" uses the picture layout and loads the image with the FitCenter
                        // options. Other types use the text layout. Both hide the divider line
                        // here.
                        if (jfs.info.get(0).getType().equals("2")) {
                            ad = View.inflate(NewsDetailActivity.this, R.layout.item_ad_pic, null);
                            ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageView news_img = (ImageView) ad.findViewById(R.id.news_img);
                            TextView news_title = (TextView) ad.findViewById(R.id.news_title);
                            View line = ad.findViewById(R.id.line);
                            line.setVisibility(View.GONE);
                            ImageLoadUtil.displayImage(NewsDetailActivity.this, jfs.info.get(0).getImg(), news_img, options);
                            news_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(jfs.info.get(0).getUrl())) {
                                        // The ad is wrapped in a new News so JumpUtils can open it
                                        // like an article. Nothing happens when the ad has no URL.
                                        News news = new News();
                                        news.setAdInfo(jfs.info.get(0));
                                        JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                    }
                                }
                            });
                            news_title.setText(jfs.info.get(0).getTitle());
                        } else {
                            ad = View.inflate(NewsDetailActivity.this, R.layout.item_ad, null);
                            ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            TextView news_title = ad.findViewById(R.id.news_title);
                            news_title.setText(jfs.info.get(0).getTitle());
                            View line = ad.findViewById(R.id.line);
                            line.setVisibility(View.GONE);
                        }
                        ad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(jfs.info.get(0).getUrl())) {
                                    News news = new News();
                                    news.setAdInfo(jfs.info.get(0));
                                    JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                }
                            }
                        });
                        helper.addBeforeAdapter(2, new AddViewAdapter(ad));
                    } else if (jfs.info.size() == 2) {//获取到两个广告时,分别插入在顶部和评论头部之前
                        //广告一
                        View ad;
                        // The top ad is built the same way, but neither layout branch hides its
                        // divider line.
                        if (jfs.info.get(0).getType().equals("2")) {
                            ad = View.inflate(NewsDetailActivity.this, R.layout.item_ad_pic, null);
                            ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageView news_img = (ImageView) ad.findViewById(R.id.news_img);
                            TextView news_title = (TextView) ad.findViewById(R.id.news_title);
                            ImageLoadUtil.displayImage(NewsDetailActivity.this, jfs.info.get(0).getImg(), news_img, options);
                            news_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(jfs.info.get(0).getUrl())) {
                                        News news = new News();
                                        news.setAdInfo(jfs.info.get(0));
                                        JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                    }
                                }
                            });
                            news_title.setText(jfs.info.get(0).getTitle());
                        } else {
                            ad = View.inflate(NewsDetailActivity.this, R.layout.item_ad, null);
                            ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            TextView news_title = ad.findViewById(R.id.news_title);
                            news_title.setText(jfs.info.get(0).getTitle());
                        }
                        ad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(jfs.info.get(0).getUrl())) {
                                    News news = new News();
                                    news.setAdInfo(jfs.info.get(0));
                                    JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                }
                            }
                        });
                        // Inserting at index 0 puts this ad above the web header, and scrolling to
                        // 0 keeps the viewport at the top.
                        helper.addBeforeAdapter(0, new AddViewAdapter(ad));
                        recy.scrollToPosition(0);
                        //广告二
                        View ad2;
                        if (jfs.info.get(1).getType().equals("2")) {
                            ad2 = View.inflate(NewsDetailActivity.this, R.layout.item_ad_pic, null);
                            ad2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageView news_img2 = (ImageView) ad2.findViewById(R.id.news_img);
                            TextView news_title2 = (TextView) ad2.findViewById(R.id.news_title);
                            View line2 = ad2.findViewById(R.id.line);
                            line2.setVisibility(View.GONE);
                            ImageLoadUtil.displayImage(NewsDetailActivity.this, jfs.info.get(1).getImg(), news_img2, options);
                            news_img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(jfs.info.get(1).getUrl())) {
                                        News news = new News();
                                        news.setAdInfo(jfs.info.get(1));
                                        JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                    }
                                }
                            });
                            news_title2.setText(jfs.info.get(1).getTitle());
                        } else {
                            ad2 = View.inflate(NewsDetailActivity.this, R.layout.item_ad, null);
                            ad2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            TextView news_title2 = ad2.findViewById(R.id.news_title);
                            news_title2.setText(jfs.info.get(1).getTitle());
                            View line2 = ad2.findViewById(R.id.line);
                            line2.setVisibility(View.GONE);
                        }
                        ad2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(jfs.info.get(1).getUrl())) {
                                    News news = new News();
                                    news.setAdInfo(jfs.info.get(1));
                                    JumpUtils.jumpToDetail(NewsDetailActivity.this, news);
                                }
                            }
                        });
                        // After the top ad the order is ad(0), web(1), like bar(2), header(3), so
                        // index 3 again places this ad just before the comment header.
                        helper.addBeforeAdapter(3, new AddViewAdapter(ad2));
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException e) {

            }
        });
    }

    /**
     * 设置赞按钮
     *
     * @param isZan --是否点赞
     */
    private void setZanView(boolean isZan) {
        // Updates all four views together. The click handlers read ll_zan's and zan_btn2's
        // selected state to ignore taps once liked.
        ll_zan.setSelected(isZan);
        zan_no.setSelected(isZan);
        zan_btn.setSelected(isZan);
        zan_btn2.setSelected(isZan);
    }

    /**
     * 查询是否可以分页加载下一页评论
     *
     * @return false 不可以加载下一页
     */
    private boolean canCommentLoadMore() {
        // True only when at least one full page of 8 is held. The empty placeholder (size 1) or a
        // short first page such as 5 comments leaves the footer hidden.
        if (commentList.size() >= 8) return true;
        return false;
    }

    /**
     * 检查是否可以加载更多
     */
    private void checkLoadMore() {
        // NotLoading(false) shows a footer that can trigger the next page. None hides it.
        if (canCommentLoadMore()) helper.setTrailingLoadState(new LoadState.NotLoading(false));
        else helper.setTrailingLoadState(LoadState.None.INSTANCE);
    }

    /**
     * 设置空评论布局
     */
    private void setEmptyCommentView() {
        // Clearing first makes the placeholder the only item, which is what the item-click guard
        // tests for.
        commentList.clear();
        FirstComment firstComment = new FirstComment();
        // Item type 0 marks the "no comments" row that the adapter shows and that the item click
        // handler skips.
        firstComment.setItemType(0);
        commentList.add(firstComment);
    }
}
