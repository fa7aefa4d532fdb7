/*
 * A no-argument callback run through onRetry; it carries no data.
 */
package com.symelix.android.Interface;

public interface RetryListener {
    public void onRetry();
}
