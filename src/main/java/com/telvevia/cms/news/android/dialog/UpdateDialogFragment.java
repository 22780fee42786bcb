/*
 * Shows an app-update prompt whose text and behaviour come from the Version stored by MySpUtils.
 * onCreateView reads that version, sets the version line and the description, and decides whether
 * the prompt can be skipped. A forceUpdate value of 2 hides the skip button and blocks both
 * outside taps and the back key. The update button dismisses the dialog and opens the store link,
 * and any dismissal is passed on to an optional OnDismissListener.
 */
package com.telvevia.cms.news.android.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.listener.OnDismissListener;
import com.telvevia.cms.news.android.model.Version;
import com.telvevia.cms.news.android.utils.MySpUtils;
import com.telvevia.cms.news.android.utils.StoreUtil;

public class UpdateDialogFragment extends DialogFragment {

    private Version version;
    private OnDismissListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the content view is attached, which is why
        // this comes first in onCreateView; the transparent background lets the layout's own shape
        // show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View inflate = inflater.inflate(R.layout.pop_update, container);
        TextView tv_version = inflate.findViewById(R.id.tv_version);
        TextView tv_desc = inflate.findViewById(R.id.tv_desc);
        TextView tv_no_update = inflate.findViewById(R.id.tv_no_update);
        TextView tv_update = inflate.findViewById(R.id.tv_update);
        // The version is read from storage each time the view is built, and kept in the field for
        // the click and key handlers below.
        version = MySpUtils.getVersion(getContext());
        //2:强制用户更新，其余为可选更新
        if (version.getForceUpdate() == 2) {
            tv_no_update.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false);
        } else {
            tv_no_update.setVisibility(View.VISIBLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        tv_no_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the store is opened, so the OnDismissListener also fires on
                // the update path.
                dismiss();
                StoreUtil.go2store(getActivity(), "GooglePlay", version.getAppLink());
            }
        });

        tv_version.setText("v" + version.getAppVersion() + "来了!");
        tv_desc.setText(version.getAppDescription());

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so a forced update cannot be closed with
                // back. All other keys, and any non-forced version, fall through to the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && version.getForceUpdate() == 2) {
                    return true;
                }
                return false;
            }
        });

        return inflate;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; with none set, dismissal only runs the DialogFragment's own
        // cleanup.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Must be set before the dialog is dismissed for the callback to fire.
     */
    public void setOndismissListener(OnDismissListener listener) {
        this.listener = listener;
    }
}
