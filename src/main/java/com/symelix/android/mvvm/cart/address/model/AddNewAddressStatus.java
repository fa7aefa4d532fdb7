/*
 * Integer status codes for the add-address flow, kept as plain int constants: 601 to 603 mark
 * overall outcomes (valid, invalid fields, saved), and 701 to 712 each name one input that failed,
 * such as title, name parts, mobile, email, city, state, country or pincode.
 */
package com.symelix.android.mvvm.cart.address.model;

public class AddNewAddressStatus {
    public static final int ERROR_INVALID_FIELDS    = 602;
    public static final int VALID                   = 601;
    public static final int SAVE_SUCCESSFUL         = 603;
    public static final int ERROR_INVALID_PINCODE_FOCUS = 701;
    public static final int ERROR_INVALID_TITLE = 702;
    public static final int ERROR_INVALID_NAME = 703;
    public static final int ERROR_INVALID_MOBILE = 704;
    public static final int ERROR_INVALID_EMAIL = 705;
    public static final int ERROR_INVALID_ADDRESS = 706;
    public static final int ERROR_INVALID_CITY = 707;
    public static final int ERROR_INVALID_STATE = 708;
    public static final int ERROR_INVALID_COUNTRY = 709;
    public static final int ERROR_INVALID_PINCODE = 710;
    public static final int ERROR_INVALID_NAME_FIRST = 711;
    public static final int ERROR_INVALID_NAME_LAST = 712;
}
