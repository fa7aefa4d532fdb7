package com.symelix.android.mvvm.home.models.response.symelix_moments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson leaves symeLixMoments null when the JSON key is absent.
 */
@Parcelize
data class Data (
	@SerializedName("SymeLixMoments") var symeLixMoments : SymeLixMoments?
) : Parcelable{}
