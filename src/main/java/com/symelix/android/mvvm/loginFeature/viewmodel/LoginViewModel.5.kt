package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.q
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.uimodel.BundleModel
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import java.util.HashMap
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    private lateinit var context: Context

    private lateinit var loginTypeFlow: u<LoginTypes>

    private lateinit var queryParams: HashMap<String, String>
    private var isFinalPageOpened: Boolean? = null
    private var guestMode: Boolean? = null

    private lateinit var otpPageLiveData: q<OtpPageModel>

    companion object

    /**
     * Ends the running loaders, then emits the page to open for the model's navigation source.
     */
    private fun navigationPages(model: BundleModel) {

        // The loader-end emissions run in a coroutine separate from the page emission below. This
        // function alone does not fix which of them a collector sees first when an emit suspends.
        viewModelScope.launch {
            loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
            pageTypeFlow.emit(PageTypes.PageLoaderEnd)
        }
        // Each source maps to exactly one outcome. Sources with no branch of their own fall to the
        // else branch and open the home page.
        when(model.navigationSource){
            is NavigationSource.ShoppingCart -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.AddressPage)
                }
            }
            is NavigationSource.ProductScannerPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ProductScannerPage)
                }
            }
            is NavigationSource.ManageRefundFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ManageRefundPage)
                }
            }
            is NavigationSource.VideoListingPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.VideoListingPage)
                }
            }
            is NavigationSource.ItemDetailsFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ItemDetailsFragment)
                }
            }
            is NavigationSource.MyOffersPageFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOffersPageFragment)
                }
            }
            is NavigationSource.MyOrderFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrderFragment)
                }
            }
            is NavigationSource.MyOrdersDetailsFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrdersDetailsFragment)
                }
            }
            is NavigationSource.MyOrdersListFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyOrdersListFragment)
                }
            }
            is NavigationSource.MyAccountFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MyAccountFragment)
                }
            }
            is NavigationSource.WriteReviewFragment -> {
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.WriteReviewFragment) }
            }
            is NavigationSource.TAHDetailFragment -> {
                // TAHDetailFragment maps to the HTO detail page. TAHListFragment and CancelTah
                // both map to HTOFragment.
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HTODetailFragment) }
            }
            is NavigationSource.TAHListFragment -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HTOFragment) }
            }
            is NavigationSource.Pd -> {
                // Pd opens the same page as WriteReviewFragment.
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                }
            }
            is NavigationSource.ReferralLandindFragment -> {
                Log.d("Robin","referralland ")
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ReferralLandingpage)
                }
            }
            is NavigationSource.AllReview -> {
                // Only this exact, case-sensitive target emits a page. For any other targetPage
                // this branch emits nothing, so only the loader-end events above go out.
                if (model.targetPage == "WriteReviewFragment") {
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                    }
                }
            }

            is NavigationSource.More -> {
                Log.d("casey","openFinalPage More")
                // A null openTargetPage counts as false and pops to the previous page.
                if (model.openTargetPage == true) {
                    // Targets are matched as exact strings. "myOrdersFragment" starts lowercase,
                    // unlike the other two. Any unmatched target pops back rather than opening
                    // home.
                    when(model.targetPage) {
                        "MyAccountFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.MyAccountFragment)
                            }
                        }

                        "myOrdersFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.MyOrdersListFragment)
                            }
                        }

                        "WriteReviewFragment" -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.WriteReviewFragment)
                            }
                        }

                        else -> {
                            viewModelScope.launch {
                                pageTypeFlow.emit(PageTypes.PopToPreviousPage)
                            }
                        }
                    }
                } else {
                    Log.d("casey","openFinalPage PopToPreviousPage")
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.PopToPreviousPage)
                    }
                }
            }
            is NavigationSource.PopSuccessPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.PassbookPage)
                }
            }
            is NavigationSource.TrackOrder -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.TrackOrder)
                }
            }
            is NavigationSource.UOBRegister -> {
                // UOBRegister and UOBSignIn share completeProfileOrPincode() and emit no page
                // here.
                completeProfileOrPincode()
            }
            is NavigationSource.UOBSignIn -> {
                completeProfileOrPincode()
            }
            is NavigationSource.CancelTah -> {
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HTOFragment) }
            }
            is NavigationSource.ProfileCompletionPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.ProfileCompletionPage)
                }
            }

            is NavigationSource.NavigationDrawer -> {
                // NavigationDrawer and HpRegWidget emit the same HomePageClick as the else branch,
                // but without its second loader-end sequence.
                Log.d("casey","openFinalPage nav drawer")
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HomePageClick)
                }
            }

            is NavigationSource.HpRegWidget -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.HomePageClick)
                }
            }

            is NavigationSource.ShoppingCartCoupon -> {
                // These four sources leave login by returning to the previous page through
                // popToPreviousPage().
                popToPreviousPage()
            }
            is NavigationSource.Coupon -> {
                popToPreviousPage()
            }
            is NavigationSource.Store -> {
                popToPreviousPage()
            } is NavigationSource.ShayPD -> {
                popToPreviousPage()
            }

            is NavigationSource.CLPopPassbookPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.CLPopPassbookPage)
                }
            }

            is NavigationSource.CLPopContainerPage -> {
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.CLPopContainerPage)
                }
            }

            else -> {
                Log.d("casey","openFinalPage HomePageClick")
                viewModelScope.launch { pageTypeFlow.emit(PageTypes.HomePageClick) }
                // This path emits the loader-end sequence a second time, after the one at the top
                // of the function. Collectors therefore receive MergerSubmitPageLoaderEnd,
                // PasswordPageLoaderEnd and PageLoaderEnd twice.
                viewModelScope.launch {
                    loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
                    pageTypeFlow.emit(PageTypes.PasswordPageLoaderEnd)
                    pageTypeFlow.emit(PageTypes.PageLoaderEnd)
                }
            }
        }
    }
}
