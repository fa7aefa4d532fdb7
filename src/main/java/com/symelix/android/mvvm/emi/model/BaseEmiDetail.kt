/*
 * Holds one JSON-decoded block of EMI detail content, such as a table of string rows, note lists,
 * tutorials and a call-to-action with parameters, and passes it between Android components as a
 * Parcelable.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and Gson leaves absent keys
 * null or false; pincode lacks both annotations, so it is read from JSON only if Gson accepts
 * unannotated fields, and RawValue map values go through Parcel.writeValue, which throws for
 * unsupported types.
 */
@Parcelize
data class BaseEmiDetail(

    @SerializedName("widget_type")
    @Expose
    val widgetType: String? = null,

    @SerializedName("text")
    @Expose
    var text: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    var pincode: String? = null,

    @SerializedName("emi_table")
    @Expose
    val emiTable: ArrayList<ArrayList<String>>? = null,

    @SerializedName("notes")
    @Expose
    var notes: ArrayList<String>? = null,

    @SerializedName("special_notes")
    @Expose
    var specialNotes: ArrayList<String>? = null,

    @SerializedName("terms")
    @Expose
    var terms: ArrayList<String>? = null,

    @SerializedName("steps")
    @Expose
    var steps: ArrayList<String>? = null,

    @SerializedName("tutorials")
    @Expose
    var tutorials: ArrayList<Tutorial>? = null,

    @SerializedName("url")
    @Expose
    val url: String? = null,

    @SerializedName("CTA")
    @Expose
    val cta: String? = null,

    @SerializedName("CTA_params")
    @Expose
    val ctaParams: HashMap<String, @RawValue Any?>? = null,

    @SerializedName("filter_key")
    @Expose
    val filterKeys: ArrayList<Int?>? = null,

    @SerializedName("available")
    @Expose
    var isAvailable: Boolean = false

) : Parcelable
