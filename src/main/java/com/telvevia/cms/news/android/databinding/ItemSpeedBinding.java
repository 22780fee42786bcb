/*
 * Binds the item_speed layout with a LinearLayout root. bind resolves three children by the ids
 * R.id.b, R.id.cu and R.id.sp, in that order, and constructs the holder only when all three exist.
 * inflate builds the layout and then calls bind on its root.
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
 * ViewBinding 接口实现,对应布局文件为： item_speed.xml
 */
public final class ItemSpeedBinding implements ViewBinding {
    /**
     * Returned by getRoot. Like the other three fields, it is set once in the private constructor,
     * so all four stay fixed for the holder's life.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final TextView cu;

    @NonNull
    public final TextView sp;

    private ItemSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b,
            @NonNull TextView cu, @NonNull TextView sp) {
        this.rootView = rootView;
        this.b = b;
        this.cu = cu;
        this.sp = sp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on to the inflater. The root is attached with addView
        // afterwards only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpeedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.b;
            LinearLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.cu;
            TextView cu = ViewBindings.findChildViewById(rootView, id);
            if (cu == null) {
                break missingId;
            }

            id = R.id.sp;
            TextView sp = ViewBindings.findChildViewById(rootView, id);
            if (sp == null) {
                break missingId;
            }

            return new ItemSpeedBinding((LinearLayout) rootView, b, cu, sp);
        }
        // Reached only after a break, with id holding the first of the three ids that did not
        // resolve; its resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
