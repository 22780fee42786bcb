/*
 * Presents a full-screen, transparent share sheet for one article link, with copy-to-clipboard and
 * sharing to Wechat, Weibo and Wechat moments through ShareManager. Callers pass the title,
 * abstract, picture URL and link to show(String, String, String, String), which stores them in
 * fields before the dialog appears; the click handlers read those fields later, so they use
 * whatever the latest show call set. Every button dismisses the sheet first and then acts.
 * goUrlShare picks the text, and goShare builds platform-specific ShareParams, falling back to the
 * bundled logo bitmap when no picture URL is given. Each show also sizes the nav_bar view to the
 * system navigation bar height and sets the bar's font colour.
 */
package com.telvevia.cms.news.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.utils.Utils;

import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;
import spa.lyh.cn.share_sdk.ShareManager;
import spa.lyh.cn.share_sdk.interfaces.SharePlatformListener;
import spa.lyh.cn.share_sdk.share.ShareData;
import spa.lyh.cn.share_sdk.share.ShareParams;

public class UrlShareDialog extends Dialog {

    private ViewGroup contentView;
    private TextView cancel;
    private LinearLayout copy_url, share_wechat, share_weibo, share_moments;
    private RelativeLayout background;
    private Activity activity;
    private String title;
    private String abstractContent;
    private String picUrl;
    private String url;
    private Bitmap logoBitmap;
    private SharePlatformListener listener;

    /**
     * Uses the shared CommonDialog theme.
     */
    public UrlShareDialog(Activity activity) {
        this(activity, R.style.CommonDialog);
    }

    public UrlShareDialog(Activity activity, int theme_res_id) {
        super(activity, theme_res_id);
        this.activity = activity;
        // All views and listeners are set up once here, so the same instance can be shown again
        // with new article data.
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.pop_url_share));
        if (getWindow() != null) {
            // Together with the full-screen size and translucent bars, this makes the window cover
            // the whole screen, including a display cutout on Android P and above, so the
            // background view can catch taps outside the sheet.
            getWindow().setGravity(Gravity.TOP);
            //背景全透明
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //获取全透明
            TranslucentUtils.setTranslucentBoth(getWindow());
            // 处理刘海屏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(attributes);
        }

        // The inflated root has no parent, so it is given full-size params here, with its gravity
        // at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(layoutParams);
        // Decoded once and reused as the image whenever a share has no picture URL.
        logoBitmap = Utils.getBitmapFromDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.logo_512, null));

        // Only errors reach the user, as a toast showing the platform's message; completion and
        // cancel produce no feedback.
        listener = new SharePlatformListener() {
            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onError(String s) {
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {

            }
        };

        // The background view fills the screen around the sheet, so tapping it closes the dialog
        // just as cancel does.
        background = contentView.findViewById(R.id.background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        copy_url = contentView.findViewById(R.id.copy_url);
        copy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // An empty or null url only produces a toast; nothing is put on the clipboard.
                if (!TextUtils.isEmpty(url)) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", url);
                    cmb.setPrimaryClip(mClipData);
                    Toast.makeText(activity, activity.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_url_cns), Toast.LENGTH_SHORT).show();
                }
            }
        });
        share_wechat = contentView.findViewById(R.id.share_wechat);
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                goUrlShare(ShareManager.PlatformType.Wechat);
            }
        });
        share_weibo = contentView.findViewById(R.id.share_weibo);
        share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                goUrlShare(ShareManager.PlatformType.Weibo);
            }
        });

        share_moments = contentView.findViewById(R.id.share_moments);
        share_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                goUrlShare(ShareManager.PlatformType.WechatMoment);
            }
        });
    }

    /**
     * 对 Url 分享
     */
    private void goUrlShare(ShareManager.PlatformType platformType) {
        // Example: with an empty abstract, the text becomes the come_from string followed by
        // app_name; a non-empty abstract replaces it entirely.
        String shareContent;
        String comefrom = activity.getString(R.string.come_from);
        String appName = activity.getString(R.string.app_name);
        shareContent = comefrom + appName;

        //有文章摘要，用文章摘要，否则用来源加应用名
        String content = !TextUtils.isEmpty(abstractContent) ? abstractContent : shareContent;
        // The stored picUrl is passed as the image path, so an empty one makes goShare use
        // logoBitmap instead.
        goShare(platformType, picUrl, null, content);
    }

    /**
     * @param share_image_path 分享图片地址，为空时使用应用图标
     * @param content          分享文案（微博使用标题和链接）
     */

    private void goShare(ShareManager.PlatformType platformType, String share_image_path, String id, String content) {
        // Every platform needs both url and title; if either is empty the share stops with a
        // wrong_article toast, after the caller has already dismissed the dialog.
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(title)) {
            Toast.makeText(activity, activity.getString(R.string.wrong_article), Toast.LENGTH_SHORT).show();
            return;
        }
        // There is no default branch, so a platform type other than these three does nothing after
        // the check above.
        switch (platformType) {
            case Wechat:
                ShareParams wechatParams = new ShareParams();
                wechatParams.setShareType(4);
                wechatParams.setTitle(title);
                wechatParams.setText(content);
                if (!TextUtils.isEmpty(share_image_path)) {
                    wechatParams.setImageUrl(share_image_path);
                } else {
                    wechatParams.setImageData(logoBitmap);
                }
                wechatParams.setUrl(url);
                ShareData wechatData = new ShareData(ShareManager.PlatformType.Wechat, wechatParams);
                if (listener != null) {
                    ShareManager.getInstance().shareData(activity, wechatData, listener);
                }
                // The sync_data toast appears as soon as the request is handed to ShareManager,
                // not when the share finishes.
                Toast.makeText(activity, activity.getString(R.string.sync_data), Toast.LENGTH_SHORT).show();
                break;
            case Weibo:
                ShareParams weiboParams = new ShareParams();
                // Weibo gets no separate title, link or share type: title and url are joined into
                // the text, so the content argument (abstract or fallback) is not used for this
                // platform.
                weiboParams.setText(title + "\n " + url);
                if (!TextUtils.isEmpty(share_image_path)) {
                    weiboParams.setImageUrl(share_image_path);
                } else {
                    weiboParams.setImageData(logoBitmap);
                }

                ShareData weiboData = new ShareData(ShareManager.PlatformType.Weibo, weiboParams);
                if (listener != null) {
                    ShareManager.getInstance().shareData(activity, weiboData, listener);
                }
                Toast.makeText(activity, activity.getString(R.string.sync_data), Toast.LENGTH_SHORT).show();
                break;
            case WechatMoment:
                ShareParams momentParams = new ShareParams();
                momentParams.setShareType(4);
                momentParams.setTitle(title);
                momentParams.setText(content);
                if (!TextUtils.isEmpty(share_image_path)) {
                    momentParams.setImageUrl(share_image_path);
                } else {
                    momentParams.setImageData(logoBitmap);
                }
                momentParams.setUrl(url);
                ShareData momentData = new ShareData(ShareManager.PlatformType.WechatMoment, momentParams);
                if (listener != null) {
                    ShareManager.getInstance().shareData(activity, momentData, listener);
                }
                Toast.makeText(activity, activity.getString(R.string.sync_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fields are set before show so that the handlers and goShare see this article's data; null or
     * empty values are accepted here and are only checked when a button is tapped.
     */
    public void show(String title, String abstractContent, String picUrl, String url) {
        this.title = title;
        this.abstractContent = abstractContent;
        this.picUrl = picUrl;
        this.url = url;
        show();
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, so the nav bar spacer and the font colour are applied each time the
        // sheet appears.
        autoFitNavBar(contentView, R.id.nav_bar);
        // 设置底部导航栏字体颜色
        setNavBarColor();
    }

    private ViewGroup createDialogView(int main_view_res_id) {
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(main_view_res_id, null);
        return contentView;
    }

    /**
     * 将 nav_bar 视图的高度设为底部导航栏的高度
     */
    public void autoFitNavBar() {
        // Lets callers resize the spacer again, using the same nav_bar id that show uses.
        autoFitNavBar(contentView, R.id.nav_bar);
    }


    /**
     * 将指定视图的高度设为底部导航栏的高度
     */
    private void autoFitNavBar(ViewGroup group, int resID) {
        // An id of zero or below skips the resize.
        if (resID > 0) {
            final View navigationbar = group.findViewById(resID);
            // The height arrives through a callback, so the spacer is resized whenever PixelUtils
            // reports it rather than necessarily within this call; the width argument is not used.
            PixelUtils.getNavigationBarHeight(activity, new OnNavHeightListener() {
                @Override
                public void getHeight(int height, int width) {
                    ViewGroup.LayoutParams nParams = navigationbar.getLayoutParams();
                    nParams.height = height;
                    navigationbar.setLayoutParams(nParams);
                }
            });
        }
    }


    public void setNavBarColor() {
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
    }


}
