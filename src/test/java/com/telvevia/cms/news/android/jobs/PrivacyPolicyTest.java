/*
 * On the first launch of the main screen, the privacy dialog is shown; its second link opens the
 * user privacy agreement page in UrlDetailActivity. Agreeing closes the dialog, stores true under
 * isAgree20220415 and asks for POST_NOTIFICATIONS; even when that request is denied, the
 * news_alert notification channel exists afterward. Rejecting finishes the screen and leaves the
 * flag unset.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import spa.lyh.cn.lib_utils.SPUtils;

/** The first launch shows the privacy policy; agreeing keeps the choice and sets push up. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void agreeingStoresTheChoiceAndSetsUpPushEvenWithoutTheNotificationPermission() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored under isAgree20220415 at the start of each test, so the dialog is
        // expected to show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView links = dialog.findViewById(R.id.policy_bottom);
        // The links in policy_bottom are URLSpans; index 1 is the second one, and clicking it must
        // open the agreement page.
        URLSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class);
        spans[1].onClick(links);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlDetailActivity.class.getName(), opened.getComponent().getClassName());
        News page = opened.getParcelableExtra("news");
        assertEquals("http://app.portal.example/web/userPrivacyAgreement.html", page.getContentStaticPage());

        // Agreeing must close the dialog and store the choice before the permission request is
        // checked.
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getBoolean("isAgree20220415", false, activity));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Delivers a denied result by hand, with the request's own code and permissions, as the
        // system would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The channel must be created even though the permission was denied.
        assertNotNull(notifications.getNotificationChannel("news_alert"));
    }

    @Test
    public void rejectingClosesTheApp() {
        // Reject is clicked on the dialog that setup() just showed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.reject).performClick();
        assertTrue(activity.isFinishing());
        // The false default is read back, so no agreement was stored.
        assertFalse(SPUtils.getBoolean("isAgree20220415", false, activity));
    }
}
