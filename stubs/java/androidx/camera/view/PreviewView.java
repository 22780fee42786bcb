/*
 * Stand-in for AndroidX CameraX's PreviewView (androidx.camera:camera-view is not served): the
 * camera is a device, so this preview is a plain empty view that shows no picture.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    /**
     * This stub has only the XML constructor; CameraX's PreviewView also has PreviewView(Context).
     */
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
