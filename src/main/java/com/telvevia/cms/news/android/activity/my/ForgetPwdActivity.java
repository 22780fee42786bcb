/*
 * Password recovery screen. It runs in either phone mode or email mode, and tv_switch flips
 * between them. The user enters an account and taps get-code, which sends a code request and
 * starts a 60-second countdown that keeps the button disabled. The user then enters the code and a
 * new password, which are checked locally before getBackPwd sends them. Each mode switch goes
 * through setPhoneEmailView and resetData, which clear every input, restore the default region and
 * reset the countdown. The phone region comes back from ChoicePhoneCodeActivity through the
 * activity-result launcher.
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
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.Utils;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class ForgetPwdActivity extends BlackFontActivity {
    private RelativeLayout back;
    private TextView head_title;//标题
    private LinearLayout code_area;//验证码区域
    private EditText et_username;//用户名
    private TextView tv_phonebelong;//手机归属地
    private LinearLayout ll_phonebelong;
    private String countryName;
    private TextView tv_switch;
    private TextView btn_submit;
    private EditText et_password, et_code;
    private TextView tv_getcode;
    /**
     * Countdown length in seconds for the get-code button; the timer's total is this value times
     * 1000 ms.
     */
    private static final int DOWNTIME = 60;
    /**
     * Seconds left shown on the get-code button; onTick displays it and then decrements it, and
     * resetTimer puts it back to DOWNTIME.
     */
    private int time = DOWNTIME;
    private CountDownTimerX timer;
    /**
     * Starts false, so the screen first opens in phone mode.
     */
    private boolean isEmail;
    /**
     * Region calling code. It is sent with phone-code requests and with the recovery request (in
     * both modes), and resetData sets it back to 86.
     */
    private String quhao;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitNavBar(this, R.id.nav_bar);
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        head_title = findViewById(R.id.head_title);
        code_area = findViewById(R.id.code_area);
        et_username = findViewById(R.id.et_username);
        TextDetailUtils.setEditTextInhibitInputSpace(et_username);
        tv_switch = findViewById(R.id.tv_switch);
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmail) {
                    isEmail = false;
                } else {
                    isEmail = true;
                }
                setPhoneEmailView();
            }
        });
        btn_submit = findViewById(R.id.btn_submit);
        // Submit stays enabled and selected at all times; the form is checked only when it is
        // tapped.
        btn_submit.setClickable(true);
        btn_submit.setSelected(true);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: account, code, password, then the password rule. The first
                // failure shows its toast and returns, so only a complete, valid form reaches
                // getBackPwd.
                String username = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    if (isEmail) {
                        showToast(getString(R.string.inputemail));
                    } else {
                        showToast(getString(R.string.inputphonenum));
                    }
                    return;
                }

                // The code is required in both modes: code_area, which setPhoneEmailView hides in
                // email mode, holds only the region row.
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.inputcode));
                    return;
                }

                String password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.inputpassword));
                    return;
                }
                // Accepts 8 to 16 characters drawn only from lowercase letters, digits and
                // #@!~%^&*, and one of the three lookahead branches must also hold. For example,
                // "abc12345" passes on the letter-and-digit branch. "12345678" fails because it
                // has no letter and no symbol, and "Abc12345" fails because uppercase is not in
                // the allowed set.
                String reg = "^((?=.*[a-z])(?=.*\\d)|(?=[a-z])(?=.*[#@!~%^&*])|(?=.*\\d)(?=.*[#@!~%^&*]))[a-z\\d#@!~%^&*]{8,16}$";
                if (!password.matches(reg)) {//不符合密码要求
                    showToast(getString(R.string.password8));
                    return;
                }
                getBackPwd(username, code, password);
            }
        });
        et_code = findViewById(R.id.et_code);
        Utils.setEditTextInhibitInputOnlyNo(et_code, 6);
        et_password = findViewById(R.id.et_password);
        TextDetailUtils.setEditTextInhibitInputSpace(et_password);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    if (isEmail) {
                        showToast(getString(R.string.inputemail));
                    } else {
                        showToast(getString(R.string.inputphonenum));
                    }
                    return;
                }
                // The countdown starts and the button is disabled as soon as the request is sent,
                // without waiting for a reply. Only onFinish or a mode switch (through resetTimer)
                // re-enables it.
                getCode(quhao, username);
                timer.start();
                tv_getcode.setClickable(false);
            }
        });
        // Built once with time still 60, so it runs 60000 ms in 1000 ms steps. It must exist
        // before the setPhoneEmailView call at the end of initView, because resetData calls
        // resetTimer.
        timer = new CountDownTimerX(time * 1000, 1000);
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Post-decrement shows the current value and then lowers it, so successive ticks
                // read 60s, 59s and so on.
                tv_getcode.setText(getResources().getString(R.string.repetcode) + "(" + time-- + "s)");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled and time goes back to 60 for
                // the next request.
                resetTimer();
            }

            @Override
            public void onCancel() {
            }
        });

        ll_phonebelong = findViewById(R.id.ll_phonebelong);
        tv_phonebelong = findViewById(R.id.tv_phonebelong);
        ll_phonebelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetPwdActivity.this, ChoicePhoneCodeActivity.class);
                intent.putExtra("type", ChoicePhoneCodeActivity.PHONE);
                launcher.launch(intent);
            }
        });
        // Registered during onCreate, which is before the activity starts, as activity-result
        // registration requires. The region row's click handler only reads the launcher field
        // later, when it is tapped.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                // Only result code 300 carries a picked region. Any other result, such as backing
                // out of the picker, leaves quhao and countryName unchanged.
                if (o.getResultCode() == 300) {
                    //取出返回的数据并操作
                    quhao = o.getData().getStringExtra("code");
                    countryName = o.getData().getStringExtra("countryName");
                    tv_phonebelong.setText(countryName + " +" + quhao);
                }
            }
        });
        // Must run last, because resetData touches tv_phonebelong, the timer, et_code and
        // et_password, which are all assigned above.
        setPhoneEmailView();
    }

    /**
     * Email mode hides code_area and sets the email keyboard type; phone mode shows code_area and
     * sets the phone keyboard type. Both paths end in resetData, so switching modes discards
     * whatever was typed.
     */
    private void setPhoneEmailView() {
        if (isEmail) {
            head_title.setText(R.string.getback_email);
            code_area.setVisibility(View.GONE);
            et_username.setHint(getString(R.string.inputemail));
            et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tv_switch.setText(getString(R.string.phone_getback));
        } else {
            head_title.setText(R.string.getback_phone);
            code_area.setVisibility(View.VISIBLE);
            et_username.setHint(getString(R.string.inputphonenum));
            et_username.setInputType(InputType.TYPE_CLASS_PHONE);
            tv_switch.setText(getString(R.string.email_getback));
        }
        resetData();
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Default region shown in tv_phonebelong as "<name> +86". It applies again after every
        // mode switch, even if another region was picked earlier.
        countryName = "中国大陆";
        quhao = "86";
        tv_phonebelong.setText(countryName + " +" + quhao);
        resetTimer();
        et_code.setText("");
        et_password.setText("");
        et_username.setText("");
    }

    /**
     * Called both when the countdown finishes and on every mode switch. It stops the timer,
     * restores the 60-second count, makes get-code clickable again and clears its label.
     */
    private void resetTimer() {
        timer.reset();
        time = DOWNTIME;
        tv_getcode.setClickable(true);
        tv_getcode.setText("");
    }


    /**
     * The email branch ignores countryCode. On any HTTP success the server's msg is toasted
     * whatever its content, and on failure a generic toast appears; neither path touches the
     * countdown.
     */
    private void getCode(String countryCode, String account) {
        if (isEmail) {
            RequestCenter.getEmailCode(this, account, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String response) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(response, JsonFromServer.class);
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException e) {
                    showToast(getString(R.string.getcodef));
                }
            });
        } else {
            RequestCenter.getPhoneCode(this, countryCode, account,new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String response) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(response, JsonFromServer.class);
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException e) {
                    showToast(getString(R.string.getcodef));
                }
            });
        }
    }

    private void getBackPwd(String username, String code, String password) {
        // isEmail tells the request which kind of account username is, and quhao is passed even in
        // email mode.
        RequestCenter.getbackPwd(this, isEmail, username, quhao, code, password, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String response) {
                JsonFromServer jsonFromServer = JSONObject.parseObject(response, JsonFromServer.class);
                // Only server code 200 counts as success and closes the screen; any other code
                // shows the server message and keeps the form open for another try.
                if (jsonFromServer.code != 200) {
                    showToast(jsonFromServer.msg);
                } else {
                    showToast(jsonFromServer.msg);
                    finish();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                showToast(getString(R.string.pwd_back_fail));
            }
        });
    }

}
