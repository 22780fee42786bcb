/*
 * Checks two things on My: the log-in gate on reading history, and a push on/off choice that
 * survives a restart. startAndOpenMy reaches My the way a user does, through the home's tab.
 * lastTagResult reads the push service's reply from the broadcasts that Robolectric records.
 */
package com.telvevia.cms.news.android.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.HistoryActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import spa.lyh.cn.lib_utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void historyAsksForLogInUntilAUserIsStored() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity activity = controller.get();
        // With no user stored, My shows its logged-out block.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_unlogin).getVisibility());
        activity.findViewById(R.id.ll_historyread).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setFrontUserId("1");
        user.setFrontUserName("Reader");
        MySpUtils.setUser(activity, user);
        // Pausing and resuming runs onResume again, which is where My picks up the user just
        // stored.
        controller.pause().resume();
        assertEquals("Reader", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
        activity.findViewById(R.id.ll_historyread).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app's home (policy agreed before) and opens "My" from its tab. */
    private static MyActivity startAndOpenMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        // The tab starts My as a separate activity; the recorded intent is replayed to build it.
        return Robolectric.buildActivity(MyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The push service's answer to the home's last tag registration: 0, or 6012 while it is not running. */
    private static int lastTagResult() {
        // Every broadcast sent during the test is recorded in order; the loop keeps the last one
        // with the message action.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            last = JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction()) ? intent : last;
        }
        // If the extra is absent, -1 is returned, which fails both assertions below.
        return last.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, -1);
    }

    @Test
    public void pushSwitchedOffStaysOffWhenTheAppStartsAgain() {
        // Stores the policy-agreement flag that the home looks for.
        SPUtils.putBoolean("isAgree20220415", true, RuntimeEnvironment.getApplication());
        // The notification permission is granted so the push switch can start checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CheckBox push = startAndOpenMy().findViewById(R.id.cb_open);
        assertEquals(0, lastTagResult());
        assertTrue(push.isChecked());
        // Turning the switch off here is what the second start must respect.
        push.performClick();

        CheckBox again = startAndOpenMy().findViewById(R.id.cb_open);
        // The second start's registration is answered with the not-running code, and the switch is
        // shown off.
        assertEquals(6012, lastTagResult());
        assertFalse(again.isChecked());
    }
}
