/*
 * Opens FeedbackActivity from the intent MyActivity starts and picks the third type, "Other", from
 * the list loaded through the rule's server. It checks that the extra type field appears and that
 * submit stays unclickable until that field is filled too. Submitting must show the thanks toast
 * and finish the screen.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.MyActivity;
import com.telvevia.cms.news.android.activity.my.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback of a type that asks for its own description is sent once every field is filled. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void feedbackOfTheOtherTypeIsSent() throws Exception {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.findViewById(R.id.ll_feedback).performClick();
        // Built from the intent MyActivity started, so the screen gets the same extras it would
        // get in the app.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        RecyclerView types = activity.findViewById(R.id.rcv_type);
        // Waits for position 2 to be bound before its label is read and clicked.
        CmsServerRule.await(() -> types.findViewHolderForAdapterPosition(2) != null);
        TextView other = types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_quetype);
        assertEquals("Other", other.getText().toString());
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_other_type).getVisibility());

        ((EditText) activity.findViewById(R.id.et_desque)).setText("The text is too small on my phone.");
        ((EditText) activity.findViewById(R.id.et_contact)).setText("reader@example.com");
        View submit = activity.findViewById(R.id.tv_submit);
        // Description and contact are filled but et_other_type is still empty, so submit must not
        // be clickable yet. Setting that one text alone has to make it clickable.
        assertFalse(submit.isClickable());
        ((EditText) activity.findViewById(R.id.et_other_type)).setText("Reading");
        assertTrue(submit.isClickable());
        submit.performClick();
        CmsServerRule.await(() -> ShadowToast.showedToast("Thank you for your feedback"));
        // Finishing is checked only after the toast has been seen.
        assertTrue(activity.isFinishing());
    }
}
