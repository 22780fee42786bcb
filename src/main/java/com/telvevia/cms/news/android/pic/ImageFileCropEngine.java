package com.telvevia.cms.news.android.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops a picture to the square in its middle, as an avatar needs, and hands the cropped file back
 * as the crop's result.
 */
public class ImageFileCropEngine implements CropFileEngine {

    /** The same engine, for the chooser that opens the gallery for this activity. */
    public ImageFileCropEngine initResultLauncher(Activity activity) {
        // No launcher is kept; the crop runs inside onStartCrop itself.
        return this;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource,
                            int requestCode) {
        // The crop runs on the calling thread, before anything is posted.
        Intent result = new Intent();
        int resultCode;
        try {
            int side = cropSquare(fragment.requireContext(), srcUri, destinationUri);
            // Width and height are both the side of the square.
            result.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            resultCode = Activity.RESULT_OK;
        } catch (IOException e) {
            // Only an IOException becomes a crop error; any other exception leaves onStartCrop
            // before a result is posted.
            result.putExtra(Crop.EXTRA_ERROR, e);
            resultCode = Crop.RESULT_CROP_ERROR;
        }
        // The lambda needs an effectively final copy, because resultCode is assigned in both
        // branches.
        int code = resultCode;
        // Posted to the main thread so the fragment gets the result after onStartCrop has
        // returned, as it would from a crop activity.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    /** Writes the middle square of the source picture as a JPEG; returns its side in pixels. */
    static int cropSquare(Context context, Uri source, Uri destination) throws IOException {
        Bitmap picture;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            // The whole picture is decoded at full size before cropping.
            picture = BitmapFactory.decodeStream(in);
        }
        // decodeStream gives null when the stream is not a picture it can read.
        if (picture == null) {
            throw new IOException("not a picture: " + source);
        }
        // The shorter edge is the side. For 4000 by 3000 the side is 3000, taken from x 500 and y
        // 0.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
        try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            // Written as JPEG at quality 90, whatever format the source had.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return side;
    }
}
