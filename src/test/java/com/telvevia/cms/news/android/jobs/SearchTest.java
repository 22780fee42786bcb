package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17: a search shows the matching news and keeps the term in the history chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void searchShowsResultsAndRemembersTheTerm() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        shadowOf(activity).setCurrentFocus(box);
        box.setText("bridge");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = activity.findViewById(R.id.rl_search_result);
        CmsServerRule.await(() -> results.getVisibility() == View.VISIBLE);
        RecyclerView history = activity.findViewById(R.id.tab_recy);
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
