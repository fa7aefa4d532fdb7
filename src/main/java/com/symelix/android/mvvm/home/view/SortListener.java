package com.symelix.android.mvvm.home.view;

/**
 * Sort callbacks: a chosen value, a changed min–max range, or a reset to a minimum.
 */
public interface SortListener {

    void onSortSelected(int value);

    void onSortRangeChanged(int minValue, int maxValue);

    void onSortReset(int minValue);
}
