package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import spa.lyh.cn.share_sdk.ShareManager;

/** J28: log-in through WeChat asks the platform first; without the client app it says so. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLogInTest {

    @Test
    public void weChatLogInWithoutTheClientShowsWhy() {
        ShareManager.getInstance().submitPolicyGrantResult(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.rl_weixin).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.pleasecheck)));

        ((CheckBox) activity.findViewById(R.id.cb_ok)).setChecked(true);
        activity.findViewById(R.id.rl_weixin).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(spa.lyh.cn.share_sdk.R.string.login_fail)));

        ShareManager.getInstance().submitPolicyGrantResult(true);
        activity.findViewById(R.id.rl_weixin).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(spa.lyh.cn.share_sdk.R.string.install_wechat)));
    }
}
