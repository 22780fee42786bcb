/*
 * Opens the article and video detail screens with a News built here, waits for the like bar to
 * show a count, then clicks it and waits for the count to rise by one. The second test stores a
 * user, likes a video, then opens the same video again and expects the bar already selected and no
 * longer clickable. The third test likes from the player's full-screen bar instead of the list
 * header. Every video screen ends with Jzvd.releaseAllVideos so the next screen or test starts
 * without a live player.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.newsdetail.NewsDetailActivity;
import com.telvevia.cms.news.android.activity.newsdetail.VideoActivity;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.xigua.XiguaPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;
import spa.lyh.cn.ft_videoplayer.SpaPlayer;

/**
 * The like bar under an article or a video shows the count; a like adds one, once; the
 * full-screen player likes too. The bar is a list header below the page (and an ad), so the
 * screen is tall enough for the list to lay it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LikeTest {
    /**
     * Each test gets a fresh rule; its baseUrl builds the media URLs the video screens play.
     */
    @Rule
    public CmsServerRule server = new CmsServerRule();

    /**
     * Passes the News under the "news" extra, which the detail screens read; setup() takes the
     * activity through create, start and resume, so the returned screen is already showing.
     * Articles pass a null media URL.
     */
    private static <T extends Activity> T open(Class<T> screen, long contentId, int type, String media) {
        News news = new News();
        news.setContentId(contentId);
        news.setContentTypeId(type);
        news.setContentStaticPage("http://app.newsportal.example/web/content/" + contentId + ".html");
        news.setMediaUrl(media);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("news", news);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The bar is filled only after the server's reply, so this waits until the view exists and its
     * count text is non-empty; reading earlier would give an empty count.
     */
    private static View likeBar(Activity activity) throws InterruptedException {
        CmsServerRule.await(() -> activity.findViewById(R.id.ll_zan) != null
                && ((TextView) activity.findViewById(R.id.ll_zan).findViewById(R.id.zan_no)).length() > 0);
        return activity.findViewById(R.id.ll_zan);
    }

    /**
     * Returns the count as text, so callers compare strings such as "14".
     */
    private static String count(View likeBar) {
        return ((TextView) likeBar.findViewById(R.id.zan_no)).getText().toString();
    }

    @Test
    public void likingAnArticleAddsOne() throws Exception {
        // Content 2 with type 1100 opens as an article; the server's count for it is 14.
        NewsDetailActivity activity = open(NewsDetailActivity.class, 2, 1100, null);
        View bar = likeBar(activity);
        assertEquals("14", count(bar));
        // A clickable bar means this content is not yet liked.
        assertTrue(bar.isClickable());

        // One click should take 14 to 15 and mark both the bar and its zan_btn as selected.
        bar.performClick();
        CmsServerRule.await(() -> count(bar).equals("15"));
        assertTrue(bar.isSelected());
        assertTrue(activity.findViewById(R.id.zan_btn).isSelected());
    }

    @Test
    public void aUsersVideoLikeStaysLiked() throws Exception {
        // A stored user with id "1" is needed so the second open can show the like as already
        // given.
        User user = new User();
        user.setFrontUserId("1");
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), user);
        String media = server.baseUrl() + "/media/clip.mp4";
        View bar = likeBar(open(VideoActivity.class, 4, 1300, media));
        assertEquals("5", count(bar));
        bar.performClick();
        CmsServerRule.await(() -> count(bar).equals("6"));
        // Releases the first player before opening a second screen for the same video.
        Jzvd.releaseAllVideos();

        // Content 4 opened again now reads 6 from the server, selected and not clickable, so a
        // second like cannot be sent.
        View again = likeBar(open(VideoActivity.class, 4, 1300, media));
        assertEquals("6", count(again));
        assertTrue(again.isSelected());
        assertFalse(again.isClickable());
        Jzvd.releaseAllVideos();
    }

    @Test
    public void likingInTheFullScreenPlayer() throws Exception {
        VideoActivity activity = open(VideoActivity.class, 4, 1300, server.baseUrl() + "/media/clip.mp4");
        likeBar(activity);
        // Reaches the SpaPlayer inside the XiguaPlayer view and enters full screen, then clicks
        // the player's own count view rather than the list header.
        SpaPlayer player = ((XiguaPlayer) activity.findViewById(R.id.xiguaplayer)).getSpaPlayer();
        player.gotoFullscreen();
        player.zan_no.performClick();
        String liked = activity.getString(R.string.zan_success);
        // The zan_success toast marks the server's reply; only then is the player's count expected
        // to read 6.
        CmsServerRule.await(() -> ShadowToast.showedToast(liked));
        assertEquals("6", player.zan_no.getText().toString());
        // Leaves full screen before releasing the player.
        Jzvd.backPress();
        Jzvd.releaseAllVideos();
    }
}
