/*
 * Shows a titled screen that hosts a NewsFragment for one fixed channel inside fl_main. The
 * channel is built in onCreate and handed to the fragment as a Parcelable under the key "channel".
 * onResume keeps nav_bar sized to the navigation bar. Pause and destroy also call the base class's
 * player methods, and back presses pass through Utils.doBackThing first.
 */
package com.telvevia.cms.news.android.activity.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.fragment.NewsFragment;
import com.telvevia.cms.news.android.model.Channel;
import com.telvevia.cms.news.android.utils.Utils;

import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class ServiceActivity extends BlackFontActivity {
    RelativeLayout rl_back;
    TextView title;
    FrameLayout frameLayout;
    private NewsFragment newsFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private View nav_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fragment);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        frameLayout = findViewById(R.id.fl_main);
        nav_bar = findViewById(R.id.nav_bar);
        title = findViewById(R.id.title);
        title.setText(getString(R.string.main_service));
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the on-screen back button gets the same
                // doBackThing check.
                onBackPressed();
            }
        });

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        Channel channel = new Channel();
        // A fixed channel id and a localized name are set on a new Channel.
        channel.channelId = 627566158303993856L;
        channel.channelName = getString(R.string.main_service);
        bundle.putParcelable("channel", channel);
        newsFragment.setArguments(bundle);
        // The fragment is added only on a fresh start. After the system recreates the activity,
        // the manager already holds a restored copy.
        if (savedInstanceState == null) {
            transaction.add(R.id.fl_main, newsFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int position) {
                // Position 0 or 1 keeps the reported height; position 2 or any other collapses
                // nav_bar to zero.
                switch (position) {
                    case 0://显示
                    case 1:
                        break;
                    case 2://隐藏
                        height = 0;
                        break;
                    default:
                        height = 0;
                        break;
                }
                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = height;
                nav_bar.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closePlayer runs after the base class has finished its own destroy work.
        closePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pausePlayer is called every time the screen is paused.
        pausePlayer();
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when doBackThing returns true; otherwise the back press is
        // consumed here.
        if (Utils.doBackThing()) {
            super.onBackPressed();
        }
    }
}
