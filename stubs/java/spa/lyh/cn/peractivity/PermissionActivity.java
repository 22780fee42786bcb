/*
 * Stand-in for the maker's peractivity PermissionActivity (not published): an AppCompat activity
 * that asks for runtime permissions with the platform API and then calls permissionAllowed() when
 * every one is granted, or permissionRejected() when any is refused.
 * "android.permission.READ_EXTERNAL_STORAGE_BLOW_ANDROID_13" names READ_EXTERNAL_STORAGE on
 * Android 12 and older; from Android 13 on it needs nothing (images come through the system
 * picker there).
 */
package spa.lyh.cn.peractivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {

    private static final String STORAGE_BELOW_ANDROID_13 = "android.permission.READ_EXTERNAL_STORAGE_BLOW_ANDROID_13";

    public void askForPermission(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (STORAGE_BELOW_ANDROID_13.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    continue;
                }
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionAllowed();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            permissionAllowed();
        } else {
            permissionRejected();
        }
    }

    /** Every permission asked for is granted. */
    public void permissionAllowed() {
    }

    /** At least one permission asked for was refused. */
    public void permissionRejected() {
    }
}
