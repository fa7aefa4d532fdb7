/*
 * Single-method interface that maps one int position to another, usable as a lambda.
 */
package com.symelix.android.mvvm.util.bindingadapter;

public interface IndexMapper {
    int mapPosition(int i);
}
