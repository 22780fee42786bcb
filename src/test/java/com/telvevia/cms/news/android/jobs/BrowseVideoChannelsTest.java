/*
 * Opens VideoListActivity against the rule's server and checks its three tabs: the first uses the
 * new_video string, and "Sport clips" is third. The first tab's fragment lists four videos and
 * shows a share button on its row, and tapping the third tab loads that channel's three videos.
 * Titles are read with BrowseChannelsTest.titles.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.VideoListActivity;
import com.telvevia.cms.news.android.fragment.NewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The video tab lists the latest videos first, then the video channels, each with share. */
@RunWith(RobolectricTestRunner.class)
public class BrowseVideoChannelsTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void latestVideosThenEachVideoChannel() throws Exception {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tab);
        CmsServerRule.await(() -> tabs.getTabCount() == 3);
        assertEquals(activity.getString(R.string.new_video), tabs.getTitleView(0).getText().toString());
        assertEquals("Sport clips", tabs.getTitleView(2).getText().toString());
        NewsFragment latest = (NewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = latest.getItem_recy();
        // Both conditions must hold at once: a bound holder at adapter position 1, whose share
        // button is read below, and four loaded titles. The view named firstVideo comes from
        // position 1, while the first title is item 0 of the adapter's items.
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(1) != null
                && BrowseChannelsTest.titles(latest).size() == 4);
        assertEquals("Night market in two minutes", BrowseChannelsTest.titles(latest).get(0));
        View firstVideo = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, firstVideo.findViewById(R.id.share_btn).getVisibility());

        ((View) tabs.getTitleView(2).getParent()).performClick();
        // The fragments are read after the click, and the one at index 2 is taken as the sport
        // channel, matching tab index 2.
        List<?> pages = activity.getSupportFragmentManager().getFragments();
        NewsFragment sport = (NewsFragment) pages.get(2);
        CmsServerRule.await(() -> BrowseChannelsTest.titles(sport).size() == 3);
        assertEquals("Marathon highlights", BrowseChannelsTest.titles(sport).get(0));
    }
}
