/*
 * Adapts the binding-adapter ActionCallback interface to a shared ActionHandler. Each instance
 * stores a handler and an integer id, and execute forwards that id so one handler can serve many
 * callbacks.
 */
package com.symelix.android.generated.callback;

public final class ActionCallback implements com.symelix.android.mvvm.util.bindingadapter.ActionCallback {

    final ActionHandler handler;
    final int callbackId;

    // Constructor
    public ActionCallback(ActionHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void execute() {
        handler.handleAction(callbackId);
    }

    public interface ActionHandler {
        void handleAction(int callbackId);
    }

}
