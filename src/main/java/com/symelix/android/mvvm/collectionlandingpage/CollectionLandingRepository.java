/*
 * Holds one shared instance that fetches the collection landing page by handing the Kotlin
 * coroutine continuation straight to the shared API service and returning its result unchanged.
 */
package com.symelix.android.mvvm.collectionlandingpage;

import com.symelix.android.mvvm.collectionlandingpage.model.CollectionLanding;
import com.symelix.android.mvvm.common.ApiServicesKt;

import kotlin.coroutines.Continuation;

public final class CollectionLandingRepository {

    public static final CollectionLandingRepository instance = new CollectionLandingRepository();

    private CollectionLandingRepository() {

    }

    /**
     * Returns exactly what the API call returns: for a Kotlin suspend call, either the loaded
     * landing data or a suspension marker, with the caller resumed later through the continuation.
     */
    public final Object fetchCollectionLanding(final Continuation<? super CollectionLanding> continuation) {
        return ApiServicesKt.getApi().getCollectionLanding(continuation);
    }
}
