/*
 * Opens NewsDetailActivity for a News built in the test, with content id 1 and type 1101, and taps
 * go_comment twice. With no user stored, LoginActivity must be started. After user 1 is stored, a
 * dialog must open whose post button sends the text and leads to the comment_success toast.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.LoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Commenting asks for log-in first; a logged-in user's comment is posted and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void loggedInUserPostsAComment() throws Exception {
        // Only the id, type and static page are set, and the object is passed as the "news" extra.
        News news = new News();
        news.setContentId(1);
        news.setContentTypeId(1101);
        news.setContentStaticPage("http://app.newsportal.example/web/content/1.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("news", news);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.go_comment).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later check on the
        // same shadow would not see this one again.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setFrontUserId("1");
        // The user is stored while the same activity is running, so the second click has to pick
        // it up without the screen being rebuilt.
        MySpUtils.setUser(activity, user);
        activity.findViewById(R.id.go_comment).performClick();
        // The latest dialog is the one the second click opened, and content and post are looked up
        // inside it rather than in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("See you at the opening.");
        dialog.findViewById(R.id.post).performClick();
        String success = activity.getString(R.string.comment_success);
        // The toast text is read from resources, and the toast is awaited rather than asserted at
        // once.
        CmsServerRule.await(() -> ShadowToast.showedToast(success));
    }
}
