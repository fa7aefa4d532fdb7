/*
 * Acts as a ViewPager whose swipe handling is turned off unless setPagingEnabled(true) is called.
 * While paging is off, both touch hooks return false without passing the event to ViewPager.
 */
package com.symelix.android.mvvm.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    /**
     * This starts false, so swiping is off by default.
     */
    private boolean pagingEnabled;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled)
            return super.onInterceptTouchEvent(event);
        
        // Returning false here means the pager never takes the gesture away from its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled)
            return super.onTouchEvent(event);
        
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
