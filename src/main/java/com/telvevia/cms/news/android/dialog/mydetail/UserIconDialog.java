/*
 * Shows a bottom-anchored, screen-wide sheet with two avatar actions that forwards each tap to a
 * listener given by the caller, then closes. Unlike the other profile dialogs, the buttons are
 * wired while the layout is inflated, before the window is styled. The camera and photo actions
 * each call their own listener and then dismiss; cancel only dismisses.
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

public class UserIconDialog extends Dialog {
    private Activity mContext;
    private ViewGroup contentView;
    /**
     * Both are supplied by the caller and called as is; neither is checked for null.
     */
    private View.OnClickListener cameraListener;
    private View.OnClickListener photoListener;

    public UserIconDialog(Activity context, View.OnClickListener cameraListener, View.OnClickListener photoListener) {
        this(context, R.style.CommonDialog, cameraListener, photoListener);
    }

    public UserIconDialog(Activity context, int theme, View.OnClickListener cameraListener, View.OnClickListener photoListener) {
        super(context, theme);
        this.mContext = context;
        this.cameraListener = cameraListener;
        this.photoListener = photoListener;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.pop_usericon));
        //设置窗口外观
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        final Resources resources = mContext.getResources();
        // Full display width in pixels, so the sheet spans the screen edge to edge.
        params.width = resources.getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);
    }

    /**
     * Inflates the layout and wires its three buttons in one step; the caller passes the result
     * straight to setContentView.
     */
    private ViewGroup createDialogView(int layout) {
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layout, null);
        TextView tv_phototake = contentView.findViewById(R.id.tv_phototake);
        tv_phototake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed through unchanged, and the dialog is dismissed only
                // after the listener returns.
                cameraListener.onClick(v);
                dismiss();
            }
        });
        TextView tv_photochange = contentView.findViewById(R.id.tv_photochange);
        tv_photochange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoListener.onClick(v);
                dismiss();
            }
        });
        // The cancel row closes the sheet without calling either listener.
        LinearLayout ll_cannel = contentView.findViewById(R.id.ll_cannel);
        ll_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

}
