/*
 * Holds one LiveData of filter-listing results that subclasses fill by passing a query string to
 * fetchProducts, which runs the repository call in viewModelScope and posts the result;
 * getProducts2 reads the products part of whatever value was posted last.
 */
package com.symelix.android.mvvm.shaya.view_model.listing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.shaya.ShayaRepository
import com.symelix.android.mvvm.shaya.model.listing.GetProducts
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ShayaListingCommonViewModel(application: Application) : BaseViewModel2(application) {


    /**
     * Shared by every subclass, which reads parts of the posted response from here instead of
     * keeping its own copy.
     */
    private val productsLiveData = MutableLiveData<FilterListingModel>()

    fun fetchProducts(query: String): Job {
        return viewModelScope.launch(createIoContext(true)) {
            // postValue can be called from any thread, but observers get the value later on the
            // main thread, so reading getProducts2 right after fetchProducts returns may still
            // give the previous listing.
            getProductsLiveData().postValue(ShayaRepository.getFilterListing(query))
        }
    }

    fun getProductsLiveData(): MutableLiveData<FilterListingModel> {
        return productsLiveData
    }


    fun getProducts2(): GetProducts? {
        return productsLiveData.value?.data?.products
    }

}
