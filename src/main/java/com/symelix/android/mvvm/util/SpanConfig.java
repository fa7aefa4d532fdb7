/*
 * Holds one span count in a static field, so every reference, the singleton included, reads and
 * writes the same value.
 */
package com.symelix.android.mvvm.util;

public final class SpanConfig {

    public static final SpanConfig instance = new SpanConfig();

    public static final int maxSpanCount = 8;

    public static int spanCount = 0;

    private SpanConfig(){}

    public final int getSpanCount(){
        return spanCount;
    }

    public final void setSpanCount(int count){
        spanCount = count;
    }

}
