/*
 * History screen with two swipeable tabs: reading history first and the user's comments second.
 * Each tab is a pre-built fragment held in a ViewPager, and the SlidingTabLayout mirrors that
 * pager. The adapter draws its page count from titles and its pages from fragments, so the two
 * lists are read by position together. Every time the screen resumes, it resizes the nav_bar
 * placeholder to the reported navigation bar height.
 */
package com.telvevia.cms.news.android.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.fragment.history.MyCommentFragment;
import com.telvevia.cms.news.android.fragment.history.ReadHistoryFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

/**
 * 历史类
 */
public class HistoryActivity extends BlackFontActivity {
    private RelativeLayout back;
    private View nav_bar;
    private TextView title;
    private SlidingTabLayout tab;
    private ViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Parallel to titles: getCount reads titles.size() while getItem indexes this list, so both
     * must keep the same length and order.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MyCommentFragment myCommentFragment;//我的留言
    private ReadHistoryFragment readHistoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not once, so the placeholder follows any change in navigation bar
        // state while the screen was away.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int navHeight, int navState) {
                int height = 0;
                // only states 0 and 1 keep the navigation bar height
                if (navState == 0 || navState == 1) {
                    height = navHeight;
                }
                // The params object is changed in place and then set again, so the view lays out
                // at the new height, which is 0 for any state other than 0 or 1.
                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = height;
                nav_bar.setLayoutParams(params);
            }
        });
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title);
        title.setText(R.string.historyread);
        titles = new ArrayList<>();
        titles.add(getString(R.string.my_read));
        titles.add(getString(R.string.my_comment));
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        readHistoryFragment = new ReadHistoryFragment();
        myCommentFragment = new MyCommentFragment();
        fragments = new ArrayList<>();
        fragments.add(readHistoryFragment);
        fragments.add(myCommentFragment);
        // Both fragments are created up front and returned from the list. With this behaviour
        // flag, only the page on screen is resumed and the other stays at most started.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
                return titles.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        //将TabLayout与ViewPager连起来
        tab.setViewPager(viewPager);
        // With two pages, a limit of 2 keeps the other page's view alive, so swiping never
        // destroys and rebuilds either tab.
        viewPager.setOffscreenPageLimit(titles.size());
        // Opens on index 0, the reading-history tab.
        viewPager.setCurrentItem(0);
    }
}
