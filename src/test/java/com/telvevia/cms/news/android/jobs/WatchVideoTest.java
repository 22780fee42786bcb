package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.newsdetail.VideoActivity;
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

/** J13/J14: the video plays in the feed player, which goes to full screen and back to its place. */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void videoPlaysAndLeavesFullScreenWhereItWas() throws Exception {
        News news = new News();
        news.setContentId(4);
        news.setContentTypeId(1300);
        news.setContentTitle("Video: the new bridge opens to traffic");
        news.setContentStaticPage(server.baseUrl() + "/web/content/4.html");
        news.setMediaUrl(server.baseUrl() + "/media/clip.mp4");
        news.setContentListImg(new ArrayList<>(List.of(server.baseUrl() + "/media/news-4.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("news", news);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        XiguaPlayer feed = activity.findViewById(R.id.xiguaplayer);
        ViewGroup place = (ViewGroup) feed.getParent();
        CmsServerRule.await(() -> Jzvd.CURRENT_JZVD != null);
        SpaPlayer player = feed.getSpaPlayer();
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(news.getMediaUrl(), player.jzDataSource.getCurrentUrl().toString());

        player.gotoFullscreen();
        assertEquals(1, XiguaManager.getInstance().screen);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertTrue(Jzvd.backPress());
        assertEquals(0, XiguaManager.getInstance().screen);
        assertSame(place, feed.getParent());
        Jzvd.releaseAllVideos();
    }
}
