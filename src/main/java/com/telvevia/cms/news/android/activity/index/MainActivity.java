/*
 * Runs the home screen: news channels fetched from the server fill a tab strip, with one
 * NewsFragment per page, and a search bar and bottom row open other activities. Startup first
 * checks a stored policy-consent flag. Consent, given now or stored earlier, leads to a permission
 * request, and both its outcomes set up sharing and push tags and then fetch the version. The
 * version step leads either to an update dialog or straight to showAD, and the update dialog's
 * dismissal also calls showAD, so the cached pop-up ad comes after the update step. A shared
 * main-thread handler and count-down timer show the ad after a delay and dismiss it after a set
 * time, and onDestroy clears both.
 */
package com.telvevia.cms.news.android.activity.index;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.dialog.AdCenterDialog;
import com.telvevia.cms.news.android.dialog.AdFullDialog;
import com.telvevia.cms.news.android.dialog.PolicyDialog;
import com.telvevia.cms.news.android.dialog.UpdateDialogFragment;
import com.telvevia.cms.news.android.fragment.NewsFragment;
import com.telvevia.cms.news.android.listener.OnDismissListener;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.Channel;
import com.telvevia.cms.news.android.model.Report;
import com.telvevia.cms.news.android.model.Version;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JpushUtil;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.StoreUtil;
import com.telvevia.cms.news.android.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_audio.activity.RadioActivity;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.SPUtils;
import spa.lyh.cn.share_sdk.ShareManager;

/**
 * Clicks from the search bar and the five bottom tabs all go to the single onClick below, which
 * tells them apart by view id.
 */
public class MainActivity extends BlackFontActivity implements View.OnClickListener {
    private LinearLayout tab_audio, tab_video, tab_service, tab_near, tab_my;
    private RelativeLayout rl_search;
    private ImageView logo;
    /**
     * Container that holds either the loading view or the retry view while the channel list is
     * missing; it is emptied once the channel list loads.
     */
    private RelativeLayout placeholder;
    private View retry, loading;
    private TextView refresh;
    /**
     * One full-size layout parameter object is reused for both the loading and the retry view,
     * because only one of them is in the placeholder at a time.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private SlidingTabLayout tab;
    /**
     * Channel titles drive getCount and getPageTitle, while the fragments list drives getItem, so
     * both lists must be the same length before the adapter is attached.
     */
    private List<Channel> titles;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private PolicyDialog pDialog;
    private AdCenterDialog adCenterDialog;
    private AdFullDialog adFullDialog;
    /**
     * Shared by whichever ad dialog is shown: it is started when the dialog appears, stopped when
     * the dialog is cancelled, and dismisses the dialog when it finishes.
     */
    private CountDownTimerX timer;
    /**
     * Bound to the main looper so the delayed ad runnables run on the UI thread, where dialogs can
     * be shown.
     */
    private final Handler adHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When Utils.doBackThing() returns true, the task moves to the background instead
                // of the activity being destroyed; otherwise this callback does nothing further.
                if (Utils.doBackThing())
                    moveTaskToBack(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closePlayer();
        // Passing null removes every pending ad runnable, so a dialog cannot be shown after the
        // activity is gone.
        adHandler.removeCallbacksAndMessages(null);
        if (timer != null)
            timer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    private void initView() {
        // Without a stored agreement the policy dialog blocks the flow: afterAgreePolicy runs only
        // from the agree button, and reject finishes the activity. With a stored agreement it runs
        // at once.
        boolean isAgree = SPUtils.getBoolean("isAgree20220415", false, this);
        if (!isAgree) {
            pDialog = new PolicyDialog(this);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            pDialog.setOnAgreeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pDialog.dismiss();
                    SPUtils.putBoolean("isAgree20220415", true, MainActivity.this);
                    afterAgreePolicy();
                }
            });
            pDialog.setOnRejectClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            afterAgreePolicy();
        }

        // View setup and the channel and report requests below run whether or not the policy has
        // been accepted yet.
        tab_audio = findViewById(R.id.tab_audio);
        tab_audio.setOnClickListener(this);
        tab_video = findViewById(R.id.tab_video);
        tab_video.setOnClickListener(this);
        tab_service = findViewById(R.id.tab_service);
        tab_service.setOnClickListener(this);
        tab_near = findViewById(R.id.tab_near);
        tab_near.setOnClickListener(this);
        tab_my = findViewById(R.id.tab_my);
        tab_my.setOnClickListener(this);

        rl_search = findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        placeholder = findViewById(R.id.placeholder);
        // Both views are inflated once with no parent and are then swapped in and out of the
        // placeholder as requests start, fail or are retried.
        loading = View.inflate(this, R.layout.placeholder_channel, null);
        retry = View.inflate(this, R.layout.item_error, null);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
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
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state, although all pages may be kept alive.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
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
                // Changing page stops any video still playing on the previous page.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getChannelList();

        getReportList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search: {
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tab_audio:
                Intent intent = new Intent(this, RadioActivity.class);
                startActivity(intent);
                break;
            case R.id.tab_video: {
                startActivity(new Intent(this, VideoListActivity.class));
                break;
            }
            case R.id.tab_service: {
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            }
            case R.id.tab_near: {
                startActivity(new Intent(this, NewsPaperActivity.class));
                break;
            }
            case R.id.tab_my: {
                startActivity(new Intent(this, MyActivity.class));
                break;
            }
        }
    }

    /**
     * Shows the loading view, then asks for channels. Code 200 fills the pager, code 201 builds an
     * empty pager, and any other code or a network failure shows the retry view, whose refresh
     * button calls this method again.
     */
    private void getChannelList() {
        placeholder.removeAllViews();
        placeholder.addView(loading, layoutParams);
        RequestCenter.getChannelList(this, true, null, new DisposeDataListener() {

            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<List<Channel>> jsonFromServer = JSONObject.parseObject(response, new TypeReference<JsonFromServer<List<Channel>>>() {
                });
                switch (jsonFromServer.code) {
                    case 200:
                        placeholder.removeAllViews();
                        List<Channel> info = jsonFromServer.info;
                        titles.clear();
                        titles.addAll(info);
                        // Fragments must be rebuilt from the new titles before setAdapter, or
                        // getItem could index past the end of a stale fragments list.
                        setNewFragments();
                        viewPager.setAdapter(fragmentPagerAdapter);
                        tab.setViewPager(viewPager);
                        // Setting the limit to the channel count keeps every channel page alive.
                        // For example, 6 channels keeps all 6 without recreating them while
                        // swiping.
                        viewPager.setOffscreenPageLimit(titles.size());
                        viewPager.setCurrentItem(0);
                        break;
                    case 201:
                        // no channels: show an empty pager
                        placeholder.removeAllViews();
                        titles.clear();
                        setNewFragments();
                        viewPager.setAdapter(fragmentPagerAdapter);
                        tab.setViewPager(viewPager);
                        viewPager.setOffscreenPageLimit(titles.size());
                        viewPager.setCurrentItem(0);
                        break;
                    // Any code other than 200 or 201 is treated like a network failure.
                    default:
                        placeholder.removeAllViews();
                        placeholder.addView(retry, layoutParams);
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                placeholder.removeAllViews();
                placeholder.addView(retry, layoutParams);
            }
        });
    }

    /**
     * Builds one new NewsFragment per channel, in title order, so position i in the pager always
     * shows titles.get(i).
     */
    private void setNewFragments() {
        fragments.clear();
        NewsFragment newsFragment;
        for (int i = 0; i < titles.size(); i++) {
            newsFragment = new NewsFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its channel through its arguments under the key "channel" rather
            // than through a constructor.
            bundle.putParcelable("channel", titles.get(i));
            newsFragment.setArguments(bundle);
            fragments.add(newsFragment);
        }
    }

    private void afterAgreePolicy() {

        askForPermission(3, getPermissions());
    }

    private String[] getPermissions() {
        ArrayList<String> list = new ArrayList<>();
        // Below API 33 the list stays empty and an empty array is passed on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            list.add(Manifest.permission.POST_NOTIFICATIONS);
        return list.toArray(new String[0]);
    }

    @Override
    public void permissionAllowed() {
        super.permissionAllowed();
        // Reached after allow and after reject alike, because permissionRejected forwards here, so
        // this setup does not depend on the user's answer.
        ShareManager.getInstance().submitPolicyGrantResult(true);

        JpushUtil.init(this);
        JpushUtil.setTags(this, "release");

        // When the store channel equals the excluded value, getVersion is skipped, so showAD is
        // never reached from this class.
        if (!"GooglePlay".equals(StoreUtil.channel_google))
            getVersion();
    }

    @Override
    public void permissionRejected() {
        super.permissionRejected();
        permissionAllowed();
    }


    /**
     * Every outcome of the version request leads to showAD: directly on a non-200 code or a
     * failure, or through checkVersion on 200.
     */
    private void getVersion() {
        RequestCenter.getVersion(this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String str) {
                JsonFromServer<Version> jsonFromServer = JSONObject.parseObject(str, new TypeReference<JsonFromServer<Version>>() {
                });
                switch (jsonFromServer.code) {
                    case 200:
                        checkVersion(jsonFromServer.info);
                        break;
                    default:
                        showAD();
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                showAD();
            }
        });
    }

    private void checkVersion(Version v) {
        // The fetched version is saved before the comparison, whichever branch follows.
        MySpUtils.setVersion(this, v);

        // 61 is this build's version code
        if (61 < v.getAppVersionCode())
            showUpdatePop();
        else
            showAD();
    }

    private void showUpdatePop() {
        // showAD is called only from the dismiss listener, so the ad waits until the update dialog
        // closes.
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.show(getSupportFragmentManager(), "update");
        updateDialogFragment.setOndismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                showAD();
            }
        });
    }

    private void showAD() {
        AdInfo ad = MySpUtils.getAdPop(this);
        // The ad is used only if its id is non-empty and not "0", the current epoch milliseconds
        // are before its end time, and its local file path is set. The file must also exist on
        // disk.
        if (!TextUtils.isEmpty(ad.getId()) && !ad.getId().equals("0") && System.currentTimeMillis() < ad.getEnd_time() && !TextUtils.isEmpty(ad.getLocalPath())) {
            try {
                File file = new File(ad.getLocalPath());
                if (file.exists()) {
                    // An advPopFull value of 0 picks the centered dialog, and any other value
                    // picks the full-screen one.
                    if (ad.getAdvPopFull() == 0) {
                        adCenterDialog = new AdCenterDialog(this, ad);
                        // Cancelling the dialog stops the timer, so onFinish will not later try to
                        // dismiss it.
                        adCenterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (timer != null)
                                    timer.stop();
                            }
                        });
                        // The dialog shows only after advPopTime milliseconds. A Runnable that
                        // has not run yet is removed in onDestroy.
                        adHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adCenterDialog.show();
                                if (timer != null)
                                    timer.start();
                            }
                        }, ad.getAdvPopTime());
                    } else {
                        adFullDialog = new AdFullDialog(this, ad);
                        adFullDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (timer != null)
                                    timer.stop();
                            }
                        });
                        // Same delayed show as the centered branch, using the full-screen dialog.
                        adHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adFullDialog.show();
                                if (timer != null)
                                    timer.start();
                            }
                        }, ad.getAdvPopTime());
                    }
                    // The timer is assigned here, before either posted runnable can run on a later
                    // turn of the main loop, so the runnable starts this new timer. When the
                    // duration is 0 or less, no new timer is made and the dialog stays until
                    // cancelled.
                    if (ad.getAdvPopDuring() > 0) {
                        // The duration is in milliseconds with one tick per second; for example,
                        // an advPopDuring of 5000 dismisses the dialog about five seconds after it
                        // appears.
                        timer = new CountDownTimerX(ad.getAdvPopDuring(), 1000L);
                        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onTick(long time) {

                            }

                            @Override
                            public void onFinish() {
                                // Both dialogs are checked because this listener does not know
                                // which branch created the dialog; only one that is still showing
                                // is dismissed.
                                if (adCenterDialog != null && adCenterDialog.isShowing())
                                    adCenterDialog.dismiss();
                                if (adFullDialog != null && adFullDialog.isShowing())
                                    adFullDialog.dismiss();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any error while reading the cached ad or building a dialog is only logged, and
                // no ad is shown.
                e.printStackTrace();
            }
        }


    }

    /**
     * Saves the report list from a 200 response; any other code and any network failure are
     * ignored, leaving the stored list unchanged.
     */
    private void getReportList() {
        RequestCenter.getReportList(this, new DisposeDataListener() {

            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer<List<Report>> jsonFromServer = JSONObject.parseObject(response, new TypeReference<JsonFromServer<List<Report>>>() {
                });
                switch (jsonFromServer.code) {
                    case 200:
                        MySpUtils.setReportList(MainActivity.this, jsonFromServer.info);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
            }
        });
    }
}
