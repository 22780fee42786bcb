/*
 * Shows short toasts from a fragment, turning int and boolean values into text by string
 * concatenation; any exception raised while building or showing the toast is printed and
 * swallowed.
 */
package spa.lyh.cn.ft_newspaper.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        try {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(int msg) {
        showToast("" + msg);
    }

    public void showToast(boolean msg) {
        showToast("" + msg);
    }
}
