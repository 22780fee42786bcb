/*
 * Base activity that pins the font scale to 1, adds toast and video-player helpers, and gates
 * features behind a login check. onCreate registers a result launcher. isLogin uses that launcher
 * to open LoginActivity when no user is stored. A result code of LOGIN_SUCCESS then calls
 * loginSuccess, which subclasses override.
 */
package com.telvevia.cms.news.android.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.telvevia.cms.news.android.activity.my.LoginActivity;
import com.telvevia.cms.news.android.utils.MySpUtils;

import spa.lyh.cn.ft_videoplayer.base.JzvdStdNew;
import spa.lyh.cn.lib_utils.translucent.Edge2Edge;
import spa.lyh.cn.peractivity.PermissionActivity;

public class BaseActivity extends PermissionActivity {
    /**
     * Result code the login screen must return for loginSuccess to run; the callback ignores any
     * other code, including a cancelled result.
     */
    public static final int LOGIN_SUCCESS = 100;
    /**
     * Assigned only in onCreate, so isLogin(true) must not run before onCreate.
     */
    private ActivityResultLauncher<Intent> loginLauncher;

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Edge2Edge.enable(this);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        switch (result.getResultCode()){
                            case LOGIN_SUCCESS:
                                loginSuccess();
                                break;
                        }
                    }
                });
    }

    @NonNull
    @Override
    public Resources getResources() {
        // Each call copies the configuration and builds a new configuration context, so text keeps
        // scale 1 even when the system font scale is, say, 1.3.
        Resources res = super.getResources();
        //禁止app字体大小跟随系统字体大小调节
        Configuration config = new Configuration(res.getConfiguration());
        config.fontScale = 1;  //设置正常字体大小的倍数
        return createConfigurationContext(config).getResources();
    }

    /**
     * Only records the hide on the given transaction, and the caller must still commit it; null,
     * not-yet-added and already hidden fragments are skipped.
     */
    public void hideFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
    }

    /**
     * Any exception from building or showing the toast is printed and swallowed, so it never
     * reaches the caller.
     */
    public void showToast(String text){
        try {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Concatenating with "" turns 5 into the text "5", so the number is shown instead of being
     * looked up as a string resource id.
     */
    public void showToast(int text){
        showToast(""+text);
    }
    public void showToast(boolean text){
        showToast(""+text);
    }

    /**
     * Empty hook, run when the login screen returns LOGIN_SUCCESS.
     */
    public void loginSuccess(){

    }
    public void pausePlayer(){
        // A current player that is preparing is set back to normal before goOnPlayOnPause runs,
        // so that call sees the player in the normal state.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state== Jzvd.STATE_PREPARING) {
            Jzvd.CURRENT_JZVD.state=Jzvd.STATE_NORMAL;
        }
        JzvdStdNew.goOnPlayOnPause();
    }
    public void closePlayer(){
        Jzvd.releaseAllVideos();
    }
    /**
     * A null stored user counts as logged out. With jumpToLogin the method starts the login screen
     * but still returns false at once, and the outcome arrives later through loginSuccess.
     */
    public boolean isLogin(boolean jumpToLogin){
        if(MySpUtils.getUser(this)==null){
            if(jumpToLogin) {
                Intent intent = new Intent(this, LoginActivity.class);
                loginLauncher.launch(intent);
            }
            return false;
        }else{
            return true;
        }
    }
}
