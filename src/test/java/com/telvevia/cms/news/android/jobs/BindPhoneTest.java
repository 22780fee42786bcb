/*
 * Binding a phone to the editor's account, reached through My, account info and the bind screen.
 * The first test sends a wrong code and then the right one, and checks the server's record for id
 * 2. The second test uses a phone that already belongs to another account. It waits for the merge
 * dialog, picks the second account and checks that the app then holds user 1.
 */
package com.telvevia.cms.news.android.jobs;

import static com.telvevia.cms.news.android.jobs.Screens.code;
import static com.telvevia.cms.news.android.jobs.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.AccountInfoActivity;
import com.telvevia.cms.news.android.activity.my.BandActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Binding a phone to an account needs the code sent to it; another account's phone offers the merge. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();
    @Rule
    public Screens screens = new Screens();
    /**
     * Kept in fields so each test can check My and account info after the bind screen finishes.
     */
    private ActivityController<MyActivity> my;
    private AccountInfoActivity info;

    /** The editor (who has no phone) opens the bind-phone screen from My's account info. */
    private BandActivity bindPhone(String phone) throws Exception {
        my = Screens.loggedIn("editor@example.com", "editor123");
        info = Screens.accountInfo(my);
        info.findViewById(R.id.ll_bindphone).performClick();
        BandActivity band = Screens.next(info, BandActivity.class);
        type(band, R.id.et_username, phone);
        return band;
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneBindsThePhone() throws Exception {
        BandActivity band = bindPhone("13900000003");
        String code = code(band, R.id.tv_getcode);
        // The wrong code is the real one plus 1, wrapped at a million and zero-padded: "999999"
        // becomes "000000", so it always differs from the real code.
        type(band, R.id.et_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        assertEquals("Wrong verification code", Screens.click(band, R.id.btn_submit));
        // A refused code leaves the bind screen open for another try.
        assertFalse(band.isFinishing());

        type(band, R.id.et_code, code);
        assertEquals("Bound", Screens.click(band, R.id.btn_submit));
        assertTrue(band.isFinishing());
        TextView bound = info.findViewById(R.id.tv_bindphone);
        // Account info shows the bound label once it has taken in the change.
        CmsServerRule.await(() -> info.getString(R.string.alreadybind).equals(bound.getText().toString()));
        assertTrue(server.get("/ums/front/getFrontUserByFrontUserId?frontUserId=2").contains("\"frontUserMobile\":\"13900000003\""));
    }

    @Test
    public void thePhoneOfAnotherAccountMergesTheTwoIntoTheChosenOne() throws Exception {
        // This number belongs to the account shown as Reader, which the later checks show to be
        // user 1.
        BandActivity band = bindPhone("13800000001");
        type(band, R.id.et_code, code(band, R.id.tv_getcode));
        band.findViewById(R.id.btn_submit).performClick();
        // The choice dialog opens only after the server answers, so the test waits for it.
        CmsServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("Editor", ((TextView) choose.findViewById(R.id.tv_username1)).getText().toString());
        assertEquals("Reader", ((TextView) choose.findViewById(R.id.tv_username2)).getText().toString());

        // The second row is Reader's account, the one chosen to keep.
        choose.findViewById(R.id.rl_user2).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        CmsServerRule.await(band::isFinishing);
        // After the merge the app stores user 1, the account that was chosen.
        assertEquals("1", MySpUtils.getUser(band).getFrontUserId());
        info.finish();
        my.pause().resume();
        assertEquals("Reader", ((TextView) my.get().findViewById(R.id.tv_username)).getText().toString());
        // After the merge, the server's reply for id 2 carries code 201.
        assertTrue(server.get("/ums/front/getFrontUserByFrontUserId?frontUserId=2").contains("\"code\":201"));
    }
}
