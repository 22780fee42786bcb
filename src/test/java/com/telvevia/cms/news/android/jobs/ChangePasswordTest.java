/*
 * Changes a logged-in user's password through AccountInfoActivity and ChangePwdActivity. A wrong
 * old password is sent first and must leave the screen open. The same screen then gets the right
 * old password with the new fields untouched, and a separate LoginActivity shows that only the new
 * password logs in.
 */
package com.telvevia.cms.news.android.jobs;

import static com.telvevia.cms.news.android.jobs.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.activity.my.ChangePwdActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The password is changed from account info once the old one is given. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() throws Exception {
        ActivityController<MyActivity> my = Screens.loggedIn("13800000001", "reader123");
        AccountInfoActivity info = Screens.accountInfo(my);
        info.findViewById(R.id.ll_set_password).performClick();
        ChangePwdActivity change = Screens.next(info, ChangePwdActivity.class);
        // reader124 differs from the login password reader123 by one digit, and the two new fields
        // match, so only the old-password check can refuse the change.
        type(change, R.id.et_oldpwd, "reader124");
        type(change, R.id.et_newpwd, "changed2024");
        type(change, R.id.et_re_newpwd, "changed2024");
        assertEquals("The old password is wrong", Screens.click(change, R.id.btn_submit));
        // The screen must stay open after the refusal, because the retry below reuses it and its
        // typed fields.
        assertFalse(change.isFinishing());

        // Only the old field is retyped; both new fields still hold changed2024 from the first
        // try.
        type(change, R.id.et_oldpwd, "reader123");
        assertEquals(change.getString(R.string.pwd_change_success), Screens.click(change, R.id.btn_submit));
        assertTrue(change.isFinishing());
        // A fresh LoginActivity is built and reused for both tries. It stays open after the
        // refused old password, and only the successful login must finish it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Wrong account or password", Screens.logIn(login, "13800000001", "reader123"));
        Screens.logIn(login, "13800000001", "changed2024");
        assertTrue(login.isFinishing());
    }
}
