/*
 * Checks the home screen's channels against the rule's server. The tab bar fills with three
 * channels, and the first channel mixes a banner, news and sponsored items. Scrolling to the end
 * appends a page, and a pull on the refresh frame brings the list back to the first page. The
 * second test starts with the server address pointing elsewhere and recovers through the refresh
 * view. The titles and shows helpers are package-visible; BrowseVideoChannelsTest uses titles too.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.adapter.NewsListAdapter;
import com.telvevia.cms.news.android.fragment.NewsFragment;
import com.telvevia.cms.news.android.model.News;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.lib_utils.SPUtils;

/** The home shows the channels; a channel lists its banner, news and ads, pages on and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class BrowseChannelsTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    /**
     * Reads titles from the NewsListAdapter's items rather than from views, so it also counts rows
     * that are not laid out. The cast assumes the fragment's content adapter is a NewsListAdapter.
     */
    static List<String> titles(NewsFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (News news : ((NewsListAdapter) fragment.getHelper().getContentAdapter()).getItems()) {
            titles.add(news.getContentTitle());
        }
        return titles;
    }

    /**
     * Uses findViewsWithText with FIND_VIEWS_WITH_TEXT on the view and its children. It returns
     * true when at least one view's text contains the given string.
     */
    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void channelShowsBannerNewsAndAdsPagesOnAndRefreshes() throws Exception {
        // Stores that boolean key as true before the activity is built, so the screen starts with
        // the flag already set.
        SPUtils.putBoolean("isAgree20220415", true, RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tab);
        CmsServerRule.await(() -> tabs.getTabCount() == 3);
        assertEquals("World", tabs.getTitleView(1).getText().toString());
        NewsFragment headlines = (NewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = headlines.getItem_recy();
        // The first page holds 10 items, with sponsored titles at indexes 2 and 7, so ads share
        // the list with news. Row 0 is the banner and is checked through its view's text.
        CmsServerRule.await(() -> titles(headlines).size() == 10);
        List<String> titles = titles(headlines);
        assertEquals("Rail strike called off after late talks", titles.get(1));
        assertEquals("Sponsored: the book fair", titles.get(2));
        assertEquals("Sponsored: learn a language in 10 weeks", titles.get(7));
        assertEquals("Museum returns borrowed paintings", titles.get(9));
        View banner = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(banner, "City council approves new river park"));

        // Scrolling to the last row has to load the next page. 10 + 3 = 13 means the three new
        // items were appended after the first ten instead of replacing them; index 11 is the
        // second of those three.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        CmsServerRule.await(() -> titles(headlines).size() == 13);
        assertEquals("Library extends opening hours", titles(headlines).get(11));

        // Back at the top, the test waits for row 0's holder so that the drag starts with the list
        // at its start.
        list.scrollToPosition(0);
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View frame = activity.findViewById(R.id.rotate_header_list_view_frame);
        // DOWN at y 10, MOVE to y 400 and UP share one down time and make a 390-pixel downward
        // drag. The count going back from 13 to 10 shows the refresh replaced the list with the
        // first page.
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        CmsServerRule.await(() -> titles(headlines).size() == 10);
    }

    @Test
    public void unreachableServerOffersARetry() throws Exception {
        SPUtils.putBoolean("isAgree20220415", true, RuntimeEnvironment.getApplication());
        // Points cms.server away from the rule's server before the activity starts, so the first
        // load cannot reach it and the refresh view is expected to appear.
        System.setProperty("cms.server", "http://127.0.0.1:9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CmsServerRule.await(() -> activity.findViewById(R.id.refresh) != null);
        // The address is restored before the click, so the retry goes to the rule's server and the
        // three tabs can load.
        System.setProperty("cms.server", server.baseUrl());
        activity.findViewById(R.id.refresh).performClick();
        SlidingTabLayout tabs = activity.findViewById(R.id.tab);
        CmsServerRule.await(() -> tabs.getTabCount() == 3);
    }
}
