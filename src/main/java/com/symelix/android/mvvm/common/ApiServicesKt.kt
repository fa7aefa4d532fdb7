@file:JvmName("ApiServicesKt")

package com.symelix.android.mvvm.common

import com.symelix.android.Utils.AppConstants.retrofit
import com.symelix.android.Utils.AppConstants.retrofitGraphQLK
import com.symelix.android.Utils.AppConstants.retrofitGraphql
import com.symelix.android.Utils.AppConstants.retrofitString
import com.symelix.android.Utils.AppConstants.retrofit_Segmentation_API
import com.symelix.android.mvvm.interfaces.RetrofitService

/**
 * Each getter returns a RetrofitService from a different AppConstants instance. Callers choose the
 * endpoint configuration by choosing the getter.
 */
fun getApi(): RetrofitService {
    return retrofit.create(RetrofitService::class.java)
}

fun getGraphqlApi(): RetrofitService {
    return retrofitGraphql.create(RetrofitService::class.java)
}

fun getSegmentationApi(): RetrofitService {
    return retrofit_Segmentation_API.create(RetrofitService::class.java)
}

fun getStringApi(): RetrofitService {
    return retrofitString.create(RetrofitService::class.java)
}

fun getGraphQLKApi(): RetrofitService {
    return retrofitGraphQLK.create(RetrofitService::class.java)
}

/** The default service, read afresh on each use as getApi() is (its JVM getter is named apart). */
val api: RetrofitService
    @JvmName("api") get() = getApi()

/** The service whose responses are plain strings. */
val stringApi: RetrofitService
    @JvmName("stringApi") get() = getStringApi()
