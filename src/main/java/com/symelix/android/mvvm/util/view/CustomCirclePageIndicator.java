package com.symelix.android.mvvm.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;

/**
 * Draws one circle per page of the bound ViewPager plus a filled marker for the current page. It
 * registers itself as the pager's listener and passes every callback on to pageListener.
 */
public class CustomCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int INVALID_POINTER = -1;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /* default attributes */
    private boolean centered;
    private float radius;
    private boolean snap;
    private int orientation;

    /* view colors */
    private final Paint pageColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int currentPage;
    private int scrollState;
    private float pageOffset;

    private int lastSelectedPage;
    private float lastTouchX = -1;
    private int touchSlop;
    private int activePointerId = INVALID_POINTER;
    private boolean isDragging;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public CustomCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    /**
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;

        } else {
            if (viewPager == null)
                result = specSize;

            else {
                // Requires the bound pager to have an adapter. Example: count 3, radius 10, no
                // padding gives 60 + 60 + 1 = 121.
                int count = viewPager.getAdapter().getCount();
                result = (int) (getPaddingLeft() + getPaddingRight()
                        + (count * 2 * radius) + (count - 1) * 3 * radius + 1);
            }

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;

        } else {
            // Measure the height
            result = (int) (2 * radius + getPaddingTop()
                    + getPaddingBottom() + 1);

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    @Override
    public void onPageSelected(int state) {
        // When snap is off, the selection is taken here only while the scroll state is idle.
        // During a scroll the marker follows the offsets stored below instead.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = state;
            lastSelectedPage = state;
            invalidate();
        }

        // The wrapped listener is called whether or not the selection changed here.
        if (pageListener != null)
            pageListener.onPageSelected(state);
    }

    public void bind(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a pager is bound or while its adapter reports zero pages.
        if (viewPager == null)
            return;

        final int count = viewPager.getAdapter().getCount();

        if (count == 0)
            return;

        // A saved or stale page past the end is clamped. setCurrentItem also moves the pager and
        // invalidates, so this frame is skipped and a redraw follows.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeftOrTop;
        int paddingRightOrBottom;
        int paddingStartOrEnd;
        int dimension;

        if (orientation == HORIZONTAL) {
            // Draw horizontally (default)
            dimension = getWidth();
            paddingLeftOrTop = getPaddingLeft();
            paddingRightOrBottom = getPaddingRight();
            paddingStartOrEnd = getPaddingTop();
            
        } else {
            // Draw vertically (with 90 degree rotation for each coordinate)
            dimension = getHeight();
            paddingLeftOrTop = getPaddingTop();
            paddingRightOrBottom = getPaddingBottom();
            paddingStartOrEnd = getPaddingLeft();
        }

        // Circle centres are five radii apart: radius 10 puts them 50 px apart.
        float pageDuration = 5 *	radius;
        float markerOffset = paddingStartOrEnd + radius;
        float markerStart = paddingLeftOrTop + radius;

        if (centered) {
            // The row spans (count - 1) spacings plus one diameter. Example: width 300, no padding,
            // 3 pages, spacing 50, radius 10 gives markerStart 10 + (150 - 60) = 100.
            markerStart +=	((dimension - paddingLeftOrTop - paddingRightOrBottom) / 2.0f
                    - (((count - 1) * pageDuration + 2 * radius) / 2.0f));
        }

        // A local copy, so shrinking it for the stroke leaves the field unchanged.
        float radius = this.radius;

        // A positive stroke width shrinks the page circles by half that width; the stroke ring is
        // then drawn at the full radius.
        if (strokePaint.getStrokeWidth() > 0)
            radius -= strokePaint.getStrokeWidth() / 2.0f;

        for (int i = 0; i < count; i++) {
            float drawOffset = markerStart + (i * pageDuration);

            float cx;
            float cy;

            if (orientation == HORIZONTAL) {
                cx = drawOffset;
                cy = markerOffset;
            } else {
                cx = markerOffset;
                cy = drawOffset;
            }

            // Fully transparent page colour skips the fill draw.
            if (pageColorPaint.getAlpha() > 0)
                canvas.drawCircle(cx, cy, radius, pageColorPaint);

            // The radius differs only when a stroke width was set, so the ring is drawn only in
            // that case.
            if (radius != this.radius)
                canvas.drawCircle(cx, cy, this.radius, strokePaint);
        }

        // Snap keeps the marker on the last selected page; otherwise it slides with the scroll
        // fraction. Page 1 at offset 0.5 with spacing 50 gives 75.
        float cx = snap ? lastSelectedPage * pageDuration
                : currentPage * pageDuration;

        if (!snap)
            cx += pageOffset * pageDuration;

        float cx2 = cx + markerStart;
        float cx1 = markerOffset;

        // cx1 and cx2 end up as x and y: horizontal puts the moving coordinate on x, vertical on
        // y.
        if (orientation == HORIZONTAL) {
            cx1 = cx2;
            cx2 = markerOffset;
        }

        canvas.drawCircle(cx1, cx2, this.radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            // Vertical orientation swaps roles: the row length is measured against the height
            // spec.
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Both page fields are restored so snap mode starts on the saved page too.
        currentPage = savedState.page;
        lastSelectedPage = currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.page = currentPage;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (super.onTouchEvent(ev))
            return true;

        // Touches are not consumed when there is no pager or it has no pages.
        if ((viewPager == null)
                || (viewPager.getAdapter().getCount() == 0))
            // Nothing to present
            return false;

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                float x = MotionEventCompat.getX(ev, activePointerIndex);
                float deltaX = x - lastTouchX;

                if (!isDragging) {
                    // A move counts as a drag only after it exceeds the system touch slop; until
                    // then lastTouchX keeps the down position.
                    if (Math.abs(deltaX) > touchSlop)
                        isDragging = true;
                }

                if (isDragging) {
                    lastTouchX = x;
                    if (viewPager.isFakeDragging()
                            || viewPager.beginFakeDrag())
                        viewPager.fakeDragBy(deltaX);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap in the left third (x below width/3) goes back one page, in the right third
                // forward one. Width 300 gives the zones x < 100 and x > 200. A cancel is consumed
                // without changing the page.
                if (!isDragging) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float sixthWidth = width / 6f;

                    if ((currentPage > 0)
                            && (ev.getX() < halfWidth - sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL)
                            viewPager.setCurrentItem(currentPage - 1);

                        return true;

                    } else if ((currentPage < count - 1)
                            && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL)
                            viewPager.setCurrentItem(currentPage + 1);

                        return true;
                    }
                }

                // Any other up or cancel ends the gesture and clears the pointer.
                isDragging = false;
                activePointerId = INVALID_POINTER;
                if (viewPager.isFakeDragging())
                    viewPager.endFakeDrag();
                break;

            // A new finger takes over tracking, so drag deltas are measured from it.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                lastTouchX = MotionEventCompat.getX(ev, index);
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

                // If the tracked finger lifts, tracking moves to the other of the first two
                // pointers.
                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
                lastTouchX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
                break;
        }

        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();

        if (pageListener != null)
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * <p>Set whether or not the row of circles should be centered within the view.</p>
     *
     * @param centered Place the indicator in the center being <code>true</code>
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    /**
     * Set the current page of both the ViewPager and indicator.
     *
     * @param item The newly selected page
     */
    public void setCurrentItem(int item) {
        // Must be called after a pager is bound; it moves the pager as well as the indicator.
        if (viewPager == null)
            throw new IllegalStateException("ViewPager has not been bound.");

        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * <p>Set the fill color used in the selected page, as a color int.</p>
     *
     * @param fillColor The color int.
     */
    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * <p>Set the orientation. Can be either horizontal (0) or vertical (1).</p>
     *
     * @param orientation The orientation of the view
     */
    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; any other value throws and leaves the orientation unchanged.
        switch (orientation) {
            case HORIZONTAL:
            case VERTICAL:
                this.orientation = orientation;
                requestLayout();
                break;

            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    /**
     * <p>Set the page color used in the unselected page, as a color int.</p>
     *
     * @param pageColor The color int.
     */
    public void setPageColor(int pageColor) {
        pageColorPaint.setColor(pageColor);
        invalidate();
    }

    /**
     * <p>Set the radius of the circles. The value is in pixels.</p>
     *
     * @param radius The radius in pixels
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * <p>Set whether or not the selected marker should snap to the page.</p>
     *
     * @param snap Snap the indicator to the page if <code>true</code>
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    /**
     * <p>Set the stroke color used to draw the circles, as a color int. If the stroke width is zero, it won't be drawn.</p>
     *
     * @param strokeColor The color int.
     */
    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * <p>Set the stroke width used to draw the unselected circles in pixels.</p>
     *
     * @param strokeWidth The stroke width in pixels
     */
    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is a no-op. Otherwise the old pager's listener is cleared
        // before this view registers on the new one.
        if (viewPager == view)
            return;

        if (viewPager != null)
            //Clear us from the old pager.
            viewPager.setOnPageChangeListener(null);

        view.getAdapter();

        viewPager = view;
        // This replaces any listener already set on the pager; other code should listen through
        // setOnPageChangeListener so its calls are passed on.
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored for the idle check when a selection arrives.
        scrollState = state;

        if (pageListener != null)
            pageListener.onPageScrollStateChanged(state);
    }

    /**
     * <p>Retrieve the current value of the fill color used in the selected page, as a color int.</p>
     */
    public int getFillColor() {
        return fillPaint.getColor();
    }

    /**
     * @return Orientation either horizontal (0) or vertical (1)
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * <p>Retrieve the current value of the page color used in the unselected page, as a color int.</p>
     */
    public int getPageColor() {
        return pageColorPaint.getColor();
    }

    /**
     * <p>Retrieve the current value of the radius used to draw each circle. The value is in pixels.</p>
     */
    public float getRadius() {
        return radius;
    }

    /**
     * <p>Retrieve the current value of the stroke color used to draw each circle, as a color int.</p>
     */
    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    /**
     * <p>Retrieve the current value of the stroke width used to stroke the marker outline, in pixels.</p>
     */
    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the fields keep Java defaults: radius 0 and orientation horizontal.
        if (isInEditMode())
            return;

        Resources res = getResources();

        // Load defaults from resources
        final int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        final int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        final int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
        final int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        final boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
        final boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);

        // Retrieve styles attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);

        // Indices are positions in the CirclePageIndicator styleable array; each falls back to the
        // resource default loaded above.
        centered = typedArray.getBoolean(2, defaultCentered);
        orientation = typedArray.getInt(0, defaultOrientation);
        pageColorPaint.setStyle(Paint.Style.FILL);
        pageColorPaint.setColor(typedArray.getColor(4, defaultPageColor));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(typedArray.getColor(7, defaultStrokeColor));
        strokePaint.setStrokeWidth(typedArray.getDimension(8, defaultStrokeWidth));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(typedArray.getColor(3, defaultFillColor));
        radius = typedArray.getDimension(5, defaultRadius);
        snap = typedArray.getBoolean(6, defaultSnap);

        Drawable background = typedArray.getDrawable(1);

        if (background != null)
            setBackgroundDrawable(background);

        typedArray.recycle();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    static class SavedState extends BaseSavedState {

        int page;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Must read in the same order writeToParcel writes: super state first, then the page int.
         */
        private SavedState(Parcel in) {
            super(in);
            page = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(page);
        }

        /* =============================================================================================================================================
         * Parcelable implementation
         * ============================================================================================================================================= */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
