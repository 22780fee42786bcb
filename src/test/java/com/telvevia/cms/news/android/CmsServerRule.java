package com.telvevia.cms.news.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cms.server.CmsServer;

/** Runs the stand-in CMS server for a test, with the app pointed at it (the cms.server setting). */
public class CmsServerRule extends ExternalResource {
    private CmsServer server;

    @Override
    protected void before() throws Exception {
        // Each test gets its own server on a port of its own.
        server = CmsServer.start(0);
        System.setProperty("cms.server", server.baseUrl());
    }

    @Override
    protected void after() {
        // Cleared before the server stops, so no later test reads the address of a stopped server.
        System.clearProperty("cms.server");
        server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** The server's reply to a GET of the path (with its query): what it keeps, asked as the app asks. */
    public String get(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper (replies, layout frames) as the app's main thread would, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 steps of 10 ms sleep and 20 ms of looper time: about 5 s of wall time and 10
        // s of looper time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so a condition met on the last step still passes.
        assertTrue("not done in time", done.getAsBoolean());
    }
}
