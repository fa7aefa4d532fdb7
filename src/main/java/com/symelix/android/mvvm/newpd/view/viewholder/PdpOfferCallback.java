/*
 * Notifies offer view closing, opening, and offer selection by code.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

public interface PdpOfferCallback {
    void onOfferClose();

    void onOfferOpen();

    void onOfferSelected(String code, String applyKey);
}
