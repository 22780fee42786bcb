package spa.lyh.cn.ft_videoplayer.base;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player that the module's players build on.
 */
public class JzvdStdNew extends JzvdStd {
    /**
     * Both constructors only pass through, so JzvdStd's set-up runs unchanged.
     */
    public JzvdStdNew(Context context) {
        super(context);
    }

    public JzvdStdNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
