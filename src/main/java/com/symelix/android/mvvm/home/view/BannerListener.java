/*
 * Callback for a tapped banner, given its widget id and model.
 */
package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.BannerModel;

public interface BannerListener {
    void onBannerClick(int widgetId, BannerModel model);
}
