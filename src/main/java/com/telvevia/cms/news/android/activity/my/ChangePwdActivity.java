/*
 * Lets the stored user either set a first password or change an existing one; an empty password
 * field on the stored User selects set mode. initView reads the user once, and that check then
 * drives the title, the old-password row, the alert, submit validation and which endpoint resetPwd
 * calls. Submit checks, in order, the old password (only when one exists), the new password, its
 * format and the confirmation, and stops at the first failure with a toast. On server code 200 it
 * posts LoginEvent("change") and finishes.
 */
package com.telvevia.cms.news.android.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.eventbus.LoginEvent;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.MySpUtils;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class ChangePwdActivity extends BlackFontActivity {

    private LinearLayout ll_oldpwd;
    private EditText et_oldpwd,et_newpwd,et_re_newpwd;
    private TextView btn_submit,alert;
    private RelativeLayout back;
    private TextView title;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
    }

    private void initView(){
        BarUtils.autoFitStatusBar(this,R.id.status_bar);
        // Read once. After a successful set, the mode stays as it is until the activity is
        // reopened.
        user= MySpUtils.getUser(this);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title=findViewById(R.id.title);
        ll_oldpwd = findViewById(R.id.ll_oldpwd);
        et_oldpwd = findViewById(R.id.et_oldpwd);
        // Blocks spaces in all three fields as they are typed, on top of the trim done at submit.
        TextDetailUtils.setEditTextInhibitInputSpace(et_oldpwd);
        et_newpwd = findViewById(R.id.et_newpwd);
        TextDetailUtils.setEditTextInhibitInputSpace(et_newpwd);
        et_re_newpwd = findViewById(R.id.et_re_newpwd);
        TextDetailUtils.setEditTextInhibitInputSpace(et_re_newpwd);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setClickable(true);
        btn_submit.setSelected(true);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty in set mode, where initPwd takes only the new password.
                String oldpwd="";
                if(!TextUtils.isEmpty(user.getFrontUserPassword())){
                    oldpwd = et_oldpwd.getText().toString().trim();
                    if (TextUtils.isEmpty(oldpwd)){
                        showToast(getString(R.string.inputoldpassword));
                        return;
                    }
                }
                String newpwd = et_newpwd.getText().toString().trim();
                if (TextUtils.isEmpty(newpwd)){
                    showToast(getString(R.string.inputpassword));
                    return;
                }
                // Only lowercase letters, digits and #@!~%^&* are allowed, 8 to 16 characters
                // long, with at least two of those three kinds. For example, "abc12345" passes,
                // "abcdefgh" fails with one kind, and "Abc12345" fails on the uppercase A.
                String mPattern = "^((?=.*[a-z])(?=.*\\d)|(?=.*[a-z])(?=.*[#@!~%^&*])|(?=.*\\d)(?=.*[#@!~%^&*]))[a-z\\d#@!~%^&*]{8,16}$";
                if (!newpwd.matches(mPattern)){
                    showToast(getString(R.string.password8));
                    return;
                }
                String confirm = et_re_newpwd.getText().toString().trim();
                if (TextUtils.isEmpty(confirm)){
                    showToast(getString(R.string.inputrepassword));
                    return;
                }
                // Compared after both fields are trimmed.
                if (!confirm.equals(newpwd)){
                    showToast(getString(R.string.inputwrongpassword));
                    return;
                }
                resetPwd(oldpwd,newpwd);
            }
        });

        alert=findViewById(R.id.alert);
        // Same empty-password check as submit and resetPwd. Set mode hides the old-password row
        // and shows the alert; change mode does the reverse.
        if(TextUtils.isEmpty(user.getFrontUserPassword())){
            title.setText(R.string.seting_password);
            ll_oldpwd.setVisibility(View.GONE);
            alert.setVisibility(View.VISIBLE);
        }else {
            title.setText(R.string.change_pwd);
            ll_oldpwd.setVisibility(View.VISIBLE);
            alert.setVisibility(View.GONE);
        }
    }

    /**
     * oldPwd is sent only to changePwd. A 200 code shows a fixed success string, other codes show
     * the server's message and keep the screen open, and a network failure shows a fixed failure
     * string.
     */
    private void resetPwd(String oldPwd,String newPwd){
        if(TextUtils.isEmpty(user.getFrontUserPassword())){
            RequestCenter.initPwd(ChangePwdActivity.this, newPwd, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer= JSONObject.parseObject(responseObj,JsonFromServer.class);
                    if(jsonFromServer.code!=200){
                        showToast(jsonFromServer.msg);
                        return;
                    }
                    showToast(getString(R.string.pwd_set_success));
                    EventBus.getDefault().post(new LoginEvent("change"));
                    finish();
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.pwd_set_fail));
                }
            });
        }else {
            RequestCenter.changePwd(ChangePwdActivity.this, oldPwd, newPwd, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer= JSONObject.parseObject(responseObj,JsonFromServer.class);
                    if(jsonFromServer.code!=200){
                        showToast(jsonFromServer.msg);
                        return;
                    }
                    showToast(getString(R.string.pwd_change_success));
                    EventBus.getDefault().post(new LoginEvent("change"));
                    finish();
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.pwd_change_fail));
                }
            });
        }

    }
}
