/*
 * Runs a news search screen with a saved keyword history and a hot-reading list. The user types a
 * keyword or taps a saved tag, the keyword moves to the front of the persisted history, and page 1
 * of twenty results is requested. Each result title gets the keyword highlighted in red before it
 * is added to listResult. Pull-down repeats that first-page search, and pull-up appends the next
 * page using pageIndex. The content field holds the current keyword and is shared by the request,
 * the highlighting and the no-result message, so it must be set before searchNews runs.
 */
package com.telvevia.cms.news.android.activity.index;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.SearchListAdapter;
import com.telvevia.cms.news.android.adapter.TabHistoryAdapter;
import com.telvevia.cms.news.android.base.PtrActivity;
import com.telvevia.cms.news.android.dialog.Loading;
import com.telvevia.cms.news.android.manager.FlowLayoutManager;
import com.telvevia.cms.news.android.manager.SpaceItemDecoration;
import com.telvevia.cms.news.android.model.MyStringBuilder;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.NewsList;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.AddViewAdapter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class SearchActivity extends PtrActivity {
    RecyclerView tab_recy;
    TabHistoryAdapter tabHistoryAdapter;
    /**
     * Search history shown as tags. onCreate replaces this empty list with the stored one, and
     * tabHistoryAdapter is built on that same list object, so in-place edits show up after
     * notifyDataSetChanged. Each edit is also written back through MySpUtils.setHistory.
     */
    private List<String> historyList = new ArrayList<>();
    private RecyclerView hot_recy;
    private QuickAdapterHelper hotHelper;
    private SearchListAdapter adapter, hotAdapter;
    /**
     * hotList is created in onCreate and backs hotAdapter. listResult backs the results adapter;
     * it is cleared when page 1 loads and appended to on later pages.
     */
    private ArrayList<News> hotList, listResult = new ArrayList<>();
    private TextView tv_cancel, tv_clear, tv_no_result;
    private View status_bar, nav_bar;
    private LinearLayout ll_historysearch, ll_hotread;
    private RelativeLayout rl_delete, rl_search_result;
    private EditText et_search;
    /**
     * Current keyword; it is set to an empty string by deleteSearchTitle. The search requests send
     * it as the query, and the highlighting uses it as a literal pattern.
     */
    private String content;
    /**
     * A spacer view as tall as the navigation bar and the adapter that wraps it. Both are created
     * the first time setBar sees the bar hidden; the adapter can then be appended after the hot
     * list.
     */
    private View footerView;
    private AddViewAdapter addAdapter;

    /**
     * Set from the server's pageNum on each successful load; pull-up requests pageIndex + 1.
     */
    private int pageIndex = 1;//上次加载到的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });
        status_bar = findViewById(R.id.status_bar);
        BarUtils.autoFitStatusBar(this, status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        rl_delete = findViewById(R.id.rl_delete);

        et_search = findViewById(R.id.et_search);
        //编辑框文字变化监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is shown only while the box holds text.
                if (s.length() > 0) {
                    rl_delete.setVisibility(View.VISIBLE);
                } else {
                    rl_delete.setVisibility(View.GONE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the Enter key, so both the keyboard's
                // search key and Enter start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //搜索
                    content = v.getText().toString();
                    if (historyList == null) {//如果搜索历史内容为空
                        historyList = new ArrayList<>();
                    }
                    // Example: with ten entries a to j, typing k removes j at index 9 and puts k
                    // first, so the list stays at ten. Typing c, which is already saved, only
                    // moves c to the front.
                    if (!historyList.contains(content)) {//搜索历史内容不包括当前搜索的内容
                        if (historyList.size() == 10) {//如果搜索历史的大小为10
                            historyList.remove(9);//就移除索引为9的内容
                        }
                        historyList.add(0, content);//在第0个添加搜索的内容
                    } else {//如果搜索历史内容有当前搜索的内容
                        historyList.remove(content);//移除当前搜索的内容
                        historyList.add(0, content);//重新在第0个添加搜索的内容
                    }
                    MySpUtils.setHistory(SearchActivity.this, historyList);//添加搜索的内容，并刷新适配器
                    // The adapter holds this same list, so only a refresh is needed.
                    tabHistoryAdapter.notifyDataSetChanged();
                    // Searches started by the user pass a Loading instance; getPulldownData passes
                    // null instead.
                    searchNews(new Loading(SearchActivity.this));
                    // Returning true consumes the action, so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });
        TextDetailUtils.setEditTextInhibitInputSpace(et_search);
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSearchTitle();
            }
        });

        ll_historysearch = findViewById(R.id.ll_historysearch);//历史搜索内容主布局
        tv_clear = findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyList.clear();//清空搜索历史
                MySpUtils.setHistory(SearchActivity.this, historyList);//初始化搜索历史，并刷新适配器
                tabHistoryAdapter.notifyDataSetChanged();
                ll_historysearch.setVisibility(View.GONE);//隐藏搜索历史布局
            }
        });
        tv_no_result = findViewById(R.id.tv_no_result);
        ll_hotread = findViewById(R.id.ll_hotread);

        hot_recy = findViewById(R.id.hot_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        hotList = new ArrayList<>();
        hotAdapter = new SearchListAdapter(this, hotList);
        hot_recy.setLayoutManager(manager);
        // The helper wraps hotAdapter so that setBar can add or remove a spacer adapter after the
        // hot list.
        hotHelper = new QuickAdapterHelper.Builder(hotAdapter).build();
        hot_recy.setAdapter(hotHelper.getAdapter());

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<News>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<News, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes hotList directly, the same list the adapter shows.
                JumpUtils.jumpToDetail(SearchActivity.this, hotList.get(i));//跳转详情
            }
        });

        rl_search_result = findViewById(R.id.rl_search_result);

        adapter = new SearchListAdapter(this, listResult);
        // item_recy and the helper come from the base class; the results adapter is shown through
        // the helper's adapter.
        setBaseHelper(adapter);
        item_recy.setAdapter(getHelper().getAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<News>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<News, ?> baseQuickAdapter, @NonNull View view, int i) {
                JumpUtils.jumpToDetail(SearchActivity.this, listResult.get(i));//跳转详情
            }
        });

        // Loaded before tabHistoryAdapter is built, because that adapter receives this exact list
        // object.
        historyList = MySpUtils.getHistory(this);//获取搜索历史

        tab_recy = findViewById(R.id.tab_recy);
        tab_recy.setLayoutManager(new FlowLayoutManager());
        // Tags are laid out in a flow with 15dp spacing between them.
        tab_recy.addItemDecoration(new SpaceItemDecoration(PixelUtils.dip2px(this, 15)));
        tabHistoryAdapter = new TabHistoryAdapter(historyList);
        tab_recy.setAdapter(tabHistoryAdapter);
        tabHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<String, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped tag is already in the list, so it is only moved to the front and no
                // entry is dropped. The box is filled with it before searchNews runs.
                content = historyList.get(i);
                et_search.setText(content);//更新搜索框
                historyList.remove(content);//移除重复的搜索内容
                historyList.add(0, content);//重新在第0个添加搜索的内容
                MySpUtils.setHistory(SearchActivity.this, historyList);//添加搜索的内容，初始化历史列表并刷新适配器
                tabHistoryAdapter.notifyDataSetChanged();
                searchNews(new Loading(SearchActivity.this));//搜索
            }
        });
        tabHistoryAdapter.setOnDeleteListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<String, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Removal is by value, so it removes the first string equal to the tapped one.
                historyList.remove(historyList.get(i));//移除指定item
                MySpUtils.setHistory(SearchActivity.this, historyList);//移除后，更新并刷新适配器
                tabHistoryAdapter.notifyDataSetChanged();
            }
        });

        // When nothing is saved, the history section starts hidden.
        if (historyList.size() == 0) {//搜索历史没有内容
            ll_historysearch.setVisibility(View.GONE);//隐藏搜索历史布局
        }
        initData();
    }

    private void initData() {
        getHotList();
    }

    /**
     * 获取热读列表
     */
    private void getHotList() {
        // A code other than 200 or a network failure leaves the hot section as it was.
        RequestCenter.getHotList(this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<NewsList> info = JSONObject.parseObject(result, new TypeReference<JsonFromServer<NewsList>>() {
                });
                if (info.code != 200) {
                    return;
                }
                NewsList list = info.info;
                hotList.clear();//刷新热读列表
                hotList.addAll(list.getHotList().getList());//添加热读列表内容

                // The section appears only when the server returned at least one item.
                if (!hotList.isEmpty()) {//热读数量不为0
                    hotAdapter.notifyDataSetChanged();
                    ll_hotread.setVisibility(View.VISIBLE);
                } else {//热读数量为0
                    ll_hotread.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(OkHttpException e) {

            }
        });
    }

    /**
     * 搜索新闻
     */
    private void searchNews(Loading loading) {
        // Always requests page 1 with 20 items per page for the current content.
        RequestCenter.getSearchList(SearchActivity.this, 1, 20, content, loading, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<NewsList> info = JSONObject.parseObject(result, new TypeReference<JsonFromServer<NewsList>>() {
                });
                // 200 means results, 201 means no results, and any other code counts as a failed
                // search.
                switch (info.code) {
                    case 200:
                        NewsList list = info.info;
                        // After the first page this is normally 1, so the next pull-up asks for
                        // page 2.
                        pageIndex = list.getArticleList().getPageNum();
                        // true clears old results before the new page is added.
                        handleData(list, true);
                        adapter.notifyDataSetChanged();
                        // Both 200 and 201 end the pull-down state normally; only other codes and
                        // failures report failure.
                        pullDownComplete();
                        tv_no_result.setVisibility(View.GONE);
                        rl_search_result.setVisibility(View.VISIBLE);//展示搜索结果布局
                        break;
                    case 201://没有结果
                        pullDownComplete();
                        rl_search_result.setVisibility(View.GONE);
                        // With no results, both the results layout and the history layout are
                        // hidden, leaving the message.
                        ll_historysearch.setVisibility(View.GONE);//隐藏搜索历史布局
                        setNoListResult();//设置文本内容显示搜索内容
                        break;
                    default:
                        showToast(getString(R.string.searchf));
                        pullDownFailure();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                showToast(getString(R.string.searchf));
                pullDownFailure();
            }
        });
    }

    /**
     * 设置文本内容显示搜索内容
     */
    private void setNoListResult() {
        // Pattern.quote makes the keyword match literally. For example, "a.b" matches only that
        // text and not "axb".
        Pattern pattern = Pattern.compile(Pattern.quote(content));
        String one = getString(R.string.search_no_result_1);
        String two = getString(R.string.search_no_result_2);
        // Message text is one + "keyword" + two. Every match in the whole string is coloured,
        // including any inside the fixed texts.
        String no = one + "\"" + content + "\"" + two;
        MyStringBuilder builder = new MyStringBuilder(no);//没有结果文本
        Matcher matcher = pattern.matcher(no);//搜索的文本
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(getColor(R.color.color_red_d1)),
                    matcher.start(),
                    matcher.start() + content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_no_result.setText(builder);
        tv_no_result.setVisibility(View.VISIBLE);
    }

    /**
     * onPull true replaces the results; false appends them after the pages already loaded. Each
     * title is matched case-sensitively. For example, with keyword "ai" the title "AI and ai" gets
     * red only on the second word.
     */
    public void handleData(NewsList list, boolean onPull) {
        if (onPull) {
            listResult.clear();
        }
        List<News> newsList = list.getArticleList().getList();

        //关键字高亮显示
        Pattern pattern = Pattern.compile(Pattern.quote(content));
        for (int i = 0; i < newsList.size(); i++) {
            MyStringBuilder builder = new MyStringBuilder(newsList.get(i).getContentTitle());
            Matcher matcher = pattern.matcher(newsList.get(i).getContentTitle());
            while (matcher.find()) {
                builder.setSpan(new ForegroundColorSpan(getColor(R.color.color_red_d1)),
                        matcher.start(),
                        matcher.start() + content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The coloured copy of the title is stored on the News item.
            newsList.get(i).setBuilder(builder);
        }
        // newsList is appended only after every item has its highlight set.
        listResult.addAll(newsList);
    }

    @Override
    public void getPulldownData() {
        // Pull-down reruns the first-page search with the current content and no Loading instance.
        searchNews(null);
    }

    @Override
    public void getPullupData() {
        // Example: after page 1 has loaded, this asks for page 2, and on success pageIndex becomes
        // the pageNum the server returns.
        RequestCenter.getSearchList(SearchActivity.this, pageIndex + 1, 20, content, null, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String result) {
                JsonFromServer<NewsList> info = JSONObject.parseObject(result, new TypeReference<JsonFromServer<NewsList>>() {
                });
                switch (info.code) {
                    case 200:
                        NewsList list = info.info;
                        pageIndex = list.getArticleList().getPageNum();
                        handleData(list, false);
                        adapter.notifyDataSetChanged();
                        pullUpComplete();
                        break;
                    // 201 on a later page means there is nothing more, so loading ends instead of
                    // failing.
                    case 201:
                        pullUpEnd();
                        break;
                    default:
                        showToast(getString(R.string.searchf));
                        pullUpFailure();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                pullUpFailure();
            }
        });
    }

    @Override
    public boolean CanDoLoadMore() {//滚动加载的条件，数量不少于8
        // With 20 items per page, a first page of fewer than eight results never allows loading
        // more.
        return listResult.size() >= 8;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBar();
    }

    /**
     * Position 0 or 1 keeps nav_bar at the reported height and drops the spacer. Position 2 sets
     * nav_bar to zero and appends the spacer instead, and any other position also sets zero. The
     * spacer takes its height from the first report that sees the bar hidden and keeps it.
     */
    private void setBar() {
        BarUtils.NavbarHeightCallback(SearchActivity.this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int position) {
                switch (position) {
                    case 0://显示
                    case 1:
                        // The spacer adapter is removed only when something is appended and the
                        // spacer exists.
                        if (hotHelper.getAfterAdapterList().size() > 0 && footerView != null) {
                            hotHelper.getAfterAdapterList().remove(addAdapter);
                        }
                        break;
                    case 2://隐藏
                        if (footerView == null) {
                            footerView = new View(SearchActivity.this);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, height);
                            footerView.setLayoutParams(layoutParams);
                            addAdapter = new AddViewAdapter(footerView);
                        }
                        // The spacer is added only when nothing is appended yet, so repeated
                        // onResume calls do not stack it.
                        if (hotHelper.getAfterAdapterList().size() == 0) {
                            hotHelper.addAfterAdapter(addAdapter);
                        }
                        // The spacer takes over the bar's height, so nav_bar itself collapses.
                        height = 0;
                        break;
                    default:
                        height = 0;
                        break;
                }
                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = height;
                nav_bar.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the results view clears the search and returns to history instead of closing
        // the screen.
        if (rl_search_result.getVisibility() == View.VISIBLE) {//此时为搜索结果界面
            deleteSearchTitle();//清除搜索内容
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 删除搜索内容
     */
    private void deleteSearchTitle() {
        // Clearing the text also hides the delete button through the text watcher.
        et_search.setText("");
        content = "";
        // History comes back only when it has entries; the hot list is left as it was.
        if (historyList.size() > 0) {//历史搜索界面有数据
            ll_historysearch.setVisibility(View.VISIBLE);
        }
        tv_no_result.setVisibility(View.GONE);
        rl_search_result.setVisibility(View.GONE);
    }

    @Override
    public int LayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * The base class is told not to refresh on its own; a manual pull-down is allowed and arrives
     * in getPulldownData.
     */
    @Override
    public boolean CanDoAutoRefresh() {
        return false;
    }

    @Override
    public boolean CanDoRefresh() {
        return true;
    }
}
