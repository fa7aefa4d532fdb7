/*
 * Draws one circle per page in a centred row and fills the circle of the current page. The count
 * comes from an attached ViewPager's adapter when there is one, else from setCount, and is read
 * fresh in both onMeasure and onDraw. setViewPager registers the view as a page listener, and
 * onPageSelected then moves the filled circle.
 */
package com.symelix.android.custom_components.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a ViewPager: the current page's circle is filled, the others
 * are outlined.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager viewPager;
    private int count;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 3dp, so 6px at density 2.
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the old pager so its page changes no longer move the filled circle.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentPage = pager.getCurrentItem();
        }
        // The page count may differ, changing the measured width, so layout is requested as well
        // as a redraw.
        requestLayout();
        invalidate();
    }

    /** The number of circles when no ViewPager gives it. */
    protected void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        // An attached pager with an adapter wins; setCount's value is used only otherwise.
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : count;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each circle takes a slot 4 radii wide, a diameter plus a diameter of gap: 5 pages at
        // radius 6 need 120px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + pageCount() * 4 * radius);
        // One diameter plus the stroke width, plus 1px so the outline is not clipped at the edges.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pages = pageCount();
        if (pages == 0) return;
        float step = 4 * radius;
        // The x of the first circle's centre: the row is centred in the padded width, then half a
        // slot is added. Width 200, no padding, 5 pages of step 24 gives (200 - 120) / 2 + 12 =
        // 52, then 76, 100, 124 and 148.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - pages * step) / 2 + step / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pages; i++) {
            float cx = left + i * step;
            // The fill is drawn before the outline, so every circle, filled or not, keeps its
            // stroke on top.
            if (i == currentPage) canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
