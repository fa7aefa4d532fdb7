package com.symelix.android.models;

/**
 * Holds one type string in a public field, with no behavior of its own.
 */
public class IPTypeModel {

    public String type;

}
