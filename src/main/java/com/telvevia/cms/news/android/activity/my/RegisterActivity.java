/*
 * Runs a sign-up screen where the user registers with either a phone number or an email address.
 * initView wires every listener. The tv_switch toggle flips isEmail and calls setPhoneEmailView,
 * which restyles the username field and then resetData clears all input and the countdown. The
 * get-code button sends a code request through getCode and starts a 60-second CountDownTimerX that
 * labels the button from the shared time counter. Submit checks the agreement box and the fields,
 * then registerUser posts isEmail, quhao, code and password, and closes the screen only when the
 * server returns code 200.
 */
package com.telvevia.cms.news.android.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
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
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.Utils;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

/**
 * Screen state lives in the fields below and is reset as a block by resetData whenever the
 * phone/email mode changes.
 */
public class RegisterActivity extends BlackFontActivity {

    private RelativeLayout back;
    private LinearLayout ll_phonebelong;
    private TextView tv_phonebelong;
    private TextView tv_loginTips;
    private EditText et_username;
    private TextView tv_getcode;
    private TextView btn_submit;
    private TextView tv_switch;
    private EditText et_password;
    private EditText et_code;
    private LinearLayout code_area;
    private RelativeLayout rl_cb;
    private CheckBox cb_ok;
    /**
     * Dialing code without the plus sign, for example "86". resetData sets it to the default, and
     * the region picker result overwrites it. It is sent with both the code request and the
     * registration request.
     */
    private String quhao;
    private String countryName;
    /**
     * Defaults to false, so the screen opens in phone mode. Only tv_switch changes it.
     */
    private boolean isEmail;
    /**
     * Registered inside onCreate via initView, which the activity result API requires to happen
     * before the activity starts. The region row's click listener reads it only when tapped, so it
     * may be assigned after that listener.
     */
    private ActivityResultLauncher<Intent> launcher;
    private final static int DOWNTIME = 60; //倒计时秒数
    private CountDownTimerX timer;
    /**
     * Seconds shown on the get-code label. Each tick decrements it, and resetTimer restores it to
     * DOWNTIME.
     */
    private int time = DOWNTIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, not only at creation.
        BarUtils.autoFitNavBar(this,R.id.nav_bar);
    }

    private void initView() {
        BarUtils.autoFitStatusBar(this,R.id.status_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_phonebelong = findViewById(R.id.ll_phonebelong);
        tv_phonebelong = findViewById(R.id.tv_phonebelong);
        ll_phonebelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this,ChoicePhoneCodeActivity.class);
                intent.putExtra("type",ChoicePhoneCodeActivity.PHONE);
                launcher.launch(intent);
            }
        });


        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 300 from the picker updates the region. Any other result, such
                // as backing out, keeps the current quhao and label.
                if (result.getResultCode() == 300) {
                    quhao = result.getData().getStringExtra("code");
                    countryName = result.getData().getStringExtra("countryName");
                    tv_phonebelong.setText(countryName + " +" + quhao);
                }
            }
        });



        tv_loginTips = findViewById(R.id.tv_loginTips);
        String s = getString(R.string.logintips);
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        // An empty URL is passed because onClick is overridden. The click opens the agreement page
        // as a URL-type News item through JumpUtils instead of following a link.
        URLSpan urlSpan1 = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.example/web/registerAgreement.html");
                JumpUtils.jumpToDetail(RegisterActivity.this,news);
            }
        };
        // "《账户注册协议》" is 8 chars. Start +1 and exclusive end +8 make the tappable range cover
        // indices 1–7: the six title chars plus the closing bracket, but not the opening bracket.
        ssb.setSpan(urlSpan1,s.indexOf("《账户注册协议》")+1,s.indexOf("《账户注册协议》")+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        URLSpan urlSpan2 = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.example/web/userPrivacyAgreement.html");
                JumpUtils.jumpToDetail(RegisterActivity.this,news);
            }
        };
        // "《隐私政策》" is 6 chars, so +1 to +5 links only the four title chars, indices 1–4, leaving
        // both brackets untappable.
        ssb.setSpan(urlSpan2,s.indexOf("《隐私政策》")+1,s.indexOf("《隐私政策》")+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan njSpan = new ForegroundColorSpan(getColor(R.color.color_blue_03));
        // The colour spans cover the whole bracketed title, 8 and 6 chars, so the brackets are
        // blue even where they are not clickable.
        ssb.setSpan(njSpan,s.indexOf("《账户注册协议》"),s.indexOf("《账户注册协议》")+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan njSpan2 = new ForegroundColorSpan(getColor(R.color.color_blue_03));
        ssb.setSpan(njSpan2,s.indexOf("《隐私政策》"),s.indexOf("《隐私政策》")+6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loginTips.append(ssb);
        // Without LinkMovementMethod the TextView does not deliver taps to the URLSpans.
        tv_loginTips.setMovementMethod(LinkMovementMethod.getInstance());


        //邮箱手机切换layout
        code_area = findViewById(R.id.code_area);


        et_username = findViewById(R.id.et_username);
        TextDetailUtils.setEditTextInhibitInputSpace(et_username);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_username.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    if (isEmail) {
                        showToast(getString(R.string.inputemail));
                    } else {
                        showToast(getString(R.string.inputphonenum));
                    }
                    return;
                }

                // The request is sent and the countdown starts right away, without waiting for the
                // server's answer. The button stays unclickable until the timer finishes or
                // resetTimer runs.
                getCode(quhao,name);
                timer.start();
                tv_getcode.setClickable(false);
            }
        });
        // 60 s total with a 1 s interval, i.e. 60000 ms and 1000 ms. The timer is created here,
        // after the click listener, but before any tap can reach timer.start().
        timer = new CountDownTimerX(time * 1000, 1000);
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                // The remaining-millis argument is ignored. The label uses the post-decremented
                // counter, so the first tick shows "(60s)", then "(59s)", and so on.
                tv_getcode.setText(getResources().getString(R.string.repetcode)+"("+ time-- +"s)");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes clickable again and its label is
                // cleared.
                resetTimer();
            }

            @Override
            public void onCancel() {

            }
        });

        et_code = findViewById(R.id.et_code);
        Utils.setEditTextInhibitInputOnlyNo(et_code,6);
        et_password = findViewById(R.id.et_password);
        TextDetailUtils.setEditTextInhibitInputSpace(et_password);
        cb_ok = findViewById(R.id.cb_ok);
        rl_cb = findViewById(R.id.rl_cb);
        // The whole row toggles the checkbox, and the submit button's clickable and selected state
        // mirror it. btn_submit is assigned further down, but it is set before any tap can run
        // this.
        rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_ok.isChecked()) {
                    cb_ok.setChecked(false);
                    btn_submit.setClickable(false);
                    btn_submit.setSelected(false);
                }else {
                    cb_ok.setChecked(true);
                    btn_submit.setClickable(true);
                    btn_submit.setSelected(true);
                }
            }
        });
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again here even though the button is made unclickable while the box is
                // unticked.
                if (!cb_ok.isChecked()) {
                    showToast(getString(R.string.pleasecheck));
                    return;
                }

                String name = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    if (isEmail) {
                        showToast(getString(R.string.inputemail));
                    } else {
                        showToast(getString(R.string.inputphonenum));
                    }
                    return;
                }

                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.inputcode));
                    return;
                }

                String psw = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    showToast(getString(R.string.inputpassword));
                    return;
                }
                //必须包含数字和字符，最少8最多16位
                String regex = "^((?=.*[a-z])(?=.*\\d)|(?=[a-z])(?=.*[#@!~%^&*])|(?=.*\\d)(?=.*[#@!~%^&*]))[a-z\\d#@!~%^&*]{8,16}$";
                // Only lowercase letters, digits and #@!~%^&* are allowed. The value passes if it
                // has a letter and a digit, starts with a letter and has one of the symbols, or
                // has a digit and a symbol. For example, "abc12345" passes, while "abcdefgh" (one
                // class) and "Abc12345" (uppercase) fail.
                if (!psw.matches(regex)){
                    showToast(getString(R.string.password8));
                    return;
                }

                registerUser(name,code,psw);
            }
        });



        tv_switch = findViewById(R.id.tv_switch);
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching mode always ends in resetData, so any typed username, code, password
                // and agreement tick are discarded.
                if (isEmail) {
                    isEmail = false;
                }else {
                    isEmail = true;
                }
                setPhoneEmailView();
            }
        });

        // The initial call puts the screen in phone mode and sets the default region before any
        // user input.
        setPhoneEmailView();
    }

    /**
     * Email mode hides code_area and uses an email keyboard. Phone mode shows it and uses the
     * phone keyboard. The switch label always names the other mode.
     */
    private void setPhoneEmailView() {
        if (isEmail) {//email
            code_area.setVisibility(View.GONE);
            et_username.setHint(getString(R.string.inputemail));
            et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tv_switch.setText(getString(R.string.phone_register));
        }else {//phone
            code_area.setVisibility(View.VISIBLE);
            et_username.setHint(getString(R.string.inputphonenum));
            et_username.setInputType(InputType.TYPE_CLASS_PHONE);
            tv_switch.setText(getString(R.string.email_register));
        }

        resetData();
    }

    /**
     * Restores the default region label, stops any running countdown and clears all inputs. It
     * also unticks the agreement, so submit is disabled until the user ticks it again.
     */
    private void resetData() {
        countryName = "中国大陆";
        quhao = "86";
        tv_phonebelong.setText(countryName + " +" + quhao);
        resetTimer();

        et_code.setText("");
        et_password.setText("");
        et_username.setText("");
        cb_ok.setChecked(false);
        btn_submit.setClickable(false);
        btn_submit.setSelected(false);
    }

    private void resetTimer() {
        // The timer is reset before the counter is restored, so the label returns to 60 on the
        // next start.
        timer.reset();
        time = DOWNTIME;
        tv_getcode.setClickable(true);
        tv_getcode.setText("");
    }


    /**
     * 获取验证码 用户的邮箱地址
     * @param phone
     */
    private void getCode(String quhao, String phone) {
        // The email request takes only the address, and quhao is not sent. The phone branch sends
        // both the dialing code and the number.
        if (isEmail) {
            RequestCenter.getEmailCode(this,phone, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj,JsonFromServer.class);
                    // Whatever msg the server returns is shown, with no check of its code field.
                    // Only a transport failure shows the generic getcodef text.
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException e) {
                    showToast(getString(R.string.getcodef));
                }
            });
        }else {
            RequestCenter.getPhoneCode(this, quhao, phone, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj,JsonFromServer.class);
                    showToast(jsonFromServer.msg);

                }

                @Override
                public void onFailure(OkHttpException e) {
                    showToast(getString(R.string.getcodef));
                }
            });
        }
    }


    /**
     * 注册
     * @param name
     * @param code
     * @param psw
     */
    private void registerUser(String name, String code, String psw) {
        // isEmail tells the request which kind of identifier name holds. quhao is passed in both
        // modes.
        RequestCenter.registerUser(this, isEmail,name,quhao,code, psw, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj,JsonFromServer.class);
                showToast(jsonFromServer.msg);
                // Any other server code leaves the screen open with the server's message shown, so
                // the user can correct the input and resubmit.
                if (jsonFromServer.code == 200) {
                    finish();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                showToast(getString(R.string.register_fail));
            }
        });
    }
}
