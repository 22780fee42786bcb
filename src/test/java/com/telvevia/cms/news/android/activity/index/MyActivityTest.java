package com.telvevia.cms.news.android.activity.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.HistoryActivity;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void historyAsksForLogInUntilAUserIsStored() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_unlogin).getVisibility());
        activity.findViewById(R.id.ll_historyread).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setFrontUserId("1");
        user.setFrontUserName("Reader");
        MySpUtils.setUser(activity, user);
        controller.pause().resume();
        assertEquals("Reader", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
        activity.findViewById(R.id.ll_historyread).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
