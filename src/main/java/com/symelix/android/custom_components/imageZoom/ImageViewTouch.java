/*
 * Touches go to a scale detector and a gesture detector, which both edit one zoom matrix and a
 * running scale. apply then stacks that zoom on top of a fit-and-centre transform and sets the
 * result as the image matrix. Scale stays between 1 and MAX_SCALE, dragging pans only above 1, and
 * while zoomed the parent is asked not to take the touches.
 */
package com.symelix.android.custom_components.imageZoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a pinch (1x to 4x) and pans the zoomed image with a drag; a
 * double tap returns to the fitted image.
 */
public class ImageViewTouch extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the running scale stays in range; for example, at scale 3 a
                // pinch factor of 2 is cut to 4/3, which gives exactly 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fitted size this listener leaves the drag unconsumed.
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    private void apply() {
        if (getDrawable() == null) return;
        setScaleType(ScaleType.MATRIX);
        Matrix base = new Matrix();
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        // The smaller ratio keeps the whole image visible; for example, a 1000x500 image in a
        // 500x500 view gives fit 0.5, an image 250px tall and 125px of space above and below.
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        base.setScale(fit, fit);
        base.postTranslate((getWidth() - dw * fit) / 2, (getHeight() - dh * fit) / 2);
        // postConcat applies zoom after the fit, so zoom works in view pixels, the same space as
        // the detector focus points.
        base.postConcat(zoom);
        setImageMatrix(base);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        // Recomputed on every event, so the parent gets touches back once the scale returns to 1.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return handled || super.onTouchEvent(event);
    }
}
