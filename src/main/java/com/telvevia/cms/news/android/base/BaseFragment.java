/*
 * Fragment base with the same toast helpers as the activity, plus empty autoRefresh and changeSkin
 * hooks for subclasses.
 */
package com.telvevia.cms.news.android.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * Uses getActivity() as the context; any exception from the toast is printed and swallowed.
     */
    public void showToast(String s) {
        try {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void showToast(int text){
        showToast(""+text);
    }
    public void showToast(boolean text){
        showToast(""+text);
    }
    public void autoRefresh(){

    }
    public void changeSkin(){

    }
}
