/*
 * Logs in by e-mail on the log-in screen, first with a wrong password and then with the right one,
 * and checks what the stored user holds after each. A refusal shows a toast and stores nothing; a
 * success stores the user named "Reader" and finishes the screen.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log-in by e-mail and password stores the user; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void rightPasswordStoresTheUser() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_switch moves the form to e-mail log-in and rl_cb ticks the agreement box before
        // anything is typed.
        activity.findViewById(R.id.tv_switch).performClick();
        activity.findViewById(R.id.rl_cb).performClick();
        ((EditText) activity.findViewById(R.id.et_username)).setText("reader@example.com");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong-one");
        activity.findViewById(R.id.btn_submit).performClick();
        // Any toast counts as the server's refusal; the stored user must still be null.
        CmsServerRule.await(() -> ShadowToast.shownToastCount() > 0);
        assertNull(MySpUtils.getUser(activity));

        ((EditText) activity.findViewById(R.id.et_password)).setText("reader123");
        activity.findViewById(R.id.btn_submit).performClick();
        // Success is seen as the screen finishing, after which the stored user must be named
        // "Reader".
        CmsServerRule.await(activity::isFinishing);
        assertEquals("Reader", MySpUtils.getUser(activity).getFrontUserName());
        assertTrue(activity.isFinishing());
    }
}
