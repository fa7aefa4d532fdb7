/*
 * Draws a looping shimmer by sliding two child views of an inflated layout sideways. The first
 * view has a start-end-start gradient and the second a solid start color. Height is 0 until
 * layout, so the animator is built on the first global layout. Each animated value from 0 to twice
 * the height then moves both views through the update listener. Detaching cancels the animator and
 * drops the listeners.
 */
package com.symelix.android.mvvm.util.shimmer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.nineoldandroids.animation.ValueAnimator;

public class ShimmerProgress extends FrameLayout {

    private static final int transparentColor = Color.parseColor("#00ffffff");
    private static final int highlightColor = Color.parseColor("#aaffffff");


    private int duration;
    private int startColor;
    private int endColor;
    private ShimmerProgress shimmerView;
    private int height;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ValueAnimator translationAnim;

    public ShimmerProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.shimmer_progress, this);
        // This must run before the backgrounds below are built, because the gradients use
        // startColor and endColor.
        readAttributes(attrs);

        final View firstView = findViewById(ViewIds.one);
        final View secondView = findViewById(ViewIds.two);

        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Both bands move by the view's height, not its width. With height 100 and value
                // 150, the first band sits at 50 and the second at 150 - 200 = -50.
                int offset = (Integer) valueAnimator.getAnimatedValue();
                firstView.setTranslationX(computeFirstOffset(height, offset));
                secondView.setTranslationX(computeSecondOffset(height, offset));
            }
        };

        ViewCompat.setBackground(firstView, new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor, startColor}));
        ViewCompat.setBackground(secondView, new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, startColor}));

        shimmerView = this;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = shimmerView.getHeight();
                // This has to wait for layout, because the height is 0 before then and the range
                // would be empty.
                translationAnim = ValueAnimator.ofInt(0, height * 2);
                translationAnim.setInterpolator(new LinearInterpolator());
                // -1 repeats forever, and mode 1 restarts from 0 on each cycle instead of
                // reversing.
                translationAnim.setRepeatCount(-1);
                translationAnim.setRepeatMode(1);
                translationAnim.setDuration(duration);
                translationAnim.addUpdateListener(animatorUpdateListener);
                translationAnim.start();
                // Removing the listener after its first call stops a new animator from being
                // created and started on every later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.ShimmerProgress);
        // Styleable index 0 is the duration (2000 ms by default), index 2 the start color
        // (transparentColor by default) and index 1 the end color (highlightColor by default).
        duration = attributes.getInt(0, 2000);
        startColor = attributes.getColor(2, transparentColor);
        endColor = attributes.getColor(1, highlightColor);
        attributes.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (translationAnim != null) {
            translationAnim.cancel();
            translationAnim = null;
        }
        shimmerView = null;
        animatorUpdateListener = null;
        // This also covers a view that is detached before its first layout, when the listener is
        // still registered.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        super.onDetachedFromWindow();
    }

    private int computeFirstOffset(int viewHeight, int animatedValue) {
        // Over one cycle the first band moves from -height to +height.
        return animatedValue - viewHeight;
    }

    // Past one view height, the second band wraps back to start behind the first.
    private int computeSecondOffset(int heightView, int value) {
        return value <= heightView ? value : value - heightView * 2;
    }
}
