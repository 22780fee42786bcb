/*
 * Runs one binding flow against the rule's server. A stored user with id "1" reaches account info
 * from MyActivity, taps the row of the client package marked as installed, and the test checks
 * both the on-screen label and the server's bind list. The UI checks and the server query share
 * the same user id, so changing one means changing the other.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A logged-in user binds his Weibo account in the account info screen. */
@RunWith(RobolectricTestRunner.class)
public class BindThirdTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void bindingWeiboShowsItBoundAndTheServerListsIt() throws Exception {
        // Called before any activity is built, so whatever it sets is already in place when
        // MyActivity and account info start.
        ThirdPartyLogInTest.clientInstalledAndPolicyAgreed("com.sina.weibo");
        User user = new User();
        user.setFrontUserId("1");
        // Only the user id is set here; the nickname awaited below is not set in the test.
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), user);

        AccountInfoActivity info = Screens.accountInfo(Robolectric.buildActivity(MyActivity.class).setup());
        TextView weiboState = info.findViewById(R.id.tv_weibo);
        // The nickname is awaited first so the tv_weibo label is compared only after the account
        // details have arrived.
        CmsServerRule.await(() -> "Reader".contentEquals(((TextView) info.findViewById(R.id.tv_nickname)).getText()));
        assertEquals(info.getString(R.string.unbind), weiboState.getText().toString());

        info.findViewById(R.id.ll_weibo).performClick();
        CmsServerRule.await(() -> info.getString(R.string.alreadybind).contentEquals(weiboState.getText()));
        // The bind list comes straight from the server with the same user id, so this check does
        // not depend on the screen. Exactly one entry with typeId 1 is expected.
        JSONObject binds = JSONObject.parseObject(server.get("/ums/front/getBindList?frontUserId=1"));
        assertEquals(1, binds.getJSONArray("info").size());
        assertEquals(1, binds.getJSONArray("info").getJSONObject(0).getIntValue("typeId"));
        // The tv_weixin label must still read unbind, which shows that the click changed only the
        // tapped row.
        assertEquals(info.getString(R.string.unbind), ((TextView) info.findViewById(R.id.tv_weixin)).getText().toString());
    }
}
