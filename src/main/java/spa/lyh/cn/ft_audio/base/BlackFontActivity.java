/*
 * Runs the base's edge-to-edge setup first, then sets both bar icon modes on the window, and gives
 * subclasses a short-toast helper.
 */
package spa.lyh.cn.ft_audio.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.lib_utils.translucent.statusbar.StatusBarFontColorControler;

/**
 * A radio screen on a light background: dark status and navigation bar icons.
 */
public class BlackFontActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it applies to the window the base has already made edge to
        // edge.
        StatusBarFontColorControler.setStatusBarMode(getWindow(), true);
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
    }

    /**
     * Uses this activity as the context and the short display length.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
