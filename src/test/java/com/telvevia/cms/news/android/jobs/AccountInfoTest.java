package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** J32: the account info screen, opened from My, edits the nickname, gender and birthday. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    private final List<ActivityController<AccountInfoActivity>> opened = new ArrayList<>();

    /** The account info screen as My opens it. */
    private AccountInfoActivity open(MyActivity my) {
        my.findViewById(R.id.ll_login).performClick();
        opened.add(Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(my).getNextStartedActivity()).setup());
        return opened.get(opened.size() - 1).get();
    }

    @After
    public void close() {
        // Off the EventBus, which outlives the test.
        opened.forEach(ActivityController::destroy);
    }

    /** Waits until the user the screen stores from the server's reply (after each saved change) is as expected. */
    private static void awaitServer(Predicate<User> saved) throws InterruptedException {
        CmsServerRule.await(() -> saved.test(MySpUtils.getUser(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void nicknameGenderAndBirthdayAreSavedAndShownInMy() throws Exception {
        User reader = new User();
        reader.setFrontUserId("1");
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), reader);
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
        AccountInfoActivity info = open(my.get());
        awaitServer(user -> "Reader".equals(user.getFrontUserName()));

        info.findViewById(R.id.ll_nickname).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.et_name)).setText("");
        nickname.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowToast.showedToast(info.getString(R.string.nicknamenoempty)));
        ((EditText) nickname.findViewById(R.id.et_name)).setText("Nightowl");
        nickname.findViewById(R.id.tv_save).performClick();
        awaitServer(user -> "Nightowl".equals(user.getFrontUserName()));

        info.findViewById(R.id.ll_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        awaitServer(user -> info.getString(R.string.female).equals(user.getFrontUserSex()));

        info.findViewById(R.id.ll_birthday).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.picker)).updateDate(1990, 4, 17);
        birthday.findViewById(R.id.tv_save).performClick();
        awaitServer(user -> "1990-05-17".equals(user.getFrontUserBirthday()));

        info.finish();
        my.pause().resume();
        assertEquals("Nightowl", ((TextView) my.get().findViewById(R.id.tv_username)).getText().toString());
        AccountInfoActivity again = open(my.get());
        assertEquals(info.getString(R.string.female), ((TextView) again.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1990-05-17", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
    }
}
