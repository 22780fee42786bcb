/*
 * Binds a phone number or an email address to the locally stored user; the isEmail intent extra
 * picks which one. Tapping send-code requests a verification code and starts a 60-second countdown
 * that blocks resending, and submit sends the account and code to the server. On code 200 the new
 * contact is saved into the stored User. On code 201 the server's other User goes to
 * SelectUserDialog, and the choice made there runs mergeAccount. Both success paths save the user
 * before checkPwd, which reads it back and may open ChangePwdActivity, then post a LoginEvent and
 * finish.
 */
package com.telvevia.cms.news.android.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.dialog.SelectUserDialog;
import com.telvevia.cms.news.android.eventbus.LoginEvent;
import com.telvevia.cms.news.android.listener.OnSelectUserListener;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.Utils;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class BandActivity extends BlackFontActivity {

    private RelativeLayout back;
    private TextView btn_submit, title;
    private EditText et_username, et_code;
    private TextView tv_getcode;
    /**
     * Created in initView after the send-code listener is set; the listener only reads it when
     * tapped, so it is assigned by then.
     */
    private CountDownTimerX timer;
    private final static int DOWNTIME = 60;//60s
    /**
     * Seconds shown on the send-code label. Each tick lowers it by one and resetTimer restores it
     * to DOWNTIME; it is tracked apart from the timer's own millisUntilFinished.
     */
    private int time = DOWNTIME;
    private User user;
    private boolean isEmail;
    private LinearLayout code_area;
    /**
     * Kept as a field so both mergeAccount callbacks can dismiss the dialog that started the
     * merge.
     */
    private SelectUserDialog dialog;
    private LinearLayout ll_phonebelong;
    private TextView tv_phonebelong;
    /**
     * Region name and dialing code for phone mode. They start at the mainland default, are
     * replaced by the picker result, and are sent by getPhoneCode and bandPhone.
     */
    private String countryName;
    private String quhao;
    /**
     * Opens the region picker; its callback writes countryName and quhao back.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band);
        BarUtils.autoFitStatusBar(this,R.id.status_bar);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitNavBar(this,R.id.nav_bar);
    }

    private void initView(){
        // Loaded once; band changes this copy and writes it back with MySpUtils.setUser.
        user=MySpUtils.getUser(this);
        countryName="中国大陆";
        quhao="86";
        // Phone mode is used when the extra is absent.
        isEmail=getIntent().getBooleanExtra("isEmail",false);
        back=findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title=findViewById(R.id.title);
        code_area=findViewById(R.id.code_area);

        //要绑定的手机号或邮箱
        et_username=findViewById(R.id.et_username);
        // Blocks spaces as they are typed; each read also trims the text.
        TextDetailUtils.setEditTextInhibitInputSpace(et_username);
        tv_getcode=findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username=et_username.getText().toString().trim();
                if(TextUtils.isEmpty(username)){
                    if(isEmail){
                        showToast(getString(R.string.inputemail));
                        return;
                    }else {
                        showToast(getString(R.string.inputphonenum));
                        return;
                    }

                }
                // The countdown starts as soon as the request is sent, without waiting for its
                // result, so a failed request still locks the button for DOWNTIME seconds.
                getCode(quhao,username);
              
                timer.start();
                tv_getcode.setClickable(false);

            }
        });
        // 60 000 ms in total with a tick every 1 000 ms.
        timer=new CountDownTimerX(DOWNTIME*1000,1000L);
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Post-decrement shows the current value and then lowers it, so successive ticks
                // read 60s, 59s, 58s and so on.
                tv_getcode.setText(getResources().getString(R.string.repetcode)+"("+(time--)+"s)");
            }

            @Override
            public void onFinish() {
                // Resets the counter, re-enables the button and clears its label.
                resetTimer();
            }

            @Override
            public void onCancel() {

            }
        });

        et_code=findViewById(R.id.et_code);
        Utils.setEditTextInhibitInputOnlyNo(et_code,6);

        ll_phonebelong=findViewById(R.id.ll_phonebelong);
        tv_phonebelong=findViewById(R.id.tv_phonebelong);
        //默认：中国大陆   86
        tv_phonebelong.setText(countryName+" +"+quhao);
        ll_phonebelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BandActivity.this,ChoicePhoneCodeActivity.class);
                intent.putExtra("type",ChoicePhoneCodeActivity.PHONE);
                // launcher is read only when clicked, so the registration below has already
                // assigned it.
                launcher.launch(intent);
            }
        });
        // Registered during onCreate, which the Activity Result API requires before the activity
        // starts.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 300 counts as a pick. Any other result, such as backing out,
                // keeps the previous region and code.
                if (result.getResultCode()==300){
                    quhao=result.getData().getStringExtra("code");
                    countryName=result.getData().getStringExtra("countryName");
                    tv_phonebelong.setText(countryName+" +"+quhao);
                }
            }
        });

        btn_submit=findViewById(R.id.btn_submit);
        btn_submit.setClickable(true);
        btn_submit.setSelected(true);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username=et_username.getText().toString().trim();
                // Same empty check as the send-code tap; email mode changes only the prompt text.
                if(TextUtils.isEmpty(username)){
                    if(isEmail){
                        showToast(getString(R.string.inputemail));
                        return;
                    }else {
                        showToast(getString(R.string.inputphonenum));
                        return;
                    }
                  
                }
                String code=et_code.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    showToast(getString(R.string.inputcode));
                    return;
                }
               
                band(username,code);
            }
        });
        // Runs after every view is found, because it sets their title, hints, input types and
        // visibility.
        setPhoneEmailView();
    }

    /**
     * Switches the title, hint and keyboard type between email and phone mode, and hides code_area
     * in email mode.
     */
    private void setPhoneEmailView(){
        if (isEmail){
            title.setText(R.string.bandemail);
            code_area.setVisibility(View.GONE);
            et_username.setHint(getString(R.string.inputemail));
            et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else {
            title.setText(R.string.bandphone);
            code_area.setVisibility(View.VISIBLE);
            et_username.setHint(getString(R.string.inputphonenum));
            et_username.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * Used as the countdown's onFinish handler; it is the only caller shown.
     */
    private void resetTimer(){
        timer.reset();
        time=DOWNTIME;
        tv_getcode.setClickable(true);
        tv_getcode.setText("");
    }

    /**
     * In email mode areaCode is ignored. The server message is shown either way.
     */
    private void getCode(String areaCode,String account){
        if(isEmail){
            RequestCenter.getEmailCode(BandActivity.this, account, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer= JSONObject.parseObject(responseObj,JsonFromServer.class);
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.getcodef));
                }
            });
        }else {
            RequestCenter.getPhoneCode(BandActivity.this, areaCode, account, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer= JSONObject.parseObject(responseObj,JsonFromServer.class);
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.getcodef));
                }
            });
        }
    }

    /**
     * Sends the account and verification code to the email or phone endpoint; phone mode also
     * sends quhao and countryName. Code 200 updates the local user, 201 hands info to choiseUser,
     * and any other code shows the server message.
     */
    private void band(String username,String code){
        if (isEmail){
            RequestCenter.bandEmail(BandActivity.this, username, code, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer<User> jsonFromServer= JSONObject.parseObject(responseObj,new TypeReference<JsonFromServer<User>>(){});
                    switch (jsonFromServer.code){
                        case 200:
                            user.setFrontUserEmail(username);
                            // Saved before checkPwd because checkPwd reads the user back from
                            // MySpUtils, not from this field.
                            MySpUtils.setUser(BandActivity.this,user);
                            showToast(jsonFromServer.msg);
                            checkPwd();
                            // Posted before finish so listeners refresh with the newly bound
                            // email.
                            EventBus.getDefault().post(new LoginEvent("change"));
                            finish();
                            break;
                        case 201:
                            // info is the User that came back with code 201; the dialog shows it
                            // beside the current user.
                            User backEndUser=jsonFromServer.info;
                            choiseUser(backEndUser);
                            break;
                        default:
                            showToast(jsonFromServer.msg);
                    }
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.bandf));
                }
            });
        }else {
            RequestCenter.bandPhone(BandActivity.this, quhao, username, countryName, code, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer<User> jsonFromServer= JSONObject.parseObject(responseObj,new TypeReference<JsonFromServer<User>>(){});
                    switch (jsonFromServer.code){
                        case 200:
                            user.setFrontUserMobile(username);
                            // Saved before checkPwd for the same read-back reason as the email
                            // branch.
                            MySpUtils.setUser(BandActivity.this,user);
                            showToast(jsonFromServer.msg);
                            checkPwd();
                            EventBus.getDefault().post(new LoginEvent("change"));
                            finish();
                            break;
                        case 201:
                            // Same 201 handling as email mode; the dialog gets isEmail to tell the
                            // two apart.
                            User backEndUser=jsonFromServer.info;
                            choiseUser(backEndUser);
                            break;
                        default:
                            showToast(jsonFromServer.msg);
                    }
                }

                @Override
                public void onFailure(OkHttpException failuireEvent) {
                    showToast(getString(R.string.bandf));
                }
            });
        }
    }

    /**
     * Shows both users and passes the chosen source id, target id and resulting User to
     * mergeAccount.
     */
    private void choiseUser(User backEndUser){
        dialog=new SelectUserDialog(BandActivity.this, user, backEndUser, isEmail, new OnSelectUserListener() {
            @Override
            public void onClick(String sourceUserId, String targetUserId,User userNew) {
                mergeAccount(sourceUserId,targetUserId,userNew);
            }
        });
        dialog.show();
    }

    /**
     * Sends the source and target ids with isEmail. The dialog is dismissed on every outcome,
     * including a non-200 code and a network failure.
     */
    private void mergeAccount(String sourceUserId, String targetUserId,User userNew){
        RequestCenter.mergeAccount(BandActivity.this, sourceUserId, targetUserId, isEmail, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                dialog.dismiss();
                JsonFromServer jsonFromServer= JSONObject.parseObject(responseObj,JsonFromServer.class);
                if(jsonFromServer.code!=200){
                    showToast(jsonFromServer.msg);
                    return;
                }
                // Stores the dialog's userNew in place of the current user before checkPwd reads
                // it. This path posts "ok", while band posts "change".
                MySpUtils.setUser(BandActivity.this,userNew);
                showToast(jsonFromServer.msg);
                checkPwd();
                EventBus.getDefault().post(new LoginEvent("ok"));
                finish();
            }

            @Override
            public void onFailure(OkHttpException failuireEvent) {
                showToast(getString(R.string.bandf));
                dialog.dismiss();
            }
        });
    }
    /**
     * Opens ChangePwdActivity only when the stored user has an email or a mobile number but an
     * empty password. Every caller finishes right after, so this screen does not wait for its
     * result.
     */
    private void checkPwd(){
        User user1= MySpUtils.getUser(this);
        if(!TextUtils.isEmpty(user1.getFrontUserEmail())||!TextUtils.isEmpty(user1.getFrontUserMobile())){
            if(TextUtils.isEmpty(user1.getFrontUserPassword())){
                startActivity(new Intent(this,ChangePwdActivity.class));
            }
        }
    }
}
