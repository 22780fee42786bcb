/*
 * Resets the password of account 13800000001 through LoginActivity's forget link and
 * ForgetPwdActivity, typing the code Screens.code returns. It then logs in twice on the same
 * LoginActivity: the old password is refused with no user stored, and the reset one stores the
 * user named "Reader".
 */
package com.telvevia.cms.news.android.jobs;

import static com.telvevia.cms.news.android.jobs.Screens.code;
import static com.telvevia.cms.news.android.jobs.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.ForgetPwdActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A password reset with the code the server sends replaces the old password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void afterTheResetOnlyTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = Screens.logInFrom(Robolectric.buildActivity(MyActivity.class).setup());
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPwdActivity forget = Screens.next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_username, "13800000001");
        // The code is fetched after the username is typed, and its result is typed into et_code.
        type(forget, R.id.et_code, code(forget, R.id.tv_getcode));
        type(forget, R.id.et_password, "reset2024");
        assertEquals("Password reset", Screens.click(forget, R.id.btn_submit));

        // The same login instance is used as before the reset, and the refused attempt leaves it
        // open for the next login.
        assertEquals("Wrong account or password", Screens.logIn(login, "13800000001", "reader123"));
        assertNull(MySpUtils.getUser(login));
        Screens.logIn(login, "13800000001", "reset2024");
        // The name "Reader" is not set anywhere in the test.
        assertEquals("Reader", MySpUtils.getUser(login).getFrontUserName());
    }
}
