/*
 * Draws a circular progress indicator. The constructor reads its colours, stroke widths, text size
 * and preferred diameter from styled attributes. onMeasure asks for a roundWidth square unless the
 * parent's spec says otherwise, and onDraw paints the unreached ring, the reached arc over it and,
 * optionally, the percentage. setProgress and the colour setters change state and call invalidate,
 * so the next draw picks up the change.
 */
package spa.lyh.cn.ft_newspaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import spa.lyh.cn.ft_newspaper.R;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max, with the percentage in
 * its centre. Styled by the RoundProgressBar attributes (default style RoundProgressBar_Default).
 */
public class RoundProgressBar extends View {
    private int max;
    private int progress;
    private int reachedColor;
    private int unreachedColor;
    private int textColor;
    private float reachedHeight;
    private float unreachedHeight;
    private float textSize;
    private int roundWidth;
    private boolean textVisible;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.roundProgressBarStyle);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density turns the dp defaults into pixels; on a density of 2 the reached stroke defaults
        // to 6 px and the diameter to 96 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, defStyleAttr,
                R.style.RoundProgressBar_Default);
        // The second argument of each getter is used only when neither the layout, the theme style
        // nor the default style sets that attribute.
        max = a.getInt(R.styleable.RoundProgressBar_progress_max, 100);
        progress = a.getInt(R.styleable.RoundProgressBar_progress_current, 0);
        reachedColor = a.getColor(R.styleable.RoundProgressBar_progress_reached_color, 0xFF3498DB);
        unreachedColor = a.getColor(R.styleable.RoundProgressBar_progress_unreached_color, 0xFFCCCCCC);
        textColor = a.getColor(R.styleable.RoundProgressBar_progress_text_color, 0xFF3498DB);
        reachedHeight = a.getDimension(R.styleable.RoundProgressBar_progress_reached_bar_height, 3 * density);
        unreachedHeight = a.getDimension(R.styleable.RoundProgressBar_progress_unreached_bar_height, 2 * density);
        textSize = a.getDimension(R.styleable.RoundProgressBar_progress_text_size, 12 * density);
        // Read as whole pixels because it feeds straight into the measured size.
        roundWidth = a.getDimensionPixelSize(R.styleable.RoundProgressBar_progress_round_width, (int) (48 * density));
        // Enum: visible = 0, invisible = 1.
        textVisible = a.getInt(R.styleable.RoundProgressBar_progress_text_visibility, 0) == 0;
        // Must come after every read, as the TypedArray is handed back here.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the spec size for EXACTLY, caps roundWidth by it for AT_MOST and keeps
        // roundWidth for UNSPECIFIED. Width and height resolve apart, so the view can end up
        // non-square; onDraw copes by using the smaller side.
        setMeasuredDimension(resolveSize(roundWidth, widthMeasureSpec), resolveSize(roundWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so half of the thickest stroke lies outside it.
        // Taking the whole stroke off the diameter keeps the ring within the padding: a 96 px view
        // with strokes 6 and 4 gets size 90, an oval from 3 to 93, and the outer edge at 0.
        float stroke = Math.max(reachedHeight, unreachedHeight);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // cx and cy are the centre of the content area, so uneven padding shifts the ring.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unreachedHeight);
        paint.setColor(unreachedColor);
        // The full unreached ring is drawn first so the reached arc paints over it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setStrokeWidth(reachedHeight);
        paint.setColor(reachedColor);
        // drawArc's angle 0 is at three o'clock, so -90 starts at the top, and a positive sweep
        // runs clockwise; progress 25 of max 100 sweeps 90 degrees, from the top to the right
        // side.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer maths, multiplying before dividing: progress 1 of max 3 shows 33%.
            String text = progress * 100 / max + "%";
            // ascent is negative and descent positive, so taking off half their sum drops the
            // baseline until the text's middle sits on cy; with ascent -11 and descent 3 the
            // baseline is cy + 4.
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgressTextColor() {
        return textColor;
    }

    /**
     * Takes a colour resource, as the page adapter passes one.
     */
    public void setProgressTextColor(@ColorRes int colorRes) {
        // The resolved ARGB value is stored, so getProgressTextColor returns a colour, not the
        // resource id passed in.
        textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public int getReachedBarColor() {
        return reachedColor;
    }

    /**
     * Takes a colour resource, as the page adapter passes one.
     */
    public void setReachedBarColor(@ColorRes int colorRes) {
        // As with the text colour, the resolved colour is stored, not the resource id.
        reachedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }
}
