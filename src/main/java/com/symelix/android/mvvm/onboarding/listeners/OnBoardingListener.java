/*
 * Reports onboarding page actions, scrolling, selection and skips, each with the page position.
 */
package com.symelix.android.mvvm.onboarding.listeners;

public interface OnBoardingListener {
    void onPageAction(int pos, String action);
    void onPageScrolled(int pos);
    void onPageSelected(int pos);
    void onSkip(int pos);
}
