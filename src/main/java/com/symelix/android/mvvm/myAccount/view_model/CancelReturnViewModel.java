/*
 * Holds the type of a cancel, return, repair, exchange or reschedule request and maps it to an
 * analytics success page and to a display label.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;

import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;

public class CancelReturnViewModel extends BaseViewModel {

    String requestType;

    /**
     * Expects request codes such as "return_buy_back"; any other value, including the label
     * strings getRequestLabel matches apart from the two "hto" ones, gives COMMON_SUCCESS_PAGE.
     * Switching on a null String throws NullPointerException, so setRequestType must run first.
     */
    public AnalyticsPage getSuccessPage() {
        switch (getRequestType()) {
            case "cancellation":
            case "Cancellation request hto":
                return AnalyticsPage.CANCELLATION_SUCCESS_PAGE;
            case "return_buy_back":
            case "return_money_back":
                return AnalyticsPage.RETURN_SUCCESS_PAGE;
            case "repair":
                return AnalyticsPage.REPAIR_SUCCESS_PAGE;
            case "lifetime_exchange":
            case "exchange":
                return AnalyticsPage.EXCHANGE_SUCCESS_PAGE;
            case "Reschedule request hto":
                return AnalyticsPage.RESCHEDULE_HTO_SUCCESS_PAGE;
            default:
                return AnalyticsPage.COMMON_SUCCESS_PAGE;
        }
    }

    public CancelReturnViewModel(Application application) {
        super(application);
    }

    /**
     * Matches display strings such as "Return Buy Back request": both return variants collapse to
     * "Return request", unknown values give an empty string, and null throws as above.
     */
    public String getRequestLabel() {
        switch (requestType) {
            case "Repair request":
                return "Repair request";
            case "Return Money Back request":
            case "Return Buy Back request":
                return "Return request";
            case "Exchange request":
                return "Exchange request";
            case "Cancellation request hto":
                return "Cancellation request";
            case "Reschedule request hto":
                return "Reschedule request";
            case "Cancellation request":
                return "Cancellation request";
            default:
                return "";
        }
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
