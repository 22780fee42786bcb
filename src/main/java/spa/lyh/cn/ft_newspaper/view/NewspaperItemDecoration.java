package spa.lyh.cn.ft_newspaper.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import spa.lyh.cn.ft_newspaper.model.NewspaperListBean;

/**
 * Spacing of the issue grid: columnSpace at both sides and between the columns (each column keeps
 * the same width), rowSpace above every row and below the last one. Views past the list's items
 * (the load-more footer, the empty and loading views) get no spacing.
 */
public class NewspaperItemDecoration extends RecyclerView.ItemDecoration {
    private List<NewspaperListBean> list;
    private int columnSpace;
    private int spanCount;
    private int rowSpace;

    public NewspaperItemDecoration(List<NewspaperListBean> list, int columnSpace, int spanCount, int rowSpace) {
        this.list = list;
        this.columnSpace = columnSpace;
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) comes for views being removed. Positions at or past list.size() are the
        // footer and status views.
        if (position < 0 || position >= list.size()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        // With columnSpace 12 and spanCount 3, the columns get left/right 12/4, 8/8 and 4/12. Each
        // gap totals 12 and each column gives up 16.
        outRect.left = columnSpace - column * columnSpace / spanCount;
        outRect.right = (column + 1) * columnSpace / spanCount;
        outRect.top = rowSpace;
        // With 7 items and spanCount 3, lastRow is 2, so only position 6 gets the bottom space.
        int lastRow = (list.size() - 1) / spanCount;
        outRect.bottom = position / spanCount == lastRow ? rowSpace : 0;
    }
}
