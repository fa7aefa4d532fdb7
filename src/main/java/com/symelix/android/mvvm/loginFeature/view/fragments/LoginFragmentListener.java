/*
 * Callback with one no-argument method that signals a login action to a listener.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments;

public interface LoginFragmentListener {

    void onLoginAction();
}
