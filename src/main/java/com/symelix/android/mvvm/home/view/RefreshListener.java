package com.symelix.android.mvvm.home.view;

/**
 * Single no-argument callback that asks the listener to refresh.
 */
public interface RefreshListener {
    void onRefresh();
}
