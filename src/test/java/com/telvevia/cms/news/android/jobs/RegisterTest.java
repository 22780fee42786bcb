/*
 * Goes from My to log-in to register, fills in the phone number, the code the server sends and a
 * password, ticks the agreement box and expects a "Registered" toast. It then logs in with the
 * same phone and password, hands the log-in result back to My and checks that the stored user has
 * that phone and that My shows its name.
 */
package com.telvevia.cms.news.android.jobs;

import static com.telvevia.cms.news.android.jobs.Screens.code;
import static com.telvevia.cms.news.android.jobs.Screens.type;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.activity.my.RegisterActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An account registered by phone with the code the server sends logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void aPhoneRegisteredWithItsCodeLogsIn() throws Exception {
        // My starts without a stored user, so its log-in row is the way in.
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
        LoginActivity login = Screens.logInFrom(my);
        login.findViewById(R.id.right_area).performClick();
        RegisterActivity register = Screens.next(login, RegisterActivity.class);
        type(register, R.id.et_username, "13900000002");
        // Screens.code clicks tv_getcode, waits for the reply toast and takes the first six-digit
        // run from its text.
        type(register, R.id.et_code, code(register, R.id.tv_getcode));
        type(register, R.id.et_password, "news2024");
        register.findViewById(R.id.rl_cb).performClick();
        // Screens.click returns the latest toast's text; "Registered" is the server's answer here.
        assertEquals("Registered", Screens.click(register, R.id.btn_submit));

        // For an account without "@", logIn switches the form so code_area is showing, ticks the
        // box if needed, types and submits.
        Screens.logIn(login, "13900000002", "news2024");
        // back asserts the log-in screen is finishing and passes its result to My; pause and
        // resume make My read the stored user.
        Screens.back(my.get(), login);
        my.pause().resume();
        User user = MySpUtils.getUser(login);
        assertEquals("13900000002", user.getFrontUserMobile());
        assertEquals(user.getFrontUserName(), ((TextView) my.get().findViewById(R.id.tv_username)).getText().toString());
    }
}
