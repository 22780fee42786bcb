/*
 * Points cms.server at a fixed address, opens a news item whose static page sits on a different
 * host, and checks that the WebView loaded the same path on the host from the setting.
 */
package com.telvevia.cms.news.android.activity.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.model.News;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlDetailActivityTest {

    @After
    public void clearSetting() {
        // System properties live for the whole JVM, so clearing it keeps this address out of later
        // tests.
        System.clearProperty("cms.server");
    }

    @Test
    public void opensTheItemsPageOnTheServerTheSettingNames() {
        System.setProperty("cms.server", "http://127.0.0.1:8123");
        News news = new News();
        news.setContentTypeId(1104);
        news.setContentStaticPage("http://app.news.example/web/userAgreement.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlDetailActivity.class).putExtra("news", news);
        UrlDetailActivity activity = Robolectric.buildActivity(UrlDetailActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web);
        assertEquals("http://127.0.0.1:8123/web/userAgreement.html", shadowOf(web).getLastLoadedUrl());
    }
}
