package com.symelix.android.mvvm.util.bindingadapter;

/**
 * Told when a list has been scrolled to its last item.
 */
public interface OnEndReachedListener {
    void onEndReached();
}
