package com.telvevia.cms.news.android.activity.index;

import android.os.Bundle;
import android.view.ViewGroup;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.databinding.ActivityCommonBackBinding;

import spa.lyh.cn.ft_newspaper.base.BlackFontActivity;
import spa.lyh.cn.ft_newspaper.fragment.PaperListFragment;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

/**
 * E-paper screen: hosts the newspaper module's PaperListFragment under a status-bar spacer, with a
 * spacer kept in step with the navigation bar (so the fragment does not fit its own).
 */
public class NewsPaperActivity extends BlackFontActivity {
    private ActivityCommonBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sizes the status_bar spacer so the content starts below the status bar.
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            PaperListFragment fragment = new PaperListFragment();
            Bundle bundle = new Bundle();
            // False because this activity sizes its own navBar spacer in onResume; both together
            // would leave a double gap.
            bundle.putBoolean("autoFitNavBar", false);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so the spacer follows a navigation bar that changed while
        // the screen was away.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int type) {
                // Only types 0 and 1 keep the navigation bar height.
                ViewGroup.LayoutParams params = binding.navBar.getLayoutParams();
                params.height = type == 0 || type == 1 ? height : 0;
                // Setting the params back is what triggers a new layout with the changed height.
                binding.navBar.setLayoutParams(params);
            }
        });
    }
}
