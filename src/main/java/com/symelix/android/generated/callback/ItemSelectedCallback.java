/*
 * Adapts AdapterView item-selection events to an ItemSelectedHandler. It puts the callbackId
 * stored at construction in front of the parent, view, position and row id.
 */
package com.symelix.android.generated.callback;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedCallback implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {

    final ItemSelectedHandler handler;
    final int callbackId;

    // Constructor
    public ItemSelectedCallback(ItemSelectedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    // Interface Methods
    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // All four listener arguments are forwarded unchanged; this interface carries only
        // selection events, so there is no nothing-selected path here.
        handler.handleItemSelected(callbackId, parent, v, position, id);
    }

    public interface ItemSelectedHandler {
        void handleItemSelected(int callbackId, AdapterView parent, View v, int position, long id);
    }

}
