/*
 * Runs a search screen with a saved history of up to ten terms and a two-tab result pager.
 * Submitting a term from the keyboard, or tapping a history chip, moves that term to the front,
 * saves the list through Utils and refreshes the chip adapter. It then shows the result area and
 * asks both result fragments to request data. Clearing the field, or pressing back while results
 * are visible, hides the results, returns to the first tab and clears both fragments. initTabList
 * must run before any search, because searchNews and deleteSearchTitle use the fragments it
 * creates.
 */
package spa.lyh.cn.ft_audio.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.adapter.MyFragmentPagerAdapter;
import spa.lyh.cn.ft_audio.adapter.TabHistoryAdapter;
import spa.lyh.cn.ft_audio.base.BlackFontActivity;
import spa.lyh.cn.ft_audio.fragment.MusicChannelFragment;
import spa.lyh.cn.ft_audio.fragment.MusicSingleFragment;
import spa.lyh.cn.ft_audio.manager.FlowLayoutManager;
import spa.lyh.cn.ft_audio.manager.SpaceItemDecoration;
import spa.lyh.cn.ft_audio.model.Channel;
import spa.lyh.cn.ft_audio.util.NavbarUtils;
import spa.lyh.cn.ft_audio.util.Utils;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class MusicSearchActivity extends BlackFontActivity {
    TabHistoryAdapter tabHistoryAdapter;
    RecyclerView tab_recy;
    private RelativeLayout rl_search_result;
    private LinearLayout ll_historysearch;
    /**
     * This starting list is replaced in initView by the stored history before the adapter is
     * built.
     */
    private List<String> historyList = new ArrayList<>();

    private RelativeLayout rl_delete;
    private EditText et_search;
    private TextView tv_cancel;
    private TextView tv_clear;
    private String content;//内容

    private SlidingTabLayout tab;//顶部滚动导航
    private ViewPager viewPager;
    private List<Channel> titles;
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments;
    MusicSingleFragment musicSingleFragment;
    MusicChannelFragment musicChannelFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_search);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavbarUtils.fitGestureBarHeight2Zero(this, R.id.nav_bar);
    }

    private void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);

        et_search = findViewById(R.id.et_search);

        //搜索输入框
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button is shown only while the field holds text.
                if (editable.length() > 0) {
                    rl_delete.setVisibility(View.VISIBLE);
                } else {
                    rl_delete.setVisibility(View.GONE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key press reports, so both the search action and Enter
                // submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    content = v.getText().toString();
                    // 添加历史纪录
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    if (!historyList.contains(content)) { // 如果不包含,添加
                        // Caps the history at ten. When full, the oldest entry at index 9 is
                        // dropped before the new one goes to the front, so a list of 10 stays at
                        // 10.
                        if (historyList.size() == 10) {
                            historyList.remove(9);
                        }
                        historyList.add(0, content);
                    } else { // 如果包含,先删除
                        // A repeated term moves to the front instead of being added twice, e.g.
                        // [a, b, c] searching b gives [b, a, c].
                        historyList.remove(content);
                        historyList.add(0, content);
                    }
                    // Every change to the history is written back at once, so the stored copy
                    // matches what the chips show.
                    Utils.setMusicHistroy(MusicSearchActivity.this, historyList);

                    //刷新适配器
                    tabHistoryAdapter.notifyDataSetChanged();
                    //请求数据
                    searchNews();
                    return true;
                }
                return false;
            }
        });

        TextDetailUtils.setEditTextInhibitInputSpace(et_search);

        //点击删除
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSearchTitle();
            }
        });

        ll_historysearch = (LinearLayout) findViewById(R.id.ll_historysearch);
        tv_clear = (TextView) findViewById(R.id.tv_clear);

        //历史清空
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared list, saves it as empty and hides the whole history section.
                historyList.clear();
                Utils.setMusicHistroy(MusicSearchActivity.this, historyList);
                tabHistoryAdapter.notifyDataSetChanged();
                ll_historysearch.setVisibility(View.GONE);
            }
        });

        rl_search_result = (RelativeLayout) findViewById(R.id.rl_search_result);

        // Must run before the adapter is created below, since that list object is what the adapter
        // is given and what every handler then changes.
        historyList = Utils.getMusicHistroy(this);

        tab_recy = findViewById(R.id.tab_recy);
        tab_recy.setLayoutManager(new FlowLayoutManager());
        // FlowLayoutManager wraps the chips across lines, with 15 dp spacing between them.
        tab_recy.addItemDecoration(new SpaceItemDecoration(PixelUtils.dip2px(this, 15)));

        tabHistoryAdapter = new TabHistoryAdapter(historyList);

        tab_recy.setAdapter(tabHistoryAdapter);
        tabHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter<String, ?> baseQuickAdapter, View view, int i) {
                //根据点击位置设置输入框数据
                content = historyList.get(i);
                et_search.setText(content);
                historyList.remove(content);
                historyList.add(0, content);
                Utils.setMusicHistroy(MusicSearchActivity.this, historyList);

                tabHistoryAdapter.notifyDataSetChanged();
                searchNews();
            }
        });

        tabHistoryAdapter.setOnDeleteListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter<String, ?> baseQuickAdapter, View view, int i) {
                // Removes by value. The section stays visible even if this empties the list.
                historyList.remove(historyList.get(i));
                Utils.setMusicHistroy(MusicSearchActivity.this, historyList);
                tabHistoryAdapter.notifyDataSetChanged();
            }
        });

        // Hides the history section on entry when nothing is stored.
        if (historyList.size() == 0) {
            ll_historysearch.setVisibility(View.GONE);
        }

        //TAB
        initTabList();
    }

    private void searchNews() {
        //展示分类
        rl_search_result.setVisibility(View.VISIBLE);
        //重新发起搜索请求
        musicSingleFragment.requestData();
        musicChannelFragment.requestData();
    }

    private void deleteSearchTitle() {
        // Resets the field and the stored term. History reappears only if it has entries.
        et_search.setText("");
        content = "";
        if (historyList.size() > 0) {
            ll_historysearch.setVisibility(View.VISIBLE);
        }
        rl_search_result.setVisibility(View.GONE);
        // Sends the pager back to the first tab so the next search opens there.
        viewPager.setCurrentItem(0);
        musicSingleFragment.clearData();
        musicChannelFragment.clearData();
    }

    private void initTabList() {
        titles = new ArrayList<>();

        fragments = new ArrayList<>();
        fragments.clear();
        // Fragment order matches the titles below: index 0 is the single-program list and index 1
        // is the channel list.
        musicSingleFragment = new MusicSingleFragment();
        fragments.add(musicSingleFragment);
        musicChannelFragment = new MusicChannelFragment();
        fragments.add(musicChannelFragment);

        tab = (SlidingTabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.vp);

        titles.clear();
        Channel channel = new Channel();
        channel.channelId = 0;
        channel.channelName =  getString(R.string.radio_program) ;
        titles.add(channel);
        Channel channel1 = new Channel();
        channel1.channelId = 1;
        channel1.channelName =  getString(R.string.radio_column) ;
        titles.add(channel1);

        // The count, the page and the title are all read from the two local lists. With this
        // behaviour, only the page on screen is resumed.
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, fragments) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position).channelName;
            }
        };

        //给ViewPager设置适配器
        viewPager.setAdapter(fragmentPagerAdapter);
        //tab与ViewPager绑定
        tab.setViewPager(viewPager);
        //viewpager缓存Fragment的个数
        viewPager.setOffscreenPageLimit(titles.size());
        //默认加载第一页
        tab.setCurrentTab(0);
    }

    //配置变化时重建标签页
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Drops the old fragments from the pager before rebuilding. The fields then point at the
        // new instances that searchNews and deleteSearchTitle use.
        super.onConfigurationChanged(newConfig);
        fragmentPagerAdapter.clear(viewPager);
        initTabList();
    }

    @Override
    public void onBackPressed() {
        //显示了选项卡页面，返回键能将其关闭
        if (rl_search_result.getVisibility() == View.VISIBLE) {
            deleteSearchTitle();
        } else {
            super.onBackPressed();
        }
    }
}
