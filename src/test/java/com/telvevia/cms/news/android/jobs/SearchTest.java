/*
 * Searches twice from the search screen by pressing the keyboard's search action. "volcano" finds
 * nothing and shows tv_no_result with the term quoted in its message; "bridge" shows the result
 * area, hides that message, and leaves two terms in the history chip list.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.CmsServerRule;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.index.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A search without results says so; the next search shows the matching news without that
 * message and the history chips keep both terms.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public CmsServerRule server = new CmsServerRule();

    @Test
    public void aSearchWithoutResultsSaysSoAndTheNextShowsResults() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        // Focuses the box before the action, as a user typing in it would.
        shadowOf(activity).setCurrentFocus(box);
        box.setText("volcano");
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the search key on the
        // keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView noResult = activity.findViewById(R.id.tv_no_result);
        // Waits for the message to be shown and laid out with a height, not just made visible.
        CmsServerRule.await(() -> noResult.isShown() && noResult.getHeight() > 0);
        assertEquals("没有找到与\"volcano\"相关的结果", noResult.getText().toString());

        box.setText("bridge");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = activity.findViewById(R.id.rl_search_result);
        CmsServerRule.await(results::isShown);
        assertFalse(noResult.isShown());
        RecyclerView history = activity.findViewById(R.id.tab_recy);
        // The history holds both terms, one chip each.
        assertEquals(2, history.getAdapter().getItemCount());
    }
}
