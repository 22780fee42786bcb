/*
 * Shows the policy prompt with agree and reject buttons, whose clicks are forwarded to listeners
 * set by the caller. A footer text turns two bracketed titles into coloured, clickable links. Each
 * link builds a News of type URL that points at a static page and passes it to JumpUtils. The
 * buttons do not dismiss the dialog themselves, so closing it is left to the caller's listeners.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.JumpUtils;

public class PolicyDialog extends Dialog {
    private ViewGroup contentView;
    private Activity activity;
    private TextView agree;
    private TextView reject;
    private View.OnClickListener agreeListener;
    private View.OnClickListener rejectListener;
    private TextView policy_bottom;

    public PolicyDialog(@NonNull Activity activity) {
        this(activity, R.style.CommonDialog);
    }

    public PolicyDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.dialog_policy));
        agree = (TextView) contentView.findViewById(R.id.agree);
        reject = (TextView) contentView.findViewById(R.id.reject);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with no listener set does nothing and leaves the dialog open.
                if (agreeListener != null) {
                    agreeListener.onClick(view);
                }
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rejectListener != null) {
                    rejectListener.onClick(view);
                }
            }
        });
        policy_bottom = (TextView) contentView.findViewById(R.id.policy_bottom);
        // The policy_bottom string must contain a 《…》 pair, because the spans are placed using
        // indexOf and lastIndexOf. A missing bracket gives -1, which setSpan rejects.
        String s = activity.getString(R.string.policy_bottom);
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // The first link runs from the first 《 through the first 》, with +1 so the closing bracket
        // is included; in "read 《A》 and 《B》" it covers "《A》". The URLSpan's own URL is unused
        // because onClick is overridden.
        builder.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.portal.example/web/userAgreement.html");
                JumpUtils.jumpToDetail(activity, news);
            }
        }, s.indexOf("《"), s.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link uses the last bracket pair, which is "《B》" in the example; with only one
        // pair, both links cover the same text.
        builder.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                News news = new News();
                news.setContentTypeId(News.URL);
                news.setContentStaticPage("http://app.portal.example/web/userPrivacyAgreement.html");
                JumpUtils.jumpToDetail(activity, news);
            }
        }, s.lastIndexOf("《"), s.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans reuse the same ranges, so the link text is drawn in color_blue_03.
        builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_blue_03)), s.indexOf("《"), s.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_blue_03)), s.lastIndexOf("《"), s.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policy_bottom.setText(builder);
        // LinkMovementMethod delivers taps to the spans' onClick methods; without it the links are
        // drawn but do not respond.
        policy_bottom.setMovementMethod(LinkMovementMethod.getInstance());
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

    public void setOnAgreeClickListener(View.OnClickListener listener) {
        this.agreeListener = listener;
    }

    public void setOnRejectClickListener(View.OnClickListener listener) {
        this.rejectListener = listener;
    }
}
