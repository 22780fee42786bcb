/*
 * Fragment base with toast helpers that turn numbers or booleans into text and show it briefly.
 */
package spa.lyh.cn.ft_audio.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * 展示toast
     *
     * @param message toast内容
     */
    public void showToast(String message) {
        // Any exception while building or showing the toast is printed and swallowed.
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(int str) {
        showToast("" + str);
    }

    public void showToast(boolean boo) {
        showToast("" + boo);
    }
}
