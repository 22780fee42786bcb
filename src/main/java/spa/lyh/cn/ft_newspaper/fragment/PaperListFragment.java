/*
 * Shows a three-column grid of newspaper issues for one selected publication, with pull-to-refresh
 * and load-more driven by the PtrFragment base. Loading runs in two stages: initData fetches the
 * publication list into sList and picks the first entry if none is chosen, then getBanmianList
 * fetches the first page of issues for select into mList. getPullupData appends later pages, using
 * pageIndex. A placeholder container shows loading or retry views while no publications are
 * loaded. The adapter's state view shows loading, empty or error for the issue grid. Picking a
 * publication in the selection activity returns an index into sList that switches select and
 * reloads the issues.
 */
package spa.lyh.cn.ft_newspaper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.ft_newspaper.R;
import spa.lyh.cn.ft_newspaper.activity.NewspaperDetailActivity;
import spa.lyh.cn.ft_newspaper.activity.NewspaperSelectActivity;
import spa.lyh.cn.ft_newspaper.adapter.NewspaperListAdapter;
import spa.lyh.cn.ft_newspaper.base.PtrFragment;
import spa.lyh.cn.ft_newspaper.databinding.ItemErrorBinding;
import spa.lyh.cn.ft_newspaper.model.NewspaperListBean;
import spa.lyh.cn.ft_newspaper.model.NewspaperSelect;
import spa.lyh.cn.ft_newspaper.model.PaperList;
import spa.lyh.cn.ft_newspaper.network.RequestCenter;
import spa.lyh.cn.ft_newspaper.util.AddViewAdapter;
import spa.lyh.cn.ft_newspaper.view.NewspaperItemDecoration;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.view.EmptyItemAnimator;

/**
 * 报纸列表界面
 */
public class PaperListFragment extends PtrFragment {

    // 起始页码
    private int pageIndex = 1;
    // 板面名称
    private TextView banmain_name;
    // 点击跳转到报纸选择页
    private TextView click_select;
    // 适配器
    private NewspaperListAdapter adapter;
    // 实体类集合
    private List<NewspaperListBean> mList;
    // 每页加载条目数量(传给服务器端)
    private static final int count = 48;
    // 状态布局
    private View loading, retry, nav_bar;
    // 状态布局容器
    private RelativeLayout placeholder;
    // 错误界面上的刷新按钮
    private TextView refresh;
    // 适配器话（有add,footer，header等state）
    private AddViewAdapter addAdapter;
    // 布局参数，用于添加状态布局
    private RelativeLayout.LayoutParams layoutParams;
    // 是否自动适应底部（nav）栏高度
    private boolean autoFitNavBar;
    // 装饰器，用于创建网格布局分割线
    private NewspaperItemDecoration itemDecoration;
    // 信封集合（用于选择信封）
    private List<NewspaperSelect> sList;
    // 当前选择（中）的信封
    private NewspaperSelect select;
    // 请求板面信息接口的call (用于取消)
    private Call banmianCall;
    // 启动活动信封选择页
    private static final int SELECT_REQUEST = 444;
    /**
     * The selection activity must return this result code for onActivityResult to act on its
     * position.
     */
    public static final int SELECT_RESULT = 555;

    @Override
    public int LayoutResId() {
        return R.layout.fragment_paper_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a missing key means the nav bar spacer is fitted.
        autoFitNavBar = getArguments().getBoolean("autoFitNavBar", true);
        nav_bar = view.findViewById(R.id.nav_bar);
        banmain_name = (TextView) view.findViewById(R.id.banmain_name);
        click_select = (TextView) view.findViewById(R.id.click_select);
        click_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the selection screen only once publications have loaded; with an empty
                // sList the tap does nothing.
                if (sList.size() > 0) {
                    Intent intent = new Intent(getActivity(), NewspaperSelectActivity.class);
                    intent.putExtra("name", banmain_name.getText().toString());
                    // 列表以JSON字符串形式传递
                    intent.putExtra("listString", JSONObject.toJSONString(sList));
                    // The returned position is used as an index into sList, so it refers to the
                    // list serialized here.
                    startActivityForResult(intent, SELECT_REQUEST);
                }

            }
        });

        mList = new ArrayList<>();
        sList = new ArrayList<>();
        // 初始化状态布局
        initPlaceholderView(view);
        adapter = new NewspaperListAdapter(getActivity(), mList);
        setBaseHelper(adapter);
        placeholder = (RelativeLayout) view.findViewById(R.id.placeholder);
        // 初始化状态布局
        loading = View.inflate(getActivity(), R.layout.newspaper_kanwu_default, null);
        retry = View.inflate(getActivity(), R.layout.item_error, null);
        // 初始化布局参数
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // 刷新按钮，重新从网络获取数据
        refresh = (TextView) retry.findViewById(R.id.refresh);
        // Retry restarts from the publication stage, because the failure it recovers from left
        // sList empty.
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // 在加载从网络获取图片的时候一般都用一个状态view填充recyclerview,
        // 当加载完成之后改用原方案（图片网格形式）
        adapter.setStateView(loadingView);
        // With the state view enabled, the adapter shows loadingView while mList is empty, until
        // the first page arrives.
        adapter.setStateViewEnable(true);


        // 初始化分割线
        itemDecoration = new NewspaperItemDecoration(mList,
                PixelUtils.dip2px(getActivity(), 26), 3, PixelUtils.dip2px(getActivity(), 19));
        item_recy.setItemAnimator(new EmptyItemAnimator());
        // The decoration is given mList itself and a column count of 3, which matches
        // setSpanCount(3) below.
        item_recy.addItemDecoration(itemDecoration);


        /**
         * 设置网格布局
         */
        setSpanCount(3);
        // 调用父类针对Helper的设置方法
        setBaseHelper(adapter);

        // Runs after setBaseHelper, because the recycler's adapter is taken from the helper
        // configured there.
        item_recy.setAdapter(getHelper().getAdapter());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewspaperListBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<NewspaperListBean, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Issue type 1 opens the in-app detail screen with the issue and the current
                // publication's journalId, and type 2 opens issueLink in an external viewer; any
                // other value does nothing.
                switch (mList.get(i).getIssueType()) {
                    case 1:
                        Intent intent = new Intent(getActivity(), NewspaperDetailActivity.class);
                        intent.putExtra("issueTitle", mList.get(i).getIssueTitle());
                        intent.putExtra("issueId", mList.get(i).getIssueId());
                        // select is set by the time items exist, because issues are only fetched
                        // after select has been chosen.
                        intent.putExtra("journalId", select.getJournalId());
                        startActivity(intent);
                        break;
                    case 2:
                        // Uri.parse throws on a null link, and startActivity throws when no app
                        // handles the URI; both end in the empty-url toast.
                        try {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mList.get(i).getIssueLink());
                            intent2.setData(content_url);
                            startActivity(intent2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(getString(R.string.empty_newspaper_url));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoFitNavBar) {
            BarUtils.NavbarHeightCallback(getActivity(), new OnNavHeightListener() {
                @Override
                public void getHeight(int height, int type) {
                    // Only callback types 0 and 1 give the spacer the reported height, and any
                    // other type collapses it to 0. For example, height 120 with type 1 makes
                    // nav_bar 120 px tall.
                    int heights = 0;
                    // 自适应部分底部导航模式（非全面屏）时调用（用于底部栏占位）
                    if (type == 0 || type == 1) {
                        heights = height;
                    }
                    ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                    layoutParams.height = heights;
                    nav_bar.setLayoutParams(layoutParams);
                }
            });
        }
        // Fetches only while no publications are held, so returning from the detail or selection
        // screen does not refetch, while an earlier failure (which clears sList) is retried.
        if (sList != null && sList.size() < 1){
            initData();
        }
    }


    /**
     * 从网络获取数据
     */
    private void initData() {
        // The full-screen loading view is used only for the first load; a pull-down with
        // publications already loaded keeps the grid visible.
        if (sList.size() == 0){
            placeholder.removeAllViews();
            placeholder.addView(loading, layoutParams);
        }

        // 获取所有刊物
        RequestCenter.getKanwuList(getActivity(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<List<NewspaperSelect>> jsonFromServer = JSONObject.parseObject(response,
                        new TypeReference<JsonFromServer<List<NewspaperSelect>>>() {
                        });
                switch (jsonFromServer.code) {
                    // On success the placeholder is removed and the list replaced; an existing
                    // select is kept across refreshes, so the user's choice survives, and the
                    // first publication is used otherwise.
                    case 200:
                        placeholder.removeAllViews();
                        sList.clear();
                        sList.addAll(jsonFromServer.info);
                        if (select == null) {
                            select = sList.get(0);
                        }
                        getBanmianList();
                        break;
                    // Any other code is handled like a network failure: sList is emptied so the
                    // retry view shows and the next onResume fetches again.
                    default:
                        sList.clear();
                        placeholder.removeAllViews();
                        placeholder.addView(retry, layoutParams);
                        pullDownFailure();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException error) {
                sList.clear();
                placeholder.removeAllViews();
                placeholder.addView(retry, layoutParams);
                pullDownFailure();
            }
        });
    }

    private List<NewspaperSelect> fakedata1() {
        List<NewspaperSelect> list = new ArrayList<>();
        NewspaperSelect newspaperSelect = new NewspaperSelect();
        newspaperSelect.setJournalName("没用的东西");
        list.add(newspaperSelect);
        return list;
    }


    /**
     * 根据当前选择的刊物获取板面列表
     */
    private void getBanmianList() {
        // Cancels a pending issue request so that a slower response for a previously selected
        // publication cannot overwrite mList.
        if (banmianCall != null) {
            banmianCall.cancel();
        }
        banmain_name.setText(select.getJournalName());
        // Always asks for page 1 with 48 items; getPullupData continues from there.
        banmianCall = RequestCenter.getMeiqiList(getActivity(), select.getJournalId(), count, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                // Cleared on completion so the next call does not cancel a finished request.
                banmianCall = null;
                JsonFromServer<PaperList> jsonFromServer = JSONObject.parseObject(response,
                        new TypeReference<JsonFromServer<PaperList>>() {
                        });


                switch (jsonFromServer.code) {
                    case 200:
                        PaperList paperList = jsonFromServer.info;
                        // pageIndex takes the page number the server reports, so the next pull-up
                        // asks for the page after it.
                        pageIndex = paperList.getPageNum();
                        mList.clear();
                        mList.addAll(paperList.getList());
                        adapter.notifyDataSetChanged();
                        pullDownComplete();
                        break;
                    // Code 201 clears the grid and switches the state view to emptyView, which
                    // then shows because mList is empty.
                    case 201:
                        mList.clear();
                        adapter.setStateView(emptyView);
                        adapter.notifyDataSetChanged();
                        pullDownComplete();
                        break;
                    default:
                        mList.clear();
                        // Unknown codes show the error view, whose refresh button resets to
                        // loadingView and refetches.
                        adapter.setStateView(errorBinding.getRoot());
                        adapter.notifyDataSetChanged();
                        pullDownComplete();
                        break;
                }

            }

            @Override
            public void onFailure(OkHttpException error) {
                banmianCall = null;
                // Failures with ecode -4 leave mList and the state view untouched and do not end
                // the pull-down; every other failure switches to the error view.
                if (error.getEcode() != -4) {
                    mList.clear();
                    adapter.setStateView(errorBinding.getRoot());
                    adapter.notifyDataSetChanged();
                    pullDownFailure();
                }

            }
        });

    }

    private List<NewspaperListBean> fakedata2() {
        List<NewspaperListBean> list = new ArrayList<>();
        list.add(new NewspaperListBean("1", 1));
        list.add(new NewspaperListBean("2", 1));
        list.add(new NewspaperListBean("3", 1));
        list.add(new NewspaperListBean("4", 1));
        list.add(new NewspaperListBean("5", 1));
        list.add(new NewspaperListBean("6", 1));
        return list;
    }

    @Override
    public void getPulldownData() {
        initData();
    }

    @Override
    public void getPullupData() {
        // Requests page pageIndex + 1, e.g. page 2 right after the first load. pageIndex only
        // changes on success, so a failed pull-up asks for the same page again.
        RequestCenter.getMeiqiList(getActivity(), select.getJournalId(), count, pageIndex + 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<PaperList> jsonFromServer = JSONObject.parseObject(response,
                        new TypeReference<JsonFromServer<PaperList>>() {
                        });
                switch (jsonFromServer.code) {
                    case 200:
                        PaperList paperList = jsonFromServer.info;
                        pageIndex = paperList.getPageNum();
                        // New issues are appended, not replacing the list, so earlier pages stay
                        // in the grid.
                        mList.addAll(paperList.getList());
                        adapter.notifyDataSetChanged();
                        pullUpComplete();
                        break;

                    // Code 201 signals that no more pages exist and puts the footer into its end
                    // state.
                    case 201:
                        pullUpEnd();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException error) {
                pullUpFailure();
            }
        });
    }

    @Override
    public boolean CanDoLoadMore() {
        // Load-more is allowed only when the loaded count reaches 48, i.e. the first page came
        // back full; with 30 issues it stays off.
        return mList.size() >= count;
    }

    @Override
    public boolean CanDoRefresh() {
        return true;
    }

    @Override
    public boolean CanDoAutoRefresh() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_REQUEST && resultCode == SELECT_RESULT) {
            // A missing extra yields -1, which the check below skips; otherwise it indexes sList.
            int select_index = data.getIntExtra("position", -1);
            if (select_index >= 0) {
                long temp = select.getJournalId();
                select = sList.get(select_index);
                banmain_name.setText(select.getJournalName());
                // The displayed name always follows the pick, but issues reload only when the
                // journalId actually changed, so picking the same publication costs no request.
                if (temp != select.getJournalId()) {
                    // Old issues are cleared before the request so they do not stay under the new
                    // publication's name.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getBanmianList();
                }
            }
        }
    }

    /**
     * Builds the adapter's three state views. loadingView is inflated against the parent only for
     * layout params and is not attached. emptyView is used for code 201, and errorBinding for
     * failed issue requests.
     */
    private void initPlaceholderView(View view) {
        // 1.初始化加载布局
        loadingView = LayoutInflater.from(requireContext()).inflate(
                R.layout.newspaper_default, (ViewGroup) view.getParent(), false
        );
        // 2.初始化空布局
        emptyView = View.inflate(requireActivity(), R.layout.empty_newspaper, null);
        // 3.初始化错误布局
        errorBinding = ItemErrorBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        // This retry stays at the issue stage: it shows loading and refetches issues for the
        // current select without reloading the publication list.
        errorBinding.refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.clear();
                adapter.setStateView(loadingView);
                adapter.notifyDataSetChanged();
                getBanmianList();
            }
        });
    }
}
