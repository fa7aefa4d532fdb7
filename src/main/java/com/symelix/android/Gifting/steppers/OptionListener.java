/*
 * Callback for an option tap, given the step index and the option's position.
 */
package com.symelix.android.Gifting.steppers;

public interface OptionListener {
    void onOptionToggled(int index, int optionPosition);

    void onOptionChosen(int index, int optionPosition);
}
