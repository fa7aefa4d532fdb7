/*
 * Closed set of outcomes for the product scanning flow: getting a pre-signed upload URL, uploading
 * to AWS, visual search, segmentation, product details, multi-product images and video lists. Most
 * steps have a Success case carrying a nullable parsed model and a Failure case carrying a
 * nullable message. A when over ScanResult can therefore be exhaustive without an else branch.
 * Each case overrides toString with its own label, which replaces the data-class default and
 * differs from some class names; SegmentationSuccess, for instance, prints as
 * SegmentationModelSuccess.
 */
package com.symelix.android.mvvm.productscanner

import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.productscanner.model.ProductImageModelGifting.MultiProductDataModel
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel
import com.symelix.android.mvvm.productscanner.model.segmentationmodel.SegmentationModel
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualSearchModel
import kotlin.Unit

sealed class ScanResult {

    data class PreSignedSuccess(
        val response: PreSignedModel?
    ) : ScanResult() {
        override fun toString(): String {
            return "preSignedUrlSuccess(response=$response)"
        }

    }

    data class PreSignedFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "preSignedUrlFailure(message=$message)"
        }
    }

    /**
     * Carries kotlin.Unit?, so it records only whether the upload call returned, with no response
     * body.
     */
    data class UploadToAwsSuccess(
        val response: Unit?,
    ) : ScanResult() {
        override fun toString(): String {
            return "uploadToAwsSuccess(respose=$response)"
        }
    }

    data class UploadToAwsFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "uploadToAwsFailure(message=$message)"
        }
    }

    /**
     * The response is a var, unlike the message in the failure cases, so it can be replaced after
     * construction. Replacing it also changes equals and hashCode.
     */
    data class VisualProductSuccess(
        var response: VisualSearchModel?
    ) : ScanResult() {
        override fun toString(): String {
            return "VisualProductSuccess(response=$response)"
        }
    }

    data class VisualProductFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "VisualProductFailure(message=$message)"
        }
    }

    /**
     * Unlike most cases, the constructor is protected and the response defaults to null.
     */
    data class ProductDetailsSuccess protected constructor(
        var response: BaseProductModel? = null
    ): ScanResult() {
        override fun toString(): String {
            return "ProductDetailsSuccess(response=$response)"
        }
    }

    data class MultiProductImagesSuccess protected constructor(
        var response: MultiProductDataModel? = null
    ): ScanResult() {
        override fun toString(): String {
            return "MultiProductImagesSuccess(response=$response)"
        }
    }

    data class SegmentationSuccess(
        var response: SegmentationModel?
    ) : ScanResult() {
        override fun toString(): String {
            return "SegmentationModelSuccess(response=$response)"
        }
    }

    data class SegmentationFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "SegmentationModelFailure(message=$message)"
        }
    }

    data class VideoListWithSkuSuccess(
        var response: SymelixMomentsModel?
    ) : ScanResult() {
        override fun toString(): String {
            return "VideoListModelWithSkuSuccess(response=$response)"
        }
    }

    data class VideoListWithSkuFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "VideoListModelWithSkuFailure(message=$message)"
        }
    }

    /**
     * Carries a message string rather than a parsed model, despite its Success name.
     */
    data class SymelixMomentsSuccess(
        var message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "SymelixMomentsSuccess(message=$message)"
        }
    }

    /**
     * Failure not tied to one of the named steps, for callers that have only a message to pass on.
     */
    data class GenericFailure(
        val message: String?,
    ) : ScanResult() {
        override fun toString(): String {
            return "Failure(message=$message)"
        }
    }

}
