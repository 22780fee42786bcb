/*
 * Drives SplashActivity under Robolectric against the CmsServerRule server and checks which
 * activities it starts. When the agreement flag is stored first, the splash stores the ad and
 * pop-up ad files and shows its skip view. A tap on the ad then starts the ad detail and the home,
 * and skip starts only the home. Without the flag the splash counts down, finishes into the home
 * and stores no ad.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.SplashActivity;
import com.telvevia.cms.news.android.activity.index.MainActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import spa.lyh.cn.lib_utils.SPUtils;

/** The splash shows its ad and pre-fetches the pop-up ad; a tap opens the ad over the home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    private SplashActivity agreedSplashWithItsAds() throws InterruptedException {
        // The flag is written before the activity is built, so setup already sees the agreed
        // state; the first-launch test omits it and gets no ad.
        SPUtils.putBoolean("isAgree20220415", true, RuntimeEnvironment.getApplication());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = activity.findViewById(R.id.tv_jump);
        // The skip view turning visible is the sign that the ad has been shown.
        CmsServerRule.await(() -> skip.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String started(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call here consumes one
        // started activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tapOnTheAdOpensItOverTheHome() throws Exception {
        SplashActivity activity = agreedSplashWithItsAds();
        assertTrue(new File(MySpUtils.getAdInfo(activity).getLocalPath()).exists());
        assertTrue(new File(MySpUtils.getAdPop(activity).getLocalPath()).exists());

        activity.findViewById(R.id.ad_area).performClick();
        // The ad detail is started before the home, so the queue is read in that order: the ad
        // here, then the home through started.
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), started(activity));
        // The static page is built from this server's base URL plus the ad's path, which shows the
        // ad came from the server.
        assertEquals(server.baseUrl() + "/web/ad/101.html", ((News) ad.getParcelableExtra("news")).getContentStaticPage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipGoesStraightHome() throws Exception {
        SplashActivity activity = agreedSplashWithItsAds();
        activity.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        // A second read finds nothing, so skip starts the home exactly once and nothing else.
        assertNull(started(activity));
    }

    @Test
    public void firstLaunchCountsDownToTheHomeWithoutAds() throws Exception {
        // No agreement flag is stored here, which is what makes this the first-launch path.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_jump).getVisibility());
        CmsServerRule.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity));
        // An empty local path means no ad file was recorded.
        assertEquals("", MySpUtils.getAdInfo(activity).getLocalPath());
    }
}
