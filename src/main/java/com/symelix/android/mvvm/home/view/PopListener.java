package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.PopModel;

/**
 * Callback for a tapped pop card with its position and model.
 */
public interface PopListener {
    void onPopClick(int cardViewPosition, PopModel model);
}
