/*
 * Holds the landing page data and one integer uiState that carries both load status and click
 * events. fetchTahLandingPage fills landingPage in a coroutine, showContent or showError then set
 * the status, and rows read counts and per-index text through the getters. Clicks and category
 * selection write further codes to the same uiState.
 */
package com.symelix.android.mvvm.tah.landing.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.TahLandingRepository
import com.symelix.android.mvvm.tah.landing.model.TAHLandingCategoryModel
import com.symelix.android.mvvm.tah.landing.model.TAHLandingPageModel

import kotlinx.coroutines.launch

class TahLandingViewModel(application: Application) : BaseViewModel2(application) {

    val landingPage = MutableLiveData<TAHLandingPageModel>()
    /**
     * Each assignment replaces the last value, so a click code overwrites LANDING_PAGE_LOADED
     * until something sets uiState again.
     */
    val uiState = MutableLiveData<Int>()
    val selectedCategory = MutableLiveData<TAHLandingCategoryModel>()

    init {
        uiState.value = LANDING_PAGE_LOADING
    }

    /**
     * Each count falls back to 0 while the page or its section is null, so callers get no rows
     * before data arrives.
     */
    fun getCategoryCount(): Int {
        return landingPage.value?.tahCategory?.categories?.size ?: 0
    }

    fun getStepCount(): Int {
        return landingPage.value?.tahSteps?.steps?.size ?: 0
    }

    fun getReviewCount(): Int {
        return landingPage.value?.tahReview?.comments?.size ?: 0
    }

    fun getHeroTitle(): String? {
        return landingPage.value?.tahBanner?.image
    }


    /**
     * Requires the category list to be loaded: the !! throws NullPointerException otherwise, and
     * an index outside the list throws IndexOutOfBoundsException; a title rejected by
     * AppUtils.isValidString comes back null.
     */
    fun getCategoryName(index: Int): String? {
        val categories = landingPage.value?.tahCategory?.categories
        return categories!![index].categoryTitle
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getCategoryDescription(index: Int): String? {
        val categories = landingPage.value?.tahCategory?.categories
        return categories!![index].image
    }

    /**
     * The let runs even when the title is null, so the null case also goes through
     * AppUtils.isValidString.
     */
    fun getCategoriesTitle(): String? {
        return landingPage.value?.tahCategory?.title
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    /**
     * The list lookup is null-safe, so a missing page gives null, but an out-of-range index still
     * throws.
     */
    fun getReviewText(index: Int): String? {
        val comments = landingPage.value?.tahReview?.comments
        return comments?.get(index)?.customerImage
    }


    fun getReviewerName(index: Int): String? {
        val comments = landingPage.value?.tahReview?.comments
        return comments?.get(index)?.comment
    }

    fun getReviewDate(index: Int): String? {
        val comments = landingPage.value?.tahReview?.comments
        return comments?.get(index)?.commentTitle
    }

    fun getReviewTitle(): String? {
        return landingPage.value?.tahReview?.title
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getReviewRating(index: Int): Float? {
        val comments = landingPage.value?.tahReview?.comments
        return comments?.get(index)?.rating
    }

    /**
     * Throws NullPointerException when the page, the comments or that rating is null; a rating of
     * exactly 0 counts as not positive, so 0.0 gives false and 0.5 gives true.
     */
    fun isPositiveReview(index: Int): Boolean {
        val comments = landingPage.value?.tahReview?.comments
        val rating = comments?.get(index)?.rating!!
        return rating > 0f
    }

    fun getStepName(index: Int): String? {
        val steps = landingPage.value?.tahSteps?.steps
        return steps?.get(index)?.image
    }

    fun getStepDescription(index: Int): String? {
        val steps = landingPage.value?.tahSteps?.steps
        return steps?.get(index)?.title1
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getStepTitle(index: Int): String? {
        val steps = landingPage.value?.tahSteps?.steps
        return steps?.get(index)?.title2
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getStepsTitle(): String? {
        return landingPage.value?.tahSteps?.title
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getViewAllTitle(): String? {
        return landingPage.value?.tahViewAll?.title
            .let { if (AppUtils.isValidString(it)) it else null }
    }

    fun getViewAllLink(): String? {
        return landingPage.value?.tahViewAll?.image
    }

    /** The categories card's view-all row; LandingFragment opens the listing on 1. */
    fun onContainerClicked() {
        uiState.value = 1
    }

    /** The categories card's FAQ link; LandingFragment opens the FAQ on 2. */
    fun onSubtitleClicked() {
        uiState.value = 2
    }

    fun showError() {
        uiState.value = LANDING_PAGE_ERROR
    }

    fun showContent() {
        uiState.value = LANDING_PAGE_LOADED
    }

    /**
     * selectedCategory is set before uiState so an observer reacting to code 3 already reads the
     * new category; with no category list it becomes null, and a bad position throws.
     */
    fun selectCategory(position: Int) {
        selectedCategory.value = landingPage.value?.tahCategory?.categories?.get(position)
        uiState.value= LANDING_PAGE_SHOW_SELECT_CARD
    }

    /**
     * postValue may be called from any thread and delivers the result to observers on the main
     * thread; uiState is not touched here, so the status codes come only from showContent and
     * showError.
     */
    fun fetchTahLandingPage() = viewModelScope.launch(ioContext) {
        landingPage.postValue(TahLandingRepository.fetchLandingPage())
    }

    companion object {
        const val LANDING_PAGE_LOADING = 0
        // Apart from the click codes that LandingFragment acts on (1 view all, 2 FAQ, 3 category)
        const val LANDING_PAGE_LOADED = 4
        const val LANDING_PAGE_ERROR = 5
        const val LANDING_PAGE_SHOW_SELECT_CARD = 3
    }
}
