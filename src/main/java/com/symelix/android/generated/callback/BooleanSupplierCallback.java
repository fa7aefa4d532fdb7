/*
 * Exposes a Kotlin Function0<Boolean> whose invoke asks a BooleanSupplierHandler for its answer,
 * passing the callbackId fixed at construction.
 */
package com.symelix.android.generated.callback;

public final class BooleanSupplierCallback implements kotlin.jvm.functions.Function0<Boolean> {

    final BooleanSupplierHandler handler;
    final int callbackId;

    // Constructor
    public BooleanSupplierCallback(BooleanSupplierHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public Boolean invoke() {
        // The boxed Boolean from the handler is returned as is, so a null from the handler reaches
        // the Kotlin caller unchanged.
        return handler.invokeBoolean(callbackId);
    }

    public interface BooleanSupplierHandler {
        Boolean invokeBoolean(int callbackId);
    }

}
