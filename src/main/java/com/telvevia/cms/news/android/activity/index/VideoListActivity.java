/*
 * Shows a tabbed pager of video channels. onCreate sets the layout and calls initView, which binds
 * the views, builds a pager adapter over the shared titles and fragments lists, and starts
 * getChannelList. The request shows a loading placeholder. On success it rebuilds titles with a
 * fixed first channel and then any channels from the server, creates one NewsFragment per title,
 * and attaches the adapter and tab strip. On failure or an unexpected code it shows a retry view
 * whose button repeats the request. Changing pages releases all video players, and both the system
 * back and the on-screen back button go through onBackTrigled.
 */
package com.telvevia.cms.news.android.activity.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.fragment.NewsFragment;
import com.telvevia.cms.news.android.model.Channel;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class VideoListActivity extends BlackFontActivity {

    private View nav_bar;
    private RelativeLayout placeholder;
    private View loading, retry;
    private RelativeLayout.LayoutParams layoutParams;
    private TextView title;
    private RelativeLayout rl_back;
    private TextView refresh;
    private SlidingTabLayout tab;
    /**
     * Channels shown as tabs; index i here matches index i in fragments, and the adapter reads
     * both by position, so the two lists must always be rebuilt together.
     */
    private List<Channel> titles;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        initView();
        // The callback is created enabled, so every system back press goes to onBackTrigled
        // instead of finishing the activity by default.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackTrigled();

            }
        });
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        title = findViewById(R.id.title);
        title.setText(getString(R.string.main_videos));
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackTrigled();
            }
        });
        placeholder = findViewById(R.id.placeholder);
        // The loading and retry views are inflated once and reused; getChannelList swaps them in
        // and out of placeholder with the shared layoutParams.
        loading = View.inflate(this, R.layout.placeholder_channel, null);
        retry = View.inflate(this, R.layout.item_error, null);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refresh = retry.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChannelList();
            }
        });
        tab = findViewById(R.id.tab);
        titles = new ArrayList<>();
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
        // getCount follows titles while getItem reads fragments, so setNewFragments must run after
        // titles changes and before setAdapter, or getItem can index past the end of fragments.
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
                return titles.get(position).channelName;
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops every player whenever another page is selected, so video from the previous
                // tab does not keep playing.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getChannelList();
    }

    private void getChannelList() {
        // Clearing first matters because loading and retry are reused: a view that already has a
        // parent cannot be added again, so addView would throw.
        placeholder.removeAllViews();
        placeholder.addView(loading, layoutParams);
        RequestCenter.getChannelList(this, false, String.valueOf(720933744512606208L), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String bodyFromServer) {
                // Built before the code check so the 200 and 201 branches both get the same
                // localized leading tab, whose id is the same value sent as the request parameter.
                Channel channel = new Channel();
                channel.channelName = getString(R.string.new_video);
                channel.channelId = 720933744512606208L;
                JsonFromServer<List<Channel>> jsonFromServer = JSONObject.parseObject(bodyFromServer, new TypeReference<JsonFromServer<List<Channel>>>() {
                });
                // Code 200 puts the fixed channel ahead of the server list, 201 shows the fixed
                // channel alone, and any other code shows retry. For example, 200 with two server
                // channels gives three tabs.
                switch (jsonFromServer.code) {
                    case 200:
                        placeholder.removeAllViews();
                        List<Channel> channels = jsonFromServer.info;
                        titles.clear();
                        titles.add(channel);
                        titles.addAll(channels);
                        setNewFragments();
                        viewPager.setAdapter(fragmentPagerAdapter);
                        tab.setViewPager(viewPager);
                        // An offscreen limit equal to the tab count keeps every page's fragment
                        // alive instead of only its neighbours; with three tabs the limit is 3.
                        viewPager.setOffscreenPageLimit(titles.size());
                        // Each reload returns to the fixed first tab.
                        viewPager.setCurrentItem(0);
                        break;
                    case 201:
                        placeholder.removeAllViews();
                        titles.clear();
                        titles.add(channel);
                        setNewFragments();
                        viewPager.setAdapter(fragmentPagerAdapter);
                        tab.setViewPager(viewPager);
                        viewPager.setOffscreenPageLimit(titles.size());
                        viewPager.setCurrentItem(0);
                        break;
                    default:
                        placeholder.removeAllViews();
                        placeholder.addView(retry, layoutParams);
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException reasonObj) {
                placeholder.removeAllViews();
                placeholder.addView(retry, layoutParams);
            }
        });
    }

    private void setNewFragments() {
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            NewsFragment newsFragment = new NewsFragment();
            Bundle bundle = new Bundle();
            Channel channel = titles.get(i);
            // Sets the flag on the Channel objects held in titles before parceling, so the shared
            // list carries it too.
            channel.isVideoChannel = 1;
            bundle.putParcelable("channel", channel);
            newsFragment.setArguments(bundle);
            fragments.add(newsFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int direction) {
                // only directions 0 and 1 keep the navigation bar height
                switch (direction) {
                    case 0:
                    case 1:
                        break;
                    default:
                        height = 0;
                        break;
                }
                // Assigning the height through setLayoutParams makes nav_bar re-layout at the new
                // size; for example a reported height of 48 with direction 2 collapses it to 0.
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = height;
                nav_bar.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player teardown runs after the base class has finished its own destroy work.
        closePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    public void onBackTrigled() {
        // Because the back callback is always enabled, this is the only place a back press closes
        // the screen, and it does so only when Utils.doBackThing returns true.
        if (Utils.doBackThing()) {
            finish();
        }
    }
}
