/*
 * Five no-argument click and action events raised from page sections.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

public interface PdpSectionCallback {
    void onBrowse();

    void onStoreCtaClick();

    void onLoadMore();

    void onTryAtHomeDetailsClick();

    void onDeliveryPincodeClick();
}
