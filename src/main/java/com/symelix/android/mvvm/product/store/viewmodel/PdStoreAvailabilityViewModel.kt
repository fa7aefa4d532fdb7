/*
 * Reads the store config, the available-stores response and a map of shared attributes from the
 * fragment arguments. It then hands the store list and config to the given adapter and keeps the
 * config and attributes for the getters. The getters return null until loadStoreData has run, and
 * also when the bundle lacks a key.
 */
package com.symelix.android.mvvm.product.store.viewmodel

import android.app.Application
import android.os.Bundle
import com.symelix.android.adapter.StoreAdapter
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.product.store.model.AvailableStoresResponse
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper

class PdStoreAvailabilityViewModel(application: Application) : BaseViewModel2(application) {


    private var storeConfig: PDStoreConfigWrapper? = null
    private var commonAttribs: HashMap<String, Any?>? = null
    private var availableStores: AvailableStoresResponse? = null

    fun loadStoreData(bundle: Bundle?, pdStoresAdapter: StoreAdapter) {
        storeConfig = bundle?.getParcelable("storeConfig")
        availableStores = bundle?.getParcelable("availableStoreResponse")
        // A missing "CommonAttribs" key yields null, which the nullable cast lets through instead
        // of throwing.
        commonAttribs = bundle?.getSerializable("CommonAttribs") as HashMap<String, Any?>?
        pdStoresAdapter.updateStores(availableStores?.storeAvailabilityInfo?.storeInfo, storeConfig)
    }

    fun getCommonAttribs(): HashMap<String, Any?>? {
        return commonAttribs
    }

    fun getStoreConfig(): PDStoreConfigWrapper? {
        return storeConfig
    }

}
