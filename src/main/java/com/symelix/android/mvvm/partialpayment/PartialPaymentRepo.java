/*
 * Singleton that fetches the partial payment gateway response through the shared API service and
 * reads the current user's stored identifiers from AppPreferences. Each of the three getters
 * returns null when no preferences instance is available.
 */
package com.symelix.android.mvvm.partialpayment;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.partialpayment.model.PartialPaymentResponse;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class PartialPaymentRepo {

    public static final PartialPaymentRepo INSTANCE = new PartialPaymentRepo();

    private PartialPaymentRepo() {
    }

    /**
     * The Continuation parameter and Object return follow the Kotlin suspend calling convention;
     * the call is forwarded unchanged with the auth token and query.
     */
    public final Object fetchPartialPayment(String authToken, String query, Continuation<? super Response<PartialPaymentResponse>> continuation) {
        return ApiServicesKt.getApi().getPartialPaymentGateway(authToken, query, continuation);
    }

    public final String getSessionToken() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences != null ? preferences.getUserId() : null;
    }

    public final String getCustomerId() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences != null ? preferences.getProfilePhone() : null;
    }

    public final String getCustomerEmail() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences != null ? preferences.getContactEmail() : null;
    }
}
