/*
 * Describes one EMI option as decoded from JSON: its type, display texts, an availability flag and
 * three lists of BaseEmiDetail blocks for details, process and terms, all parcelled together.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The nested BaseEmiDetail lists are parcelled element by element, so each block must stay
 * parcelable; a missing key leaves its list null rather than empty.
 */
@Parcelize
data class EmiOption(

    @SerializedName("emi_type")
    @Expose
    val emiType: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("sub_message")
    @Expose
    val subMessage: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("is_available")
    @Expose
    var isAvailable: Boolean = false,
    @SerializedName("emi_details")
    @Expose
    var emiDetails: ArrayList<BaseEmiDetail>? = null,
    @SerializedName("emi_process")
    @Expose
    var emiProcess: ArrayList<BaseEmiDetail>? = null,
    @SerializedName("emi_terms")
    @Expose
    var emiTerms: ArrayList<BaseEmiDetail>? = null

) : Parcelable
