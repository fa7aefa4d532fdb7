package com.symelix.android.mvvm.tah;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.tah.landing.model.TAHLandingPageModel;

import kotlin.coroutines.Continuation;

public final class TahLandingRepository {

    public static final TahLandingRepository instance = new TahLandingRepository();

    private TahLandingRepository(){}

    public final Object fetchLandingPage(Continuation<? super TAHLandingPageModel> $completion){
        return ApiServicesKt.getApi().getTahLandingPage($completion);
    }

}
