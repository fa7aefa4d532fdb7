/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package com.symelix.android.mvvm.loginFeature;

public interface LoginFeatureListener {
}
