/*
 * Builds one TextView tab per page of the attached ViewPager inside a horizontal LinearLayout, and
 * draws the selection line and the dividers itself in onDraw. setViewPager registers the strip as
 * the pager's page listener and builds the tabs. A tab tap calls setCurrentItem, and the pager's
 * onPageSelected callback then moves currentPosition, scrolls that tab toward the centre and
 * restyles every tab. Setters change the shared fields, then either rebuild the tabs or only
 * restyle them.
 */
package com.symelix.android.custom_components.pagerSlidingTabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs for the pages of a ViewPager: one title per page, a line under the selected tab and
 * dividers between tabs. A tap selects that page; the selected tab can use its own typeface style.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private boolean shouldExpand;
    private boolean allCaps = true;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private Typeface typeface;
    private int tabTypefaceStyle = Typeface.BOLD;
    /**
     * -1 means no separate style for the selected (active) or the other (inactive) tabs, so
     * updateTabStyles falls back to tabTypefaceStyle, which is BOLD until setTypeface changes it.
     */
    private int activeStyle = -1;
    private int inactiveStyle = -1;
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the tab container at least as wide as the strip, so expanded tabs with weight 1
        // share the full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the indicator and dividers are
        // drawn only there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
        textColor = a.getColor(0, textColor); // the layout's word colour, as the strip it stands in for reads it
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with density: at density 2, tab padding is 48px on each side, the indicator
        // is 6px high and the divider stroke is 2px.
        tabPadding = (int) (24 * density);
        // 12sp converted to pixels; updateTabStyles applies it with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        indicatorHeight = (int) (3 * density);
        indicatorPaint.setColor(0xFF666666);
        dividerPaint.setColor(0x1A000000);
        dividerPaint.setStrokeWidth(density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so that its page changes stop moving this strip.
        if (this.pager != null) this.pager.removeOnPageChangeListener(this);
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch; with no pager or no adapter the strip is left with no
        // tabs and onDraw returns early.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title gives a tab with empty text rather than no tab, so tab indexes
            // keep matching page indexes.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            // position is a fixed copy for each tab; the click reads the pager field when it
            // happens, and the selection comes back through onPageSelected.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // With shouldExpand, width 0 and weight 1 give every tab an equal share of the width;
            // otherwise each tab is as wide as its text plus padding.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // New tabs start with default text settings, so styling must follow the rebuild.
        updateTabStyles();
    }

    /** Applies the text settings to every tab; the selected tab takes the active style when one is set. */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            // Padding is set before the TextView check, so every child gets it.
            child.setPadding(tabPadding, 0, tabPadding, 0);
            if (!(child instanceof TextView)) continue;
            TextView tab = (TextView) child;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(textColor);
            tab.setAllCaps(allCaps);
            // For example, with activeStyle BOLD and inactiveStyle NORMAL, only the tab at
            // currentPosition is bold; with both at -1 every tab uses tabTypefaceStyle.
            int style = i == currentPosition ? (activeStyle >= 0 ? activeStyle : tabTypefaceStyle)
                    : (inactiveStyle >= 0 ? inactiveStyle : tabTypefaceStyle);
            tab.setTypeface(typeface, style);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) return;
        int height = getHeight();
        // Math.min keeps the index within the tabs when currentPosition is past the last one.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        // The line spans the current tab's left and right edges over the bottom indicatorHeight
        // pixels. It jumps on selection only, because onPageScrolled does nothing.
        canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, indicatorPaint);
        // One divider at the right edge of each tab but the last, from a quarter to three quarters
        // of the height.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, height / 4f, x, height * 3 / 4f, dividerPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab: a tab at left 600 and 200 wide in a 400-wide strip gives scrollX 600 -
        // (400 - 200) / 2 = 500. Near the ends the scroll view limits the value to its range.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Layout params are chosen when tabs are created, so a change here needs a full rebuild.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    /**
     * This and the following setters change only styling, so tabs are restyled in place rather
     * than rebuilt.
     */
    public void setTabPaddingLeftRight(int padding) {
        tabPadding = padding;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextSize(int sizePx) {
        textSize = sizePx;
        updateTabStyles();
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        tabTypefaceStyle = style;
        updateTabStyles();
    }

    public int getTabTypefaceStyle() {
        return tabTypefaceStyle;
    }

    /**
     * Stored without restyling; this and setTabTypefaceInActiveStyle take effect at the next
     * updateTabStyles call, such as the next page selection.
     */
    public void setTabTypefaceActiveStyle(int style) {
        activeStyle = style;
    }

    public void setTabTypefaceInActiveStyle(int style) {
        inactiveStyle = style;
    }
}
