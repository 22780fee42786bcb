/*
 * Draws section titles for a RecyclerView of ISuspensionInterface entries. getItemOffsets leaves a
 * title-high gap above each entry that starts a section, and onDraw paints the title into that
 * gap. onDrawOver then paints the first visible entry's title at the list's top padding, over the
 * content. Adapter positions are shifted down by headerViewCount, so header rows map to no entry.
 * The data list is read on every pass, so a swap through setmDatas shows on the next layout and
 * draw.
 */
package com.telvevia.cms.news.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.view.indexBar.ISuspensionInterface;

import java.util.List;

/**
 * Section titles of an indexed list: a title bar above the first entry of each tag, and the
 * current section's title held at the top while the list scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int titleHeight;
    private final int titlePadding;
    private List<? extends ISuspensionInterface> mDatas;
    private int headerViewCount;
    private int colorTitleBg = 0xFFEEEEEE;
    private int colorTitleFont = 0xFF999999;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        // The title bar is 30dp high and its text starts 15dp in from the left padding, at 14sp.
        // These are converted to pixels once, with the screen's metrics.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        titlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.colorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /** True for the first entry of a section that shows a title. */
    private boolean startsSection(int pos) {
        // Header rows give negative positions after the header shift, and so does a view with no
        // adapter position (-1). Neither ever starts a section, and neither does an entry that
        // hides its title.
        if (pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isShowSuspension()) {
            return false;
        }
        String tag = mDatas.get(pos).getSuspensionTag();
        // An entry starts a section when its tag is set and differs from the previous entry's tag.
        // For example, tags A, A, B mark positions 0 and 2; the first entry counts when it has a
        // tag.
        return tag != null && (pos == 0 || !tag.equals(mDatas.get(pos - 1).getSuspensionTag()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view) - headerViewCount)) {
            // Only the top offset is set. Other entries keep their rects untouched.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child) - headerViewCount;
            if (startsSection(pos)) {
                // The title is drawn in the gap that getItemOffsets reserved, ending exactly at
                // the child's top edge.
                drawTitle(c, parent, child.getTop() - titleHeight, mDatas.get(pos).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The pinned title needs the first visible position, which only a LinearLayoutManager
        // gives here. Other layouts get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // The pinned title follows the first visible data entry whatever its tag. It is drawn at
        // the top padding and is not pushed up as the next section's title comes near.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - headerViewCount;
        if (pos >= 0 && pos < mDatas.size() && mDatas.get(pos).isShowSuspension()
                && mDatas.get(pos).getSuspensionTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(pos).getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(colorTitleFont);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // drawText takes the baseline, so half the bar height plus half the measured text height
        // centers the text. For example, a 90-pixel bar and 20-pixel text give a baseline 55
        // pixels below the top.
        c.drawText(tag, parent.getPaddingLeft() + titlePadding, top + titleHeight / 2f + bounds.height() / 2f, paint);
    }
}
