package com.symelix.android.custom_components.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/** A page indicator whose number of circles is given directly. */
public class ViewPagerIndicator extends CirclePageIndicator {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemsCount(int count) {
        setCount(count);
    }
}
