/*
 * Shows the user's reading history as a pull-to-refresh list of News items, fetched twenty per
 * page through RequestCenter.getReadRecord and rendered by HistoryReadAdapter over the shared list
 * field. onViewCreated sets up the adapter, the loading, empty and error state views and the item
 * click that opens the article. onResume, pull-down and the error view's retry button reload page
 * 1, while pull-up asks for the page after pageIndex. Each response either replaces or appends
 * rows, or switches the adapter's state view, and then notifies the adapter.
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
import com.telvevia.cms.news.android.adapter.HistoryReadAdapter;
import com.telvevia.cms.news.android.base.PtrFragment;
import com.telvevia.cms.news.android.databinding.ItemErrorBinding;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.ReadList;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

public class ReadHistoryFragment extends PtrFragment {

    /**
     * Shared with the adapter, so the callbacks change this instance in place and then notify.
     */
    private ArrayList<News> list;

    private HistoryReadAdapter adapter;
    /**
     * Holds the page number the server reported on the last successful load; pull-up requests
     * pageIndex + 1.
     */
    private int pageIndex = 1;

    @Override
    public int LayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The following statements must run in this order: placeholders are inflated before
        // loadingView is set as the state view, and the adapter is attached last.
        list = new ArrayList<>();
        adapter = new HistoryReadAdapter(list);
        setBaseHelper(adapter);
        item_recy.setItemAnimator(new EmptyItemAnimator());
        initPlaceholderView(view);
        adapter.setStateView(loadingView);
        adapter.setStateViewEnable(true);
        item_recy.setAdapter(getHelper().getAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<News>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<News, ?> adapter, @NonNull View view, int position) {
                // Opens the News item itself, indexed by position in the list the adapter also
                // uses.
                JumpUtils.jumpToDetail(getActivity(), list.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while nothing is loaded, so coming back to the screen keeps the rows
        // already shown.
        if (list.size() < 1) {
            getReadRecord(1);
        }
    }

    /**
     * pageI 1 replaces list and a higher page appends; the page size of 20 must match the
     * CanDoLoadMore threshold.
     */
    private void getReadRecord(int pageI) {
        RequestCenter.getReadRecord(getActivity(), pageI, 20, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<ReadList> jsonFromServer = JSONObject.parseObject(response, new TypeReference<JsonFromServer<ReadList>>() {
                });
                // Code 200 carries a page, 201 is handled as no data, and any other code as an
                // error.
                switch (jsonFromServer.code) {
                    case 200:
                        pageIndex = jsonFromServer.info.getPageNum();
                        if (pageI == 1) {
                            list.clear();
                        }
                        list.addAll(jsonFromServer.info.getContentList());
                        if (pageI == 1) {
                            pullDownComplete();
                        } else
                            pullUpComplete();
                        break;
                    // On page 1 this shows emptyView; on a later page it only stops load-more and
                    // keeps the loaded rows.
                    case 201:
                        if (pageI == 1) {
                            list.clear();
                            adapter.setStateView(emptyView);
                            pullDownComplete();
                        } else
                            pullUpEnd();
                        break;
                    // On page 1 the rows are cleared so the error view with its retry button
                    // appears; on later pages the rows stay.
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
        getReadRecord(1);
    }

    @Override
    public void getPullupData() {
        getReadRecord(pageIndex + 1);
    }

    /**
     * For example 12 records gives 12 < 20, so pull-up stays off until a full first page has
     * loaded.
     */
    @Override
    public boolean CanDoLoadMore() {
        // 不足一页时不加载更多
        return list.size() >= 20;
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
        loadingView = LayoutInflater.from(requireContext()).inflate(R.layout.placeholder_history_read, (ViewGroup) view.getParent(), false);
        emptyView = View.inflate(requireActivity(), R.layout.item_empty, null);
        errorBinding = ItemErrorBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        // Retry clears the rows, shows the loading placeholder again and reloads page 1.
        errorBinding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                adapter.setStateView(loadingView);
                adapter.notifyDataSetChanged();
                getReadRecord(1);
            }
        });
    }
}
