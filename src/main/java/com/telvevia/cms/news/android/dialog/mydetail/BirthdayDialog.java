/*
 * Shows a bottom-anchored, screen-wide date picker that can open on a given birthday and reports
 * the chosen date as yyyy-MM-dd text. The constructor builds the whole view once; show(String)
 * only seeds the picker before display. Saving formats the picker's current millisecond value,
 * hands the text to the listener, then dismisses; cancel dismisses without calling back.
 */
package com.telvevia.cms.news.android.dialog.mydetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnPersonListener;
import com.loper7.date_time_picker.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

import spa.lyh.cn.lib_utils.TimeUtils;

public class BirthdayDialog extends Dialog {
    private Activity mContext;
    private ViewGroup contentView;
    private DateTimePicker picker;
    /**
     * Static, so every BirthdayDialog shares one listener: building a second dialog replaces the
     * callback that an earlier, still-open one will fire on save.
     */
    private static OnPersonListener mListener;

    public BirthdayDialog(Activity context, OnPersonListener listener) {
        this(context, R.style.CommonDialog, listener);
    }

    public BirthdayDialog(Activity context, int theme, OnPersonListener listener) {
        super(context, theme);
        mContext = context;
        mListener = listener;
        initDialogStyle();
    }

    private void initDialogStyle() {
        // Must run first: it fills contentView, which every findViewById below reads.
        setContentView(createDialogView(R.layout.pop_birthday));
        //设置窗口外观
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        final Resources resources = mContext.getResources();
        // Full display width in pixels, so the sheet spans the screen edge to edge whatever the
        // theme's default width.
        params.width = resources.getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);

        picker = (DateTimePicker) contentView.findViewById(R.id.picker);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same yyyy-MM-dd pattern that dateToStamp parses, so a saved value can
                // later be passed back into show.
                String nowTime = TimeUtils.getCurrentTimeToString(picker.getMillisecond(), "yyyy-MM-dd");
                mListener.onClick(nowTime);
                dismiss();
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

    /**
     * Empty text or any result of zero or less, including unparseable text or a date at or before
     * the epoch instant, leaves the picker's default unchanged.
     */
    public void show(String brithday) {
        if (!TextUtils.isEmpty(brithday)) {
            long time = dateToStamp(brithday);
            if (time > 0) {
                picker.setDefaultMillisecond(time);
            }
        }
        super.show();
    }

    /**
     * Returns midnight of the parsed day in the device's default time zone in milliseconds, or 0
     * when the text is empty or fails to parse.
     */
    public long dateToStamp(String s) {
        long res = 0;
        try {
            if (TextUtils.isEmpty(s))
                return res;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(s);
            res =date.getTime();
        } catch (Exception e) {

        }
        return res;
    }
    private ViewGroup createDialogView(int layout) {
        // init root view
        // Kept in a field because the rest of the setup looks views up through it.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layout, null);
        return contentView;
    }

}
