/*
 * Holds the state of a post-order feedback form and sends the answers as a mutation query string.
 * The screen reads question text, option colours and labels through the getters, which index into
 * feedbackRatings, and records each answer as the selectedPosition of a
 * ThankYouFeedBackRatingModel. Several getters read the stored questionIndex rather than taking a
 * question index, so it must be set before they are called. postThankYouFeedbackData, or
 * postFeedbackForLoggedInUser with the stored user email, builds the mutation from the rated
 * questions and posts the repository's result map to feedbackResult. orderId and feedbackRatings
 * must be set before sending.
 */
package com.symelix.android.mvvm.thankyou.main.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.thankyou.EncircleRepository
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackRatingModel
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.symelix.android.mvvm.util.repos.SymelixRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThankYouFeedbackViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Set with postValue because it is filled from the background coroutine.
     */
    val feedbackResult: MutableLiveData<HashMap<String, Any?>?> = MutableLiveData()
    val questionIndexState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Written by buildFeedbackMutation and stays -1 until a mutation has been built with at least
     * one rated question.
     */
    private var lastRatedIndex = -1
    /**
     * Current question for getSelectedOptionText, getSelectedValueLabel, getQuestionRating and
     * applyRatedIndex; -1 means none is selected.
     */
    var questionIndex = -1
    var orderId: String? = null
    var feedbackRatings: ArrayList<ThankYouFeedBackRatingModel>? = null
    var selectedRating: Int? = null
    var optionIndex = -1

    private val analyticsRepository = AnalyticsTracker.getInstance(application)!!
    private val dataRepository = SymelixRepository.getInstance(application)!!

    fun postThankYouFeedbackData(email: String): Job {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        return viewModelScope.launch(createIoContext(true)) {

            // With a null orderId no mutation is built, and null is passed to fetchFormMap.
            val feedbackMutation = orderId?.let { buildFeedbackMutation(it, email) }
            feedbackResult.postValue(EncircleRepository.instance.fetchFormMap(feedbackMutation))
        }
    }

    /**
     * Only questions with selectedPosition >= 0 are included, and ratings are sent 1-based, so
     * selectedPosition 2 becomes text_rating "3". Questions, order id and email are escaped before
     * being quoted, and comments is always "NA". It throws on the !! if feedbackRatings is null.
     */
    fun buildFeedbackMutation(orderid: String, email: String): String {
        // This local shadows the orderId property.
        val orderId = "\"${escapeQueryValue(orderid)}\""
        val quotedEmail = "\"${escapeQueryValue(email)}\""
        val feedbackList = StringBuilder()
        for (index in 0 until feedbackRatings!!.size) {
            if (feedbackRatings!!.get(index).selectedPosition >= 0) {
                val question = feedbackRatings!!.get(index).questionText
                val rating = feedbackRatings!!.get(index).selectedPosition + 1
                val value =
                    "{question_text: \"${question?.let { escapeQueryValue(it) }}\",text_rating: \"$rating\",comments: \"NA\"}"
                feedbackList.append(value)
                // Ends holding the highest question index with a selection.
                lastRatedIndex = index
            }
        }

        // Apart from the order id, email and reviews, every field in this query is a fixed
        // literal.
        val query = "mutation{createFeedback(resource:{id:" +
                orderId +
                ",name: \"userName\",model: \"userModel\"},user:{id: \"userID\",name: \"userName\",email: " +
                quotedEmail +
                "},tenant_id: \"symelix_web\",tag: \"thankyou_page\",reviews:[" +
                "$feedbackList" +
                "]" +
                "," +
                "){feedback_id}" +
                "}"

        return query
    }

    // Keeps values inside the quoted string literals of the mutation.
    private fun escapeQueryValue(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")


    fun trackRatingSelection(index: Int, rating: Int) {
        val ratingMap = HashMap<String, Int>()
        // Both names are 1-based. For example, index 0 and rating 3 give event CHK_FeedbackQ1 with
        // CHK_Q1Rating = 4.
        ratingMap["CHK_Q${index + 1}Rating"] = rating + 1
        analyticsRepository.trackOrderSuccessEvent(
            "CHK_FeedbackQ${index + 1}",
            ratingMap
        )
    }

    fun getQuestionNumberLabel(index: Int): String {
        return "${index + 1}. "
    }

    fun getQuestionText(index: Int): String? {
        return feedbackRatings?.get(index)?.questionText
    }

    fun getOptionValue(questionIndex:Int,optionIndex: Int): String? {
        return feedbackRatings?.get(questionIndex)?.ratingValues?.get(optionIndex)?.options?.colourCode
    }

    /**
     * It throws IllegalArgumentException if the colour code is not in a format Color.parseColor
     * accepts, such as "#RRGGBB".
     */
    fun getOptionColor(questionIndex: Int, optionIndex: Int): Int {
        return Color.parseColor(getOptionValue(questionIndex, optionIndex))
    }

    /**
     * The question comes from the stored questionIndex, and position picks the option within it.
     */
    fun getSelectedOptionText(position: Int): String? {
        return feedbackRatings?.get(questionIndex)?.ratingValues?.get(position)?.options?.subtitleText
    }


    fun getSelectedValueLabel(position: Int): String? {
        return feedbackRatings?.get(questionIndex)?.ratingValues?.get(position)?.text
    }

    /**
     * The !! throws if feedbackRatings is null, and get throws while questionIndex is still -1.
     */
    fun getQuestionRating(): Int {
        return feedbackRatings?.get(questionIndex)?.selectedPosition!!
    }

    fun getFeedbackRatingCount(): Int? {
        return feedbackRatings?.size
    }

    fun getOptionCount(index: Int): Int? {
        return feedbackRatings?.get(index)?.ratingValues?.size
    }

    /**
     * The returned Job is dropped, so callers see the outcome only through feedbackResult.
     */
    fun postFeedbackForLoggedInUser(){
        val email : String = dataRepository.userEmail
        postThankYouFeedbackData(email)
    }

    /**
     * Does nothing while questionIndex is negative.
     */
    fun applyRatedIndex() {
        if (questionIndex >= 0) {
            feedbackRatings!!.get(questionIndex).selectedPosition = lastRatedIndex
        }
    }

}
