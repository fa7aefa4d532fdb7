package com.symelix.android.mvvm.home.view;

/**
 * Single callback with no arguments for an action with no data.
 */
public interface VoidActionListener {

    void onAction();

}
