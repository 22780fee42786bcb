/*
 * Ties the item_feedback layout to typed fields: inflate builds the view tree, bind looks up the
 * tv_quetype child, and the instance keeps that TextView with the root LinearLayout.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_feedback.xml
 */
public final class ItemFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvQuetype;

    private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuetype) {
        this.rootView = rootView;
        this.tvQuetype = tvQuetype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attachToParent stays false here.
        // The next step adds the view by hand, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the missing view, so the
        // exception below reports exactly that view.
        missingId:
        {
            id = R.id.tv_quetype;
            TextView tvQuetype = ViewBindings.findChildViewById(rootView, id);
            if (tvQuetype == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemFeedbackBinding((LinearLayout) rootView, tvQuetype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
