/*
 * Shows a bottom-anchored, screen-wide sheet of sex options and reports the chosen one to the
 * listener as a code string. Each option button calls the listener and then dismisses; the cancel
 * row only dismisses.
 */
package com.telvevia.cms.news.android.dialog.mydetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnPersonListener;

public class SexDialog extends Dialog {
    private Activity mContext;
    private ViewGroup contentView;
    private OnPersonListener mListener;

    public SexDialog(Activity context, OnPersonListener listener) {
        this(context, R.style.CommonDialog, listener);
    }

    public SexDialog(Activity context, int theme, OnPersonListener listener) {
        super(context, theme);
        this.mContext = context;
        mListener = listener;
        initDialogStyle();
    }

    /**
     * contentView must be filled by setContentView before the option views below are looked up.
     */
    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.pop_sex));
        //设置窗口外观
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        final Resources resources = mContext.getResources();
        // Full display width in pixels, so the sheet spans the screen whatever the theme's default
        // width.
        params.width = resources.getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);

        TextView tv_male = contentView.findViewById(R.id.tv_male);
        tv_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button maps to a fixed code: tv_male sends "1", tv_female "2", tv_secrecy
                // "3"; the listener receives only this string.
                mListener.onClick("1");
                dismiss();
            }
        });
        TextView tv_female = contentView.findViewById(R.id.tv_female);
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick("2");
                dismiss();
            }
        });

        TextView tv_secrecy = contentView.findViewById(R.id.tv_secrecy);
        tv_secrecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick("3");
                dismiss();
            }
        });
        // Cancelling dismisses without notifying the listener, so the caller gets no callback at
        // all.
        LinearLayout ll_cannel = contentView.findViewById(R.id.ll_cannel);
        ll_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private ViewGroup createDialogView(int layout) {
        // init root view
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layout, null);
        return contentView;
    }
}
