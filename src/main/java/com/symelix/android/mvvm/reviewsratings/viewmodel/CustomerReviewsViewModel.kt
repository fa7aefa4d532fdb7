/*
 * Holds the state behind a product's reviews screens and publishes results and navigation events
 * through shared flows that the UI collects. setAppConfig stores the remote config and
 * applyAppConfig turns it into reviewConfig, whose limits later requests read. loadReviewInfo
 * fetches either the summary (populateReviewResponse fills reviewResponse, tags and list state) or
 * pages of image reviews (handleReviewResult and mapReviewImages grow reviewImageMap and images,
 * with offset and loading guarding paging). Popup and navigation methods store positions in fields
 * before emitting, so receivers read them afterwards. Tracking methods merge buildAnalyticsParams
 * with the current sku, product and counts.
 */
package com.symelix.android.mvvm.reviewsratings.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.ratingsreviews.ReviewRepository
import com.symelix.android.mvvm.ratingsreviews.viewmodel.ReviewAnalytics
import com.symelix.android.mvvm.reviewsratings.ReviewsRepository
import com.symelix.android.mvvm.reviewsratings.model.ActionState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.GetReviews
import com.symelix.android.mvvm.reviewsratings.model.apimodel.NewPagesState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.Review
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsAppConfigModel
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsDataModel
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsListState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewConfigModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewResponseModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.SchemaTypes
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class CustomerReviewsViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Receives the finished parameter maps from the track methods below.
     */
    private val logEvent = ReviewAnalytics(application)

    /**
     * These flows use the default settings, so they keep no replay: a value emitted while nothing
     * is collecting is dropped.
     */
    private val reviewsState = MutableSharedFlow<ReviewsState>()
    private val newPagesState = MutableSharedFlow<NewPagesState>()
    private val reviewsListState = MutableSharedFlow<ReviewsListState>()
    private val tagItems = MutableSharedFlow<List<TagItem>>()
    private val actionState = MutableSharedFlow<ActionState>()
    /**
     * Receives the number of reviews in the last successful summary response.
     */
    private val offsetFlow = MutableSharedFlow<Int>()
    private val expandIndexFlow = MutableSharedFlow<Int>()
    private val expandFilterFlow = MutableSharedFlow<Pair<ReviewModel, Int>>()
    private val configFlow = MutableSharedFlow<ReviewConfigModel>()

    /**
     * Each getter returns the mutable flow itself, so a collector could also emit into it.
     */
    fun getConfigFlow() = configFlow

    fun getReviewsState() = reviewsState

    fun getNewPagesState() = newPagesState

    fun getExpandIndexFlow() = expandIndexFlow

    fun getExpandFilterFlow() = expandFilterFlow

    fun getReviewsListState() = reviewsListState

    fun getActionState() = actionState

    fun getTagItemsFlow() = tagItems

    /**
     * Must be set before loadReviewInfo. When it is null the fetch is skipped and the response is
     * treated as null.
     */
    var sku: String? = null

    /**
     * Stays null until applyAppConfig runs with a stored config, so readers fall back to 10 for
     * the page limit.
     */
    var reviewConfig: ReviewConfigModel? = null
        private set

    /**
     * imagePos, reviewPos and reviewSpecific are written by the popup methods before ImagesPage is
     * emitted, so the opened page can read them.
     */
    var imagePos = 0
        private set

    var reviewPos = 0
        private set

    var reviewSpecific = false
        private set

    /**
     * Set by openPopupFragmentForReview. resetSelectedReviews turns it into a one-item list.
     */
    private var selectedReview: ReviewModel? = null

    /**
     * A snapshot of reviewImageMap's values taken by copyReviewsToList, in the map's insertion
     * order.
     */
    var reviewModels: ArrayList<ReviewModel>? = null
        private set

    var selectedReviews: ArrayList<ReviewModel>? = null
        private set

    var writeReviewsContent: WriteReviewsContent? = null
        private set

    private var appConfig: ReviewsAppConfigModel? = null

    var desktop = false

    var reviewQuery: String? = null

    var pageNumber = 0

    var productName: String? = null

    var productSlug: String? = null

    var reviewResponse: ReviewResponseModel? = null
        private set

    /**
     * Set to true while an image page is in flight. It blocks loadMoreImages until
     * handleReviewResult or the catch block clears it.
     */
    var loading: Boolean? = false

    var hasMore: Boolean? = false

    private var firstLoad: Boolean? = true

    /**
     * Decides the SW_Pagetype analytics value, PDP or AllReview.
     */
    var pdpPage: Boolean = true

    /**
     * Keyed by review id as a string. Insertion order follows arrival order across pages, so key
     * positions match the order of reviewModels.
     */
    private var reviewImageMap: LinkedHashMap<String, ReviewModel>? = null

    /**
     * A flat list of every image from every loaded image review, in page and review order.
     */
    var images: MutableList<ReviewImageModel>? = null
        private set

    /**
     * Offset of the last image page request. It is rolled back when that request fails.
     */
    var offset = 0

    /**
     * Taken from the summary's totalImagecount. It is the upper bound that loadMoreImages checks
     * imageCount against.
     */
    var totalImages = 0
        private set

    var imageCount = 0

    /**
     * Does nothing until setAppConfig has stored a non-null config. maxReview and
     * maxReviewCountWithoutImages are fixed at 3 and 2 here, not read from the config.
     */
    fun applyAppConfig() {
        appConfig?.let { appConfig ->
            reviewConfig = ReviewConfigModel().apply {
                writeReviewsContent = appConfig.writeReviewsContent
                writeReviewsContent?.alreadyReviewedErrorText = appConfig.alreayReviewedErrorMsg
                title = appConfig.title
                btnText = appConfig.btnText
                xclContent = appConfig.xclContent
                subTitle = appConfig.subTitle
                subContent = appConfig.subContent
                maxReview = 3
                maxReviewCountWithoutImages = 2
                reviewsLimit = appConfig.reviewsLimit
                reviewImageTitle = appConfig.reviewsImageTitleText
                allReviewsPageTitle = appConfig.allReviewsPageTitle
                allReviewsPageWriteReviewBtn = appConfig.allReviewsPageWriteReviewBtnText
                writeReviewSubTitle = appConfig.writeReviewSubTitle
                writeReviewBtnTitle = appConfig.writeReviewBtnCtaText
                totalReviewsFooterText = appConfig.totalReviewsFooterText
                totalReviewsImagesCountText = appConfig.totalReviewImagesCountText
                ratingsTotalCountText = appConfig.ratingsTotalCountText
                // Reads the write-review content assigned a few lines above, so it is null when
                // the config had none.
                maxImageUploadErrorMsg = writeReviewsContent?.maxImgUploadErrorMsg
            }
            // reviewConfig is already set at this point, so code that reads the field directly
            // sees it even if no collector receives this emit.
            viewModelScope.launch(Dispatchers.Main) {
                reviewConfig?.let { configFlow.emit(it) }
            }
        }
    }

    /**
     * Builds a new list on every call, or an empty one when no image page has been mapped yet.
     */
    fun copyReviewsToList() {
        reviewModels = if (reviewImageMap != null) {
            ArrayList(reviewImageMap!!.values)
        } else ArrayList()
    }

    /**
     * Returns 0 when the list, the review or its images are missing. i must be a valid index when
     * reviewModels exists, because ArrayList.get throws otherwise.
     */
    fun getImageCountAt(i: Int) = run {
        val count = reviewModels?.get(i)?.imageUrl?.size
        if (count != null) {
            if (count > 0) count else 0
        } else 0
    }

    /**
     * Walks the review's imageUrl list and counts positions until imageId matches. For images [a,
     * b, c] and data b, the result is 1. The result is -1 when the review is absent or no image
     * matches, and it is never null.
     */
    fun getImageIndex(data: ReviewImageModel): Int? {
        var index = -1
        if (reviewImageMap != null && reviewImageMap?.containsKey(data.reviewId) == true) {
            index = -1
            reviewImageMap?.get(data.reviewId)?.imageUrl?.let { urls ->
                for (imageModel in urls) {
                    ++index
                    if (imageModel.imageId == data.imageId) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    fun loadMoreImages() {
        // Runs only after at least one image page has been mapped, while no request is pending,
        // and while fewer images than totalImages are held.
        if (loading != true && imageCount < totalImages && reviewImageMap != null && reviewImageMap!!.size > 0) {
            loadReviewInfo(
                SchemaTypes.ONLYIMAGES,
                offset + (reviewConfig?.reviewsLimit ?: 10)
            )
        }
    }

    /**
     * The offset argument is used only for ONLYIMAGES. A null or other type falls to the else
     * branch, which calls this method again as REVIEWSWITHIMAGESPDPAGE.
     */
    fun loadReviewInfo(
        type: SchemaTypes? = null,
        offset: Int = 0
    ) {
        // The larger of the two configured review counts is used as the limit
        val maxWithoutImages = reviewConfig?.run {
            // With the values set in applyAppConfig, 2 < 3 holds, so the limit is 3. Without a
            // reviewConfig the limit is null.
            if (maxReviewCountWithoutImages!! < maxReview!!)
                maxReview
            else
                maxReviewCountWithoutImages
        }
        when (type) {
            SchemaTypes.ONLYIMAGES -> {
                // The old offset is kept so that a failed page does not move paging forward, and
                // the next loadMoreImages asks for the same page again.
                val previousOffset = this@CustomerReviewsViewModel.offset
                this@CustomerReviewsViewModel.offset = offset
                // Set before launching, so a second loadMoreImages call made straight away is
                // rejected.
                loading = true
                viewModelScope.launch(Dispatchers.Main) {
                    try {
                        sku?.let { sku ->
                            withContext(Dispatchers.IO) {
                                ReviewsRepository.fetchReviews(
                                    SchemaTypes.ONLYIMAGES,
                                    offset,
                                    sku,
                                    reviewConfig?.reviewsLimit ?: 10
                                )
                            }
                        }.run {
                            // A null response (no sku) or an unsuccessful one rolls offset back,
                            // but still goes through handleReviewResult so that loading is
                            // cleared.
                            if (this?.isSuccessful != true) {
                                this@CustomerReviewsViewModel.offset = previousOffset
                            }
                            handleReviewResult(this)
                        }
                    } catch (e: Exception) {
                        // Exceptions also roll back the offset and clear loading before the
                        // failure is reported on reviewsState.
                        this@CustomerReviewsViewModel.offset = previousOffset
                        loading = false
                        handleError(e, SchemaTypes.ONLYIMAGES)
                    }
                }
            }
            SchemaTypes.REVIEWSWITHIMAGESPDPAGE -> {
                // Runs on IO. populateReviewResponse moves its emits onto Main itself.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        sku?.let { sku ->
                            ReviewsRepository.fetchReviews(
                                SchemaTypes.REVIEWSWITHIMAGESPDPAGE,
                                0,
                                sku,
                                maxWithoutImages
                            )
                        }.run {
                            populateReviewResponse(this)
                        }
                    } catch (e: Exception) {
                        handleError(e, SchemaTypes.REVIEWSWITHIMAGESPDPAGE)
                    }
                }
            }
            else -> {
                // Handles a null or other type by fetching the summary through the
                // REVIEWSWITHIMAGESPDPAGE branch.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        loadReviewInfo(SchemaTypes.REVIEWSWITHIMAGESPDPAGE)
                    } catch (e: Exception) {
                        handleError(e, SchemaTypes.REVIEWSWITHIMAGESPDPAGE)
                    }
                }
            }
        }
    }

    private fun populateReviewResponse(response: Response<ReviewsDataModel>?) {
        // Nothing happens for a failed, empty or review-less response. No state is emitted and
        // reviewResponse keeps whatever it held before.
        if (response?.isSuccessful == true && response.body()?.data != null) {
            if (!response.body()?.data?.reviews?.reviews.isNullOrEmpty()) {
                reviewResponse = ReviewResponseModel()
                response.body()?.data?.reviews?.let { reviews ->
                    reviewResponse?.maxRating = reviews.maxRating
                    reviewResponse?.averageRating = reviews.averageRating
                    reviewResponse?.count = reviews.count
                    reviewResponse?.totalImagecount = reviews.totalImagecount
                    // averageRating is truncated by toInt before the rating check. For example,
                    // 4.7 becomes 4, which is above 3, so positive tags are used.
                    reviewResponse?.tagList =
                        createTagItems(
                            reviews.positiveTags,
                            reviews.negativeTags,
                            reviews.averageRating?.toInt()
                        )
                    // Emits the product-level tag list on tagItems. This is separate from the
                    // tagList stored on reviewResponse.
                    configureCategory(reviews)
                    totalImages = reviews.totalImagecount
                    if (!reviews.reviews.isNullOrEmpty()) {
                        val models = ArrayList<ReviewModel>()
                        reviews.reviews?.forEach { review ->
                            models.add(convertReview(review))
                        }
                        reviewResponse?.reviews = models
                        // Success is emitted first, then the review count. For example, 3 reviews
                        // in the page gives offsetFlow the value 3.
                        viewModelScope.launch(Dispatchers.Main) {
                            if (response.body()?.data?.reviews?.reviews != null) {
                                reviewsListState.emit(ReviewsListState.Success)
                            }
                            offsetFlow.emit(response.body()?.data?.reviews?.reviews?.size ?: 0)
                        }
                    }
                }
            }
        }
    }

    // Positive tags for an average rating above 3, negative tags otherwise
    private fun configureCategory(reviews: GetReviews?) {
        // Emits nothing when the reviews or the rating are null, or when the chosen tag list is
        // null or empty.
        reviews?.apply {
            averageRating?.let {
                var tags: ArrayList<String>? = null
                if (it > 3) {
                    if (!positiveTags.isNullOrEmpty()) {
                        tags = positiveTags
                    }
                } else {
                    if (!negativeTags.isNullOrEmpty()) {
                        tags = negativeTags
                    }
                }
                tags?.let {
                    val items = it.map { tag ->
                        TagItem(tag)
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        tagItems.emit(items)
                    }
                }
            }
        }
    }

    /**
     * loading is cleared whatever the outcome. An unsuccessful response that did not throw emits
     * no Failure.
     */
    private fun handleReviewResult(response: Response<ReviewsDataModel>?) {
        loading = false
        if (response?.isSuccessful == true && response.body()?.data != null) {
            response.body()?.let {
                mapReviewImages(it)
            }
        }
    }

    private fun mapReviewImages(api: ReviewsDataModel?) {
        if (!api?.data?.reviews?.reviews.isNullOrEmpty()) {
            // An offset of 0 starts a fresh map and image list. Later pages append to the existing
            // ones.
            if (reviewImageMap == null || offset == 0)
                reviewImageMap = LinkedHashMap()
            // This page is collected separately so that only its own images are appended below. An
            // id already in reviewImageMap is replaced but keeps its original position.
            val reviewsList = LinkedHashMap<String, ReviewModel>()
            api?.data?.reviews?.reviews?.forEach { review ->
                reviewsList[review.id.toString()] = convertReview(review)
            }
            reviewImageMap?.putAll(reviewsList)
            reviewImageMap?.keys?.let {
                Log.d("drone", "mapReviewImages: reviewImageHashMapSize ${it.size}")
            }
            if (images == null || offset == 0) {
                images = ArrayList()
            }
            reviewsList.values.forEach { reviewModel ->
                reviewModel.imageUrl?.let {
                    images?.addAll(it)
                }
            }

            // This total is compared with totalImages in loadMoreImages to decide whether another
            // page exists.
            imageCount = images?.size ?: 0
            Log.d("drone", "mapReviewImages: $imageCount")
            viewModelScope.launch(Dispatchers.Main) {
                reviewsState.emit(ReviewsState.Success)
            }
        }
    }

    /**
     * imageUrl stays null for a review without images, which getImageCountAt reports as 0.
     */
    private fun convertReview(review: Review) = ReviewModel().apply {
        if (!review.images.isNullOrEmpty()) {
            imageUrl = ArrayList()
            for (i in review.images) {
                imageUrl?.add(
                    ReviewImageModel(
                        i.url,
                        i.reviewId,
                        i.imageId
                    )
                )
            }
        }
        comments = review.comment
        ratings = review.rating
        reviewerName = review.reviewer?.name
        isVerifiedPurchase = review.verifiedPurchase
        id = review.id
        createdAt = review.createdAt
        age = review.age
        // Each review's tags are chosen by that review's own rating, not by the product average.
        tagList = createTagItems(
            review.reviewTags?.positiveTags,
            review.reviewTags?.negativeTags,
            review.rating,
        )
    }

    private fun createTagItems(
        positiveTags: ArrayList<String>?,
        negativeTags: ArrayList<String>?,
        rating: Int?
    ) = run {
        // A rating above 3 picks the positive tags and anything else the negative ones. A null
        // rating counts as 0, so 4 gives positive while 3 or null gives negative.
        val tags = if ((rating ?: 0) > 3)
            positiveTags
        else
            negativeTags
        tags?.let {
            // Returns null when the chosen list is null or empty, otherwise one TagItem per tag.
            if (it.isNullOrEmpty()) {
                null
            } else {
                tags.map { tag ->
                    TagItem(tag)
                }
            }
        }
    }

    /**
     * HTTP errors take their message from the response's error body, and other exceptions use
     * e.message. ONLYIMAGES failures go to reviewsState and summary failures go to
     * reviewsListState. HTTP errors for REVIEWSPAGINATION are only sent to analytics, and the
     * remaining cases emit nothing.
     */
    suspend fun handleError(
        e: Exception,
        type: SchemaTypes
    ) {
        when (e) {
            is HttpException -> {
                when (type) {
                    is SchemaTypes.ONLYIMAGES -> {
                        reviewsState.emit(
                            ReviewsState.Failure(
                                AppUtils.getErrorMessage(
                                    getApplication(), e.response()?.errorBody()
                                )
                            )
                        )
                    }
                    is SchemaTypes.REVIEWSWITHIMAGESPDPAGE -> {
                        reviewsListState.emit(
                            ReviewsListState.Failure(
                                AppUtils.getErrorMessage(
                                    getApplication(), e.response()?.errorBody()
                                )
                            )
                        )
                    }
                    is SchemaTypes.REVIEWSPAGINATION -> {
                        trackError(
                            AppUtils.getErrorMessage(
                                getApplication(), e.response()?.errorBody()
                            )
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                when (type) {
                    is SchemaTypes.ONLYIMAGES -> {
                        reviewsState.emit(
                            ReviewsState.Failure(e.message)
                        )
                    }
                    is SchemaTypes.REVIEWSWITHIMAGESPDPAGE -> {
                        reviewsListState.emit(
                            ReviewsListState.Failure(e.message)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun onClickReadMore() {
        viewModelScope.launch(Dispatchers.Main) {
            newPagesState.emit(NewPagesState.AllReviewsPage)
        }
    }

    fun openWriteReview() {
        viewModelScope.launch(Dispatchers.Main) {
            newPagesState.emit(NewPagesState.WriteReview)
        }
    }

    /**
     * The positions are stored before the event is emitted, so the images page reads current
     * values.
     */
    fun openPopupFragment(reviewPos: Int, imagePos: Int, reviewSpecific: Boolean) {
        Log.d("dnh", "openPopupFragment: reviewPos $reviewPos and imagePos $imagePos")
        this.reviewPos = reviewPos
        this.imagePos = imagePos
        this.reviewSpecific = reviewSpecific
        viewModelScope.launch(Dispatchers.Main) {
            newPagesState.emit(NewPagesState.ImagesPage)
        }
    }

    fun openPopupFragmentForReview(
        reviewPos: Int,
        imagePos: Int,
        reviewSpecific: Boolean,
        data: ReviewModel
    ) {
        Log.d("dnh", "openPopupFragment: reviewPos $reviewPos and imagePos $imagePos")
        // reviewPos is always reset to 0 here, whatever is passed in, and the review is kept for
        // resetSelectedReviews.
        this.reviewPos = 0
        this.imagePos = imagePos
        this.reviewSpecific = reviewSpecific
        this.selectedReview = data
        viewModelScope.launch(Dispatchers.Main) {
            newPagesState.emit(NewPagesState.ImagesPage)
        }
    }

    fun changeTheReview(reviewPos: Int?, imagePos: Int?, initialOne: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            actionState.emit(ActionState.ChangeTheReview(reviewPos, imagePos, initialOne))
        }
    }

    fun closePressed() {
        viewModelScope.launch(Dispatchers.Main) {
            actionState.emit(ActionState.ClosePressed)
        }
    }

    /**
     * canExpand must be non-null. isExpand is set on the model itself before any emit, so it stays
     * true even when nothing is emitted.
     */
    fun onClickExpandFilter(review: ReviewModel?, tagData: TagItem, single: Boolean, position: Int?) {
        review?.let { review ->
            if (tagData.canExpand!!) {
                review.isExpand = true
                if (single) {
                    viewModelScope.launch(Dispatchers.Main) {
                        // A null position ends the coroutine without emitting.
                        expandFilterFlow.emit(Pair(review, position ?: return@launch))
                    }
                } else {
                    reviewResponse?.reviews?.let { reviews ->
                        val index = reviews.indexOf(review)
                        viewModelScope.launch(Dispatchers.Main) {
                            expandIndexFlow.emit(index)
                        }
                    }
                }
            }
        }
    }

    fun resetSelectedReviews() {
        // Builds a new list on every call, holding only the review from the last
        // openPopupFragmentForReview, or nothing.
        selectedReviews = ArrayList<ReviewModel>().apply {
            selectedReview?.let { add(it) }
        }
    }

    fun setAppConfig(appConfig: ReviewsAppConfigModel?) {
        this.appConfig = appConfig
    }

    /**
     * Each tracking method starts from these four keys.
     */
    fun buildAnalyticsParams(): HashMap<String, String> {
        var params = HashMap<String, String>().apply {
            put("Device type", if (desktop) "Desktop" else "Mobile")
            put("Login Type", if (AppUtils.isGuestUser()) "Guest User" else "Registered User")
            put(
                "PincodeAvailable", if (com.symelix.android.Utils.AppUtils.isValidPincode(
                        ReviewRepository.getUserName()
                    )
                ) "Yes" else "No"
            )
            put("SW_Pagetype", if (pdpPage) "PDP" else "AllReview")
        }
        return params
    }

    /**
     * Each call builds a new Pager cached in viewModelScope. The page size reads reviewConfig at
     * call time, so calling this before applyAppConfig gives 10.
     */
    fun getReviewPagingFlow(sku: String): Flow<PagingData<ReviewModel>> =
        Pager(
            PagingConfig(
                pageSize = reviewConfig?.reviewsLimit ?: 10
            ),
            pagingSourceFactory = ReviewPagingFactory(sku, this)
        ).flow.cachedIn(viewModelScope)

    /**
     * Counts positions through reviewImageMap's keys in insertion order, which matches indexes in
     * reviewModels after copyReviewsToList. For keys [r1, r2, r3] and an image of r2, the result
     * is 1. The result is -1 when nothing matches.
     */
    fun indexOfImageKey(data: ReviewImageModel): Int {
        var reviewPos = -1
        if (reviewImageMap != null) {
            for (key in reviewImageMap!!.keys) {
                ++reviewPos
                if (key == data.reviewId) {
                    return reviewPos
                }
            }
        }
        return -1
    }

    fun trackImageCarousel() {
        val params = HashMap<String, String>().apply {
            putAll(buildAnalyticsParams())
        }
        val trackParams = HashMap<String, String>()
        sku?.let {
            params["SKU"] = it
        }

        productName?.let {
            params["ProductName"] = it
        }

        // When no summary has loaded, the count and average become the string "null" through
        // toString on a null value.
        params["PDP_ReviewNumber"] = reviewResponse?.count.toString()
        params["PDP_CustomerImages"] = totalImages.toString()

        params["PDP_AverageRating"] = reviewResponse?.averageRating.toString()

        // Review Specific comes from openPopupFragmentForReview or openPopupFragment with the flag
        // set; otherwise All Images is used.
        if (reviewSpecific) {
            params["Image Carousel Type"] = "Review Specific"
        } else {
            params["Image Carousel Type"] = "All Images"
        }
        trackParams.putAll(params)
        logEvent.logImageCarouselEvent(trackParams)
    }

    /**
     * Sends the same product and count fields as the carousel event, without the carousel type.
     */
    fun trackReviewDetails() {
        val params = HashMap<String, String>().apply {
            putAll(buildAnalyticsParams())
        }
        val trackParams = HashMap<String, String>()
        sku?.let {
            params["SKU"] = it
        }

        productName?.let {
            params["ProductName"] = it
        }

        params["PDP_ReviewNumber"] = reviewResponse?.count.toString()
        params["PDP_CustomerImages"] = totalImages.toString()

        params["PDP_AverageRating"] = reviewResponse?.averageRating.toString()
        trackParams.putAll(params)
        logEvent.logReviewDetailsEvent(trackParams)
    }

    /**
     * Sends the same fields as trackReviewDetails under the summary event.
     */
    fun trackReviewSummary() {
        val params = HashMap<String, String>().apply {
            putAll(buildAnalyticsParams())
        }
        val trackParams = HashMap<String, String>()
        sku?.let {
            params["SKU"] = it
        }

        productName?.let {
            params["ProductName"] = it
        }

        params["PDP_ReviewNumber"] = reviewResponse?.count.toString()
        params["PDP_CustomerImages"] = totalImages.toString()
        params["PDP_AverageRating"] = reviewResponse?.averageRating.toString()

        trackParams.putAll(params)
        logEvent.logReviewSummaryEvent(trackParams)
    }

    /**
     * Uses an Any-valued map, unlike the other tracking methods, and adds the error text under
     * ErrorMessage.
     */
    fun trackError(msg: String) {
        val trackParams = HashMap<String, Any>()
        trackParams.putAll(buildAnalyticsParams())
        sku?.let {
            trackParams["SKU"] = it
        }
        productName?.let {
            trackParams["ProductName"] = it
        }
        trackParams["ErrorMessage"] = msg
        logEvent.logReviewErrorEvent(trackParams)
    }
}
