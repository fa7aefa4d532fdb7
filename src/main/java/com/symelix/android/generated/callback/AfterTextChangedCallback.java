/*
 * Bridges the data binding AfterTextChanged listener to an AfterTextChangedHandler. Each text
 * change is tagged with the callbackId given at construction, so a single handler can tell which
 * bound view fired.
 */
package com.symelix.android.generated.callback;

import android.text.Editable;

public final class AfterTextChangedCallback implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

    final AfterTextChangedHandler handler;
    final int callbackId;

    // Constructor
    public AfterTextChangedCallback(AfterTextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is passed through exactly as received; this callback keeps no state beyond
        // its handler and id.
        handler.onAfterTextChanged(callbackId, s);
    }

    public interface AfterTextChangedHandler {
        void onAfterTextChanged(int callbackId, Editable s);
    }

}
