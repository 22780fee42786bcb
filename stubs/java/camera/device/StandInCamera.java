/*
 * Stand-in for the device camera (a device is not rebuilt, and there is none here): every photo
 * it takes is one plain grey 640x480 frame, written as a JPEG file in the app's cache.
 */
package camera.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class StandInCamera {
    private StandInCamera() {
    }

    public static File takePhoto(Context context) {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        File file = new File(context.getCacheDir(), "CAMERA_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
