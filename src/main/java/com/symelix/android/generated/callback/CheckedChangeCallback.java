/*
 * Turns CompoundButton check-state changes into calls on a CheckedChangeHandler. It adds the
 * callbackId chosen at construction, so one handler can route events from several buttons.
 */
package com.symelix.android.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements android.widget.CompoundButton.OnCheckedChangeListener {

    final CheckedChangeHandler handler;
    final int callbackId;

    // Constructor
    public CheckedChangeCallback(CheckedChangeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // The button and its new checked state go through unchanged; only the id is added.
        handler.handleCheckedChanged(callbackId, checkBox, isChecked);
    }

    public interface CheckedChangeHandler {
        void handleCheckedChanged(int callbackId, CompoundButton checkBox, boolean isChecked);
    }

}
