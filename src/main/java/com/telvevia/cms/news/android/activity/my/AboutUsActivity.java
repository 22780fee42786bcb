/*
 * Builds an about screen made of settings rows. onCreate sets the layout, initView binds each row
 * to its action, and initData fills in the version label and the update hint. The rows open
 * agreement web pages through JumpUtils, start the feedback screen, confirm and run a cache clear,
 * and launch account cancellation, whose result refreshes whether the cancellation row is visible.
 * The update row and the new-version hint both compare a fixed build number with the version
 * stored by MySpUtils, and onResume resizes two spacer views to the navigation bar height.
 */
package com.telvevia.cms.news.android.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.dialog.ComfirmDialog;
import com.telvevia.cms.news.android.dialog.UpdateDialogFragment;
import com.telvevia.cms.news.android.listener.MyItemClickListener;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.Version;
import com.telvevia.cms.news.android.utils.DataCleanManager;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.StoreUtil;

import java.io.File;

import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class AboutUsActivity extends BlackFontActivity {
    private RelativeLayout back;
    private View nav_bar;
    private View block_bar;
    private TextView title;
    private View update_line;
    private LinearLayout ll_updata;
    private LinearLayout ll_privacyagreement;
    private LinearLayout ll_regagreement;
    private LinearLayout ll_useragreement;
    private LinearLayout ll_cancelagreement;
    private LinearLayout ll_cancel_user;
    private TextView tv_versionname;
    private TextView tv_new;
    private TextView tv_new_version;

    private LinearLayout ll_feedback;

    private LinearLayout ll_clearcash;
    private TextView tv_clearcash;
    /**
     * Created once in initView. Its confirm listener clears the caches and then recomputes the
     * size label.
     */
    private ComfirmDialog clearCacshDialog;

    /**
     * Registered inside initView during onCreate, because AndroidX rejects registration once the
     * activity is STARTED; the cancel row only launches it later on click.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        initView();
        initData();
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        block_bar = findViewById(R.id.block_bar);
        back = (RelativeLayout) findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText(R.string.aboutus);
        tv_versionname = findViewById(R.id.tv_versionname);
        ll_updata = findViewById(R.id.ll_updata);
        update_line = findViewById(R.id.update_line);
        // When StoreUtil.channel_google equals "GooglePlay", both the update row and its divider
        // are hidden, and the click handler repeats the same check.
        if ("GooglePlay".equals(StoreUtil.channel_google)) {
            ll_updata.setVisibility(View.GONE);
            update_line.setVisibility(View.GONE);
        }
        tv_new = findViewById(R.id.tv_new);
        tv_new_version = findViewById(R.id.tv_new_version);
        ll_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"GooglePlay".equals(StoreUtil.channel_google)) {
                    // 版本升级
                    Version version = MySpUtils.getVersion(AboutUsActivity.this);
                    if (version != null) {
                        // Only a stored code strictly greater than 61 opens the update dialog. A
                        // stored 62 shows it; a stored 61 or a null version does nothing.
                        int versionCode = 61;
                        int newVersionCode = version.getAppVersionCode();
                        if (versionCode < newVersionCode) {
                            // 需要升级，弹框提示
                            showUpdatePop();
                        }
                    }
                }
            }
        });
        // 隐私协议
        ll_privacyagreement = (LinearLayout) findViewById(R.id.ll_privacyagreement);
        ll_privacyagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                News news = new News();
                // Each agreement row builds a News of URL type pointing at a fixed page and lets
                // JumpUtils.jumpToDetail open it as a detail screen.
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.news.example/web/userPrivacyAgreement.html");
                JumpUtils.jumpToDetail(AboutUsActivity.this, news);
            }
        });
        // 注册协议
        ll_regagreement = findViewById(R.id.ll_regagreement);
        ll_regagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.news.example/web/registerAgreement.html");
                JumpUtils.jumpToDetail(AboutUsActivity.this, news);
            }
        });
        // 用户使用协议
        ll_useragreement = findViewById(R.id.ll_useragreement);
        ll_useragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.news.example/web/userAgreement.html");
                JumpUtils.jumpToDetail(AboutUsActivity.this, news);
            }
        });
        // 注销协议
        ll_cancelagreement = findViewById(R.id.ll_cancelagreement);
        ll_cancelagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.news.example/web/userCancelAgreement.html");
                JumpUtils.jumpToDetail(AboutUsActivity.this, news);
            }
        });
        // 用户反馈
        ll_feedback = findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
        // 清除缓存
        clearCacshDialog = new ComfirmDialog(this);
        clearCacshDialog.setCanceledOnTouchOutside(false);
        clearCacshDialog.setOnComfirmClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View view, int position) {
                // App cache is cleaned before web cache. If either call throws, the exception is
                // printed and getCache is skipped, so the label keeps its old size.
                try {
                    DataCleanManager.cleanAppCache(AboutUsActivity.this);
                    DataCleanManager.deleteWebCache(AboutUsActivity.this);
                    // 重新计算缓存
                    getCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ll_clearcash = findViewById(R.id.ll_clearcash);
        tv_clearcash = findViewById(R.id.tv_clearcash);
        ll_clearcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm text is passed on each show, so the dialog itself holds no message.
                clearCacshDialog.show(getString(R.string.clearcacsh));
            }
        });
        // 注销账户
        ll_cancel_user = findViewById(R.id.ll_cancel_user);
        ll_cancel_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, CancelLationActivity.class);
                // Started through launcher rather than startActivity so the cancellation screen's
                // result reaches the callback below.
                launcher.launch(intent);
            }
        });

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code SUCCESS (100) refreshes the row. Any other code, such as
                // RESULT_CANCELED (0) from a plain back press, leaves visibility unchanged.
                if (result.getResultCode() != SUCCESS) {
                    return;
                }
                setCancelUser();
            }
        });
        // Sets the initial row visibility and cache size before the screen is first shown.
        setCancelUser();
        getCache();
    }

    private void initData() {
        // The label is a fixed string and does not depend on the build number compared in
        // checkVersion.
        tv_versionname.setText("V4.1.5");
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int direction) {
                // direction 0: both bars, 1: nav bar only, 2: block bar only, otherwise none
                int blockHeight;
                switch (direction) {
                    case 0:
                        blockHeight = height;
                        break;
                    case 1:
                        blockHeight = 0;
                        break;
                    case 2:
                        blockHeight = height;
                        height = 0;
                        break;
                    default:
                        blockHeight = 0;
                        height = 0;
                        break;
                }
                // nav_bar takes height and block_bar takes blockHeight. For example, height 48
                // with direction 2 gives nav_bar 0 and block_bar 48, while direction 0 gives both
                // 48.
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = height;
                nav_bar.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = block_bar.getLayoutParams();
                layoutParams1.height = blockHeight;
                block_bar.setLayoutParams(layoutParams1);
            }
        });
    }

    private void checkVersion() {
        Version version = MySpUtils.getVersion(this);
        if (version != null) {
            int versionCode = 61;
            int newVersionCode = version.getAppVersionCode();
            // Uses the same strict comparison as the update row. Newer: the hint shows "new
            // version available" and tv_new keeps its layout visibility. Otherwise tv_new is
            // hidden and the text says the app is already current.
            if (versionCode < newVersionCode) {
                tv_new_version.setVisibility(View.VISIBLE);
                tv_new_version.setText(R.string.newversioncanuse);
            } else {
                tv_new.setVisibility(View.GONE);
                tv_new_version.setText(R.string.alreadynewversion);
            }
        } else {
            // A missing stored version is treated the same as being up to date.
            tv_new.setVisibility(View.GONE);
            tv_new_version.setText(R.string.alreadynewversion);
        }
    }

    private void showUpdatePop() {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        // Shown under the tag "update" in the support fragment manager.
        updateDialogFragment.show(getSupportFragmentManager(), "update");
    }

    private void getCache() {
        try {
            // Adds up the external cache directory and the "splash" and "pop" folders under
            // external files. getExternalCacheDir and getExternalFilesDir can return null when
            // storage is unavailable; the catch then prints the error and leaves the label
            // unchanged.
            File externalCacheFile = new File(getExternalCacheDir().getAbsolutePath());
            File splashFile = new File(getExternalFilesDir("splash").getAbsolutePath());
            File popFile = new File(getExternalFilesDir("pop").getAbsolutePath());
            long size = DataCleanManager.getFolderSize(externalCacheFile) + DataCleanManager.getFolderSize(splashFile) + DataCleanManager.getFolderSize(popFile);
            // getFormatSize turns the summed byte count into display text.
            tv_clearcash.setText(DataCleanManager.getFormatSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCancelUser() {
        // The cancellation row is shown only while isLogin(false) reports a logged-in user, and
        // hidden otherwise.
        if (isLogin(false)) {
            ll_cancel_user.setVisibility(View.VISIBLE);
        } else {
            ll_cancel_user.setVisibility(View.GONE);
        }
    }

    /**
     * Result code that the launcher callback requires before refreshing the cancellation row.
     */
    public static final int SUCCESS = 100;
}
