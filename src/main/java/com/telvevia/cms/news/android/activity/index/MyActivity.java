/*
 * Builds the "My" tab from ActivityMyBinding, wiring each row to its screen and keeping the push
 * switch in step with a stored preference. onCreate attaches all listeners once. onResume re-reads
 * the user from MySpUtils every time the tab comes back, so a log-in or an account change made on
 * another screen shows up without recreating the activity. The switch state is kept in SPUtils
 * under PUSH_OPEN, and each change also calls JpushUtil to start or stop push.
 */
package com.telvevia.cms.news.android.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.AboutUsActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.activity.my.FeedbackActivity;
import com.telvevia.cms.news.android.activity.my.HistoryActivity;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.databinding.ActivityMyBinding;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.JpushUtil;
import com.telvevia.cms.news.android.utils.MySpUtils;

import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.SPUtils;

/**
 * The "My" tab: the stored user (or a log-in row), reading history, feedback, about us, and the
 * switch that turns push notifications on and off.
 */
public class MyActivity extends BlackFontActivity {
    /** Whether the user wants push notifications; they are on until switched off. */
    private static final String PUSH_OPEN = "isPushOpen";
    private ActivityMyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Top padding equals the status bar height, so the header content sits below the bar.
        binding.rlTop.setPadding(0, PixelUtils.getStatusBarHeight(this), 0, 0);
        // The result of isLogin(true) is ignored here; a tap on this row only makes that call.
        binding.llUnlogin.setOnClickListener(v -> isLogin(true));
        binding.llLogin.setOnClickListener(v -> startActivity(new Intent(this, AccountInfoActivity.class)));
        binding.llHistoryread.setOnClickListener(v -> {
            // History opens only when isLogin(true) returns true.
            if (isLogin(true)) {
                startActivity(new Intent(this, HistoryActivity.class));
            }
        });
        binding.llFeedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        binding.llAboutus.setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
        // The saved value is applied before the listener is attached, so restoring it calls
        // neither JpushUtil.resume nor JpushUtil.stop; a missing key reads as true.
        binding.cbOpen.setChecked(SPUtils.getBoolean(PUSH_OPEN, true, this));
        binding.cbOpen.setOnCheckedChangeListener((button, open) -> {
            SPUtils.putBoolean(PUSH_OPEN, open, this);
            if (open) {
                JpushUtil.resume(this);
            } else {
                JpushUtil.stop(this);
            }
        });
        // toggle() fires the listener above, so a tap on this row saves and applies the new state
        // exactly as a tap on the switch does.
        binding.llRecommend.setOnClickListener(v -> binding.cbOpen.toggle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        User user = MySpUtils.getUser(this);
        // With no stored user (null) the account row is hidden and the log-in row shown; with a
        // user it is the reverse.
        binding.llLogin.setVisibility(user == null ? View.GONE : View.VISIBLE);
        binding.llUnlogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user != null) {
            binding.tvUsername.setText(user.getFrontUserName());
            // The avatar is cropped to a circle; ic_head shows while it loads and stays if the
            // load fails.
            ImageLoadUtil.displayImage(this, user.getFrontUserImage(), binding.ivUserIcon,
                    new RequestOptions().circleCrop().placeholder(R.drawable.ic_head).error(R.drawable.ic_head));
        }
    }
}
