/*
 * Walks the e-paper screens against the CmsServerRule server: NewsPaperActivity's issue grid,
 * NewspaperDetailActivity's pages, the share dialog and NewspaperSelectActivity. The test links
 * the activities by hand: it takes the intent an activity started from its shadow and builds the
 * next activity from it, or passes a result back with receiveResult. await runs the paused main
 * looper, and texts collects the text that is shown. openPaper waits for issue "20240615" as the
 * sign the grid has loaded. openIssue opens the first grid cell and waits until page 0's
 * LargeImageView reports hasLoad.
 */
package spa.lyh.cn.ft_newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter4.loadState.LoadState;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.activity.index.NewsPaperActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import spa.lyh.cn.ft_newspaper.activity.NewspaperDetailActivity;
import spa.lyh.cn.ft_newspaper.activity.NewspaperSelectActivity;
import spa.lyh.cn.ft_newspaper.fragment.PaperListFragment;
import spa.lyh.cn.ft_newspaper.model.NewspaperListBean;
import spa.lyh.cn.lib_largeimageview.LargeImageView;

/** The e-paper against the stand-in CMS server, which the cms.server setting points it at. */
@RunWith(RobolectricTestRunner.class)
public class NewspaperTest {

    @Rule
    public CmsServerRule server = new CmsServerRule();

    /** Runs the paused main looper until done, as the app's main thread would. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s. Each round sleeps before idling, so replies
        // posted from network threads are run in the same round.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts the view shows. */
    private static List<String> texts(View view) {
        // Each level builds its own list and adds its children's texts after its own, in
        // depth-first order.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static NewsPaperActivity openPaper() throws InterruptedException {
        return openPaper(new Intent(RuntimeEnvironment.getApplication(), NewsPaperActivity.class));
    }

    private static NewsPaperActivity openPaper(Intent intent) throws InterruptedException {
        NewsPaperActivity activity = Robolectric.buildActivity(NewsPaperActivity.class, intent).setup().get();
        // Issue "20240615" showing means the journal's issues have arrived from the server.
        await(() -> texts(activity.getWindow().getDecorView()).contains("20240615"));
        return activity;
    }

    @Test
    public void journalsAndTheirIssuesShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.telvevia.cms.news.android.R.id.tab_near).performClick();
        // tab_near on the home starts the paper screen; building from that started intent opens it
        // the way the home does.
        NewsPaperActivity activity = openPaper(shadowOf(main).getNextStartedActivity());
        // On the server's data the first journal, City Daily, is shown by default and has issue
        // 20240614 besides 20240615.
        assertEquals("City Daily", ((TextView) activity.findViewById(R.id.banmain_name)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("20240614"));
    }

    /** Opens the latest issue of the first journal from the grid, and waits for its first page. */
    private static NewspaperDetailActivity openIssue() throws InterruptedException {
        NewsPaperActivity activity = openPaper();
        RecyclerView grid = activity.findViewById(R.id.item_recy);
        // Child 0 is the grid's first cell, the latest issue; its id on the server's data is 1001.
        grid.getChildAt(0).findViewById(R.id.newspaper_img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1001, intent.getLongExtra("issueId", 0));
        NewspaperDetailActivity detail = Robolectric.buildActivity(NewspaperDetailActivity.class, intent).setup().get();
        // page returns null until the pager has bound position 0, so the null test comes before
        // hasLoad.
        await(() -> page(detail, 0) != null && page(detail, 0).hasLoad());
        return detail;
    }

    /** The view of the page at position, once the pager has made it. */
    private static LargeImageView page(NewspaperDetailActivity detail, int position) {
        // The cast relies on ViewPager2 keeping its RecyclerView as its first child; holders are
        // then looked up by adapter position.
        RecyclerView pages = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.viewpager2)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.photo);
    }

    @Test
    public void anIssueOpensOnItsFirstPage() throws Exception {
        NewspaperDetailActivity detail = openIssue();
        ViewPager2 pages = detail.findViewById(R.id.viewpager2);
        assertEquals(0, pages.getCurrentItem());
        // The issue has four pages on the server's data, the last being the notices page.
        assertEquals(4, pages.getAdapter().getItemCount());
        detail.findViewById(R.id.menu).performClick();
        // Runs the work the menu tap posted, so the page list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(detail.findViewById(R.id.left_recy)).contains("A1 Front page"));
    }

    /** Taps the middle of the view now and then, until the activity starts another or times run out. */
    private static Intent tap(View view, NewspaperDetailActivity detail, int times) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the loop stops as soon as a tap
        // starts something. The final getNextStartedActivity then removes and returns it, or null
        // if nothing started.
        for (int i = 0; i < times && shadowOf(detail).peekNextStartedActivity() == null; i++) {
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at the view's centre make one tap.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            // Each round gives the server's hot areas time to arrive, so taps before then simply
            // start nothing.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aTapOnAHotAreaOpensItsArticleAndAPageWithoutThemOpensNothing() throws Exception {
        NewspaperDetailActivity detail = openIssue();
        // Taps count once the page's hot areas have come; the front page's lead story fills its middle.
        Intent article = tap(page(detail, 0), detail, 1000);
        assertEquals(UrlDetailActivity.class.getName(), article.getComponent().getClassName());
        News news = article.getParcelableExtra("news");
        // The lead story is the server's content 1.
        assertTrue(news.getContentStaticPage(), news.getContentStaticPage().endsWith("/web/content/1.html"));

        // The notices page has no hot areas: the server answers 201 for it.
        ((ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(3, false);
        // The notices page must be bound and its image loaded before tapping, as with page 0.
        await(() -> page(detail, 3) != null && page(detail, 3).hasLoad());
        // 50 taps start nothing, so getNextStartedActivity returns null.
        assertNull(tap(page(detail, 3), detail, 50));
    }

    @Test
    public void sharingAPageCopiesItsIssueLink() throws Exception {
        NewspaperDetailActivity detail = openIssue();
        View share = detail.findViewById(R.id.share);
        assertTrue(share.isShown());
        share.performClick();
        // The latest dialog is the one the share click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // copy_url comes from the app's R, not this module's.
        dialog.findViewById(com.telvevia.cms.news.android.R.id.copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries journal 1, issue 1001 and the issue's date.
        assertEquals("http://paperwap.example?journalId=1&issueId=1001&month=2024-06-15",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void scrollingDownLoadsTheNextIssuesUntilTheLast() throws Exception {
        NewsPaperActivity activity = openPaper();
        PaperListFragment fragment = (PaperListFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.telvevia.cms.news.android.R.id.fl_main);
        // The adapter's item list is read live, so the waits below see it grow as pages load.
        List<?> issues = fragment.getHelper().getContentAdapter().getItems();
        assertEquals(48, issues.size());
        RecyclerView grid = activity.findViewById(R.id.item_recy);
        // Scrolling to the last item, index 47, triggers the trailing load of the next page, which
        // brings the list to 60 items.
        grid.scrollToPosition(47);
        await(() -> issues.size() == 60);
        assertEquals("20240417", ((NewspaperListBean) issues.get(59)).getIssueTitle());
        // A second scroll past the end asks for more; NotLoading(true) means the end was reached,
        // and the count stays at 60.
        grid.scrollToPosition(60);
        await(() -> new LoadState.NotLoading(true).equals(fragment.getHelper().getTrailingLoadState()));
        assertEquals(60, issues.size());
    }

    @Test
    public void aChosenJournalReplacesTheIssues() throws Exception {
        NewsPaperActivity activity = openPaper();
        activity.findViewById(R.id.click_select).performClick();
        // The screen was started for a result, so the request intent is kept to match when the
        // result is passed back.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        NewspaperSelectActivity select = Robolectric.buildActivity(NewspaperSelectActivity.class, choose).setup().get();
        RecyclerView journals = select.findViewById(R.id.recy);
        // Row 1 is the second journal; choosing it sets a result and finishes the select screen.
        journals.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        // Passes the select screen's result code and data back to the paper screen, as the system
        // would on return.
        shadowOf(activity).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // "20240608" showing means the chosen journal's issues have replaced the first journal's.
        await(() -> texts(activity.getWindow().getDecorView()).contains("20240608"));
        assertEquals("Weekend Review", ((TextView) activity.findViewById(R.id.banmain_name)).getText().toString());
    }
}
