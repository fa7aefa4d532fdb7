/*
 * Implements View.OnClickListener by forwarding each click to a ClickHandler that several
 * callbacks can share. The clicked view and the callbackId stored at construction are passed
 * along.
 */
package com.symelix.android.generated.callback;

import android.view.View;

public final class ClickCallback implements android.view.View.OnClickListener {

    final ClickHandler handler;
    final int callbackId;

    // Constructor
    public ClickCallback(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void onClick(View view) {
        handler.handleClick(callbackId, view);
    }

    public interface ClickHandler {
        void handleClick(int callbackId, View view);
    }

}
