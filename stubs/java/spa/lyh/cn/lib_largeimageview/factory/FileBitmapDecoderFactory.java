/*
 * Stand-in for the maker's lib_largeimageview FileBitmapDecoderFactory (not published): a local
 * image file, its size in pixels and its picture decoded at a reduced size.
 */
package spa.lyh.cn.lib_largeimageview.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapDecoderFactory {
    private final File file;

    public FileBitmapDecoderFactory(File file) {
        this.file = file;
    }

    /** {width, height} of the image, 0 for a file that is no image. */
    public int[] getImageInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /** The picture with every side divided by sampleSize (a power of two), or null. */
    public Bitmap decode(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
