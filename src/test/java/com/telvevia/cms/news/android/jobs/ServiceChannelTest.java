/*
 * Opens the service screen, checks that its title is the main_service string, and waits until the
 * list has bound row 2. Row 0 must show the first news item and row 2 a sponsored item; the back
 * area then finishes the screen.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.ServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service screen lists the service channel's news under its title; back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChannelTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void serviceScreenListsTheServiceChannel() throws Exception {
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // The title is set at once, so it is checked before the wait.
        assertEquals(activity.getString(R.string.main_service), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.item_recy);
        // Waiting for position 2 makes sure rows 0 to 2 are bound before any is read.
        CmsServerRule.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertTrue(BrowseChannelsTest.shows(list.findViewHolderForAdapterPosition(0).itemView, "Bus and metro timetables"));
        assertTrue(BrowseChannelsTest.shows(list.findViewHolderForAdapterPosition(2).itemView, "Sponsored: the book fair"));

        activity.findViewById(R.id.rl_back).performClick();
        // The back click finishes the screen without waiting for the server.
        assertTrue(activity.isFinishing());
    }
}
