/*
 * Holds a status string and a message string; it is not Parcelable.
 */
package com.symelix.android.models.MyOrdersModel;

public class OrderActionStatusModel {
    public String status;
    public String msg;
}
