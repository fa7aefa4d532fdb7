/*
 * Single-method callback that passes a selected address string to its implementer.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder;

public interface ConfirmationViewHolderListener {

    void onItemSelected(String address);

}
