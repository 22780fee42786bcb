/*
 * Starts the main screen with the privacy choice already stored so it can cache the report
 * reasons, then stores user id "1" and opens an article. The test waits for exactly one report
 * view in the comment list, clicks it and builds ReportActivity from the intent started for a
 * result. In that screen it picks the "Abuse" reason at position 1 and submits; handing the result
 * back to the article makes it show the report_success toast.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.ReportActivity;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.activity.newsdetail.NewsDetailActivity;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import spa.lyh.cn.lib_utils.SPUtils;

/** The reasons cached at start list in the report screen; the chosen one reports the comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportCommentTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void reportingAnotherUsersComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The stored agreement keeps the privacy dialog from showing, so the main screen goes on
        // to fetch the reasons; the wait ends once getReportList is not null.
        SPUtils.putBoolean("isAgree20220415", true, app);
        Robolectric.buildActivity(MainActivity.class).setup();
        CmsServerRule.await(() -> MySpUtils.getReportList(app) != null);
        // A stored user is set only after the reasons are cached and before the article opens.
        User user = new User();
        user.setFrontUserId("1");
        MySpUtils.setUser(app, user);
        News news = new News();
        news.setContentId(1);
        news.setContentTypeId(1101);
        news.setContentStaticPage("http://app.newsportal.example/web/content/1.html");
        Intent intent = new Intent(app, NewsDetailActivity.class).putExtra("news", news);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ArrayList<View> report = new ArrayList<>();
        // findViewsWithText adds matches to the list, so it is cleared on every poll; exactly one
        // match means one other user's comment carries a report link.
        CmsServerRule.await(() -> {
            report.clear();
            detail.findViewById(R.id.recy).findViewsWithText(report, detail.getString(R.string.report), View.FIND_VIEWS_WITH_TEXT);
            return report.size() == 1;
        });
        report.get(0).performClick();

        // The report screen is not started by Robolectric; it is built from the intent the article
        // asked a result for.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, asked).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.recy);
        // Row 1 holds the "Abuse" reason once the list has bound it.
        CmsServerRule.await(() -> reasons.findViewHolderForAdapterPosition(1) != null);
        View abuse = reasons.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(BrowseChannelsTest.shows(abuse, "Abuse"));
        abuse.performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting with a reason chosen finishes the screen and sets its result.
        assertTrue(screen.isFinishing());

        // Passes the report screen's result code and intent back to the article, which then
        // reports the comment.
        shadowOf(detail).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String reported = detail.getString(R.string.report_success);
        CmsServerRule.await(() -> ShadowToast.showedToast(reported));
    }
}
