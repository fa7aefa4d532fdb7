/*
 * Keeps a TabLayout in step with a ViewPager and its PagerAdapter. The constructor builds three
 * listeners, and setup fills the tabs from the adapter's page titles and wires those listeners. An
 * adapter change posts a full rebuild of the tabs, a page change moves the strip and selects the
 * matching tab, and a tab selection sets the pager's page and is passed on to userTabListener when
 * one is set. With scrolling enabled, each rebuild measures the tabs to choose between fixed,
 * evenly filled tabs and a centred scrollable strip. Work that needs a finished layout is posted
 * to the TabLayout and kept in a Runnable field so later calls can cancel it.
 */
package com.symelix.android.Utils;

import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TabLayoutPagerBinder {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Starts off false, so until setScrollEnabled(true) a rebuild only restores the previous
     * scroll offset and never changes the tab mode.
     */
    protected boolean scrollEnabled = false;
    protected DataSetObserver adapterObserver;
    protected TabLayout.OnTabSelectedListener internalTabListener;
    protected TabLayout.OnTabSelectedListener userTabListener;
    protected TabPageChangeListener pageChangeListener;
    /**
     * Each of these three fields holds a posted task while it is pending. scrollRunnable and
     * centerRunnable clear themselves when they run, and the cancel methods remove and clear them.
     */
    protected Runnable scrollRunnable;
    protected Runnable populateRunnable;
    protected Runnable centerRunnable;

    public TabLayoutPagerBinder(@NonNull TabLayout tabLayout,
                                @NonNull ViewPager viewPager) {
        // Checked before any field is set, so a binder is never built around a pager without an
        // adapter.
        if (viewPager.getAdapter() == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

        adapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                scheduleTabsRefresh();
            }
        };

        internalTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                dispatchUnselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dispatchSelected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                dispatchReselected(tab);
            }
        };
        pageChangeListener = new TabPageChangeListener(tabLayout);

        setup(tabLayout, viewPager);
    }

    /**
     * A negative position keeps the strip's current scroll, which is why setScrollEnabled passes
     * -1. While an earlier scroll is still posted, this call is dropped along with its new
     * position. Before the TabLayout is laid out its measured sizes are zero, so the work waits
     * for a posted run.
     */
    protected void scrollTabStripTo(final int scrollPos) {
        if (scrollRunnable != null)
            return;

        int x = scrollPos;
        if (scrollPos < 0) {
            x = tabLayout.getScrollX();

        }

        if (ViewCompat.isLaidOut(tabLayout)) {
            applyScroll(tabLayout, x);
        } else {
            final int scrollX = x;
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    scrollRunnable = null;
                    applyScroll(tabLayout, scrollX);
                }
            };
            tabLayout.post(scrollRunnable);
        }
    }

    /**
     * Switches to scrollable, centred mode before measuring. If calculateMode says the tabs fit,
     * they go back to fixed mode and fill the width evenly; otherwise the strip stays scrollable
     * and centred. A strip that was already scrollable gets its old offset back, but one coming
     * from fixed mode has no meaningful offset, so a posted task centres the selected tab instead.
     */
    protected void applyScroll(TabLayout tabLayout, int scrollPos) {
        final int prevTabMode = tabLayout.getTabMode();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final int mode = calculateMode(tabLayout);
        cancelCenter();
        if (mode == TabLayout.MODE_FIXED) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

        } else {    // Tabs don't fit the tabLayout width: keep MODE_SCROLLABLE
            ((LinearLayout) tabLayout.getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
            if (prevTabMode == TabLayout.MODE_SCROLLABLE)
                tabLayout.scrollTo(scrollPos, 0);
            else    // previously MODE_FIXED: scroll to the selected tab
            {
                centerRunnable = new Runnable() {
                    @Override
                    public void run() {
                        centerRunnable = null;
                        scrollToSelected();
                    }
                };
                tabLayout.post(centerRunnable);
            }
        }
    }

    private void scrollToSelected() {
        tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 0, false);
    }

    protected void cancelScroll() {
        if (scrollRunnable != null) {
            tabLayout.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
    }

    protected void cancelPopulate() {
        if (populateRunnable != null) {
            tabLayout.removeCallbacks(populateRunnable);
            populateRunnable = null;
        }
    }

    protected void cancelCenter() {
        if (centerRunnable != null) {
            tabLayout.removeCallbacks(centerRunnable);
            centerRunnable = null;
        }
    }

    /**
     * Calculate which tabLayout tab mode to use.
     *
     * @return either TabLayout#MODE_SCROLLABLE or TabLayout#MODE_FIXED
     */
    @TabLayout.Mode
    protected int calculateMode(TabLayout tabLayout) {
        // Fixed mode gives every tab an equal share, so both the total width and the widest tab
        // must fit. With 1000px free and four tabs of 200, 220, 180 and 240px, the sum is 840 and
        // the widest is under 250, giving MODE_FIXED. Replacing the 240px tab with a 260px one
        // gives a sum of 860, but 260 exceeds 250, so the result is MODE_SCROLLABLE.
        LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
        final int childCount = layout.getChildCount();
        final int tabLayoutWidth = tabLayout.getMeasuredWidth()
                - tabLayout.getPaddingLeft()
                - tabLayout.getPaddingRight();
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                tabLayout.getMeasuredHeight()
                        - tabLayout.getPaddingTop()
                        - tabLayout.getPaddingBottom(),
                View.MeasureSpec.EXACTLY);
        int sumWidth = 0;
        int maxWidth = 0;

        // No tabs means fixed mode, which also keeps the division by childCount below from
        // dividing by zero.
        if (childCount == 0)
            return TabLayout.MODE_FIXED;

        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            child.measure(View.MeasureSpec.UNSPECIFIED, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            sumWidth += w;
            maxWidth = Math.max(maxWidth, w);
        }
        return (sumWidth < tabLayoutWidth && maxWidth < (tabLayoutWidth / childCount)) ?
                TabLayout.MODE_FIXED :
                TabLayout.MODE_SCROLLABLE;
    }

    /**
     * Any pending populate is removed before posting, so several adapter notifications in one pass
     * leave a single rebuild, which reads the adapter and current page when it runs.
     */
    protected void scheduleTabsRefresh() {
        cancelCenter();
        cancelPopulate();

        if (populateRunnable == null) {
            populateRunnable = new Runnable() {
                @Override
                public void run() {
                    populateTabs(tabLayout, viewPager.getAdapter(), viewPager.getCurrentItem());
                }
            };
        }
        tabLayout.post(populateRunnable);
    }

    protected void dispatchReselected(TabLayout.Tab tab) {
        if (userTabListener != null)
            userTabListener.onTabReselected(tab);
    }

    protected void dispatchSelected(TabLayout.Tab tab) {
        // The page is set before the user listener hears of the tab. The resulting onPageSelected
        // finds the tab already selected and does not select it again.
        viewPager.setCurrentItem(tab.getPosition());

        cancelCenter();

        if (userTabListener != null)
            userTabListener.onTabSelected(tab);
    }

    protected void dispatchUnselected(TabLayout.Tab tab) {
        if (userTabListener != null)
            userTabListener.onTabUnselected(tab);
    }

    protected TabLayout.Tab createTab(@NonNull TabLayout tabLayout,
                                      @NonNull PagerAdapter adapter,
                                      int position) {
        TabLayout.Tab t = tabLayout.newTab();
        t.setText(adapter.getPageTitle(position));
        return t;
    }

    public void setScrollEnabled(final boolean scrollEnabled) {
        // Repeating the current value does nothing. Enabling re-runs the mode check at the current
        // scroll, while disabling only cancels a posted scroll and keeps the current mode.
        if (this.scrollEnabled == scrollEnabled)
            return;

        this.scrollEnabled = scrollEnabled;

        if (this.scrollEnabled)
            scrollTabStripTo(-1);
        else
            cancelScroll();
    }

    protected void populateTabs(@NonNull TabLayout tabLayout,
                                @NonNull PagerAdapter adapter,
                                int selectTabPos) {
        // Read before removeAllTabs so both can be restored after the rebuild.
        final int selectedTabPos = tabLayout.getSelectedTabPosition();
        final int scrollPos = tabLayout.getScrollX();
        tabLayout.removeAllTabs();

        final int tabsCount = adapter.getCount();
        for (int i = 0; i < tabsCount; i++) {
            final TabLayout.Tab tab = createTabAt(tabLayout, adapter, i);
            tabLayout.addTab(tab, false);
            resetTab(tab);
        }

        // Clamps to the last tab: current item 5 with 3 pages selects tab 2, and an empty adapter
        // gives -1, so nothing is selected.
        selectTabPos = Math.min(selectTabPos, tabsCount - 1);
        if (selectTabPos >= 0) {
            // When the same index is selected again, the internal listener is detached around the
            // select. The rebuild therefore neither sets the pager's page nor tells
            // userTabListener about a change that did not happen.
            if (selectedTabPos == selectTabPos)
                tabLayout.setOnTabSelectedListener(null);
            tabLayout.getTabAt(selectTabPos).select();
            if (selectedTabPos == selectTabPos)
                tabLayout.setOnTabSelectedListener(internalTabListener);
        }

        // With scrolling enabled, the mode is recomputed at the saved offset; otherwise the offset
        // is restored only in scrollable mode.
        if (scrollEnabled)
            scrollTabStripTo(scrollPos);
        else if (tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE)
            tabLayout.scrollTo(scrollPos, 0);
    }

    protected TabLayout.Tab createTabAt(@NonNull final TabLayout tabLayout,
                                        @NonNull final PagerAdapter adapter,
                                        final int position) {
        return createTab(tabLayout, adapter, position);
    }

    protected void clearCustomView(TabLayout.Tab tab) {
        tab.setCustomView(null);
    }

    protected void resetTab(TabLayout.Tab tab) {
        clearCustomView(tab);
    }

    protected void setup(@NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");

        // Tabs are filled before the listeners are attached, so the first selection reaches
        // neither the pager nor userTabListener.
        populateTabs(tabLayout, adapter, viewPager.getCurrentItem());

        viewPager.getAdapter().registerDataSetObserver(adapterObserver);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setOnTabSelectedListener(internalTabListener);
    }

    // Reflection required for tabLayout.selectTab method, which is package local.
    static class TabSelectReflector {
        // TabLayout.selectTab(Tab tab, boolean updateIndicator)
        private static final Method selectTabMethod = findMethod(TabLayout.class, "selectTab",
                TabLayout.Tab.class, boolean.class);

        /**
         * Calls TabLayout's selectTab(Tab, boolean) through reflection; the boolean decides
         * whether the indicator jumps to the tab at once. A RuntimeException thrown inside it
         * propagates unchanged, and other exceptions are wrapped in IllegalStateException.
         */
        public static void invokeSelectTab(TabLayout layout, TabLayout.Tab tab, boolean updateIndicator) {
            try {
                selectTabMethod.invoke(layout, tab, updateIndicator);
            } catch (IllegalAccessException ex) {
                new IllegalStateException(ex);
            } catch (InvocationTargetException ex) {
                throw unwrapRuntimeException(ex);
            }
        }

        /**
         * Runs while the nested class initialises, so a missing method surfaces as an
         * ExceptionInInitializerError on first use of TabSelectReflector.
         */
        private static Method findMethod(Class<?> clazz, String name, Class<?>... args)
                throws RuntimeException {
            try {
                final Method method = clazz.getDeclaredMethod(name, args);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ex) {
                throw new IllegalStateException(ex);
            }
        }

        private static RuntimeException unwrapRuntimeException(InvocationTargetException ex) {
            final Throwable t = ex.getTargetException();
            if (t instanceof RuntimeException)
                throw ((RuntimeException) t);
            else
                throw new IllegalStateException(t);
        }
    }

    /**
     * Holds the TabLayout weakly, so the listener the ViewPager keeps does not hold the TabLayout
     * in memory, and every callback returns early once it is gone.
     */
    protected static class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<TabLayout> mTabLayoutRef;
        private int currentState;
        private int previousState;

        public TabPageChangeListener(TabLayout layout) {
            mTabLayoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout layout = mTabLayoutRef.get();
            if (layout == null)
                return;
            // Only update while dragging, or while settling after being dragged
            final boolean updateText = shouldUpdateIndicator();
            if (updateText)
                layout.setScrollPosition(position, positionOffset, shouldUpdateIndicator());
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout layout = mTabLayoutRef.get();
            if (layout == null)
                return;

            // The indicator jumps only when the pager is idle, as with a non-animated
            // setCurrentItem; during a drag, onPageScrolled moves it instead.
            if (layout.getSelectedTabPosition() != position) {
                TabSelectReflector.invokeSelectTab(layout,
                        layout.getTabAt(position),
                        currentState == ViewPager.SCROLL_STATE_IDLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeping the previous state lets shouldUpdateIndicator tell a drag followed by a
            // settle apart from a settle started by code.
            previousState = currentState;
            currentState = state;
        }

        private boolean shouldUpdateIndicator() {
            return currentState == ViewPager.SCROLL_STATE_DRAGGING
                    || (currentState == ViewPager.SCROLL_STATE_SETTLING && previousState == ViewPager.SCROLL_STATE_DRAGGING);
        }
    }
}
