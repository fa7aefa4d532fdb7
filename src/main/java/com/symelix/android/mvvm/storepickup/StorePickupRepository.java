package com.symelix.android.mvvm.storepickup;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.storepickup.model.StorePickUpWidgetModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class StorePickupRepository {
    private StorePickupRepository() {
    }

    public static final StorePickupRepository instance = new StorePickupRepository();

    /**
     * Hands the continuation straight through. The result is either the store list or the
     * coroutine suspension marker.
     */
    public final Object fetchStores(Continuation<? super ArrayList<StorePickUpWidgetModel>> continuation) {
        return ApiServicesKt.getApi().getStores(continuation);
    }
}
