/*
 * Shows a comment input box anchored to the bottom of the screen. The constructor inflates the
 * layout and wires the post button. show(long, long, int, String) records which content, parent
 * and position the comment targets, sets a hint and opens the keyboard after a delay. Tapping post
 * passes the trimmed text and those recorded values to the registered listener, then clears the
 * box and dismisses. Calling the inherited show() instead leaves contentId, parentId and position
 * at their previous values, or at 0 before the first call.
 */
package com.telvevia.cms.news.android.xigua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnCommentAddListener;

import java.util.Timer;
import java.util.TimerTask;

import spa.lyh.cn.lib_utils.TextDetailUtils;

/**
 * 评论弹框
 */

public class CommentVideoDialog extends Dialog {
    public EditText content;
    /**
     * May stay null; post then still clears the text and closes the dialog, but the comment goes
     * nowhere.
     */
    private OnCommentAddListener listener;
    private ViewGroup contentView;
    private TextView post;
    /**
     * The constructor's context, used for the toast, string lookups and display width.
     */
    private Context mContext;
    /**
     * contentId, parentId and position are only written by show(long, long, int, String) and are
     * passed back unchanged to addComment.
     */
    private long contentId;
    private long parentId;
    private int position;

    public CommentVideoDialog(Context context) {
        // Uses the CommonDialog style as the default theme.
        this(context, R.style.CommonDialog);
    }

    public CommentVideoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Must run in the constructor so that content and post exist before show or dismiss touch
        // them.
        initDialogStyle();
    }

    /**
     * 初始化布局和点击事件
     */
    private void initDialogStyle() {
        // createDialogView also stores contentView, which the findViewById calls below depend on,
        // so this line has to come first.
        setContentView(createDialogView(R.layout.pop_comment_video));
        //弹框显示在底部
        getWindow().setGravity(Gravity.BOTTOM);

        content = (EditText) contentView.findViewById(R.id.content);
        post = (TextView) contentView.findViewById(R.id.post);

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty; for example, "  " becomes
                // "", which shows the toast and keeps the dialog open.
                String content1 = content.getText().toString().trim();
                if (TextUtils.isEmpty(content1)) {
                    //内容为空时提示
                    Toast.makeText(mContext, R.string.comment_null, Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.addComment(contentId, parentId, position ,content1);
                    }
                    content.setText("");//清空界面数据
                    dismiss();//隐藏评论弹框
                }
            }
        });
    }

    public void show(long contentId,long parentId, int position, String toName) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Widens the window to the full display width in pixels on every show; for example, a
        // display 1080 pixels wide gives a width of 1080.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);

        this.contentId = contentId;
        this.parentId = parentId;
        this.position = position;

        // A null or empty toName gives the generic hint; for example, toName "x" gives the
        // replay_cns text followed by " @x：".
        if (TextUtils.isEmpty(toName)) {
            content.setHint(R.string.go_comment);
        } else {
            content.setHint(mContext.getString(R.string.replay_cns) + " @" + toName + "：");
        }
        // Clears any leftover text, so each opening starts blank even if the last one was closed
        // without posting.
        content.setText("");
        show();
        //显示出来以后才可以设置焦点
        content.requestFocus();
        //延时打开键盘
        new Timer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                TextDetailUtils.openKeybord(content);
            }
        }, 300);
    }

    public void setOnCommentAddListener(OnCommentAddListener listener) {
        this.listener = listener;
    }

    /**
     * 设置dialog的布局资源
     */
    private ViewGroup createDialogView(int resId) {
        // Inflated with a null parent, so the XML root's layout_ attributes are not applied; the
        // window width is set later, in show.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(resId, null);
        return contentView;
    }


    /**
     * 重写dialog的dismiss方法，关闭前清除焦点并收起键盘
     */
    @Override
    public void dismiss() {
        // Every call to dismiss, including the one after a post, drops focus and hides the
        // keyboard before the dialog closes.
        content.clearFocus();
        TextDetailUtils.closeKeybord(content);
        super.dismiss();
    }
}
