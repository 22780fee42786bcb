/*
 * Runs the app once inside a JUnit run and turns the result into the process exit status. main
 * starts the CMS server, sets cms.server from the address it reports, runs Host, prints each
 * failure's trace, stops the server and exits 0 or 1. Host.run loads the launcher class from the
 * launch intent and shows it through Robolectric. It then pumps the looper until that activity
 * starts another, shows that one if it does, and prints the final screen and any dialog still
 * showing.
 */
package com.telvevia.cms.news.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cms.server.CmsServer;

/**
 * The start of the app. Robolectric is its host: it creates the Application from the manifest and
 * the launcher activity, the main looper is pumped until that activity has moved on, and what the
 * screen then shows (the texts of its views on screen, and of a dialog shown on top) is printed. The stand-in CMS server runs
 * in the same process, and the setting cms.server points the app's requests at it.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        CmsServer server = CmsServer.start(0);
        // The property is set before the tests run, so the app reads the server's actual address
        // from the start.
        System.setProperty("cms.server", server.baseUrl());
        // Going through JUnitCore lets Robolectric's runner build the Android environment around
        // Host; an exception inside Host.run is recorded as a failure and so gives exit status 1.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Null either when the package declares no launcher or when loadActivity cannot load
            // the named class; both take the branch below.
            Class<? extends Activity> launcher = launch == null ? null : loadActivity(launch.getComponent().getClassName());
            if (launcher == null) {
                System.out.println("The launcher activity is not in the build yet. Files not yet in the build (pom.xml):");
                // Splits the not.yet.in.build setting on commas and whitespace, one entry per
                // line; the run then returns normally, so this case still exits 0.
                System.out.println(System.getProperty("not.yet.in.build", "").replaceAll("[,\\s]+", "\n").trim());
                return;
            }
            Activity shown = show(launcher, launch);
            // Only the first activity the launcher starts is followed; the screen it opens then
            // gets a fixed 5 seconds of looper time to load.
            Intent next = pumpUntilStarted(Duration.ofSeconds(30));
            if (next != null) {
                Class<? extends Activity> nextClass = loadActivity(next.getComponent().getClassName());
                shown = show(nextClass, next);
                pump(Duration.ofSeconds(5));
            }
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            print(shown.getWindow().getDecorView(), "  ");
            // The most recently created dialog may already be dismissed, so it is printed only
            // while it is showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }

        private static Activity show(Class<? extends Activity> type, Intent intent) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        }

        /** Runs the main looper in steps, while the network answers in real time. */
        private static void pump(Duration time) throws InterruptedException {
            // Each step sleeps 20 ms of real time and advances the looper clock by 100 ms: 5
            // seconds are 50 steps and about 1 second of sleep, which leaves network threads real
            // time to answer.
            for (long waited = 0; waited < time.toMillis(); waited += 100) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }

        private static Intent pumpUntilStarted(Duration time) throws InterruptedException {
            for (long waited = 0; waited < time.toMillis(); waited += 100) {
                // Checked before each step, so an activity started during setup is found without
                // waiting; 30 seconds allow at most 300 steps before null is returned.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null) {
                    return started;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> loadActivity(String name) {
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        /** Prints the texts of the views that are on screen (not hidden, not scrolled off). */
        private static void print(View view, String indent) {
            // getGlobalVisibleRect is false when no part of the view is on screen, so a hidden or
            // scrolled-off group cuts off its whole subtree.
            if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // An empty EditText prints its hint instead.
                CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
                if (shown != null && shown.length() > 0) {
                    System.out.println(indent + shown);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // The indent is passed on unchanged, so the output is a flat list in layout
                    // order.
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
