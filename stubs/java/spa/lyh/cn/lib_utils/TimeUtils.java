/*
 * Stand-in for the maker's lib_utils TimeUtils (not published): how long ago a moment was (minutes
 * and hours within a day, then the date), a duration as a clock, and a moment in a pattern.
 */
package spa.lyh.cn.lib_utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getShowTime(Context context, long millis) {
        return getShowTime(millis);
    }

    /** "2 minutes ago" style text for the last day, "yyyy-MM-dd" for anything older or later. */
    public static String getShowTime(long millis) {
        long now = System.currentTimeMillis();
        if (millis <= now && now - millis < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return getCurrentTimeToString(millis, "yyyy-MM-dd");
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String getGapTime(int millis) {
        long seconds = Math.max(0, millis) / 1000L;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getCurrentTimeToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
