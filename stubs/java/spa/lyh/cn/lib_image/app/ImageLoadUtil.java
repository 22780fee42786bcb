/*
 * Stand-in for the maker's lib_image ImageLoadUtil (not published): loads pictures (URLs, files,
 * drawables) into ImageViews and bitmaps through Glide; a finished or destroyed activity loads
 * nothing.
 */
package spa.lyh.cn.lib_image.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

public class ImageLoadUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, new RequestOptions());
    }

    public static void displayImage(Context context, String url, ImageView imageView, RequestOptions options) {
        if (canLoad(context)) {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void displayImage(Context context, int drawableRes, ImageView imageView) {
        displayImage(context, drawableRes, imageView, new RequestOptions());
    }

    public static void displayImage(Context context, int drawableRes, ImageView imageView, RequestOptions options) {
        if (canLoad(context)) {
            Glide.with(context).load(drawableRes).apply(options).into(imageView);
        }
    }

    public static void getImageBitmap(Context context, String url, CustomTarget<Bitmap> target) {
        if (canLoad(context)) {
            Glide.with(context).asBitmap().load(url).into(target);
        }
    }

    private static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
