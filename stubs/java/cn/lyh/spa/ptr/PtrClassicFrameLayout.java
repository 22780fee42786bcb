/*
 * Stand-in for the maker's ptr PtrClassicFrameLayout (not published): the PtrFrameLayout that
 * layouts declare; its users give it their own header view.
 */
package cn.lyh.spa.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
