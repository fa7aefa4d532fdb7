/*
 * A no-argument callback that a caller runs through onAction.
 */
package com.symelix.android.Interface;

public interface ActionListener {

    public void onAction();
}
