/*
 * Wraps one private detail string, used as a list entry by EmiInfoModel.
 */
package com.symelix.android.models.EmiModel;

public class EmiDetail {

    private String detail;

}
