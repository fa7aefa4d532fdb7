package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.OccassionModel;

/**
 * Reports a tapped occasion; note the model comes before the position.
 */
public interface OccassionListener {
    void onOccassionClick(OccassionModel model, int cardViewPosition);
}
