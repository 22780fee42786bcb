/*
 * Spaces a grid so that every column gives up the same width and the outer edges stay flush. With
 * 4 columns and spacing 40, each share is 30, and the columns get left/right offsets of 0/30,
 * 10/20, 20/10 and 30/0.
 */
package com.telvevia.cms.news.android.near.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NearItemBtnDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int column;
    public NearItemBtnDecoration(int horizontalSpace, int column, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.column = column;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        int column = this.column;
        int totalSpace = (column - 1 ) * horizontalSpace;
        int eachSpace = totalSpace / column;
        int p = childLayoutPosition % column;
        outRect.left = horizontalSpace * p - (eachSpace * p);
        outRect.right = (eachSpace * (p + 1)) - (horizontalSpace * p);
        // Every row after the first gets the vertical spacing on top, while the first row's top
        // stays 0.
        if(childLayoutPosition / this.column >=1){
            outRect.top = verticalSpace;
        }
    }

}
