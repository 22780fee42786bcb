/*
 * Shows an ad image in a centred dialog and, when the ad carries a URL, turns a tap on the image
 * into a jump to a detail page. The constructor does all setup through initDialogStyle, so the
 * dialog is ready to show once it is built. createDialogView must run first because it stores the
 * inflated root in contentView, which the view lookups then read.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.JumpUtils;

import spa.lyh.cn.lib_image.app.ImageLoadUtil;

public class AdCenterDialog extends Dialog {
    private ViewGroup contentView;
    private Activity activity;
    private ImageView ad_img;
    private ImageView ad_close;
    private AdInfo adInfo;

    public AdCenterDialog(@NonNull Activity activity, AdInfo data) {
        this(activity, R.style.CommonDialog, data);
    }

    /**
     * adInfo must be non-null here, because initDialogStyle reads its local path straight away to
     * load the image.
     */
    public AdCenterDialog(@NonNull Activity activity, int themeResId, AdInfo data) {
        super(activity, themeResId);
        this.activity = activity;
        this.adInfo = data;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.dialog_ad_center));
        ad_img = contentView.findViewById(R.id.ad_img);
        ad_close = contentView.findViewById(R.id.ad_close);
        ImageLoadUtil.displayImage(activity, adInfo.getLocalPath(), ad_img);
        ad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ad with an empty or null URL makes the image inert: the tap does nothing and
                // the dialog stays open, so only the close button dismisses it.
                if (!TextUtils.isEmpty(adInfo.getUrl())) {
                    News news = new News();
                    news.setAdInfo(adInfo);
                    JumpUtils.jumpToDetail(activity, news);
                    dismiss();
                }
            }
        });
        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
}
