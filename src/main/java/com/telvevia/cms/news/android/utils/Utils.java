/*
 * Collects unrelated UI helpers: reading an asset file into a string, drawing a Drawable onto a
 * Bitmap, restricting EditText input, and formatting counts in units of ten thousand. It also
 * handles the back key for the video players and measures the screen. The screen helpers cache
 * per-orientation real sizes and the tall-screen check in static volatile fields, so the first
 * result is reused for the life of the process. getFullActivityHeight combines these helpers and
 * uses the display's real height only on tall screens.
 */
package com.telvevia.cms.news.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;

import cn.jzvd.Jzvd;

import com.telvevia.cms.news.android.xigua.XiguaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static String getPhoneCountryList(Context context, String fileName) {
        String Result = "";
        try {
            // Reads the whole asset in 1 KB chunks and decodes it with the platform default
            // charset. On any read error the result is an empty string.
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            Result = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Result;
    }

    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        // The drawable must report a positive intrinsic width and height, since those set the size
        // of the bitmap it is drawn onto.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void setEditTextInhibitInputOnlyNo(EditText editText) {
        setEditTextInhibitInputOnlyNo(editText, 0);
    }

    public static void setEditTextInhibitInputOnlyNo(EditText editText, int maxLength) {
        InputFilter noFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                // Keeps the inserted text only if it contains at least one digit; otherwise the
                // whole chunk is dropped. For example, pasting "a1" is kept whole but typing "a"
                // is rejected. A deletion passes an empty src and gets an empty result, so
                // deleting still works.
                Pattern pattern = Pattern.compile("\\d");
                Matcher matcher = pattern.matcher(src.toString());
                if (matcher.find()) {
                    return src;
                } else {
                    return "";
                }
            }
        };
        // A maxLength of 0 or less applies no length limit.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{noFilter, new InputFilter.LengthFilter(maxLength)});
        } else {
            editText.setFilters(new InputFilter[]{noFilter});
        }
    }

    public static String getWanNumber(int number) {
        if (number <= 0) {
            return "";
        } else if (number < 10000) {
            return String.valueOf(number);
        } else {
            // Example: 12345 gives wan 1 and remainder 2345, shown as "1.2万". 10500 has remainder
            // 500, which is at most 1000, so it shows "1万". The decimal is the first digit of the
            // remainder, so 11001 shows "1.1万".
            int wan = number / 10000;
            int remainder = number % 10000;
            if (remainder <= 1000) {
                return wan + "万";
            } else {
                String str = String.valueOf(remainder);
                return wan + "." + str.charAt(0) + "万";
            }
        }
    }

    /**
     * check if user is sure to exit the app
     *
     * @return true if user is sure otherwise false
     */
    public static boolean doBackThing() {
        // Order matters: the player's side UI is closed first, then the video player gets the back
        // press. If either one consumes it, the method returns false and the app stays open.
        if (XiguaPlayer.clearSideUI()) {
            return false;
        }
        if (Jzvd.backPress()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 全面屏适配
     */

    public static int getFullActivityHeight(Context context) {
        // On ordinary screens the display-metrics height is used; tall screens use the display's
        // full real height.
        if (!Utils.isAllScreenDevice(context)) {
            return Utils.getScreenHeight(context);
        }
        return Utils.getScreenRealHeight(context);
    }

    private final static int PORTRAIT = 0; // 竖屏
    private final static int LANDSCAPE = 1; // 横屏
    private static volatile Point[] mRealSizes = new Point[2]; //保存竖屏/横屏的屏幕分辨率  0为竖屏，1为横屏
    private static volatile Point[] mRealSizes2 = new Point[2]; //保存竖屏/横屏的屏幕分辨率  0为竖屏，1为横屏

    public static int getScreenRealHeight(Context context) {
        int h = 0;
        int screenType = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT : LANDSCAPE;
        // Cached per orientation: the first real size read in portrait or landscape is kept. When
        // no WindowManager is available, the metrics height is returned and nothing is cached.
        if (null == mRealSizes[screenType]) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (null == windowManager) {
                h = getScreenHeight(context);
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                mRealSizes[screenType] = point;
                h = mRealSizes[screenType].y;
            }
        } else {
            h = mRealSizes[screenType].y;
        }
        return h;
    }

    public static int getScreenHeight(Context context) {
        int h = 0;
        if (null != context) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            h = dm.heightPixels;
        }
        return h;
    }

    public static int getScreenRealWidth(Context context) {
        int w = 0;
        int screenType = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT : LANDSCAPE;
        // Uses the same per-orientation caching as the height, but in its own array, so height and
        // width calls fill their caches separately.
        if (null == mRealSizes2[screenType]) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (null == windowManager) {
                w = getScreenWidth(context);
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                mRealSizes2[screenType] = point;
                w = mRealSizes2[screenType].x;
            }
        } else {
            w = mRealSizes2[screenType].x;
        }
        return w;
    }

    public static int getScreenWidth(Context context) {
        int w = 0;
        if (null != context) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            w = dm.widthPixels;
        }
        return w;
    }

    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    // 长宽比不小于1.97视为全面屏，结果只计算一次
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring, so the result is computed only once. If there is no
        // WindowManager, false is cached.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int width = point.x;
            int height = point.y;
            float max = 0;
            float min = 0;
            if (width < height) {
                max = height;
                min = width;
            } else {
                max = width;
                min = height;
            }
            // Compares the long side to the short side whatever the orientation. For example,
            // 1080x2340 gives about 2.17 and counts as tall, while 1080x1920 gives about 1.78 and
            // does not.
            if (max / min >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

}
