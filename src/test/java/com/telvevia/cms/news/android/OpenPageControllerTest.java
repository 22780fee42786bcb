/*
 * Follows a tapped push notification end to end: MyReceiver gets the opened-notification
 * broadcast, starts OpenPageController, and that controller, on create alone, starts the detail
 * screen for the item named in the push's JSON and finishes itself.
 */
package com.telvevia.cms.news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telvevia.cms.news.android.activity.newsdetail.VideoActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import spa.lyh.cn.ft_jpush.receiver.MyReceiver;

@RunWith(RobolectricTestRunner.class)
public class OpenPageControllerTest {

    @Test
    public void tappedPushOpensTheItemItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The push's extra is a JSON object whose data names content 4 of type 1300; the test
        // expects type 1300 to lead to VideoActivity.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"data\":{\"contentId\":4,\"contentTypeId\":1300,\"contentStaticPage\":\"http://app.newsportal.example/4.html\"}}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenPageController.class.getName(), opened.getComponent().getClassName());

        // Only create() is run, so the forwarding has to happen during onCreate.
        OpenPageController controller = Robolectric.buildActivity(OpenPageController.class, opened).create().get();
        Intent detail = shadowOf(controller).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), detail.getComponent().getClassName());
        // The item reaches the detail screen as a parcelable News under the key "news", carrying
        // the pushed contentId.
        assertEquals(4, ((News) detail.getParcelableExtra("news")).getContentId());
        assertTrue(controller.isFinishing());
    }
}
