/*
 * Finds the ViewBinding classes of several packages by listing the class folders on the classpath,
 * then calls each one's static inflate through reflection. Every binding gets a fresh parent and
 * the same inflater taken from a themed activity. A failure thrown inside inflate is collected
 * rather than stopping the run, so one report names every binding that broke.
 */
package com.telvevia.cms.news.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every binding class in the build inflates its layout, and binds each view it names with the
 * type it names, under the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * A package with no class folder on the classpath, or one packed in a jar, contributes no
     * classes and is not itself an error.
     */
    private static final String[] BINDING_PACKAGES = {
            "com.telvevia.cms.news.android.databinding",
            "spa.lyh.cn.ft_audio.databinding",
            "spa.lyh.cn.ft_newspaper.databinding",
            "com.caltator.verticalseekbar.databinding",
            "com.luck.lib.camerax.databinding",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inside an activity, as the app inflates them (the camera's CaptureLayout needs one).
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup so that it is in place when the inflater's context
        // resolves styled attributes.
        host.get().setTheme(R.style.Theme_USAOnline);
        LayoutInflater inflater = LayoutInflater.from(host.setup().get());
        List<Class<?>> bindings = new ArrayList<>();
        for (String pkg : BINDING_PACKAGES) {
            bindings.addAll(bindingClasses(pkg));
        }
        // Guards against passing with nothing checked, as happens when none of the folders can be
        // listed.
        assertFalse("no binding class found in the build", bindings.isEmpty());
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : bindings) {
            // A new parent for each binding matters for merge-root layouts, whose inflate attaches
            // the children to the parent.
            ViewGroup parent = new FrameLayout(inflater.getContext());
            try {
                // Only exceptions thrown by inflate itself are collected; a null root or a
                // reflection error ends the test at once.
                assertNotNull(binding.getName(), inflate(binding, inflater, parent).getRoot());
            } catch (InvocationTargetException e) {
                failures.add(binding.getName() + ": " + e.getCause());
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " bindings failed to inflate:\n" + String.join("\n", failures));
        }
    }

    /** Views with a merge root take a parent and no attach flag. */
    private static ViewBinding inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent)
            throws Exception {
        try {
            // View binding generates this three-argument form for ordinary layouts; passing false
            // keeps the view detached from the parent.
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeRoot) {
            // The two-argument form attaches to the parent, so a non-null parent is required here.
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, parent);
        }
    }

    /** The compiled binding classes of one package, as the build put them in its class folder. */
    private static List<Class<?>> bindingClasses(String pkg) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        // A package name such as a.b.c becomes the resource path a/b/c; only a file: URL can be
        // listed as a folder.
        URL dir = LayoutInflationTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
        if (dir == null || !"file".equals(dir.getProtocol())) {
            return found;
        }
        String[] names = new File(dir.toURI()).list();
        if (names == null) {
            return found;
        }
        // File.list gives no set order, so sorting keeps the order of classes and failures the
        // same from run to run.
        Arrays.sort(names);
        for (String name : names) {
            // ActivityMainBinding.class would become the class ActivityMainBinding; names
            // containing $ are nested or anonymous classes and are skipped.
            if (name.endsWith("Binding.class") && !name.contains("$")) {
                found.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
            }
        }
        return found;
    }
}
