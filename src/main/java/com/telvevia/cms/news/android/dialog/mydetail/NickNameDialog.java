/*
 * Presents a full-screen, edge-to-edge nickname editor with a live length counter and validates
 * the entry before reporting it. The constructor inflates the layout, sets up the translucent
 * window and wires every control once. Each show() then measures the navigation bar, pads a
 * placeholder view to its height and passes status-bar plus navigation-bar height to an
 * ActivityShowAreaControler built on the same root view. Save trims the text and calls the
 * listener only for 1–20 characters; cancel, a tap on the background and a successful save all
 * dismiss.
 */
package com.telvevia.cms.news.android.dialog.mydetail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnPersonListener;
import com.telvevia.cms.news.android.utils.ActivityShowAreaControler;

import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.TextDetailUtils;
import spa.lyh.cn.lib_utils.translucent.TranslucentUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;
import spa.lyh.cn.lib_utils.translucent.navbar.NavBarFontColorControler;

public class NickNameDialog extends Dialog {
    private Activity mContext;
    private ViewGroup contentView;
    private OnPersonListener mListener;
    private EditText et_name;
    private TextView tv_wordnum;
    private RelativeLayout background;
    /**
     * Built on contentView; its offset is updated each time the navigation bar height is measured.
     */
    private ActivityShowAreaControler controler;

    public NickNameDialog(Activity context, OnPersonListener listener) {
        this(context, R.style.CommonDialog, listener);
    }

    public NickNameDialog(Activity context, int theme, OnPersonListener listener) {
        super(context, theme);
        this.mContext = context;
        mListener = listener;
        initDialogStyle();
    }

    private void initDialogStyle() {
        setContentView(createDialogView(R.layout.pop_nickname));
        controler =
                new ActivityShowAreaControler(mContext, contentView);
        if (getWindow() != null) {
            //设置窗口外观
            getWindow().setGravity(Gravity.TOP);
            // An empty ColorDrawable replaces the theme's window background, so only the inflated
            // layout is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable());
            // MATCH_PARENT in both directions, together with the translucent bars below, lets the
            // layout reach behind the status and navigation bars.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            TranslucentUtils.setTranslucentBoth(getWindow());
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            //支持异形屏，启用全屏幕显示，包括刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Available from Android P only; on older versions the cutout mode is left as is.
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                        LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(layoutParams);
        }
        // Replaces the params the window gave the root view, so the root fills the window with
        // gravity BOTTOM.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(layoutParams);
        background = contentView.findViewById(R.id.background);
        // The background view takes taps outside the form and dismisses without calling the
        // listener.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_wordnum = contentView.findViewById(R.id.tv_wordnum);
        et_name = contentView.findViewById(R.id.et_name);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text, spaces included, while save checks the trimmed text, so the
                // counter can read more than the length that is validated.
                int count = editable.length();
                tv_wordnum.setText(count + "/20");
            }
        });
        // Called after the watcher is added.
        TextDetailUtils.setEditTextInhibitInputSpace(et_name);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming comes before both checks: "  ab  " becomes "ab", length 2, and passes;
                // all-space input becomes empty and shows the empty-name toast.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, R.string.nicknamenoempty, Toast.LENGTH_LONG).show();
                    return;
                }
                // 20 matches the "/20" shown by the counter; longer names keep the dialog open
                // with a toast.
                if (name.length() > 20) {
                    Toast.makeText(mContext, R.string.nicknamelength, Toast.LENGTH_LONG).show();
                    return;
                }
                mListener.onClick(name);
                dismiss();
            }
        });
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which resets the counter to 0/20.
                et_name.setText("");
            }
        });
        TextView tv_cannel = contentView.findViewById(R.id.tv_cancel);
        tv_cannel.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Same measurement that show() performs, for callers that need to refit without showing again.
     */
    public void autoFitNavBar() {
        autoFitNavBar(contentView, R.id.nav_bar);
    }

    private void autoFitNavBar(ViewGroup rootView, int nav_bar) {
        // Guards against a zero or negative id, which is never a valid resource id, so nothing is
        // looked up.
        if (nav_bar > 0) {
            //使用虚拟按键高度作为底部边距
            final View navigationbar = rootView.findViewById(nav_bar);
            PixelUtils.getNavigationBarHeight(mContext, new OnNavHeightListener() {
                @Override
                public void getHeight(int height, int version) {
                    // The placeholder's height becomes the navigation bar height, keeping content
                    // clear of it.
                    ViewGroup.LayoutParams params = navigationbar.getLayoutParams();
                    params.height = height;
                    navigationbar.setLayoutParams(params);
                    // The offset given to the controler is status bar height plus navigation bar
                    // height.
                    controler.setOffset(PixelUtils.getStatusBarHeight(mContext) + height);
                }
            });
        }
    }

    /**
     * name must be non-null: its length is read directly. The counter and field are filled before
     * the window is shown.
     */
    public void show(String name) {
        int count = name.length();
        tv_wordnum.setText(count + "/20");
        et_name.setText(name);
        show();
    }

    /**
     * Measuring and recoloring run after super.show, once the window is attached, and again on
     * every show.
     */
    @Override
    public void show() {
        super.show();
        //设置底部导航栏模式
        autoFitNavBar(contentView, R.id.nav_bar);
        //设置底部导航栏颜色
        setNavBarColor();
    }

    /**
     * 修改NavBar图标变色
     */
    public void setNavBarColor() {
        // Passes true to NavBarFontColorControler.setNavBarMode for this dialog's window.
        NavBarFontColorControler.setNavBarMode(getWindow(), true);
    }
}
