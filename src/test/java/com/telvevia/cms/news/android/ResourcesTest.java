/*
 * Checks the package name, that the application label equals the app_name string, and that one red
 * is reached both as a color resource and as the theme's colorPrimary.
 */
package com.telvevia.cms.news.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt-built resources reach the app under the ids that the given R files declare. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void givenIdsResolveThroughTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.telvevia.cms.news.android", context.getPackageName());
        assertEquals(context.getString(R.string.app_name),
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
        // An ARGB int: FF is full alpha, D1252B the red.
        assertEquals(0xFFD1252B, context.getColor(R.color.color_red_d1));

        context.setTheme(R.style.Theme_USAOnline);
        // colorPrimary is looked up through the AppCompat attribute id, which the theme has to
        // set.
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        assertEquals(0xFFD1252B, a.getColor(0, 0));
        // A TypedArray must be recycled after use.
        a.recycle();
    }
}
