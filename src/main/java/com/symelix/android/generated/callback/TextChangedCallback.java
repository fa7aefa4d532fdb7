/*
 * Routes TextViewBindingAdapter text-change notifications to a TextChangedHandler, adding the
 * callbackId fixed at construction.
 */
package com.symelix.android.generated.callback;

public final class TextChangedCallback implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {

    final TextChangedHandler handler;
    final int callbackId;

    // Constructor
    public TextChangedCallback(TextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start, before and count keep their TextWatcher meaning: count characters starting at
        // start replaced text of length before. For example, typing one letter at the end of "ab"
        // gives start 2, before 0, count 1.
        handler.handleTextChanged(callbackId, s, start, before, count);
    }

    public interface TextChangedHandler {
        void handleTextChanged(int callbackId, CharSequence s, int start, int before, int count);
    }

}
