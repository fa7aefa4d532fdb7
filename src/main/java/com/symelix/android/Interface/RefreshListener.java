/*
 * A no-argument callback run through onRefresh; it carries no data.
 */
package com.symelix.android.Interface;

public interface RefreshListener {
    public void onRefresh();
}
