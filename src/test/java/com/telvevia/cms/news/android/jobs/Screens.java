package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The steps a user takes through the account screens, shared by the account job tests; as a rule,
 * it destroys the screens it built after each test (account info stays on the EventBus otherwise).
 */
public final class Screens extends ExternalResource {
    /**
     * Static, so that the static helpers can register screens. It holds only what next() builds,
     * and after() empties it for the next test.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    @Override
    protected void after() {
        // Destroys every tracked screen, then clears the list, so one test's screens never carry
        // into the next.
        built.forEach(ActivityController::destroy);
        built.clear();
    }

    /** Builds, as the system would, the screen that from started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails if nothing was started or if the started screen is of another type.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        built.add(screen);
        return screen.get();
    }

    /** Hands the finished screen's result back to the screen below that asked for it. */
    static void back(Activity below, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands for the request, since it is the intent the
        // screen below started it with.
        shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the screen to finish or for a toast (the server's reply); returns its text. */
    static String click(Activity screen, int id) throws InterruptedException {
        // Counts the toasts before the click so that only a new one counts as the reply. An older
        // toast would otherwise end the wait at once.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(id).performClick();
        CmsServerRule.await(() -> screen.isFinishing() || ShadowToast.shownToastCount() > shown);
        // Null when the screen finished without a toast.
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** The verification code that the server's reply gives after a click on the view that asks for it. */
    static String code(Activity screen, int id) throws InterruptedException {
        // Takes the first run of six digits. A null text, from a screen that finished without a
        // toast, throws here.
        Matcher code = Pattern.compile("\\d{6}").matcher(click(screen, id));
        assertTrue(code.find());
        return code.group();
    }


    /** My's log-in row opens the log-in screen. */
    static LoginActivity logInFrom(ActivityController<MyActivity> my) {
        my.get().findViewById(R.id.ll_unlogin).performClick();
        return next(my.get(), LoginActivity.class);
    }

    /** Logs in with a phone number or an e-mail address (switching to it) and waits for the reply; returns its toast. */
    static String logIn(LoginActivity login, String account, String password) throws InterruptedException {
        // The code area is hidden in e-mail mode. The switch is clicked only when the mode does
        // not fit the account: "a@b" with the code area showing switches, a phone number with it
        // showing does not.
        if (account.contains("@") == (login.findViewById(R.id.code_area).getVisibility() == View.VISIBLE)) {
            login.findViewById(R.id.tv_switch).performClick();
        }
        // A click toggles the box, so it is clicked only when unchecked.
        if (!((CheckBox) login.findViewById(R.id.cb_ok)).isChecked()) {
            login.findViewById(R.id.rl_cb).performClick();
        }
        type(login, R.id.et_username, account);
        type(login, R.id.et_password, password);
        return click(login, R.id.btn_submit);
    }

    /** My's account row (shown once logged in) opens the account info screen. */
    static AccountInfoActivity accountInfo(ActivityController<MyActivity> my) {
        my.get().findViewById(R.id.ll_login).performClick();
        return next(my.get(), AccountInfoActivity.class);
    }

    /** My, with the user of that id stored as a log-in stores it. */
    static ActivityController<MyActivity> myAs(String frontUserId) {
        User user = new User();
        user.setFrontUserId(frontUserId);
        // Stores the user where a real log-in does, with only the id set.
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), user);
        return Robolectric.buildActivity(MyActivity.class).setup();
    }

    /** My, after logging in from its log-in row. */
    static ActivityController<MyActivity> loggedIn(String account, String password) throws InterruptedException {
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
        LoginActivity login = logInFrom(my);
        logIn(login, account, password);
        // The log-in finishes its screen. back() gives the result to My, and the resume makes My
        // read the stored user.
        back(my.get(), login);
        return my.pause().resume();
    }
}
