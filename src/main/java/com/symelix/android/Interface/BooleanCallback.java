/*
 * A callback that hands one boxed Boolean, which may be null, to onResult.
 */
package com.symelix.android.Interface;

public interface BooleanCallback {
    void onResult(Boolean res);
}
