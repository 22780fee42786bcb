/*
 * Walks a signed-in user through account cancellation as a set of pages inside one layout, showing
 * one page at a time and tracking the position in pageIndex. initData picks a route from the
 * stored user's contacts. With one contact the agreement page leads straight to code entry, with
 * both contacts a phone-or-email choice comes first, and with none a third-party login page is
 * used instead. The code route sends a verification code with getCode, keeps the typed code in a
 * field, and cancellation submits it; the third-party route logs in with the chosen platform and
 * cancelThird submits its user id. On a 200 reply either submit clears the stored user, posts a
 * LoginEvent and finishes with AboutUsActivity.SUCCESS, while onBackPressed steps back through the
 * same pages.
 */
package com.telvevia.cms.news.android.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.eventbus.LoginEvent;
import com.telvevia.cms.news.android.model.BandThird;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.Utils;
import com.bumptech.glide.request.RequestOptions;

import in.xiandan.countdowntimer.CountDownTimerX;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.share_sdk.ShareManager;
import spa.lyh.cn.share_sdk.interfaces.UserPlatformListener;
import spa.lyh.cn.share_sdk.share.ShareUserData;

/**
 * All state lives in fields so that the many anonymous listeners can share it across page
 * switches.
 */
public class CancelLationActivity extends BlackFontActivity {
    private RelativeLayout back;
    private TextView title;
    /**
     * Chooses the channel for both getCode and cancellation: true uses the email, false uses the
     * area code and mobile. initData sets a default, a choice on page two overrides it, and with
     * no contact it keeps its false default.
     */
    private boolean isEmail;

    /**
     * The five pages of the layout; each page switch below sets all five visibilities, leaving one
     * of them visible.
     */
    private LinearLayout ll_page1,ll_page2,ll_page3,ll_page4,ll_page_result;
    private ImageView iv_user_default;
    private TextView tv_account;
    private RelativeLayout rl_cb;
    /**
     * Agreement checkbox; page one only advances while it is checked.
     */
    private CheckBox cb_ok;
    private TextView tv_next1;
    private LinearLayout ll_phone, ll_email;
    //验证码
    private EditText et_code;
    //这个变量用来存code
    private String code;
    /**
     * Resend button; it is unclickable while the countdown runs, and resetTimer makes it clickable
     * again with empty text.
     */
    private TextView tv_againcode;
    private CountDownTimerX timer;
    /**
     * Countdown length in seconds; the timer is built once from it, so it sets both the total time
     * and the first label value.
     */
    private static final int DOWNTIME = 60;
    /**
     * Seconds shown on the resend label; onTick prints it and then decrements it, so the first
     * tick shows 60s, the next 59s, and so on, until resetTimer puts it back to 60.
     */
    private int time = DOWNTIME;
    private TextView already_send;
    private TextView tv_next3;
    //三方
    private LinearLayout ll_weixin, ll_weibo;
    //最终page
    private TextView tv_cancellation,tv_giveup;
    //注销
    private User user;

    //标志
    private int pageIndex;
    private TextView tv_loginTips;

    //type  1,微博解绑    3,微信解绑
    private int type=3;
    /**
     * Platform user returned by a successful third-party login; cancelThird reads its user id, so
     * the third-party route relies on this being set before the result page is used.
     */
    private ShareUserData thirdData;
    /**
     * Records whether the last third-party login completed: true on success, false on error or
     * cancel.
     */
    private boolean unBandFlag=false;

    /**
     * Bound third-party accounts from the server; null until getBandThirdList succeeds, after
     * which changeThirdState shows only the matching login rows.
     */
    private List<BandThird> bandThirdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_lation);
        // initView must run first, because initData writes into title, tv_account, tv_loginTips
        // and iv_user_default, which are found there.
        initView();
        initData();
    }

    /**
     * Page listeners refer to views found in later init methods (page one's handler uses ll_page2
     * to ll_page4, already_send and timer). This works because those fields are read only on
     * click, after all five init methods have run.
     */
    private void initView() {
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar back button through the page-aware onBackPressed instead of
                // finishing directly.
                onBackPressed();
            }
        });
        title = findViewById(R.id.title);
        initPage1();
        initPage2();
        initPage3();
        initPage4();
        initPageResult();
    }

    private void initPage1() {
        ll_page1 = findViewById(R.id.ll_page1);
        iv_user_default = findViewById(R.id.iv_user_default);
        tv_account = findViewById(R.id.tv_account);
        rl_cb = findViewById(R.id.rl_cb);
        cb_ok = findViewById(R.id.cb_ok);
        tv_next1 = findViewById(R.id.tv_next1);
        tv_next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_ok.isChecked()) {
                    ll_page1.setVisibility(View.GONE);
                    // The tens digit of pageIndex is the route set by initData (10 one contact, 20
                    // no contact, 30 both) and the ones digit is the step. From 10 the code is
                    // sent at once and the step becomes 11, from 20 the third-party page opens as
                    // 21, and from 30 the phone-or-email page opens as 31.
                    if (pageIndex == 10) {
                        ll_page2.setVisibility(View.GONE);
                        ll_page3.setVisibility(View.VISIBLE);
                        ll_page4.setVisibility(View.GONE);
                        ll_page_result.setVisibility(View.GONE);
                        if (isEmail) {
                            already_send.setText(R.string.alreadysendcodeemail);
                        } else {
                            already_send.setText(R.string.alreadysendcode);
                        }
                        // Sends the code, then resets and starts the countdown; resetTimer makes
                        // the resend button clickable, so it has to be disabled afterwards, not
                        // before.
                        getCode();
                        resetTimer();
                        timer.start();
                        tv_againcode.setClickable(false);
                    } else if (pageIndex == 20) {
                        ll_page2.setVisibility(View.GONE);
                        ll_page3.setVisibility(View.GONE);
                        ll_page4.setVisibility(View.VISIBLE);
                        ll_page_result.setVisibility(View.GONE);
                    } else {
                        ll_page2.setVisibility(View.VISIBLE);
                        ll_page3.setVisibility(View.GONE);
                        ll_page4.setVisibility(View.GONE);
                        ll_page_result.setVisibility(View.GONE);
                    }
                    title.setText(R.string.authentication);
                    // The increment applies to all three branches and must stay after them,
                    // because the branch tests read the unchanged route value.
                    pageIndex += 1;
                } else {
                    showToast(getString(R.string.pleasecheck));
                }
            }
        });
        rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row toggles the checkbox and keeps the next button's clickable and
                // selected state in step with it, so the selected look shows that the agreement is
                // accepted.
                if (cb_ok.isChecked()) {
                    cb_ok.setChecked(false);
                    tv_next1.setClickable(false);
                    tv_next1.setSelected(false);
                } else {
                    cb_ok.setChecked(true);
                    tv_next1.setClickable(true);
                    tv_next1.setSelected(true);
                }
            }
        });
        tv_loginTips = findViewById(R.id.tv_loginTips);
    }

    /**
     * Only reached on route 30 at step 31; either choice moves to step 32 on the code page.
     */
    private void initPage2() {
        ll_page2 = findViewById(R.id.ll_page2);
        ll_phone = findViewById(R.id.ll_phone);
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixes the channel before getCode runs, since getCode reads isEmail to pick the
                // request.
                isEmail = false;
                pageIndex += 1;
                ll_page1.setVisibility(View.GONE);
                ll_page2.setVisibility(View.GONE);
                ll_page3.setVisibility(View.VISIBLE);
                ll_page4.setVisibility(View.GONE);
                ll_page_result.setVisibility(View.GONE);
                if (isEmail) {
                    already_send.setText(R.string.alreadysendcodeemail);
                } else {
                    already_send.setText(R.string.alreadysendcode);
                }
                getCode();
                resetTimer();
                timer.start();
                tv_againcode.setClickable(false);
            }
        });
        ll_email = findViewById(R.id.ll_email);
        ll_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmail = true;
                pageIndex += 1;
                ll_page1.setVisibility(View.GONE);
                ll_page2.setVisibility(View.GONE);
                ll_page3.setVisibility(View.VISIBLE);
                ll_page4.setVisibility(View.GONE);
                ll_page_result.setVisibility(View.GONE);
                if (isEmail) {
                    already_send.setText(R.string.alreadysendcodeemail);
                } else {
                    already_send.setText(R.string.alreadysendcode);
                }
                getCode();
                resetTimer();
                timer.start();
                tv_againcode.setClickable(false);
            }
        });
    }

    private void initPage3() {
        ll_page3 = findViewById(R.id.ll_page3);
        et_code = findViewById(R.id.et_code);
        // Input goes through the shared Utils helper with 6 as its limit, which matches the
        // six-character check below.
        Utils.setEditTextInhibitInputOnlyNo(et_code,6);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next on page three is armed only when exactly six characters are present;
                // tv_next3 ignores clicks otherwise.
                if (s.toString().length() == 6) {
                    tv_next3.setSelected(true);
                } else {
                    tv_next3.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_againcode = findViewById(R.id.tv_againcode);
        tv_againcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the countdown and resends without calling resetTimer. The button only
                // becomes clickable through resetTimer, so time is already back to 60 here.
                timer.start();
                getCode();
                tv_againcode.setClickable(false);
            }
        });
        // Built once with the value of time at this point: 60 000 ms in total with a 1000 ms tick.
        timer = new CountDownTimerX(time * 1000, 1000L);
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                // Post-decrement: the label shows the current value and then lowers it for the
                // next tick.
                tv_againcode.setText(getResources().getString(R.string.repetcode) + "(" + time-- + "s)");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label is cleared and resend is enabled again.
                resetTimer();
            }

            @Override
            public void onCancel() {

            }
        });
        tv_next3 = findViewById(R.id.tv_next3);
        tv_next3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means six characters were typed. The code is stored in the field before
                // the box is cleared, and the step moves from 11 to 12 or from 32 to 33.
                if (tv_next3.isSelected()) {
                    code = et_code.getText().toString().trim();
                    et_code.setText("");
                    pageIndex += 1;
                    ll_page1.setVisibility(View.GONE);
                    ll_page2.setVisibility(View.GONE);
                    ll_page3.setVisibility(View.GONE);
                    ll_page4.setVisibility(View.GONE);
                    ll_page_result.setVisibility(View.VISIBLE);
                    title.setText(R.string.cancel_user);
                    // Stops the countdown when leaving the code page.
                    resetTimer();
                }
            }
        });
        already_send = findViewById(R.id.already_send);
    }

    /**
     * Shown only on route 20; each row logs in through ShareManager and on success moves to the
     * result page as step 22.
     */
    private void initPage4() {
        ll_page4 = findViewById(R.id.ll_page4);
        ll_weixin = findViewById(R.id.ll_weixin);
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the unbind type before login so that cancelThird later sends 3 for this
                // row; the weibo row sets 1.
                type=3;
                ShareManager.getInstance().getUserInfo(CancelLationActivity.this, ShareManager.PlatformType.Wechat,new UserPlatformListener() {
                    @Override
                    public void onComplete(ShareUserData user) {
                        unBandFlag=true;
                        thirdData=user;
                        // Step 21 becomes 22 and the result page opens; thirdData was set just
                        // above, so tv_cancellation can read its user id.
                        if(unBandFlag){
                            pageIndex += 1;
                            ll_page1.setVisibility(View.GONE);
                            ll_page2.setVisibility(View.GONE);
                            ll_page3.setVisibility(View.GONE);
                            ll_page4.setVisibility(View.GONE);
                            ll_page_result.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        unBandFlag=false;
                        showToast(error);
                    }

                    @Override
                    public void onCancel() {
                        unBandFlag=false;
                        showToast(getString(R.string.cannellogin));
                    }
                });

            }
        });
        ll_weibo = findViewById(R.id.ll_weibo);
        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                ShareManager.getInstance().getUserInfo(CancelLationActivity.this, ShareManager.PlatformType.Weibo,new UserPlatformListener() {
                    @Override
                    public void onComplete(ShareUserData user) {
                        unBandFlag=true;
                        thirdData=user;
                        if(unBandFlag){
                            pageIndex += 1;
                            ll_page1.setVisibility(View.GONE);
                            ll_page2.setVisibility(View.GONE);
                            ll_page3.setVisibility(View.GONE);
                            ll_page4.setVisibility(View.GONE);
                            ll_page_result.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        unBandFlag=false;
                        showToast(error);
                    }

                    @Override
                    public void onCancel() {
                        unBandFlag=false;
                        showToast(getString(R.string.cannellogin));
                    }
                });
            }
        });
        // Requests the bound accounts as soon as the page is built; until the reply arrives, the
        // rows keep their layout visibility.
        getBandThirdList();
    }

    /**
     * Hides both rows, then shows the row for each type id in the list: 1 shows weibo, 3 shows
     * weixin, other ids are ignored, and a null list leaves both hidden. For example, a list whose
     * only type id is 3 shows just the weixin row.
     */
    private void changeThirdState(){
        ll_weibo.setVisibility(View.GONE);
        ll_weixin.setVisibility(View.GONE);
        if(bandThirdList!=null){
            for (int i = 0; i <bandThirdList.size() ; i++) {
                // This local variable shadows the field, so the chosen unbind type is not changed
                // here.
                int type = bandThirdList.get(i).getTypeId();
                if(type==1){
                    ll_weibo.setVisibility(View.VISIBLE);
                }else if(type==3){
                    ll_weixin.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initPageResult() {
        ll_page_result = findViewById(R.id.ll_page_result);
        tv_cancellation=findViewById(R.id.tv_cancellation);
        tv_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps 21 to 29 occur only on the third-party route, which reaches this page as
                // 22, so it unbinds with the platform user id. Steps 12 and 33 cancel with the
                // stored user and the typed code.
                if(pageIndex>20&&pageIndex<30){
                    cancelThird(type,thirdData.getUserId());
                }else{
                    cancellation(user);
                }
            }
        });
        tv_giveup=findViewById(R.id.tv_giveup);
        tv_giveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Giving up leaves the activity without setting a result.
                finish();
            }
        });
    }

    /**
     * Reads the stored user and picks the route from which contacts are present. Mobile only gives
     * pageIndex 10 with isEmail false, email only gives 10 with true, both give 30 with true until
     * page two decides, and neither gives 20.
     */
    private void initData() {
        user = MySpUtils.getUser(this);
        if (TextUtils.isEmpty(user.getFrontUserMobile()) && TextUtils.isEmpty(user.getFrontUserEmail())) {
            // 如果没有邮箱和手机，到第四页
            pageIndex = 20;
        } else {
            if (!TextUtils.isEmpty(user.getFrontUserMobile()) && !TextUtils.isEmpty(user.getFrontUserEmail())) {
                //如果有邮箱and有手机
                pageIndex = 30;
            } else {
                pageIndex = 10;
            }
            //如果有手机但是没有邮箱,默认短信
            if(!TextUtils.isEmpty(user.getFrontUserMobile())&& TextUtils.isEmpty(user.getFrontUserEmail())){
                isEmail=false;
            }else{
                isEmail=true;
            }
        }
        title.setText(R.string.cancel_user);
        tv_account.setText(user.getFrontUserName());
        // The tips string resource must contain the bracketed marker, because every span offset
        // below comes from indexOf on it. The click range starts one character after the opening
        // bracket, and the colour range starts at the bracket; both end six characters after it.
        String a = getString(R.string.cancellationtips);
        SpannableStringBuilder sp = new SpannableStringBuilder(a);
        //注销协议点击事件
        sp.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.newsportal.example/web/userCancelAgreement.html");
                JumpUtils.jumpToDetail(CancelLationActivity.this, news);
            }
        }, a.indexOf("《注销协议》") + 1, a.indexOf("《注销协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        sp.setSpan(new ForegroundColorSpan(getColor(R.color.color_blue_03)), a.indexOf("《注销协议》"), a.indexOf("《注销协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to any text the view already holds; LinkMovementMethod is needed for a tap
        // on the span to reach its onClick.
        tv_loginTips.append(sp);
        tv_loginTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Loads the user's avatar cropped to a circle.
        ImageLoadUtil.displayImage(this,user.getFrontUserImage(),iv_user_default,new RequestOptions().circleCrop());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refits the status and navigation bar views on each resume.
        BarUtils.autoFitBothBar(this, R.id.status_bar, R.id.nav_bar);
    }

    //注销
    private void cancellation(User user) {
        // Submits the code captured on page three through the channel held in isEmail.
        if (isEmail) {
            RequestCenter.cancelEmail(this, user.getFrontUserEmail(), code, new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj, JsonFromServer.class);
                    // A non-200 code shows the server message and keeps the page open, so the user
                    // can retry or go back.
                    if (jsonFromServer.code != 200) {
                        showToast(jsonFromServer.msg);
                        return;
                    }
                    showToast(jsonFromServer.msg);
                    // Clears the stored user, notifies listeners with a LoginEvent and returns
                    // AboutUsActivity.SUCCESS to the caller before finishing.
                    MySpUtils.setUser(CancelLationActivity.this, null);
                    EventBus.getDefault().post(new LoginEvent("bu_ok"));
                    setResult(AboutUsActivity.SUCCESS);
                    finish();
                }

                @Override
                public void onFailure(OkHttpException failuerEvent) {
                    showToast(getString(R.string.cancellationf));
                }
            });
            return;
        }
        RequestCenter.cancellation(this, user.getAreaCode(), user.getFrontUserMobile(), code, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj, JsonFromServer.class);
                if (jsonFromServer.code != 200) {
                    showToast(jsonFromServer.msg);
                    return;
                }
                showToast(jsonFromServer.msg);
                MySpUtils.setUser(CancelLationActivity.this, null);
                EventBus.getDefault().post(new LoginEvent("bu_ok"));
                setResult(AboutUsActivity.SUCCESS);
                finish();
            }

            @Override
            public void onFailure(OkHttpException failuerEvent) {
                showToast(getString(R.string.cancellationf));
            }
        });
    }

    //获取验证码
    private void getCode() {
        // The reply's message is shown whatever its code; only a transport failure shows the local
        // failure text.
        if (isEmail) {
            RequestCenter.getEmailCode(this, user.getFrontUserEmail(), new DisposeDataListener() {
                @Override
                public void onSuccess(Headers headers, String responseObj) {
                    JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj, JsonFromServer.class);
                    showToast(jsonFromServer.msg);
                }

                @Override
                public void onFailure(OkHttpException failuerEvent) {
                    showToast(getString(R.string.getcodef));
                }
            });
            return;
        }
        RequestCenter.getPhoneCode(this, user.getAreaCode(), user.getFrontUserMobile(), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj, JsonFromServer.class);
                showToast(jsonFromServer.msg);
            }

            @Override
            public void onFailure(OkHttpException failuerEvent) {
                showToast(getString(R.string.getcodef));
            }
        });
    }

    //type  1,微博解绑    3,微信解绑
    private void cancelThird(int type,String thirdUnionid) {
        // Unlike cancellation, a non-200 reply here shows the local failure text instead of the
        // server message.
        RequestCenter.cancelThird(this, thirdUnionid, type, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer jsonFromServer = JSONObject.parseObject(responseObj, JsonFromServer.class);
                if(jsonFromServer.code!=200){
                    showToast(getString(R.string.cancellationf));
                    return;
                }
                // Here the stored user is cleared before the toast, the reverse of the order in
                // cancellation; both orders end in the same state.
                MySpUtils.setUser(CancelLationActivity.this, null);
                showToast(jsonFromServer.msg);
                EventBus.getDefault().post(new LoginEvent("bu_ok"));
                setResult(AboutUsActivity.SUCCESS);
                finish();
            }

            @Override
            public void onFailure(OkHttpException failuerEvent) {
                showToast(getString(R.string.cancellationf));
            }
        });
    }

    /**
     * Used before each countdown start and when leaving the code page: it stops the countdown,
     * restores 60, enables resend and clears its label.
     */
    private void resetTimer() {
        timer.reset();
        time = DOWNTIME;
        tv_againcode.setClickable(true);
        tv_againcode.setText("");
    }

    @Override
    public void onBackPressed() {
        // Start steps 10, 20 and 30 leave the activity; every other handled step goes back one
        // step and shows the page that led to it.
        if (pageIndex==10||pageIndex==20||pageIndex==30) {
            super.onBackPressed();
            return;
        }else if(pageIndex==11){
            pageIndex -= 1;
            ll_page1.setVisibility(View.VISIBLE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.cancel_user);
            return;
        }else if(pageIndex==12){
            // Going back from the result page to the code page drops the stored code, so a new one
            // must be typed; the countdown is not restarted here.
            code="";
            pageIndex -= 1;
            ll_page1.setVisibility(View.GONE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.VISIBLE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.authentication);
        }else if(pageIndex==22){
            pageIndex -= 1;
            ll_page1.setVisibility(View.GONE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.VISIBLE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.authentication);
        }else if(pageIndex==21){
            pageIndex -= 1;
            ll_page1.setVisibility(View.VISIBLE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.cancel_user);
        } else if(pageIndex==31){
            pageIndex -= 1;
            ll_page1.setVisibility(View.VISIBLE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.cancel_user);
        } else if(pageIndex==32){
            pageIndex -= 1;
            ll_page1.setVisibility(View.GONE);
            ll_page2.setVisibility(View.VISIBLE);
            ll_page3.setVisibility(View.GONE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.cancel_user);
        } else if(pageIndex==33){
            code="";
            pageIndex -= 1;
            ll_page1.setVisibility(View.GONE);
            ll_page2.setVisibility(View.GONE);
            ll_page3.setVisibility(View.VISIBLE);
            ll_page4.setVisibility(View.GONE);
            ll_page_result.setVisibility(View.GONE);
            title.setText(R.string.authentication);
        }
    }

    /**
     * A non-200 reply or a failure leaves bandThirdList and the row visibilities unchanged.
     */
    private void getBandThirdList() {
        RequestCenter.getBandThirdList(this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String responseObj) {
                JsonFromServer<List<BandThird>> jsonFromServer = JSONObject.parseObject(responseObj,new TypeReference<JsonFromServer<List<BandThird>>>(){});
                if(jsonFromServer.code!=200){
                    return;
                }
                bandThirdList = jsonFromServer.info;
                changeThirdState();
            }
            @Override
            public void onFailure(OkHttpException failuerEvent) {

            }
        });
    }
}
