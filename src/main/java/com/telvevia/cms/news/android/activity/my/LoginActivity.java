/*
 * Runs the sign-in screen, where a user logs in with a phone number or email address and a
 * password, or through WeChat or Weibo via ShareManager. initView finds the views and attaches
 * every listener, then calls makeLastLogin and setPhoneEmailView. Each switch between phone and
 * email mode goes through resetData, which clears both inputs, unticks the agreement box and
 * restores the default dial code. The isEmail flag, the selected dial code and the checkbox state
 * are shared by the listeners and decide what login sends. login and loginByThird both parse the
 * reply as a JsonFromServer of User; on code 200 they save the user, post a LoginEvent, set the
 * LOGIN_SUCCESS result and finish.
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
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.eventbus.LoginEvent;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.share_sdk.ShareManager;
import spa.lyh.cn.share_sdk.interfaces.UserPlatformListener;
import spa.lyh.cn.share_sdk.share.ShareUserData;

/**
 * LOGIN_SUCCESS and showToast are not declared in this class, so they come from its supertype
 * BlackFontActivity.
 */
public class LoginActivity extends BlackFontActivity {

    private RelativeLayout back;
    private TextView register;
    private RelativeLayout right_area;
    private EditText et_username, et_password;
    /**
     * countryName and quhao hold the chosen region and its dial code. resetData sets them to the
     * default, and the picker result replaces them. quhao is used only when logging in by phone.
     */
    private String countryName, quhao;
    private LinearLayout ll_phonebelong, code_area;
    private TextView tv_phonebelong, tv_loginTips, btn_submit, last_weixin, last_weibo;
    private CheckBox cb_ok;
    private RelativeLayout rl_cb;
    private RelativeLayout rl_weixin, rl_weibo;
    private TextView tv_forget;
    private TextView tv_switch;
    private TextView head_title;
    /**
     * isEmail starts false, so the screen opens in phone mode. tv_switch flips it, and it selects
     * the hint, the empty-input toast and which request login sends.
     */
    private boolean isEmail;
    /**
     * The launcher is read only when ll_phonebelong is clicked, so assigning it after that
     * listener is attached still works. It must be registered during onCreate, before the activity
     * starts, which happens here through initView.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.autoFitNavBar(LoginActivity.this, R.id.nav_bar);
    }

    private void initView() {
        //状态栏
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The shared header's right-hand text is reused as the register entry, and its container
        // is shown and made to open RegisterActivity.
        register = findViewById(R.id.right_text);
        register.setText(R.string.register);
        right_area = findViewById(R.id.right_area);
        right_area.setVisibility(View.VISIBLE);
        right_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        ll_phonebelong = findViewById(R.id.ll_phonebelong);
        tv_phonebelong = findViewById(R.id.tv_phonebelong);
        ll_phonebelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ChoicePhoneCodeActivity.class);
                // Passes ChoicePhoneCodeActivity.PHONE as the "type" extra so the picker opens in
                // its phone-code mode.
                intent.putExtra("type", ChoicePhoneCodeActivity.PHONE);
                launcher.launch(intent);
            }
        });
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only result code 300 is treated as a choice, and then the intent's
                        // "code" and "countryName" extras are read. Any other code, such as
                        // leaving the picker with back, keeps the current selection.
                        if (result.getResultCode() == 300) {
                            quhao = result.getData().getStringExtra("code");
                            countryName = result.getData().getStringExtra("countryName");
                            // With the defaults from resetData this shows "中国大陆 +86".
                            tv_phonebelong.setText(countryName + " +" + quhao);
                        }
                    }
                });
        code_area = findViewById(R.id.code_area);
        //手机号码输入
        et_username = findViewById(R.id.et_username);
        TextDetailUtils.setEditTextInhibitInputSpace(et_username);
        //密码输入
        et_password = findViewById(R.id.et_password);
        TextDetailUtils.setEditTextInhibitInputSpace(et_password);
        //信息提示
        String str = getString(R.string.logintips);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The string resource must contain both bracketed titles. If one is missing, indexOf
        // returns -1 and the colour span's negative start makes setSpan throw. The clickable range
        // starts one character after the opening 《. The URL given to URLSpan is never used,
        // because onClick is overridden to open the page through JumpUtils as a News item of type
        // URL.
        builder.setSpan(new URLSpan("") {
                            @Override
                            public void onClick(View widget) {
                                News news = new News();
                                news.setContentTypeId(News.URL);
                                news.setContentStaticPage("http://app.newsapp.example/web/registerAgreement.html");
                                JumpUtils.jumpToDetail(LoginActivity.this, news);
                            }
                        }, str.indexOf("《账户注册协议》") + 1,
                str.indexOf("《账户注册协议》") + 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 《隐私政策》 is six characters, so offsets +1 to +5 cover the four characters of the title
        // between the brackets.
        builder.setSpan(new URLSpan("") {
                            @Override
                            public void onClick(View widget) {
                                News news = new News();
                                news.setContentTypeId(News.URL);
                                news.setContentStaticPage("http://app.newsapp.example/web/userPrivacyAgreement.html");
                                JumpUtils.jumpToDetail(LoginActivity.this, news);
                            }
                        }, str.indexOf("《隐私政策》") + 1,
                str.indexOf("《隐私政策》") + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans run from the opening 《 to its length of 8 or 6, so each whole bracketed
        // title, brackets included, is tinted.
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.color_blue_03)),
                str.indexOf("《账户注册协议》"), str.indexOf("《账户注册协议》") + 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.color_blue_03)),
                str.indexOf("《隐私政策》"), str.indexOf("《隐私政策》") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loginTips = findViewById(R.id.tv_loginTips);
        // append adds the spanned text after whatever the layout already put in the view.
        // LinkMovementMethod is needed or taps on the URLSpans would not reach onClick.
        tv_loginTips.append(builder);
        tv_loginTips.setMovementMethod(LinkMovementMethod.getInstance());
        //checkbox
        cb_ok = findViewById(R.id.cb_ok);
        rl_cb = findViewById(R.id.rl_cb);
        // Tapping the row toggles the checkbox and keeps btn_submit's clickable and selected state
        // in step with it. btn_submit is assigned further down, but this listener reads it only
        // when clicked, so it is set by then.
        rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_ok.isChecked()) {
                    cb_ok.setChecked(false);
                    btn_submit.setClickable(false);
                    btn_submit.setSelected(false);
                } else {
                    cb_ok.setChecked(true);
                    btn_submit.setClickable(true);
                    btn_submit.setSelected(true);
                }
            }
        });
        //登录
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is checked again here because the button's clickable state is kept
                // in step only by the row listener and resetData.
                if (!cb_ok.isChecked()) {
                    showToast(getString(R.string.pleasecheck));
                    return;
                }
                // Both fields are trimmed, and input of only spaces counts as empty. The
                // empty-username message depends on the current mode.
                String username = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    if (isEmail) {
                        showToast(getString(R.string.inputemail));
                    } else {
                        showToast(getString(R.string.inputphonenum));
                    }
                    return;
                }
                String pwd = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getString(R.string.inputpassword));
                    return;
                }
                // quhao is passed in both modes, but only the phone branch of login sends it.
                login(quhao, username, pwd);
            }
        });
        //切换邮箱登录
        tv_switch = findViewById(R.id.tv_switch);
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmail) {
                    isEmail = false;
                } else {
                    isEmail = true;
                }
                // Switching mode always clears what was typed, through setPhoneEmailView and then
                // resetData.
                setPhoneEmailView();
            }
        });
        last_weixin = findViewById(R.id.last_weixin);
        last_weibo = findViewById(R.id.last_weibo);
        head_title = findViewById(R.id.head_title);
        //微信登录
        rl_weixin = findViewById(R.id.rl_weixin);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cb_ok.isChecked()) {
                    showToast(getString(R.string.pleasecheck));
                    return;
                }
                // The platform reply arrives through the listener. A failure shows the platform's
                // own message, and a cancel shows the cancel message.
                ShareManager.getInstance().getUserInfo(LoginActivity.this, ShareManager.PlatformType.Wechat,
                        new UserPlatformListener() {
                            @Override
                            public void onComplete(ShareUserData shareUserData) {
                                // Platform code 3 is sent to the server and also saved by
                                // loginByThird, and makeLastLogin reads it back to mark WeChat.
                                loginByThird(3, shareUserData.getUserId(), shareUserData.getUserName(),
                                        shareUserData.getUserIcon());
                            }

                            @Override
                            public void onError(String s) {
                                showToast(s);
                            }

                            @Override
                            public void onCancel() {
                                showToast(getString(R.string.cannellogin));
                            }
                        });
            }
        });
        //微博登录
        rl_weibo = findViewById(R.id.rl_weibo);
        rl_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cb_ok.isChecked()) {
                    showToast(getString(R.string.pleasecheck));
                    return;
                }
                ShareManager.getInstance().getUserInfo(LoginActivity.this, ShareManager.PlatformType.Weibo,
                        new UserPlatformListener() {
                            @Override
                            public void onComplete(ShareUserData shareUserData) {
                                // Code 1 marks Weibo in the same way.
                                loginByThird(1, shareUserData.getUserId(), shareUserData.getUserName(),
                                        shareUserData.getUserIcon());
                            }

                            @Override
                            public void onError(String s) {
                                showToast(s);
                            }

                            @Override
                            public void onCancel() {
                                showToast(getString(R.string.cannellogin));
                            }
                        });
            }
        });
        //忘记密码
        tv_forget = findViewById(R.id.tv_forget);
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });

        // These calls run last because setPhoneEmailView, through resetData, uses views found
        // above (code_area, tv_switch, head_title, tv_phonebelong, cb_ok and btn_submit). They
        // also give quhao and countryName their first values before any submit.
        makeLastLogin();
        setPhoneEmailView();
    }

    /**
     * Applies the current isEmail mode. Email mode hides the dial-code row and uses an email
     * keyboard. Phone mode shows the row and uses a phone keyboard. The switch link always names
     * the other mode, and the title names the current one.
     */
    private void setPhoneEmailView() {
        if (isEmail) {
            code_area.setVisibility(View.GONE);
            et_username.setHint(getString(R.string.inputemail));
            et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tv_switch.setText(getString(R.string.phone_login));
            head_title.setText(getString(R.string.email_login));
        } else {
            code_area.setVisibility(View.VISIBLE);
            et_username.setHint(getString(R.string.inputphonenum));
            et_username.setInputType(InputType.TYPE_CLASS_PHONE);
            tv_switch.setText(getString(R.string.email_login));
            head_title.setText(getString(R.string.phone_login));
        }
        resetData();
    }

    /**
     * Restores the default region 中国大陆 with code 86, empties both fields and unticks the agreement
     * box. It also makes btn_submit unclickable and unselected, so it runs after the button's
     * click listener was attached. Attaching a click listener makes a view clickable again.
     */
    private void resetData() {
        countryName = "中国大陆";
        quhao = "86";
        tv_phonebelong.setText(countryName + " +" + quhao);
        et_password.setText("");
        et_username.setText("");
        cb_ok.setChecked(false);
        btn_submit.setClickable(false);
        btn_submit.setSelected(false);
    }

    // Marks the platform used for the last third-party login (1 = Weibo, 3 = WeChat)
    private void makeLastLogin() {
        // Any stored value other than 3 or 1, including a user who has never used a third-party
        // login, hides both markers.
        switch (MySpUtils.getLastLogin(LoginActivity.this)) {
            case 3:
                last_weixin.setVisibility(View.VISIBLE);
                last_weibo.setVisibility(View.GONE);
                break;
            case 1:
                last_weixin.setVisibility(View.GONE);
                last_weibo.setVisibility(View.VISIBLE);
                break;
            default:
                last_weixin.setVisibility(View.GONE);
                last_weibo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * phone carries the email address when isEmail is true, and areaCode is ignored in that case.
     * Both branches handle the reply the same way.
     */
    private void login(String areaCode, String phone, String pwd) {
        if (isEmail) {
            RequestCenter.loginByEmail(this, phone, pwd, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String json) {
                    // The reply is parsed as JsonFromServer of User, and info is cast to User.
                    // Only code 200 counts as success. Any other code shows the server's msg and
                    // leaves the screen open.
                    JsonFromServer jfs = JSONObject.parseObject(json, new TypeReference<JsonFromServer<User>>() {
                    });
                    if (jfs.code == 200) {
                        // The user is saved before the LoginEvent is posted, so a handler that
                        // reads the stored user sees the new login. setResult comes before finish
                        // so the calling screen receives LOGIN_SUCCESS.
                        MySpUtils.setUser(LoginActivity.this, (User) jfs.info);
                        EventBus.getDefault().post(new LoginEvent("ok"));
                        setResult(LOGIN_SUCCESS);
                        finish();
                    } else {
                        showToast(jfs.msg);
                    }
                }

                @Override
                public void onFailure(OkHttpException e) {
                    // A transport or HTTP failure shows the generic login-failed text, not a
                    // server message.
                    showToast(getString(R.string.loginf));
                }
            });
        } else {
            RequestCenter.loginByPhone(this, areaCode, phone, pwd, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String json) {
                    JsonFromServer jfs = JSONObject.parseObject(json, new TypeReference<JsonFromServer<User>>() {
                    });
                    if (jfs.code == 200) {
                        MySpUtils.setUser(LoginActivity.this, (User) jfs.info);
                        EventBus.getDefault().post(new LoginEvent("ok"));
                        setResult(LOGIN_SUCCESS);
                        finish();
                    } else {
                        showToast(jfs.msg);
                    }
                }

                @Override
                public void onFailure(OkHttpException e) {
                    showToast(getString(R.string.loginf));
                }
            });
        }
    }

    /**
     * type is the platform code (3 or 1) and is sent along with the platform's user id, name and
     * avatar.
     */
    private void loginByThird(int type, String openid, String nickname, String image) {
        RequestCenter.loginByThird(this, type, openid, nickname, image, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String json) {
                JsonFromServer jfs = JSONObject.parseObject(json, new TypeReference<JsonFromServer<User>>() {
                });
                if (jfs.code == 200) {
                    User user = (User) jfs.info;
                    MySpUtils.setUser(LoginActivity.this, user);
                    // Only this path saves the last-login platform, so a phone or email login
                    // leaves the previous WeChat or Weibo marker in place.
                    MySpUtils.setLastLogin(LoginActivity.this, type);
                    EventBus.getDefault().post(new LoginEvent("ok"));
                    setResult(LOGIN_SUCCESS);
                    finish();
                } else {
                    showToast(jfs.msg);
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // As with password login, a request failure shows the generic text, and the screen
                // stays open so the user can try again.
                showToast(getString(R.string.loginf));
            }
        });
    }
}
