/*
 * Writes a file into the splash folder, then checks that About us counts it in its cache size and
 * that confirming the clear deletes it and shows zero.
 */
package com.telvevia.cms.news.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.activity.my.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** About us shows the cache size and clears it on confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void clearingTheCacheEmptiesItsFolders() throws Exception {
        File ad = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("splash"), "ad.png");
        // 1536 bytes is 1.5 × 1024, which the screen shows with two decimals as "1.50KB".
        Files.write(ad.toPath(), new byte[1536]);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_clearcash);
        assertEquals("1.50KB", size.getText().toString());

        activity.findViewById(R.id.ll_clearcash).performClick();
        // The clear only runs after the confirm button of the dialog it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(ad.exists());
        // The same TextView is updated in place once the cache is cleared.
        assertEquals("0B", size.getText().toString());
    }
}
