/*
 * Drives LoginActivity's WeChat button through ShareManager and the CmsServerRule server. The
 * first test walks through the refusals in order: agreement box unticked, policy not granted, then
 * the client app missing. clientInstalledAndPolicyAgreed registers a package with the shadow
 * package manager and grants the policy, after which logInWithWeChat ends with the screen
 * finishing and a user stored. The stored user is checked against the server's user record and
 * bind list. The user is then cleared and the log-in repeated, which must find the same user
 * again.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson2.JSONObject;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import spa.lyh.cn.share_sdk.ShareManager;

/** Log-in through WeChat asks the platform first; without the client app it says so. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLogInTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void weChatLogInWithoutTheClientShowsWhy() {
        // The policy is denied first, so the later click with the box ticked fails on the policy
        // and not on the missing app.
        ShareManager.getInstance().submitPolicyGrantResult(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.rl_weixin).performClick();
        // With cb_ok unticked the click only asks the user to tick it.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.pleasecheck)));

        ((CheckBox) activity.findViewById(R.id.cb_ok)).setChecked(true);
        activity.findViewById(R.id.rl_weixin).performClick();
        // Box ticked but policy refused: the share library's log-in failure message is shown.
        assertTrue(ShadowToast.showedToast(activity.getString(spa.lyh.cn.share_sdk.R.string.login_fail)));

        ShareManager.getInstance().submitPolicyGrantResult(true);
        activity.findViewById(R.id.rl_weixin).performClick();
        // With the policy granted and no WeChat package installed, the message asks for the app to
        // be installed.
        assertTrue(ShadowToast.showedToast(activity.getString(spa.lyh.cn.share_sdk.R.string.install_wechat)));
    }

    /** The platform's client app on the device (the system's part) and the privacy policy agreed. */
    static void clientInstalledAndPolicyAgreed(String appPackage) {
        PackageInfo app = new PackageInfo();
        app.packageName = appPackage;
        // The package goes into the shadow package manager of the test application, so lookups
        // made by the app during this test find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ShareManager.getInstance().submitPolicyGrantResult(true);
    }

    /** Logs in with WeChat on the log-in screen; returns the screen, finished with the user stored. */
    private static LoginActivity logInWithWeChat() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This click must tick the agreement, since without it the WeChat click only shows the
        // pleasecheck message, as the first test shows.
        activity.findViewById(R.id.rl_cb).performClick();
        activity.findViewById(R.id.rl_weixin).performClick();
        CmsServerRule.await(activity::isFinishing);
        return activity;
    }

    @Test
    public void weChatLogInStoresTheServersUserForThisDeviceAndFindsItAgain() throws Exception {
        // com.tencent.mm is the package name of WeChat's Android app.
        clientInstalledAndPolicyAgreed("com.tencent.mm");

        User first = MySpUtils.getUser(logInWithWeChat());
        // Reads the user back from the server by id, so the name stored on the device must match
        // the one the server kept.
        JSONObject kept = JSONObject.parseObject(server.get("/ums/front/getFrontUserByFrontUserId?frontUserId=" + first.getFrontUserId()));
        assertEquals(kept.getJSONObject("info").getString("frontUserName"), first.getFrontUserName());
        JSONObject bind = JSONObject.parseObject(server.get("/ums/front/getBindList?frontUserId=" + first.getFrontUserId()))
                .getJSONArray("info").getJSONObject(0);
        // The first bind entry must have typeId 3 and carry the user's name as its nickname.
        assertEquals(3, bind.getIntValue("typeId"));
        assertEquals(first.getFrontUserName(), bind.getString("nickName"));

        // Clearing the stored user logs the device out while the server keeps the binding, so the
        // second log-in must return the same front user id.
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), null);
        LoginActivity again = logInWithWeChat();
        // last_weixin turning visible marks WeChat as the method used last time.
        assertEquals(View.VISIBLE, again.findViewById(R.id.last_weixin).getVisibility());
        assertEquals(first.getFrontUserId(), MySpUtils.getUser(again).getFrontUserId());
    }
}
