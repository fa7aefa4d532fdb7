/*
 * Callback interface whose link and item-selection callbacks carry a String and whose other
 * callbacks carry nothing.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter;

public interface ConfirmationAdapterListener {

    void onOpenLink(String link);
    void onExpand();
    void onCollapse();
    void onRetry();
    void onSelectItem(String address);

}
