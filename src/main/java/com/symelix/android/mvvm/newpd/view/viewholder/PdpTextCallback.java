/*
 * Passes a text action's type and deeplink string to a listener.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

public interface PdpTextCallback {
    void onTextAction(String type, String deeplink);
}
