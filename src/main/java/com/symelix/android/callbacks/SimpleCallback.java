package com.symelix.android.callbacks;

/** Called once when a task finishes. */
public interface SimpleCallback {
    void onComplete();
}
