package com.telvevia.cms.news.android.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's caches: their size on disk and their removal.
 */
public class DataCleanManager {

    /**
     * Empties the internal and external cache folders and the downloaded ad pictures ("splash"
     * and "pop"), the files that the About page counts as cache.
     */
    public static void cleanAppCache(Context context) {
        // Each folder is emptied but kept. A null folder, as when there is no external storage, is
        // passed over.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getExternalFilesDir("splash"));
        deleteContents(context.getExternalFilesDir("pop"));
    }

    /** Removes what the WebView keeps: its databases and its data folder. */
    public static void deleteWebCache(Context context) {
        // Each WebView database is removed by name through the context.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // The data folder is emptied but kept.
        deleteContents(new File(context.getApplicationInfo().dataDir, "app_webview"));
    }

    public static long getFolderSize(File file) {
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for a folder it cannot read, and such a folder adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Bytes as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB". */
    public static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Stops at GB, so 2 TB gives "2048.00GB". Below 1024, bytes show as a whole number, such
        // as "1023B".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal sign in every locale.
        return unit == 0 ? size + units[0] : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    private static void deleteContents(File dir) {
        // A null folder, or one that cannot be listed, is left as it is.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Depth first: a folder is emptied before it is deleted. Folder deletion needs the
            // folder to be empty.
            deleteContents(child);
            child.delete();
        }
    }
}
