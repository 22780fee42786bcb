/*
 * Shows an ad as a full-screen dialog drawn under the system bars, with the image cropped to fill
 * the screen. As in the centred variant, the constructor builds everything. createDialogView
 * stores the root in contentView, then the window is stretched and made translucent, and finally
 * the views are looked up and wired. A tap on the image opens the ad's detail page only when the
 * ad has a URL, while the close control always dismisses.
 */
package com.telvevia.cms.news.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.News;
import com.telvevia.cms.news.android.utils.JumpUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;

public class AdFullDialog extends Dialog {
    private ViewGroup contentView;
    private Activity activity;
    private ImageView ad_img;
    private LinearLayout ad_close;
    private AdInfo adInfo;
    private View top_line;

    public AdFullDialog(@NonNull Activity activity, AdInfo data) {
        this(activity, R.style.CommonDialog, data);
    }

    public AdFullDialog(@NonNull Activity activity, int themeResId, AdInfo data) {
        super(activity, themeResId);
        this.activity = activity;
        this.adInfo = data;
        initDialogStyle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.dialog_ad_full));
        // The window setup is skipped when there is no window, but the view lookups and listeners
        // below still run.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
            // A ColorDrawable with no colour set replaces the theme background, so nothing is
            // painted behind the ad.
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            //设置沉浸式状态栏
            TranslucentUtils.setTranslucentBoth(getWindow());
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // layoutInDisplayCutoutMode exists only from API 28, hence the version check;
            // short-edges mode lets the window extend into a display cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
        }
        ad_img = contentView.findViewById(R.id.ad_img);
        ad_close = contentView.findViewById(R.id.ad_close);
        top_line = contentView.findViewById(R.id.top_line);
        // top_line is resized to the status bar height with a width of 1 px, so it reserves that
        // height in its layout while the window is drawn under the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, PixelUtils.getStatusBarHeight(activity));
        top_line.setLayoutParams(layoutParams);
        // CenterCrop scales the image to cover the whole view and trims the overflow, so an image
        // of any aspect ratio fills the area.
        RequestOptions options = new RequestOptions().transform(new CenterCrop());
        ImageLoadUtil.displayImage(activity, adInfo.getLocalPath(), ad_img, options);
        ad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a URL the tap does nothing and the dialog stays up. With one, the AdInfo
                // is wrapped in a News and passed to JumpUtils before the dialog is dismissed.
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

    @Override
    public void show() {
        super.show();
    }
}
