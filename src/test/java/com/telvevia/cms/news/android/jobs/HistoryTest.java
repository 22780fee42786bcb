/*
 * Covers both pages of HistoryActivity as MyActivity opens it: page 0 lists what user 1 read and
 * page 1 lists his comments. The logIn step stores user 1 before each test. openHistoryPage builds
 * the screens, and text returns null while a row or its view is missing, so await conditions stay
 * false instead of throwing. The reading test opens a feed item from ServiceActivity and checks
 * the server's record before it opens the history.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.index.ServiceActivity;
import com.telvevia.cms.news.android.activity.my.HistoryActivity;
import com.telvevia.cms.news.android.activity.newsdetail.NewsDetailActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The "My" tab's history screen lists what the user read and what he commented. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Before
    public void logIn() {
        User user = new User();
        user.setFrontUserId("1");
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), user);
    }

    /** The history screen as MyActivity opens it, on the page of the tab given. */
    private static RecyclerView openHistoryPage(int page) {
        // Builds MyActivity, clicks ll_historyread and builds HistoryActivity from the intent it
        // started. The pager is moved to the page first, then requireView is called on the
        // fragment at that index, and it throws if that fragment has no view.
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.findViewById(R.id.ll_historyread).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        ((ViewPager) history.findViewById(R.id.vp)).setCurrentItem(page);
        return history.getSupportFragmentManager().getFragments().get(page).requireView().findViewById(R.id.item_recy);
    }

    /**
     * Returns null when the holder is not bound or the id is not in its row. Callers call equals
     * on the expected literal, so a null result simply fails the comparison.
     */
    private static String text(RecyclerView list, int row, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void anItemOpenedWhileLoggedInIsInTheReadingHistory() throws Exception {
        ServiceActivity feed = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView rows = feed.findViewById(R.id.item_recy);
        // Needs both a bound row 0 and more than three items before the first row is clicked.
        CmsServerRule.await(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.getAdapter().getItemCount() > 3);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the detail intent off the feed's queue.
        shadowOf(feed).getNextStartedActivity();
        // The view is recorded in the background; the server's record is awaited before the screen asks for it.
        URL record = new URL(server.baseUrl() + "/app/content/getAccess?frontUserId=1");
        // Reads getAccess with plain URL streams. Any exception counts as not yet, so a failed
        // request only keeps the wait going.
        CmsServerRule.await(() -> {
            try (InputStream in = record.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Bus and metro timetables");
            } catch (Exception e) {
                return false;
            }
        });

        RecyclerView read = openHistoryPage(0);
        // Exactly one item is expected: the one opened from the feed.
        CmsServerRule.await(() -> "Bus and metro timetables".equals(text(read, 0, R.id.title)));
        assertEquals(1, read.getAdapter().getItemCount());
        read.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Read from the application's shadow. The row must open UrlDetailActivity with content id
        // 17 in its "news" extra.
        Intent opened = shadowOf(feed.getApplication()).getNextStartedActivity();
        assertEquals(UrlDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(17, ((News) opened.getParcelableExtra("news")).getContentId());
    }

    @Test
    public void myCommentOpensItsArticleAndIsDeleted() throws Exception {
        // Row 0 of the comments page shows both the comment text and the title of its article.
        RecyclerView mine = openHistoryPage(1);
        CmsServerRule.await(() -> "When does the work start?".equals(text(mine, 0, R.id.comment_content)));
        assertEquals("City council approves new river park", text(mine, 0, R.id.news_title));
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A comment row opens NewsDetailActivity for content 1 with the News in the "news" extra.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, ((News) opened.getParcelableExtra("news")).getContentId());

        // The delete button sits inside row 0. After the confirm and the delete_success toast, the
        // other comment must be at row 0 with one row left.
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String deleted = RuntimeEnvironment.getApplication().getString(R.string.delete_success);
        CmsServerRule.await(() -> ShadowToast.showedToast(deleted)
                && "Agreed, the paths are long overdue.".equals(text(mine, 0, R.id.comment_content)));
        assertEquals(1, mine.getAdapter().getItemCount());
    }
}
