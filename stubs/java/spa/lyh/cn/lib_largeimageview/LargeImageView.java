/*
 * Stand-in for the maker's lib_largeimageview LargeImageView (not published): shows a local image
 * file that can be pinched to zoom and dragged. Scale 1 fits the image's width to the view; the
 * hook may change the least and greatest scale. After each change the view reports which part of
 * the image it shows, in image pixels: left and top are where the view's edges fall (0 while the
 * image is narrower or shorter than the view and so centred), right and bottom are left and top
 * plus the view's size. A tap or long press goes to the click listeners; getTouchX/Y give where
 * the last touch fell on the view.
 */
package spa.lyh.cn.lib_largeimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import spa.lyh.cn.lib_largeimageview.factory.FileBitmapDecoderFactory;

public class LargeImageView extends View {
    /** The decoded picture keeps no side longer than this. */
    private static final int MAX_SIDE = 4096;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private Drawable placeholder;
    private Bitmap bitmap;
    private int sample = 1;
    private int imageWidth;
    private int imageHeight;
    private int position;
    private float initialScale = 1f;
    private boolean placed;
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 1f;
    private float offsetX;
    private float offsetY;
    private int touchX;
    private int touchY;
    private CriticalScaleValueHook criticalScaleValueHook;
    private ImageRectListener imageRectListener;

    /** Chooses the least and greatest scale; the defaults keep the suggested ones. */
    public static class CriticalScaleValueHook {
        public float getMinScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMinScale) {
            return suggestMinScale;
        }

        public float getMaxScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMaxScale) {
            return suggestMaxScale;
        }
    }

    public interface ImageRectListener {
        void onImageRectChanged(int position, int left, int top, int right, int bottom);
    }

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (bitmap == null || scaler.isInProgress()) {
                    return false;
                }
                float oldX = offsetX;
                moveTo(offsetX - distanceX, offsetY - distanceY);
                // At an edge a sideways drag goes back to the parent, e.g. to turn the page.
                if (oldX == offsetX && Math.abs(distanceX) > Math.abs(distanceY)) {
                    holdParent(false);
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (bitmap == null) {
                    return false;
                }
                float oldPixels = pixelsPerImagePixel();
                scale = clampScale(scale * detector.getScaleFactor());
                float ratio = pixelsPerImagePixel() / oldPixels;
                // The image point under the fingers stays under them.
                moveTo(detector.getFocusX() - (detector.getFocusX() - offsetX) * ratio,
                        detector.getFocusY() - (detector.getFocusY() - offsetY) * ratio);
                return true;
            }
        });
    }

    public CriticalScaleValueHook getCriticalScaleValueHook() {
        return criticalScaleValueHook;
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        criticalScaleValueHook = hook;
        place();
    }

    public void setImageRectListener(ImageRectListener listener) {
        imageRectListener = listener;
    }

    /** Shows the image (null clears the view, which then shows the placeholder, if any). */
    public void setImage(FileBitmapDecoderFactory factory, Drawable placeholder) {
        setImage(factory, placeholder, 1f, position);
    }

    /**
     * Shows the image at the given scale (kept between the least and greatest scale); the reported
     * rectangles carry the given position.
     */
    public void setImage(FileBitmapDecoderFactory factory, Drawable placeholder, float initialScale, int position) {
        this.placeholder = placeholder;
        this.initialScale = initialScale;
        this.position = position;
        bitmap = null;
        imageWidth = 0;
        imageHeight = 0;
        placed = false;
        if (factory != null) {
            int[] info = factory.getImageInfo();
            sample = 1;
            while (Math.max(info[0], info[1]) / sample > MAX_SIDE) {
                sample *= 2;
            }
            bitmap = factory.decode(sample);
            if (bitmap != null) {
                imageWidth = info[0];
                imageHeight = info[1];
            }
        }
        place();
        invalidate();
    }

    public boolean hasLoad() {
        return bitmap != null;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getTouchX() {
        return touchX;
    }

    public int getTouchY() {
        return touchY;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Works out the scale limits and, for a new image, its first scale, once the size is known. */
    private void place() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // At scale 1 the width fits; the whole image fits at this scale or at 1, if smaller.
        float wholeImage = getHeight() * (float) imageWidth / (imageHeight * (float) getWidth());
        float suggestMin = Math.min(1f, wholeImage);
        float suggestMax = Math.max(4f, 2f * imageWidth / getWidth());
        minScale = suggestMin;
        maxScale = suggestMax;
        if (criticalScaleValueHook != null) {
            minScale = criticalScaleValueHook.getMinScale(this, imageWidth, imageHeight, suggestMin);
            maxScale = criticalScaleValueHook.getMaxScale(this, imageWidth, imageHeight, suggestMax);
        }
        maxScale = Math.max(minScale, maxScale);
        scale = clampScale(placed ? scale : initialScale);
        if (!placed) {
            offsetX = 0;
            offsetY = 0;
            placed = true;
        }
        moveTo(offsetX, offsetY);
    }

    private float clampScale(float value) {
        // NaN (from a scale worked out before any size was known) falls back to the least scale.
        return value >= minScale ? Math.min(value, maxScale) : minScale;
    }

    private float pixelsPerImagePixel() {
        return getWidth() / (float) imageWidth * scale;
    }

    /** Puts the image's top left corner at x, y, keeping the view covered or the image centred. */
    private void moveTo(float x, float y) {
        float ps = pixelsPerImagePixel();
        offsetX = fit(x, getWidth(), imageWidth * ps);
        offsetY = fit(y, getHeight(), imageHeight * ps);
        invalidate();
        if (imageRectListener != null) {
            float left = Math.max(0f, -offsetX / ps);
            float top = Math.max(0f, -offsetY / ps);
            imageRectListener.onImageRectChanged(position, (int) left, (int) top,
                    (int) (left + getWidth() / ps), (int) (top + getHeight() / ps));
        }
    }

    private static float fit(float offset, int viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0f, offset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // A zoomed-in image takes the drag; otherwise the parent may turn the page.
            holdParent(bitmap != null && imageWidth * pixelsPerImagePixel() > getWidth());
        } else if (event.getPointerCount() > 1) {
            holdParent(true);
        }
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private void holdParent(boolean hold) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(hold);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !placed) {
            if (placeholder != null) {
                placeholder.setBounds(0, 0, getWidth(), getHeight());
                placeholder.draw(canvas);
            }
            return;
        }
        float ps = pixelsPerImagePixel() * sample;
        matrix.setScale(ps, ps);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
