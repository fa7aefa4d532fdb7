package com.symelix.android.mvvm.onboarding.repo;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Singleton whose fetch goes straight to the shared API service.
 */
public final class OnBoardingRepo {

    public static final OnBoardingRepo INSTANCE = new OnBoardingRepo();

    private OnBoardingRepo() {
    }

    /**
     * Java view of a suspend call. It returns the response or COROUTINE_SUSPENDED.
     */
    public final Object fetchOnBoardingInfo(Continuation<? super Response<OnBoardingInfo>> continuation) {
        return ApiServicesKt.getApi().getOnBoardingInfo(continuation);
    }
}
