/*
 * Shows a two-row dialog that lets the user pick which of two accounts to keep when they are
 * merged, and reports the choice through OnSelectUserListener. The constructor stores both users
 * and the isEmail flag, then builds the view, loads an avatar for each row and wires the row,
 * cancel and confirm taps. Row taps only flip user1Selected. On confirm, the chosen User is filled
 * with contact fields from the other one and handed to the listener with a source id (the account
 * not chosen) and a target id (the chosen one).
 */
package com.telvevia.cms.news.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnSelectUserListener;
import com.telvevia.cms.news.android.model.User;
import com.bumptech.glide.request.RequestOptions;

import spa.lyh.cn.lib_image.app.ImageLoadUtil;

public class SelectUserDialog extends Dialog {

    private ViewGroup contentView;
    private User user1;
    private User user2;
    private Activity activity;
    private OnSelectUserListener listener;
    //用于标识复选框选中了哪个（true:用户1；false:用户2）
    private boolean user1Selected = true;
    // 决定合并时带过去的是邮箱还是手机号
    private boolean isEmail;

    private RelativeLayout rl_user1;
    private RelativeLayout rl_user2;
    private ImageView iv_userhead1;
    private ImageView iv_userhead2;
    private TextView tv_username1;
    private TextView tv_username2;
    private CheckBox cb1;
    private CheckBox cb2;
    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * Runs initDialogStyle at once, so user1 and user2 must be non-null when the dialog is
     * constructed; both are dereferenced during setup and again on confirm.
     */
    public SelectUserDialog(Activity activity, int theme_res_id, User user1, User user2, boolean isEmail, OnSelectUserListener listener) {
        super(activity, theme_res_id);
        this.activity = activity;
        this.listener = listener;
        this.user1 = user1;
        this.user2 = user2;
        this.isEmail = isEmail;
        initDialogStyle();
    }

    /**
     * Uses the shared CommonDialog theme.
     */
    public SelectUserDialog(Activity activity, User user1, User user2, boolean isEmail, OnSelectUserListener listener) {
        this(activity, R.style.CommonDialog, user1,user2, isEmail, listener);
    }

    private void initDialogStyle() {
        // createDialogView must run first because it assigns contentView, which every findViewById
        // below reads.
        setContentView(createDialogView(R.layout.dialog_selectuser));
        rl_user1 = contentView.findViewById(R.id.rl_user1);
        rl_user2 = contentView.findViewById(R.id.rl_user2);
        iv_userhead1 = contentView.findViewById(R.id.iv_userhead1);
        iv_userhead2 = contentView.findViewById(R.id.iv_userhead2);
        tv_username1 = contentView.findViewById(R.id.tv_username1);
        tv_username2 = contentView.findViewById(R.id.tv_username2);
        cb1 = contentView.findViewById(R.id.cb1);
        cb2 = contentView.findViewById(R.id.cb2);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_confirm = contentView.findViewById(R.id.tv_confirm);

        ImageLoadUtil.displayImage(activity, user1.getFrontUserImage(), iv_userhead1, new RequestOptions().circleCrop());
        // The second avatar never uses user2's image; it always shows the ic_band_head drawable,
        // cropped to a circle like the first.
        ImageLoadUtil.displayImage(activity, R.drawable.ic_band_head, iv_userhead2, new RequestOptions().circleCrop());
        tv_username1.setText(user1.getFrontUserName());
        tv_username2.setText(user2.getFrontUserName());

        rl_user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checkboxes are set on every tap so exactly one stays checked; user1Selected
                // is what confirm actually reads.
                cb1.setChecked(true);
                cb2.setChecked(false);
                user1Selected = true;
            }
        });
        rl_user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb1.setChecked(false);
                cb2.setChecked(true);
                user1Selected = false;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: user2 is picked, isEmail is true, and user1 has a mobile and an area
                // code. user2 receives both, plus user1's password if that is non-empty. The
                // listener then gets source_id = user1's id and target_id = user2's id.
                User user = null;
                String source_id = null;
                String target_id = null;
                // When user1 is kept, only one field moves over from user2, and only if it is
                // non-empty; otherwise user1's existing value stays as it was.
                if (user1Selected) {
                    // user refers to user1 itself, so the setters below change the object the
                    // caller passed in.
                    user = user1;
                    if (isEmail) {
                        if (!TextUtils.isEmpty(user2.getFrontUserEmail())) {
                            user.setFrontUserEmail(user2.getFrontUserEmail());
                        }
                    } else {
                        if (!TextUtils.isEmpty(user2.getFrontUserMobile())) {
                            user.setFrontUserMobile(user2.getFrontUserMobile());
                        }
                    }
                    source_id = user2.getFrontUserId();
                    target_id = user1.getFrontUserId();
                } else {
                    // In this branch every copied field is overwritten, and is set to an empty
                    // string when user1's value is empty; the password is also carried over from
                    // user1.
                    user = user2;
                    if (isEmail) {
                        // With isEmail true this branch copies user1's mobile and area code, not
                        // the email; with isEmail false it copies the email instead.
                        if (!TextUtils.isEmpty(user1.getFrontUserMobile())) {
                            user.setFrontUserMobile(user1.getFrontUserMobile());
                            user.setAreaCode(user1.getAreaCode());
                        } else {
                            user.setFrontUserMobile("");
                            user.setAreaCode("");
                        }
                    } else {
                        if (!TextUtils.isEmpty(user1.getFrontUserEmail())) {
                            user.setFrontUserEmail(user1.getFrontUserEmail());
                        } else {
                            user.setFrontUserEmail("");
                        }
                    }
                    if (!TextUtils.isEmpty(user1.getFrontUserPassword())) {
                        user.setFrontUserPassword(user1.getFrontUserPassword());
                    } else {
                        user.setFrontUserPassword("");
                    }
                    source_id = user1.getFrontUserId();
                    target_id = user2.getFrontUserId();
                }
                // Called on every confirm tap; the dialog is not dismissed here, so closing it is
                // left to the listener or the cancel button.
                listener.onClick(source_id, target_id, user);

            }
        });
    }

    private ViewGroup createDialogView(int main_view_res_id) {
        // Inflated with a null parent, so the root's layout params from XML are not applied;
        // setContentView then attaches the view to the dialog window.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(main_view_res_id, null);
        return contentView;
    }
}
