/*
 * A plain key/value pair of strings with public fields, no JSON annotations and no parcelling.
 */
package com.symelix.android.mvvm.myAccount.model;

public class OrderBreakUp {
    public String key;
    public String value;
}
