package com.symelix.android.mvvm.onboarding.repository;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Instance-based form of the same onboarding fetch, with no state of its own.
 */
public final class OnBoardingRepository {
    public final Object fetchOnBoardingInfo(Continuation<? super Response<OnBoardingInfo>> continuation) {
        return ApiServicesKt.getApi().getOnBoardingInfo(continuation);
    }
}
