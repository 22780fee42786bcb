/*
 * Collects a comment or reply in a full-screen input dialog and hands the trimmed text to an
 * OnCommentAddListener along with the target ids. Callers set the listener and open the dialog
 * through show(contentId, parentId, position, reply), which stores the target and sets the hint
 * before calling the plain show(). Each show() sizes the nav_bar placeholder to the navigation bar
 * height and passes an offset to the ActivityShowAreaControler built over the content view. It
 * then sets the navigation bar mode.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnCommentAddListener;
import com.telvevia.cms.news.android.utils.ActivityShowAreaControler;

import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;

public class CommentDialog extends Dialog {
    private ViewGroup contentView;
    private Activity mContext;
    private ActivityShowAreaControler controler;
    private RelativeLayout background;
    private EditText content;
    private TextView post;
    private OnCommentAddListener listener;
    /**
     * contentId, parentId and position are set only by the four-argument show and are passed back
     * unchanged to addComment; the plain show() keeps the previous values.
     */
    private long contentId;
    private long parentId;
    private int position;

    public CommentDialog(@NonNull Activity activity) {
        this(activity, R.style.CommonDialog);
    }

    public CommentDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mContext = activity;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.pop_comment));
        //控制activity铺满整个屏幕
        controler = new ActivityShowAreaControler(mContext, contentView);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            //设置沉浸式状态栏
            TranslucentUtils.setTranslucentBoth(getWindow());
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
        }
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(params1);
        background = (RelativeLayout) contentView.findViewById(R.id.background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background closes the dialog and drops focus from the text field;
                // the typed text is kept for the next show.
                dismiss();
                content.clearFocus();
            }
        });
        content = (EditText) contentView.findViewById(R.id.content);
        post = (TextView) contentView.findViewById(R.id.post);
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input of only whitespace counts as empty: for example, "  " trims to "", shows
                // the comment_null toast and returns with the dialog still open.
                String trim = content.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(mContext, R.string.comment_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null)
                    listener.addComment(contentId, parentId, position, trim);
                // After any non-empty input the field is cleared and the dialog is closed, whether
                // or not a listener is set.
                content.setText("");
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

    /**
     * 适配虚拟导航栏
     */
    public void autoFitNavBar() {
        autoFitNavBar(contentView, R.id.nav_bar);
    }

    /**
     * 自动适配开启导航栏沉浸式后虚拟导航栏与应用内控件重叠问题，这里底部导航布局
     * viewGroup 弹窗最顶部根布局
     * viewId 需要适配的控件父布局容器
     */
    private void autoFitNavBar(ViewGroup viewGroup, @IdRes int viewId) {
        // A viewId of 0 or below skips the navigation bar adjustment.
        if (viewId > 0) {
            View navigationbar = viewGroup.findViewById(viewId);
            PixelUtils.getNavigationBarHeight(mContext, new OnNavHeightListener() {
                @Override
                public void getHeight(int height, int heightPort) {
                    // The placeholder's height becomes the reported navigation bar height, and the
                    // controller's offset is the status bar height plus that value; for example, a
                    // 72 px status bar and a 126 px navigation bar give an offset of 198.
                    ViewGroup.LayoutParams layoutParams = navigationbar.getLayoutParams();
                    layoutParams.height = height;
                    navigationbar.setLayoutParams(layoutParams);
                    controler.setOffset(PixelUtils.getStatusBarHeight(mContext) + height);
                }
            });
        }
    }

    public void show(long contentId, long parentId, int position, String reply) {
        this.contentId = contentId;
        this.parentId = parentId;
        this.position = position;
        if (TextUtils.isEmpty(reply))
            content.setHint(R.string.go_comment);
        else
            content.setHint(mContext.getString(R.string.replay_cns) + " @" + reply + "：");
        show();
    }

    @Override
    public void show() {
        // The navigation bar fit and colour mode run after super.show(), so they are repeated on
        // every show, including shows from the four-argument overload.
        super.show();
        autoFitNavBar(contentView, R.id.nav_bar);
        setNavBarColor();
    }

    /**
     * 设置导航栏状态 -- 浅色+黑色图标/深色+白色图标
     **/
    public void setNavBarColor() {
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
    }

    public void setOnCommentAddListener(OnCommentAddListener listener) {
        this.listener = listener;
    }
}
