/*
 * Three no-argument notifications for closing, opening and selecting.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

public interface PdpActionCallback {
    void onClose();

    void onOpen();

    void onSelect();
}
