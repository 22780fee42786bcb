/*
 * Plays videos through the app's XiguaPlayer wrapper around a Jzvd-based SpaPlayer and checks the
 * player state shared through static fields. The first test opens VideoActivity with a hand-built
 * News, waits until Jzvd.CURRENT_JZVD holds the feed player, then enters full screen and leaves it
 * with backPress. The second opens a VideoListActivity row, goes to full screen, and waits for a
 * ViewPager2 of further videos. It then swipes up to the second page. Each test ends with
 * Jzvd.releaseAllVideos, so the static player state does not carry into the next test.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.VideoListActivity;
import com.telvevia.cms.news.android.activity.newsdetail.VideoActivity;
import com.telvevia.cms.news.android.fragment.NewsFragment;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.xigua.XiguaPlayer;
import com.telvevia.cms.news.android.xigua.manager.XiguaManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import spa.lyh.cn.ft_videoplayer.SpaPlayer;

/**
 * The video plays in the feed player, which goes to full screen and back to its place;
 * full screen from a list row pages on to the next videos.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void videoPlaysAndLeavesFullScreenWhereItWas() throws Exception {
        // Only the fields the video screen reads are filled in: id, type, title, page, media URL
        // and list image, all pointing at the rule's server.
        News news = new News();
        news.setContentId(4);
        news.setContentTypeId(1300);
        news.setContentTitle("Video: the new bridge opens to traffic");
        news.setContentStaticPage(server.baseUrl() + "/web/content/4.html");
        news.setMediaUrl(server.baseUrl() + "/media/clip.mp4");
        news.setContentListImg(new ArrayList<>(List.of(server.baseUrl() + "/media/news-4.png")));
        // VideoActivity reads the News from the "news" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("news", news);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        XiguaPlayer feed = activity.findViewById(R.id.xiguaplayer);
        // The parent is kept so the test can check that leaving full screen puts the player back
        // in the same place.
        ViewGroup place = (ViewGroup) feed.getParent();
        // CURRENT_JZVD is a static field, so this wait polls player state shared across the whole
        // process.
        CmsServerRule.await(() -> Jzvd.CURRENT_JZVD != null);
        SpaPlayer player = feed.getSpaPlayer();
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(news.getMediaUrl(), player.jzDataSource.getCurrentUrl().toString());

        player.gotoFullscreen();
        // Full screen is recorded in two places: XiguaManager's screen counter and the SpaPlayer's
        // own screen field.
        assertEquals(1, XiguaManager.getInstance().screen);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // backPress returns true when a player left full screen because of it.
        assertTrue(Jzvd.backPress());
        assertEquals(0, XiguaManager.getInstance().screen);
        assertSame(place, feed.getParent());
        // Releases the static player so a later test does not see this one as CURRENT_JZVD.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void fullScreenFromAListRowLoadsTheNextVideosAndASwipeUpPlaysOne() throws Exception {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        CmsServerRule.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView list = ((NewsFragment) activity.getSupportFragmentManager().getFragments().get(0)).getItem_recy();
        // Position 1 has no holder until the list has loaded from the server and laid out that
        // row.
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ViewGroup row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mShadowLayout);
        // The cast relies on the player being the first child of mShadowLayout in the row layout.
        XiguaPlayer feed = (XiguaPlayer) row.getChildAt(0);
        // The SpaPlayer inside the wrapper is made after the row binds, so it is awaited before
        // its buttons are used.
        CmsServerRule.await(() -> feed.getSpaPlayer() != null);
        feed.getSpaPlayer().startButton.performClick();
        CmsServerRule.await(() -> Jzvd.CURRENT_JZVD != null);
        feed.getSpaPlayer().fullscreenButton.performClick();
        // Full screen from a row shows a ViewPager2 inside the feed player.
        ViewPager2 pages = feed.findViewById(R.id.viewpager);
        // The row's video is the latest one; the server's next videos follow it.
        CmsServerRule.await(() -> pages.getAdapter().getItemCount() > 1 && pages.getHeight() > 0);

        // The swipe is measured in fractions of the pager's height, so it needs the laid-out
        // height that the wait above checks for.
        swipeUp(pages);
        CmsServerRule.await(() -> "A day with the fire brigade".equals(Jzvd.CURRENT_JZVD.jzDataSource.title));
        // Page 1 is the first of the server's next videos, after the row's own video on page 0.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Jzvd.backPress());
        Jzvd.releaseAllVideos();
    }

    /** A finger drawn up most of the view's height, in steps of 10 ms. */
    private static void swipeUp(View view) {
        // The finger starts at mid-width and 90% down; for a height of 1000 it goes down at y=900,
        // moves to 800, 700, and on to 100 at 10 to 80 ms, then lifts at 100 at 90 ms, a drag of
        // 800 pixels.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.9f;
        // Every event carries the same down time, which is how MotionEvent ties the moves and the
        // lift to one gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, y - view.getHeight() * 0.1f * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, x, y - view.getHeight() * 0.8f, 0));
    }
}
