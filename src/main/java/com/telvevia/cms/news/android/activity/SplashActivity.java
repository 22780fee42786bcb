/*
 * Shows a splash screen with a three-second skippable countdown before opening MainActivity, and
 * can show a cached ad image while it runs. When the stored preference under the checked key is
 * true, two ad requests run first. Each compares the server's first ad with the copy kept in
 * MySpUtils and downloads the image only when the id or image changed or the cached file is gone.
 * Every success or failure path sets finish_splash or finish_pop and calls syncAd, which starts
 * the countdown and shows the ad only once both flags are set.
 */
package com.telvevia.cms.news.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_https.listener.DisposeDownloadListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_lifecycle.ActivityLifecycleListener;
import spa.lyh.cn.lib_utils.SPUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.lib_utils.translucent.statusbar.StatusBarFontColorControler;

public class SplashActivity extends AppCompatActivity {
    /**
     * Seconds shown in the skip label. It only sets the timer length at creation; after that
     * onTick lowers it and the timer does not read it again.
     */
    private int time = 3;
    private CountDownTimerX timer;
    private ImageView ad_area;
    private TextView tv_jump;
    /**
     * Set when the countdown ends or an ad is tapped. onRestart reads it to leave the splash if
     * the countdown ended while the app was in the background.
     */
    private boolean timeEnd = false;

    /**
     * One flag per ad request chain, each set once when that chain ends by any route; syncAd waits
     * for both.
     */
    private boolean finish_splash;
    private boolean finish_pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TranslucentUtils.setTranslucentBoth(getWindow());
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        // Total 3 * 1000 = 3000 ms with a tick every 1000 ms.
        timer = new CountDownTimerX(time * 1000, 1000);
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millis) {
                // The post-decrement shows the current value and then lowers it by one, so each
                // tick displays one less than the previous tick.
                tv_jump.setText(String.format(getString(R.string.skip), "" + time--));
            }

            @Override
            public void onFinish() {
                timeEnd = true;
                // Navigation happens only while the app is visible. Otherwise timeEnd stays true
                // and onRestart performs the jump when the user comes back.
                if (checkCanGo()) {
                    goNext();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        ad_area = findViewById(R.id.ad_area);

        tv_jump = findViewById(R.id.tv_jump);
        // Sets the starting label before the first tick, using the same format string as onTick.
        tv_jump.setText(String.format(getString(R.string.skip), "" + time));
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping first keeps onFinish from calling goNext a second time after the skip.
                timer.stop();
                goNext();
            }
        });
        // With the flag false, no ad is requested or shown, and the countdown starts at once.
        if (SPUtils.getBoolean("isAgree20220415", false, this)) {
            getAllAd();
        } else {
            tv_jump.setVisibility(View.VISIBLE);
            timer.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers a countdown that finished while checkCanGo was false. Without this check the user
        // would stay on the splash screen.
        if (timeEnd) {
            goNext();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume because another screen may have changed the bar font modes; false
        // is passed for both the status bar and the navigation bar.
        checkBarColor();
    }

    public void checkBarColor() {
        StatusBarFontColorControler.setStatusBarMode(getWindow(), false);
        NavBarFontColorControler.setNavBarMode(getWindow(), false);
    }

    /**
     * Returns the application-wide visibility flag kept by ActivityLifecycleListener.
     */
    private boolean checkCanGo() {
        if (ActivityLifecycleListener.isApplicationVisible()) {
            return true;
        } else {
            return false;
        }
    }

    private void goNext() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Fades between screens; finish removes the splash from the back stack so Back cannot
        // return to it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Both requests are sent together and may complete in either order; syncAd makes the countdown
     * wait for whichever finishes last.
     */
    private void getAllAd() {
        RequestCenter.getAD(this, 1, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String responseObj) {
                JsonFromServer<List<AdInfo>> j = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<List<AdInfo>>>() {
                });
                if (j.code == 200) {
                    if (j.info.size() > 0) {
                        AdInfo oldAd = MySpUtils.getAdInfo(SplashActivity.this);
                        AdInfo newAd = j.info.get(0);
                        // Copies the cached file path onto the new ad, so a kept ad still points
                        // at its file and downloadPic can delete the old file before replacing it.
                        newAd.setLocalPath(oldAd.getLocalPath());
                        // A missing id becomes "0" so the equals call below cannot fail on null.
                        // "0" is the same marker checkAd treats as no ad.
                        if (oldAd.getId() == null) {
                            oldAd.setId("0");
                        }
                        // The cached image is reused only when both id and image match and the
                        // file is still on disk. In that case the new ad's other fields are saved
                        // without downloading.
                        if (oldAd.getId().equals(newAd.getId()) && oldAd.getImg().equals(newAd.getImg())) {
                            try {
                                if (new File(oldAd.getLocalPath()).exists()) {
                                    MySpUtils.setAdInfo(SplashActivity.this, newAd);
                                    finish_splash = true;
                                    syncAd();
                                } else {
                                    downloadPic(newAd);
                                }
                            } catch (Exception e) {
                                // Any exception here, for example new File(null) throwing
                                // NullPointerException when no path was cached, replaces the
                                // stored ad with an id-"0" placeholder so the countdown still
                                // starts.
                                e.printStackTrace();
                                AdInfo ad = new AdInfo();
                                ad.setId("0");
                                MySpUtils.setAdInfo(SplashActivity.this, ad);
                                finish_splash = true;
                                syncAd();
                            }
                        } else {
                            downloadPic(newAd);
                        }
                    } else {
                        // An empty list stores an id-"0" placeholder, which checkAd later refuses
                        // to display.
                        AdInfo ad = new AdInfo();
                        ad.setId("0");
                        MySpUtils.setAdInfo(SplashActivity.this, ad);
                        finish_splash = true;
                        syncAd();
                    }
                } else {
                    AdInfo ad = new AdInfo();
                    ad.setId("0");
                    MySpUtils.setAdInfo(SplashActivity.this, ad);
                    finish_splash = true;
                    syncAd();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                // A failed request is handled like an empty result, so a network error never
                // blocks the countdown.
                AdInfo ad = new AdInfo();
                ad.setId("0");
                MySpUtils.setAdInfo(SplashActivity.this, ad);
                finish_splash = true;
                syncAd();
            }
        });

        // Mirrors the first request but uses getAdPop/setAdPop, downloadPopPic and finish_pop.
        // checkAd does not display this ad; it only reads getAdInfo.
        RequestCenter.getAD(this, 4, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String responseObj) {
                JsonFromServer<List<AdInfo>> j = JSONObject.parseObject(responseObj, new TypeReference<JsonFromServer<List<AdInfo>>>() {
                });
                if (j.code == 200) {
                    if (j.info.size() > 0) {
                        AdInfo oldAd = MySpUtils.getAdPop(SplashActivity.this);
                        AdInfo newAd = j.info.get(0);
                        newAd.setLocalPath(oldAd.getLocalPath());
                        if (oldAd.getId() == null) {
                            oldAd.setId("0");
                        }
                        if (oldAd.getId().equals(newAd.getId()) && oldAd.getImg().equals(newAd.getImg())) {
                            try {
                                if (new File(oldAd.getLocalPath()).exists()) {
                                    MySpUtils.setAdPop(SplashActivity.this, newAd);
                                    finish_pop = true;
                                    syncAd();
                                } else {
                                    downloadPopPic(newAd);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AdInfo ad = new AdInfo();
                                ad.setId("0");
                                MySpUtils.setAdPop(SplashActivity.this, ad);
                                finish_pop = true;
                                syncAd();
                            }
                        } else {
                            downloadPopPic(newAd);
                        }
                    } else {
                        AdInfo ad = new AdInfo();
                        ad.setId("0");
                        MySpUtils.setAdPop(SplashActivity.this, ad);
                        finish_pop = true;
                        syncAd();
                    }
                } else {
                    AdInfo ad = new AdInfo();
                    ad.setId("0");
                    MySpUtils.setAdPop(SplashActivity.this, ad);
                    finish_pop = true;
                    syncAd();
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                AdInfo ad = new AdInfo();
                ad.setId("0");
                MySpUtils.setAdPop(SplashActivity.this, ad);
                finish_pop = true;
                syncAd();
            }
        });
    }

    /**
     * Each request chain calls this once after setting its own flag. The first call sees only one
     * flag and does nothing; the second starts the timer, so it starts only once.
     */
    private void syncAd() {
        if (finish_splash && finish_pop) {
            tv_jump.setVisibility(View.VISIBLE);
            timer.start();
            checkAd();
        }
    }

    private void checkAd() {
        AdInfo ad = MySpUtils.getAdInfo(SplashActivity.this);
        // Displays the ad only if the id is non-empty and not "0" and the current epoch
        // milliseconds are before end_time. For example, an end_time one minute ahead passes,
        // while one already past hides the ad.
        if (!TextUtils.isEmpty(ad.getId()) && !ad.getId().equals("0") && System.currentTimeMillis() < ad.getEnd_time()) {
            // 可以显示广告
            ad_area.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop());
            // Loads from the local file path, not the remote image, so nothing is downloaded at
            // display time.
            ImageLoadUtil.displayImage(SplashActivity.this, ad.getLocalPath(), ad_area, options);
            ad_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when the ad has no URL, and the countdown keeps running.
                    if (!TextUtils.isEmpty(ad.getUrl())) {
                        // Stopping the countdown keeps onFinish from also calling goNext while the
                        // detail screen opens.
                        timer.stop();
                        timeEnd = true;
                        News news = new News();
                        news.setAdInfo(ad);
                        Intent detailIntent = JumpUtils.getDetailIntent(SplashActivity.this, news, true);
                        // MainActivity is placed under the detail screen, so Back from the detail
                        // lands on the main screen instead of closing the app.
                        Intent[] intents = new Intent[]{new Intent(SplashActivity.this, MainActivity.class), detailIntent};
                        startActivities(intents);
                        finish();
                    }
                }
            });
        }
    }

    private void downloadPic(AdInfo newAd) {
        try {
            // Deletes the previously cached file before downloading the replacement. Errors are
            // only printed, so a failed delete does not stop the download.
            if (!TextUtils.isEmpty(newAd.getLocalPath())) {
                File f = new File(newAd.getLocalPath());
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saves into the app-specific external "splash" folder.
        RequestCenter.downloadFile(getApplicationContext(), newAd.getImg(), getExternalFilesDir("splash").getAbsolutePath(), new DisposeDownloadListener() {
            @Override
            public void onProgress(boolean done, int progress, String filePath, String fileName) {

            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                // Only a successful download records the new path and ad in preferences, replacing
                // the old entry.
                newAd.setLocalPath(filePath);
                MySpUtils.setAdInfo(SplashActivity.this, newAd);
                finish_splash = true;
                syncAd();
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                // On failure the stored ad is left as it was; setting the flag still lets syncAd
                // start the countdown.
                finish_splash = true;
                syncAd();
            }
        });
    }

    private void downloadPopPic(AdInfo newAd) {
        try {
            if (!TextUtils.isEmpty(newAd.getLocalPath())) {
                File f = new File(newAd.getLocalPath());
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same flow as downloadPic but writes into the "pop" folder and stores through setAdPop.
        RequestCenter.downloadFile(getApplicationContext(), newAd.getImg(), getExternalFilesDir("pop").getAbsolutePath(), new DisposeDownloadListener() {
            @Override
            public void onProgress(boolean done, int progress, String filePath, String fileName) {

            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                // Records the downloaded path so the next launch can find the cached file and skip
                // the download.
                newAd.setLocalPath(filePath);
                MySpUtils.setAdPop(SplashActivity.this, newAd);
                finish_pop = true;
                syncAd();
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                // The pop chain still counts as finished on failure, so the splash ad and
                // countdown are never held back by it.
                finish_pop = true;
                syncAd();
            }
        });
    }

    @Override
    public Resources getResources() {
        // Copies the configuration and forces font scale to 1.0, so the system font size setting
        // does not resize text here. A new configuration context is built on every call.
        Resources res = super.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.fontScale = 1.0f;  // 设置正常字体大小的倍数
        return createConfigurationContext(config).getResources();
    }
}
