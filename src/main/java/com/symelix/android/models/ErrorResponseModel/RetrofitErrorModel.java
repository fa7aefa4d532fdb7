/*
 * Two public string fields, status and msg, with no behavior.
 */
package com.symelix.android.models.ErrorResponseModel;

public class RetrofitErrorModel {


    public String status;

    public String msg;

}
