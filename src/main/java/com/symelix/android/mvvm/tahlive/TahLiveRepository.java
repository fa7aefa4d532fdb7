package com.symelix.android.mvvm.tahlive;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.tahlive.model.TahLiveLeadResponseModel;

import kotlin.coroutines.Continuation;

public final class TahLiveRepository {

    public static final TahLiveRepository instance = new TahLiveRepository();

    private TahLiveRepository(){}

    public final Object fetchLead(String name, String phone, String phone2, String pinCode, Continuation<? super TahLiveLeadResponseModel> $completion){
        return ApiServicesKt.getApi().createTahLiveLead(name,phone,phone2,pinCode,$completion);
    }
}
