/*
 * Shows a modal spinner with a title and rotates an icon while the dialog is visible. Construction
 * inflates the layout, sets the title and loads the rotate animation. show() starts the animation
 * after the dialog appears, and dismiss() clears it.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;

public class Loading extends Dialog {
    private ViewGroup contentView;
    private Activity activity;
    private ImageView pb_load;
    private TextView title;
    private Animation rotateAnim;
    private String titleString;

    public Loading(@NonNull Activity activity) {
        // When no title is given, the loading string resource is used.
        this(activity, R.style.CommonDialog, activity.getString(R.string.loading));
    }

    public Loading(@NonNull Activity activity, String titleString) {
        this(activity, R.style.CommonDialog, titleString);
    }

    public Loading(@NonNull Activity activity, int themeResId, String s) {
        super(activity, themeResId);
        this.activity = activity;
        this.titleString = s;
        initDialogStyle();
    }

    private void initDialogStyle() {
        // The back key cancels the dialog but a touch outside does not; cancelling goes through
        // dismiss(), which also stops the animation.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(createDialogView(R.layout.dialog_loading));
        pb_load = contentView.findViewById(R.id.pb_load);
        pb_load.setImageResource(R.drawable.icon_loading);
        title = contentView.findViewById(R.id.title);
        title.setText(titleString);
        rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.loading_rotate);
        // The linear interpolator replaces any interpolator from the animation resource, so the
        // icon spins at a constant speed.
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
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

    @Override
    public void show() {
        super.show();
        pb_load.startAnimation(rotateAnim);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is cleared after super.dismiss(), so the icon stops whichever way the
        // dialog was closed.
        pb_load.clearAnimation();
    }
}
