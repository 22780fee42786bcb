/*
 * Asks the user to confirm an action described by a message from the caller, and reports the
 * confirm tap through a MyItemClickListener together with a stored position. Callers set the
 * listener and then call one of the show overloads, which fill in the message before showing.
 * Cancel only dismisses.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.MyItemClickListener;

public class ComfirmDialog extends Dialog {
    private ViewGroup contentView;
    private Activity activity;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView content;
    private MyItemClickListener listener;
    /**
     * The position is kept across shows, because show(text) does not reset it: it stays 0 for a
     * fresh dialog or keeps the value from an earlier show(text, position).
     */
    private int position;

    public ComfirmDialog(@NonNull Activity activity) {
        this(activity, R.style.CommonDialog);
    }

    public ComfirmDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.dialog_comfirm));
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        content = (TextView) contentView.findViewById(R.id.content);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener runs before dismiss, and the dialog closes even when no
                    // listener is set.
                    listener.OnMyClick(view, position);
                }
                dismiss();
            }
        });
    }

    /**
     * 创建弹窗
     */
    @SuppressLint("InflateParams")
    private ViewGroup createDialogView(int layoutId) {
        // 获取弹窗布局
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId, null);
        return contentView;
    }

    public void setOnComfirmClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text is set before super.show(), so the message is already in place when the dialog
     * appears.
     */
    public void show(String text) {
        content.setText(text);
        super.show();
    }

    /**
     * The position is stored first and then show(text) is called; for example, show("x", 3) makes
     * a later confirm tap call OnMyClick(view, 3).
     */
    public void show(String text, int position) {
        this.position = position;
        show(text);
    }
}
