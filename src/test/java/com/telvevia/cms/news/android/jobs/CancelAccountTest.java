/*
 * Walks account cancellation from a logged-in MyActivity through About us into
 * CancelLationActivity, using the Screens helpers for navigation, typing and codes. After the
 * server marks user 1 cancelled, the test goes back through About us to MyActivity to see the
 * logged-out row, then tries the old credentials. Each step needs the screen the previous one
 * opened, so the clicks cannot be reordered.
 */
package com.telvevia.cms.news.android.jobs;

import static com.telvevia.cms.news.android.jobs.Screens.code;
import static com.telvevia.cms.news.android.jobs.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AboutUsActivity;
import com.telvevia.cms.news.android.activity.my.CancelLationActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The account is cancelled from About us with the code sent to its phone. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void aCancelledAccountIsLoggedOutAndCanNotLogInAgain() throws Exception {
        // Kept as a controller rather than an activity so that MyActivity can be paused and
        // resumed after the cancellation.
        ActivityController<MyActivity> my = Screens.loggedIn("13800000001", "reader123");
        my.get().findViewById(R.id.ll_aboutus).performClick();
        AboutUsActivity about = Screens.next(my.get(), AboutUsActivity.class);
        about.findViewById(R.id.ll_cancel_user).performClick();
        CancelLationActivity cancel = Screens.next(about, CancelLationActivity.class);
        // The rl_cb row is clicked before tv_next1, so the next step runs with it ticked.
        cancel.findViewById(R.id.rl_cb).performClick();
        cancel.findViewById(R.id.tv_next1).performClick();
        // Back from the code page returns to the choice of phone or e-mail.
        Screens.click(cancel, R.id.ll_email);
        cancel.onBackPressed();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_page2).getVisibility());
        // The code comes from the phone row, although the e-mail row was tapped before going back.
        // After back, page 2 offers both choices again.
        type(cancel, R.id.et_code, code(cancel, R.id.ll_phone));
        cancel.findViewById(R.id.tv_next3).performClick();
        assertEquals("Account cancelled", Screens.click(cancel, R.id.tv_cancellation));
        // The server is asked directly: user 1 must now report frontUserState 2.
        assertTrue(server.get("/ums/front/getFrontUserByFrontUserId?frontUserId=1").contains("\"frontUserState\":2"));

        // After returning from cancel to about, the ll_cancel_user row must be GONE.
        Screens.back(about, cancel);
        assertEquals(View.GONE, about.findViewById(R.id.ll_cancel_user).getVisibility());
        about.finish();
        // Pausing and resuming makes MyActivity go through its resume step again, and ll_unlogin
        // must then be visible.
        my.pause().resume();
        assertEquals(View.VISIBLE, my.get().findViewById(R.id.ll_unlogin).getVisibility());
        LoginActivity login = Screens.logInFrom(my);
        // The old credentials are refused, and no user is stored after the failed attempt.
        assertEquals("Wrong account or password", Screens.logIn(login, "13800000001", "reader123"));
        assertNull(MySpUtils.getUser(login));
    }
}
