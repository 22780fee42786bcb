/*
 * Opens a URL detail screen for a titled news item, with no test server, and uses its share sheet
 * twice. Copying puts the item's static page URL on the clipboard; sharing to WeChat, which the
 * device lacks, shows the share library's install_wechat toast.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import spa.lyh.cn.share_sdk.ShareManager;

/** The share sheet copies the link; WeChat, not on this device, answers that it is missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void copiesTheLinkAndReportsAMissingWeChat() {
        News news = new News();
        // No server rule is used; the News carries everything the sheet needs.
        news.setContentTypeId(101);
        news.setContentTitle("Library extends opening hours");
        news.setContentStaticPage("http://app.newsportal.example/web/content/10.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlDetailActivity.class).putExtra("news", news);
        UrlDetailActivity activity = Robolectric.buildActivity(UrlDetailActivity.class, intent).setup().get();
        // Tells the share library the privacy grant was given before the sheet is used.
        ShareManager.getInstance().submitPolicyGrantResult(true);

        // The more button opens the sheet; the latest dialog is that sheet.
        activity.findViewById(R.id.more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the static page URL itself.
        assertEquals(news.getContentStaticPage(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Opens the sheet again and takes the newest dialog for the WeChat click.
        activity.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        // With no WeChat on the Robolectric device, the share library answers with its
        // install_wechat message as a toast.
        assertTrue(ShadowToast.showedToast(activity.getString(spa.lyh.cn.share_sdk.R.string.install_wechat)));
    }
}
