/*
 * Singleton that asks the shared API service for the payment failure details of a cart, passing
 * the caller's continuation through and returning that call's result, typed as a Retrofit
 * Response.
 */
package com.symelix.android.mvvm.cart.payment.failure;

import com.symelix.android.mvvm.cart.payment.failure.model.FailurePageResponse;
import com.symelix.android.mvvm.common.ApiServicesKt;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class PaymentFailureRepository {

    public final static PaymentFailureRepository instance = new PaymentFailureRepository();

    private PaymentFailureRepository() {
    }

    public final Object fetchFailurePage(String cartId, Continuation<? super Response<FailurePageResponse>> cont) {
        return ApiServicesKt.getApi().getPgFailureStatus(cartId, cont);
    }

}
