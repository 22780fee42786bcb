/*
 * Starts My with user id "1" already stored, opens account info, waits for the server's nickname,
 * then logs out. Logging out shows the logouts toast at once, finishes the screen and clears the
 * stored user; My, paused and resumed, then shows its log-in row and hides the account row.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging out from account info forgets the user; My offers the log-in again. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    /**
     * Destroys the screens that Screens builds once the test ends.
     */
    @Rule
    public Screens screens = new Screens();

    @Test
    public void afterLoggingOutMyShowsTheLogInRow() throws Exception {
        // myAs stores the user before building My; accountInfo clicks the account row and builds
        // the screen from the intent it started.
        ActivityController<MyActivity> my = Screens.myAs("1");
        AccountInfoActivity info = Screens.accountInfo(my);
        // The screen has loaded the user from the server before the user leaves it.
        TextView nickname = info.findViewById(R.id.tv_nickname);
        CmsServerRule.await(() -> "Reader".equals(nickname.getText().toString()));
        info.findViewById(R.id.ll_logout).performClick();
        // Checked without waiting: the toast, the finish and the cleared user all follow the click
        // at once.
        assertTrue(ShadowToast.showedToast(info.getString(R.string.logouts)));
        assertTrue(info.isFinishing());
        assertNull(MySpUtils.getUser(info));

        // Pausing and resuming makes My read the stored user again; with none, the log-in row
        // shows its prompt as its second child and the account row is gone.
        my.pause().resume();
        ViewGroup unlogin = my.get().findViewById(R.id.ll_unlogin);
        assertEquals(View.VISIBLE, unlogin.getVisibility());
        assertEquals("点击登录", ((TextView) unlogin.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, my.get().findViewById(R.id.ll_login).getVisibility());
    }
}
