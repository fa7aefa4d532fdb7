/*
 * Holds a single url string, set and read directly through its public field.
 */
package com.symelix.android.models;

public class BranchModel {

    public String url;
}
