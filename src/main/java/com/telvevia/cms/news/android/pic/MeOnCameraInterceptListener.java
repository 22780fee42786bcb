package com.telvevia.cms.news.android.pic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

import camera.device.StandInCamera;

/**
 * Takes the picture selector's photo with the app's own camera and hands the photo file back as
 * the camera's result.
 */
public class MeOnCameraInterceptListener implements OnCameraInterceptListener {

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        // The photo file exists before the result is built. The camera mode is not looked at.
        Uri photo = Uri.fromFile(StandInCamera.takePhoto(fragment.requireContext()));
        // Posted so the fragment gets the result after openCamera has returned, as a camera
        // activity's result would arrive.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, photo)));
    }
}
