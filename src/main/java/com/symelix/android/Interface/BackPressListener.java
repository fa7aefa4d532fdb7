/*
 * Callbacks for moving between steps and handling back presses.
 */
package com.symelix.android.Interface;

public interface BackPressListener {
    void onPreviousStep();
    void onNextStep();
    void onBackPressed();
}
