/*
 * Implements the binding-adapter IndexMapper by delegating mapPosition to an IndexMappingHandler,
 * together with this instance's callbackId.
 */
package com.symelix.android.generated.callback;

public final class IndexMappingCallback implements com.symelix.android.mvvm.util.bindingadapter.IndexMapper {

    final IndexMappingHandler handler;
    final int callbackId;

    // Constructor
    public IndexMappingCallback(IndexMappingHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public int mapPosition(int position) {
        // Whatever int the handler returns becomes the mapped position, with no range check here.
        return handler.mapIndex(callbackId, position);
    }

    public interface IndexMappingHandler {
        int mapIndex(int callbackId, int position);
    }

}
