/*
 * Shows one parent comment in a header and pages its replies below it, and lets the user post,
 * delete or report replies. Replies load eight per page through getSecondCommentList. Page 1
 * replaces the list and later pages are appended; index holds the page number the server last
 * returned, so the trailing footer asks for index + 1. checkLoadMore turns the footer on only once
 * at least eight replies are held. Posting or deleting a reply reloads page 1. Reporting opens
 * ReportActivity through launcher, and its result is sent to the server.
 */
package com.telvevia.cms.news.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.telvevia.cms.news.android.adapter.comment.SecondCommentAdapter;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.databinding.ViewCommentEmptyBinding;
import com.telvevia.cms.news.android.dialog.ComfirmDialog;
import com.telvevia.cms.news.android.dialog.CommentDialog;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.listener.OnCommentAddListener;
import com.telvevia.cms.news.android.model.comment.Comment;
import com.telvevia.cms.news.android.model.comment.CommentSecondList;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.AddViewAdapter;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.Utils;
import com.telvevia.cms.news.android.view.ptrview.FooterAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.TimeUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

/**
 * 二级评论页面
 */
public class SecondCommentActivity extends BlackFontActivity {

    private RelativeLayout back;
    private TextView go_comment;
    private ViewCommentEmptyBinding emptyVH;
    private RecyclerView recy;
    /**
     * Parent comment from the "comment" extra; the header and every request read it, so it must be
     * present.
     */
    private Comment comment;
    /**
     * Content id, 0 if the extra is missing, forwarded with every new reply.
     */
    private long contentId;
    private SecondCommentAdapter adapter;
    /**
     * Backing list shared with the adapter; the handlers change it in place and then notify the
     * adapter.
     */
    private List<Comment> list;
    private FooterAdapter footerAdapter;
    private QuickAdapterHelper helper;
    /**
     * Page number from the last successful response; it stays 0 until then, so the first load-more
     * asks for page 1.
     */
    private int index;
    private View header;
    TextView username;
    TextView comment_content;
    TextView comment_time;
    ImageView user_head;
    TextView comm_no;
    private RequestOptions options;
    private ComfirmDialog comfirmDialog;
    /**
     * Registered inside initView, which runs from onCreate, as the Activity Result API requires
     * before the activity starts.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_comment);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refits the navigation bar spacer on every resume, not only at creation.
        BarUtils.autoFitNavBar(SecondCommentActivity.this, R.id.nav_bar);
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        comment = getIntent().getParcelableExtra("comment");
        contentId = getIntent().getLongExtra("contentId", 0);
        go_comment = findViewById(R.id.go_comment);
        go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goComment();
            }
        });
        recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        // Empty-state view shown when there are no replies; tapping it opens the reply dialog just
        // as go_comment does.
        emptyVH = ViewCommentEmptyBinding.inflate(LayoutInflater.from(this), null, false);
        emptyVH.clickEmptyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goComment();
            }
        });
        adapter = new SecondCommentAdapter(this, list);
        adapter.setStateView(emptyVH.getRoot());
        adapter.setStateViewEnable(true);
        footerAdapter = new FooterAdapter();
        // Lets the footer request the next page while three items are still left before the end.
        footerAdapter.setPreloadSize(3);
        footerAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                // Asks for the page after the last one loaded; retry uses the same number because
                // a failure leaves index unchanged.
                getSecondCommentList(index + 1);
            }

            @Override
            public void onFailRetry() {
                getSecondCommentList(index + 1);
            }
        });

        // The helper wraps the adapter with the footer, and its combined adapter is the one the
        // RecyclerView gets later.
        helper = new QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(footerAdapter).build();
        // The list is still empty here, so the footer starts hidden.
        checkLoadMore();
        adapter.setOnRightBtnListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int i) {
                // Acts only when isLogin(true) returns true; the label of the tapped view decides
                // between delete and report.
                if (isLogin(true)) {
                    // 点击了右边的事件
                    if (((TextView) v).getText().toString().equals(getString(R.string.delete))) {
                        // 删除评论
                        if (comfirmDialog != null && !comfirmDialog.isShowing()) {
                            // The dialog is built later in initView, but taps come only after
                            // that. Position i is carried through it and handed back to the
                            // confirm listener.
                            comfirmDialog.show(getString(R.string.comment_delete), i);
                        }
                    } else {
                        // 跳转到举报页面
                        if (MySpUtils.getReportList(SecondCommentActivity.this) != null) {
                            Intent intent = new Intent(SecondCommentActivity.this, ReportActivity.class);
                            intent.putExtra("commId", list.get(i).getId());
                            launcher.launch(intent);
                        }
                    }
                }
            }
        });
        // The header is filled before it is placed ahead of the adapter, so it scrolls together
        // with the replies.
        header = View.inflate(this, R.layout.view_second_comment_header, null);
        initHeader();
        helper.addBeforeAdapter(new AddViewAdapter(header));
        recy.setAdapter(helper.getAdapter());
        // 删除评论确认框
        comfirmDialog = new ComfirmDialog(this);
        comfirmDialog.setOnComfirmClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int i) {
                // Deletes the reply at position i. On code 200 the list reloads from page 1, so
                // both the list and the count reflect the deletion.
                RequestCenter.delComment(SecondCommentActivity.this, list.get(i).getId(), new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers header, String s) {
                        JsonFromServer jsonFromServer = JSONObject.parseObject(s, JsonFromServer.class);
                        if (jsonFromServer.code == 200) {
                            showToast(getString(R.string.delete_success));
                            // 重新加载
                            getSecondCommentList(1);
                        } else {
                            showToast(jsonFromServer.msg);
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException e) {
                        showToast(getString(R.string.delete_fail));
                    }
                });
            }
        });
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理回调
                        if (result.getResultCode() == ReportActivity.RESULT) {
                            // 拿到评论id和举报原因的id
                            long commId = result.getData().getLongExtra("commId", 0);
                            String commReportId = result.getData().getStringExtra("commReportId");
                            RequestCenter.reportComment(SecondCommentActivity.this, commId, commReportId, new DisposeDataListener() {
                                @Override
                                public void onSuccess(Headers header, String s) {
                                    JsonFromServer jsonFromServer = JSONObject.parseObject(s, JsonFromServer.class);
                                    if (jsonFromServer.code == 200) {
                                        showToast(getString(R.string.report_success));
                                    } else {
                                        showToast(jsonFromServer.msg);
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

        // First load runs only after every view, listener and the launcher are in place.
        getSecondCommentList(1);
    }

    private void initHeader() {
        username = header.findViewById(R.id.username);
        comment_content = header.findViewById(R.id.comment_content);
        comment_time = header.findViewById(R.id.comment_time);
        user_head = header.findViewById(R.id.user_head);
        comm_no = header.findViewById(R.id.comm_no);

        options = new RequestOptions();
        // Round avatar with ic_head shown both while loading and when loading fails.
        options = options.transform(new CenterCrop()).circleCrop().placeholder(R.drawable.ic_head).error(R.drawable.ic_head);

        username.setText(comment.getCommUsername());
        comment_content.setText(comment.getCommContent());
        comment_time.setText(TimeUtils.getShowTime(SecondCommentActivity.this, comment.getCommTime()));
        ImageLoadUtil.displayImage(SecondCommentActivity.this, comment.getImage(), user_head, options);
    }

    private void getSecondCommentList(int page) {
        // Page size 8 matches the threshold in canCommentLoadMore.
        RequestCenter.getSecondCommentList(this, comment.getId(), page, 8, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers header, String s) {
                JsonFromServer<CommentSecondList> jsonFromServer = JSONObject.parseObject(s, new TypeReference<JsonFromServer<CommentSecondList>>() {
                });
                // Code 200 carries data, 201 means no data, and any other code is a failure.
                switch (jsonFromServer.code) {
                    case 200:
                        // 请求成功
                        if (page == 1) {
                            // Clearing on page 1 makes a refresh replace the replies rather than
                            // append to them.
                            list.clear();
                        }
                        list.addAll(jsonFromServer.info.getList());
                        // 记录当前的页码
                        index = jsonFromServer.info.getPageNum();
                        comm_no.setText(Utils.getWanNumber(jsonFromServer.info.getTotal()));

                        adapter.notifyDataSetChanged();
                        // If page 1 returns 8 replies, size is 8 and the footer stays open; if it
                        // returns 5, the footer is hidden. If page 2 then adds 3, size is 11 and
                        // the footer stays open until page 3 answers 201.
                        checkLoadMore();
                        break;
                    case 201:
                        // 数据为空
                        comm_no.setText("");
                        // An empty first page clears the list, which hides the footer and shows
                        // the empty view; an empty later page marks the end of the data.
                        if (page == 1) {
                            // 第一页
                            list.clear();
                            checkLoadMore();
                        } else {
                            // loadmore
                            helper.setTrailingLoadState(new LoadState.NotLoading(true));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        // 操作失败
                        comm_no.setText("");
                        if (page == 1) {
                            // 第一页
                            list.clear();
                            checkLoadMore();
                        } else {
                            // loadmore
                            helper.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // A network failure is handled the same way as an error code from the server.
                comm_no.setText("");
                if (page == 1) {
                    // 第一页
                    list.clear();
                    checkLoadMore();
                } else {
                    // loadmore
                    helper.setTrailingLoadState(new LoadState.Error(new Exception()));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void goComment() {
        if (isLogin(true)) {
            // 可以写评论
            CommentDialog commentDialog = new CommentDialog(SecondCommentActivity.this);
            commentDialog.setOnCommentAddListener(new OnCommentAddListener() {
                @Override
                public void addComment(long contentId, long commId, int i, String comment) {
                    // The text is sent with the content id and comment id that the dialog passes
                    // back to this listener.
                    RequestCenter.addComment(SecondCommentActivity.this, contentId, comment, commId, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Headers header, String s) {
                            JsonFromServer jsonFromServer = JSONObject.parseObject(s, JsonFromServer.class);
                            if (jsonFromServer.code == 200) {
                                showToast(getString(R.string.comment_success));
                                // 刷新列表
                                getSecondCommentList(1);
                            } else {
                                showToast(jsonFromServer.msg);
                            }
                        }

                        @Override
                        public void onFailure(OkHttpException e) {
                            showToast(getString(R.string.comment_fail));
                        }
                    });
                }
            });
            // Opens the dialog with the content id and the parent comment's id.
            commentDialog.show(contentId, comment.getId(), 0, "");
        }
    }

    private boolean canCommentLoadMore() {
        // At least one full page must be held before more pages are requested.
        return list.size() >= 8;
    }

    /**
     * 检查是否可以加载更多
     */
    private void checkLoadMore() {
        if (canCommentLoadMore()) {
            helper.setTrailingLoadState(new LoadState.NotLoading(false));
        } else {
            // None hides the footer entirely; NotLoading(false) keeps it ready to load more.
            helper.setTrailingLoadState(LoadState.None.INSTANCE);
        }
    }
}
