package com.symelix.android.mvvm.home.view;

/**
 * Single callback that passes one string of data to the listener.
 */
public interface TextActionListener {

    void onTextAction(String data);

}
