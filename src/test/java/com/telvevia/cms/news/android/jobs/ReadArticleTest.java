/*
 * Opens an article whose static page is on app.newsportal.example and waits for its WebView to
 * load the page under the test server's base URL. Share stays hidden until the page has finished
 * loading; the test then runs the client's start and finish callbacks, after which share shows and
 * the placeholder_news_bottom skeleton is gone.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.newsdetail.NewsDetailActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article's page loads in the detail's head; once loaded, the skeleton goes and share shows. */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void loadedPageRevealsTheArticle() throws Exception {
        News news = new News();
        news.setContentId(1);
        news.setContentTypeId(1101);
        news.setContentStaticPage("http://app.newsportal.example/web/content/1.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("news", news);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web);
        String page = server.baseUrl() + "/web/content/1.html";
        // Waits until the WebView's last loaded URL is the page at the server's base URL.
        CmsServerRule.await(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
        // Before the page finishes, share must still be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.share).getVisibility());

        // Robolectric's WebView does not run the page callbacks itself, so the test calls
        // onPageStarted and then onPageFinished on the app's own client.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_news_bottom).getVisibility());
    }
}
