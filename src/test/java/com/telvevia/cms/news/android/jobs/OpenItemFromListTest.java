/*
 * Opens the service screen, waits for its list to fill, and taps the first row. The intent that
 * the tap starts must target UrlDetailActivity and carry the row's News, with content id 17, under
 * "news".
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.ServiceActivity;
import com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity;
import com.telvevia.cms.news.android.model.News;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped row of a channel's list opens the screen its content type routes to. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemFromListTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void tappedRowOpensItsPage() throws Exception {
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_recy);
        // Waits for row 0 to be bound and for the adapter to hold more than three items, so the
        // list is the server's and not empty.
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.getAdapter().getItemCount() > 3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity returns the intent the tap started, without running that screen.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(17, ((News) opened.getParcelableExtra("news")).getContentId());
    }
}
