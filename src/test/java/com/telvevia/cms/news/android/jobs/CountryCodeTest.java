/*
 * Checks ChoicePhoneCodeActivity in PHONE mode without a server rule. The list is laid out by hand
 * and row 4 is clicked. The activity must then set result code 300 with "61" under "code" and
 * finish.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.ChoicePhoneCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The countries come sorted by pinyin after the pinned ones; a tap returns the dialling code. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    @Test
    public void tappedCountryReturnsItsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoicePhoneCodeActivity.class)
                .putExtra("type", ChoicePhoneCodeActivity.PHONE);
        ChoicePhoneCodeActivity activity = Robolectric.buildActivity(ChoicePhoneCodeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_choice);
        // The measure and layout calls, with a 20000-pixel height, give the RecyclerView a layout
        // pass so that position 4 has a bound holder. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Four pinned regions first, then 澳大利亚 (ao), first in pinyin order.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The result code and the "code" string extra are what the caller of this screen reads
        // back.
        assertEquals(300, shadow.getResultCode());
        assertEquals("61", shadow.getResultIntent().getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }
}
