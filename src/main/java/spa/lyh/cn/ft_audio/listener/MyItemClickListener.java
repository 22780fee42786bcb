package spa.lyh.cn.ft_audio.listener;

import android.view.View;

/**
 * A click on a part of a list row, with the row's position.
 */
public interface MyItemClickListener {
    /**
     * v is the clicked part of the row, not necessarily the whole row.
     */
    void OnMyClick(View v, int position);
}
