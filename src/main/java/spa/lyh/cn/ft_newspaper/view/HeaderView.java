package spa.lyh.cn.ft_newspaper.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import cn.lyh.spa.ptr.PtrFrameLayout;
import cn.lyh.spa.ptr.PtrUIHandler;
import cn.lyh.spa.ptr.indicator.PtrIndicator;

/**
 * The module's pull-to-refresh header. It is the app's header view, reached through reflection by
 * class name so that this module needs no compile-time link to the app: this frame holds it and
 * hands it every stage of the pull. Without the app the frame stays empty.
 */
public class HeaderView extends FrameLayout implements PtrUIHandler {
    private static String headerName = "com.telvevia.cms.news.android.view.ptrview.HeaderView";
    private View header;

    public HeaderView(Context context) {
        super(context);
        try {
            // Needs a public constructor that takes a Context. On any failure header stays null
            // and nothing is added.
            header = (View) Class.forName(headerName).getConstructor(Context.class).newInstance(context);
            addView(header);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // instanceof is false for a null header, so without the app every stage is dropped. The
        // other handlers rely on the same check.
        if (header instanceof PtrUIHandler) {
            ((PtrUIHandler) header).onUIReset(frame);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (header instanceof PtrUIHandler) {
            ((PtrUIHandler) header).onUIRefreshPrepare(frame);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (header instanceof PtrUIHandler) {
            ((PtrUIHandler) header).onUIRefreshBegin(frame);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (header instanceof PtrUIHandler) {
            ((PtrUIHandler) header).onUIRefreshComplete(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (header instanceof PtrUIHandler) {
            ((PtrUIHandler) header).onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
        }
    }

    /**
     * Tells the header whether the refresh that is ending succeeded.
     */
    public void getresult(boolean result) {
        try {
            // With a null header this throws NullPointerException, and it is ignored like a
            // missing method.
            Method method = header.getClass().getMethod("getresult", boolean.class);
            method.invoke(header, result);
        } catch (Exception e) {
        }
    }
}
