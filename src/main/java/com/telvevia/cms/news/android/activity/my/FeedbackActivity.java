/*
 * Lets the user pick a feedback type from a grid loaded from the server, describe a problem, give
 * a contact and send it. getFeedBackType loads the types and preselects the first one. Tapping a
 * type updates feedBackId and isDescription, which decide whether the extra "other type" field is
 * shown and required. Each text or type change calls setSubmit to enable or disable the submit
 * button, and the click handler checks the same rules again before uploadFeedBack posts the form.
 * A 200 reply closes the screen. onResume splits the bottom space between two spacer views.
 */
package com.telvevia.cms.news.android.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.adapter.FeedbackAdapter;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.model.FeedBack;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class FeedbackActivity extends BlackFontActivity {

    private RelativeLayout back;
    private TextView title;
    private TextView tv_submit;
    private RecyclerView rcv_type;

    private LinearLayout ll_other_type;
    /**
     * This field is shown, and required, only while the chosen type has isDescription equal to 1.
     */
    private EditText et_other_type;//其他类型
    private EditText et_desque;
    private EditText et_contact;

    private View nav_bar;
    private View block_bar;

    /**
     * The id of the chosen type that uploadFeedBack sends; it stays null until the types load or
     * one is tapped.
     */
    private String feedBackId;
    // 是否需要提交反馈意见(0-否, 1-是)
    private int isDescription = 0;
    // 意见及建议描述
    private String otherOpinionDescription;

    private FeedbackAdapter feedbackAdapter;
    private List<FeedBack> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
    }


    private void initView() {
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        nav_bar = findViewById(R.id.nav_bar);
        block_bar = findViewById(R.id.block_bar);
        back = findViewById(R.id.rl_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title);
        title.setText(R.string.feedbacks);

        rcv_type = findViewById(R.id.rcv_type);

        // Three feedback types per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        list = new ArrayList<>();

        feedbackAdapter = new FeedbackAdapter(this, list);
        rcv_type.setLayoutManager(gridLayoutManager);
        rcv_type.setAdapter(feedbackAdapter);

        et_desque = findViewById(R.id.et_desque);
        et_contact = findViewById(R.id.et_contact);
        //其他类型
        ll_other_type = findViewById(R.id.ll_other_type);
        et_other_type = findViewById(R.id.et_other_type);
        //禁止空格
        TextDetailUtils.setEditTextInhibitInputSpace(et_other_type);
        TextDetailUtils.setEditTextInhibitInputSpace(et_contact);
        et_other_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three watchers recompute the submit state after each edit.
                setSubmit();
            }
        });
        //"请描述您的问题";
        et_desque.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                setSubmit();
            }
        });
        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setSubmit();
            }
        });
        //Submit
        tv_submit = findViewById(R.id.tv_submit);
        // The button starts off and is turned on only by setSubmit.
        tv_submit.setSelected(false);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked again here in a fixed order (description, then contact,
                // then other text), and the first empty one shows its toast and stops the submit.
                String desc = et_desque.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    showToast(getString(R.string.pleasedescribequestion));
                    return;
                }
                String phone = et_contact.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.pleasetellmephone));
                    return;
                }
                // Stored in the field because uploadFeedBack reads it from there; it is sent even
                // when the type does not require it.
                otherOpinionDescription = et_other_type.getText().toString().trim();
                if (isDescription == 1) {
                    if (TextUtils.isEmpty(otherOpinionDescription)) {
                        showToast(getString(R.string.pleasetellmeother));
                        return;
                    }
                }
                uploadFeedBack(desc, phone);
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it for the
        // button to start disabled.
        tv_submit.setClickable(false);
        //adpter
        feedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<FeedBack>() {
            @Override
            public void onClick(BaseQuickAdapter<FeedBack, ?> adapter, View view, int position) {
                // The tapped item's id and isDescription replace the preselected ones.
                feedbackAdapter.setSelect(position);
                feedBackId = list.get(position).getId();
                isDescription = list.get(position).getIsDescription();
                if (isDescription == 1) {
                    ll_other_type.setVisibility(View.VISIBLE);
                } else {
                    ll_other_type.setVisibility(View.GONE);
                }
                // Switching to a type that needs other text can turn submit off again until that
                // field is filled.
                setSubmit();
            }
        });
    }

    private void initData() {
        getFeedBackType();
    }

    private void uploadFeedBack(String desc, String phone) {
        // Sends feedBackId and otherOpinionDescription from the fields along with the trimmed
        // description and contact.
        RequestCenter.uploadFeedBack(this, feedBackId, desc, phone,
                otherOpinionDescription, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers headers, String reponseObj) {
                        JsonFromServer jsonFromServer = JSONObject.parseObject(reponseObj, JsonFromServer.class);
                        // Any other code shows the server's message and keeps the form open; 200
                        // also shows it, then closes the screen.
                        if (jsonFromServer.code != 200) {
                            showToast(jsonFromServer.msg);
                            return;
                        }
                        showToast(jsonFromServer.msg);
                        finish();
                    }

                    @Override
                    public void onFailure(OkHttpException e) {
                        // On a network or request failure only a generic toast is shown, and the
                        // typed input stays.
                        showToast(getString(R.string.submitf));
                    }
                });
    }

    private void getFeedBackType() {
        RequestCenter.getFeedBackType(this, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers headers, String reponseObj) {
                JsonFromServer<List<FeedBack>> jsonData = JSONObject.parseObject(reponseObj,
                        new TypeReference<JsonFromServer<List<FeedBack>>>() {
                        });
                if (jsonData.code != 200) {
                    showToast(jsonData.msg);
                    return;
                }
                // Appended to the list the adapter already holds, so notifyDataSetChanged below is
                // enough to show the grid.
                list.addAll(jsonData.data);
                if (!list.isEmpty()) {
                    // Preselects the first type, so a submit made without tapping a type still
                    // sends a valid id and follows that type's other-text rule.
                    feedBackId = list.get(0).getId();
                    isDescription = list.get(0).getIsDescription();
                    if (isDescription == 1) {
                        ll_other_type.setVisibility(View.VISIBLE);
                    } else {
                        ll_other_type.setVisibility(View.GONE);
                    }
                    feedbackAdapter.notifyDataSetChanged();
                } else {
                    // An empty type list shows the server's message instead.
                    showToast(jsonData.msg);
                }

            }

            @Override
            public void onFailure(OkHttpException e) {
                showToast(getString(R.string.gettypef));
            }
        });
    }

    /**
     * Submit is enabled only when the other-type text is filled where the chosen type needs it,
     * and neither the description nor the contact is empty.
     */
    private void setSubmit() {
        // Starts true so types without isDescription equal to 1 never block submit; for example,
        // with isDescription 0, a filled description and a filled contact, the button is enabled.
        boolean otherTypeFilled = true;
        boolean descEmpty = true;
        boolean contactEmpty = true;
        if (isDescription == 1) {
            otherOpinionDescription = et_other_type.getText().toString().trim();
            otherTypeFilled = !TextUtils.isEmpty(otherOpinionDescription);
        }
        String desc = et_desque.getText().toString().trim();
        descEmpty = TextUtils.isEmpty(desc);

        String phone = et_contact.getText().toString().trim();
        contactEmpty = TextUtils.isEmpty(phone);
        // The selected state drives the button's look and clickable gates taps, so both take the
        // same value.
        tv_submit.setSelected(otherTypeFilled && !descEmpty && !contactEmpty);
        tv_submit.setClickable(otherTypeFilled && !descEmpty && !contactEmpty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int isNavBar) {
                // block goes to block_bar and height goes to nav_bar; each case picks which view
                // gets the reported height.
                int block = 0;
                switch (isNavBar) {
                    // Both spacer views take the full height.
                    case 0:
                        block = height;
                        break;
                    // Only nav_bar takes the height, and block_bar collapses.
                    case 1:
                        break;
                    // The space moves to block_bar: a height of 48 gives block_bar 48 and nav_bar
                    // 0.
                    case 2:
                        block = height;
                        height = 0;
                        break;
                    // Any other value collapses both views.
                    default:
                        height = 0;
                        block = 0;
                        break;
                }
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = height;
                nav_bar.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams blockParams = block_bar.getLayoutParams();
                blockParams.height = block;
                block_bar.setLayoutParams(blockParams);
            }
        });
    }

}
