/*
 * Stand-in for the VerticalSeekBar library (not served; its binding LayoutVerticalseekbarBinding
 * and layout layout_verticalseekbar are the project's): a seek bar standing upright, filled from
 * the bottom to its progress (0 to its max value), set by dragging along it or in code; a listener
 * hears every change.
 */
package com.caltator.verticalseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltator.verticalseekbar.databinding.LayoutVerticalseekbarBinding;

public class VerticalSeekBar extends FrameLayout {
    private final LayoutVerticalseekbarBinding binding;
    private int maxValue = 100;
    private int progress;
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(int progress);
    }

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutVerticalseekbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        int clamped = Math.max(0, Math.min(maxValue, value));
        boolean changed = clamped != progress;
        progress = clamped;
        showProgress();
        if (changed && listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        showProgress();
    }

    /** Fills the bar to the progress and puts the thumb's centre at the fill's top. */
    private void showProgress() {
        int barHeight = binding.barCardView.getHeight();
        if (barHeight == 0) {
            return;
        }
        int filled = Math.round(barHeight * progress / (float) maxValue);
        ViewGroup.LayoutParams params = binding.barProgress.getLayoutParams();
        if (params.height != filled) {
            params.height = filled;
            binding.barProgress.setLayoutParams(params);
        }
        float fillTop = binding.barCardView.getTop() + barHeight - filled;
        binding.thumb.setTranslationY(fillTop - binding.thumb.getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || binding.barCardView.getHeight() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a touch sets the progress where it lands
            case MotionEvent.ACTION_MOVE:
                float fromBottom = binding.barCardView.getBottom() - event.getY();
                setProgress(Math.round(maxValue * fromBottom / binding.barCardView.getHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
