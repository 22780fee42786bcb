/*
 * Shows the signed-in user's own comments as a pull-to-refresh list, fetched eight per page
 * through RequestCenter.getMyComment and rendered by MyCommentAdapter over the shared list field.
 * onViewCreated sets up the adapter, the placeholder state views and the click handlers. onResume,
 * pull-down and the error view's retry button all reload page 1, while pull-up asks for the page
 * after pageIndex. A delete tap opens a confirmation dialog that hands the tapped position back to
 * its confirm listener, which calls delComment and reloads page 1 on success.
 */
package com.telvevia.cms.news.android.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.MyCommentAdapter;
import com.telvevia.cms.news.android.base.PtrFragment;
import com.telvevia.cms.news.android.databinding.ItemErrorBinding;
import com.telvevia.cms.news.android.dialog.ComfirmDialog;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.model.mycomment.MyComment;
import com.telvevia.cms.news.android.model.mycomment.MyCommentList;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

/**
 * 我的评论列表
 */

public class MyCommentFragment extends PtrFragment {

    /**
     * The adapter is built over this same instance, so every callback changes it in place and then
     * calls notifyDataSetChanged rather than handing the adapter a new list.
     */
    private ArrayList<MyComment> list;
    private MyCommentAdapter adapter;
    // 确认对话框
    private ComfirmDialog comfirmDialog;
    /**
     * Holds the page number the server reported on the last successful load; pull-up asks for
     * pageIndex + 1, so after page 2 arrives the next pull-up requests page 3.
     */
    private int pageIndex = 1;

    @Override
    public int LayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ArrayList<>();
        adapter = new MyCommentAdapter(list);
        setBaseHelper(adapter);
        // The following statements must run in this order: placeholder views are inflated before
        // setStateView uses loadingView, and the state view is enabled before the adapter is
        // attached.
        item_recy.setItemAnimator(new EmptyItemAnimator());
        initPlaceholderView(view);
        adapter.setStateView(loadingView);
        adapter.setStateViewEnable(true);
        item_recy.setAdapter(getHelper().getAdapter());
        // position indexes list directly, which stays in step with the adapter because both use
        // the same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyComment>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MyComment, ?> adapter, @NonNull View view, int position) {
                JumpUtils.jumpToDetail(getActivity(), list.get(position).getAppContentList());
            }
        });
        adapter.setOnDeleteClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // Ignores the tap when the dialog is null or already showing; the position is
                // passed into show so the confirm listener below receives it.
                if (null != comfirmDialog && !comfirmDialog.isShowing()) {
                    comfirmDialog.show(getString(R.string.comment_delete), position);
                }
            }
        });
        comfirmDialog = new ComfirmDialog(getActivity());
        comfirmDialog.setOnComfirmClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // position is the value given to comfirmDialog.show, so it still points at the row
                // that was tapped when the dialog opened.
                RequestCenter.delComment(getActivity(), list.get(position).getId(), new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String response) {
                        JsonFromServer jsonFromServer = JSONObject.parseObject(response, JsonFromServer.class);
                        // Only code 200 counts as deleted; the list is then reloaded from page 1
                        // rather than the row being removed locally, so pageIndex restarts from
                        // the server's answer.
                        if (jsonFromServer.code == 200) {
                            showToast(getString(R.string.delete_success));
                            getMyComment(1);
                        } else
                            showToast(jsonFromServer.msg);
                    }

                    @Override
                    public void onFailure(OkHttpException failuer) {
                        // A transport failure shows a fixed message, while a server refusal above
                        // shows the server's own msg.
                        showToast(getString(R.string.delete_fail));
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while nothing is loaded, so returning to this screen keeps the pages
        // already shown instead of refetching.
        if (list.size() < 1) {
            getMyComment(1);
        }
    }


    /**
     * pageI 1 is a refresh that replaces list and any higher value appends; the page size of 8
     * must match the CanDoLoadMore threshold.
     */
    private void getMyComment(int pageI) {
        RequestCenter.getMyComment(getActivity(), pageI, 8, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<MyCommentList> jsonFromServer = JSONObject.parseObject(response, new TypeReference<JsonFromServer<MyCommentList>>() {
                });
                // Code 200 carries a page of comments, 201 is handled as no data, and any other
                // code as an error.
                switch (jsonFromServer.code) {
                    case 200:
                        pageIndex = jsonFromServer.info.getPageNum();
                        if (pageI == 1) {
                            list.clear();
                        }
                        list.addAll(jsonFromServer.info.getContentList());
                        // Ends whichever gesture started the request: the refresh for page 1, or
                        // load-more otherwise.
                        if (pageI == 1) {
                            pullDownComplete();
                        } else
                            pullUpComplete();
                        break;
                    // On page 1 this empties the list and shows emptyView; on a later page it only
                    // stops load-more and keeps the rows already loaded.
                    case 201:
                        if (pageI == 1) {
                            list.clear();
                            adapter.setStateView(emptyView);
                            pullDownComplete();
                        } else
                            pullUpEnd();
                        break;
                    // On page 1 the rows are cleared so the error view with its retry button
                    // appears; on later pages the loaded rows stay.
                    default:
                        if (pageI == 1) {
                            list.clear();
                            adapter.setStateView(errorBinding.getRoot());
                            pullDownFailure();
                        } else
                            pullUpFailure();
                        break;
                }
                // Runs after every branch because each one changed either list or the state view.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(OkHttpException failure) {
                if (pageI == 1) {
                    list.clear();
                    adapter.setStateView(errorBinding.getRoot());
                    pullDownFailure();
                } else
                    pullUpFailure();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getPulldownData() {
        getMyComment(1);
    }

    @Override
    public void getPullupData() {
        getMyComment(pageIndex + 1);
    }

    /**
     * A full first page is needed before load-more; for example 5 comments gives 5 < 8, so pull-up
     * stays off.
     */
    @Override
    public boolean CanDoLoadMore() {
        // 不足一页时不加载更多
        return list.size() >= 8;
    }

    @Override
    public boolean CanDoAutoRefresh() {
        // The first load comes from onResume instead of an automatic refresh.
        return false;
    }

    @Override
    public boolean CanDoRefresh() {
        return true;
    }

    private void initPlaceholderView(View view) {
        // The parent is used only for layout params and the view is not attached, because the
        // adapter shows it as its state view.
        loadingView = LayoutInflater.from(requireContext()).inflate(R.layout.placeholder_my_comment, (ViewGroup) view.getParent(), false);
        emptyView = View.inflate(requireActivity(), R.layout.item_empty, null);
        errorBinding = ItemErrorBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        // Retry clears the rows, shows the loading placeholder again and reloads page 1.
        errorBinding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                adapter.setStateView(loadingView);
                adapter.notifyDataSetChanged();
                getMyComment(1);
            }
        });
    }

}
