/*
 * Declares no methods, so implementing it requires no code.
 */
package com.symelix.android.Utils.materialcalendarview.listeners;

public interface OnDateChangedListener {
}
