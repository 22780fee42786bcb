/*
 * Opens SecondCommentActivity for parent comment 1 of content 1 with user 1 stored. The test waits
 * for the reply row at position 1 to show its comment_btn and expects that button to read delete.
 * It then deletes the reply through the confirm dialog and waits for delete_success.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.SecondCommentActivity;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.model.comment.Comment;
import com.telvevia.cms.news.android.utils.MySpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A reply thread lists the replies; the author deletes his own after confirming. */
@RunWith(RobolectricTestRunner.class)
public class DeleteOwnReplyTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void authorDeletesHisReply() throws Exception {
        User user = new User();
        user.setFrontUserId("1");
        MySpUtils.setUser(RuntimeEnvironment.getApplication(), user);
        // The parent goes in the "comment" extra and the content id in "contentId". The literal 1L
        // makes it a long extra rather than an int one.
        Comment parent = new Comment();
        parent.setId(1);
        parent.setCommContent("Good news for the east side.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondCommentActivity.class)
                .putExtra("comment", parent).putExtra("contentId", 1L);
        SecondCommentActivity activity = Robolectric.buildActivity(SecondCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy);
        // Checking for the comment_btn view too, not just the holder, avoids reading a row whose
        // layout lacks the button.
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_btn) != null);
        TextView button = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_btn);
        // The same button whose label reads delete is the one clicked next.
        assertEquals(activity.getString(R.string.delete), button.getText().toString());

        button.performClick();
        // The delete runs only after tv_confirm is clicked in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String deleted = activity.getString(R.string.delete_success);
        CmsServerRule.await(() -> ShadowToast.showedToast(deleted));
    }
}
