/*
 * Final class whose only declared member is one static int constant.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel;

public final class dummy {

    public static final int $stable = 0;
}
