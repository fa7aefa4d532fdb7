/*
 * Single callback with no argument and no result, usable as a lambda.
 */
package com.symelix.android.mvvm.util.bindingadapter;

public interface ActionCallback {

    void execute();

}
