/*
 * Holds the settings for a placeholder list: the Activity, a row count and an optional grid or
 * linear layout manager, each set through its own setter. The code here only stores these values;
 * nothing in this class reads them.
 */
package com.symelix.android.mvvm.util.shimmer;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ShimmerHolder
{
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    Activity activity;
    /**
     * Stays 0 until setCount is called.
     */
    int count;
    public ShimmerHolder(Activity activity) {
        this.activity = activity;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }
}
