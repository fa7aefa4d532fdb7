/*
 * Forwards long-clicks on a View to a LongClickHandler together with the callbackId set at
 * construction.
 */
package com.symelix.android.generated.callback;

import android.view.View;

public final class LongClickCallback implements android.view.View.OnLongClickListener {

    final LongClickHandler handler;
    final int callbackId;

    // Constructor
    public LongClickCallback(LongClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public boolean onLongClick(View view) {
        // The handler's boolean becomes the listener's result, which Android reads as whether the
        // long click was consumed; false leaves it unconsumed.
        return handler.handleLongClick(callbackId, view);
    }

    public interface LongClickHandler {
        boolean handleLongClick(int callbackId, View view);
    }

}
