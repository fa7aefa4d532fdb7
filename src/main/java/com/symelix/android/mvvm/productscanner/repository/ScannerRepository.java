package com.symelix.android.mvvm.productscanner.repository;

import com.symelix.android.mvvm.cart.giftwrap.GiftWrapRepository;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel;
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel;
import com.symelix.android.mvvm.productscanner.model.segmentationmodel.SegmentationModel;
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualSearchModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Single shared instance for scanner network calls. Customer id and token are read from
 * AppPreferences on every call and are null when no preferences instance exists.
 */
public final class ScannerRepository {

    public static final ScannerRepository instance;

    /**
     * Returns null when AppPreferences has no instance; that null is still passed on to the API.
     */
    private final String getCustomerId() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences != null ? preferences.getCustomerId() : null;
    }

    public final Object getSymelixMoments(Continuation<? super Response<SymelixMomentsModel>> continuation) {
        // Sends two customer ids: one from this repository's preferences and one from
        // GiftWrapRepository.
        return ApiServicesKt.getApi().getSymelixMoments(getCustomerId(), GiftWrapRepository.instance.getCustomerId(), symelixMomentsQuery(), continuation);
    }

    public final String getCustomerToken() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences != null ? preferences.getCustomerToken() : null;
    }

    public final Integer getScannerCount() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Null means preferences are unavailable, which is distinct from a stored count of zero.
        return preferences != null ? Integer.valueOf(preferences.getScannerCount()) : null;
    }

    public final Object getPreSignedUrl(Continuation<? super Response<PreSignedModel>> continuation) {
        // The mutation always asks for the same file name with the put method.
        return ApiServicesKt.getApi().getPreSignedUrl(getCustomerId(), getCustomerToken(), preSignedUrlMutation(), continuation);
    }

    static {
        ScannerRepository scannerRepository = new ScannerRepository();
        instance = scannerRepository;
    }

    private ScannerRepository() {
    }

    private final String symelixMomentsQuery() {
        return "query { SymeLixMoments(input:{skus:[]}){ symelix_moments { video_url giftmessage sender_name recipient_name skus order_date formatted_video_tag product_title } is_sender_data_exist is_data_exist video_count sender_video_count status { code message other_message  } } }";
    }

    private final String preSignedUrlMutation() {
        return "mutation { s3PresignedUrl(input:{type:\"symelix-vision-api\", filename:\"visual-search-1.jpeg\", method:put}) { status { code message other_message } fileName presignedUrl } }";
    }

    /**
     * skus goes between the brackets exactly as given, so it must already be a valid GraphQL list
     * body, e.g. "A1","B2". Only the file name is escaped.
     */
    private final String scannedMomentsQuery(String skus, String inputImageFileName) {
        return "query { SymeLixMoments(input:{skus:[" + skus + "], inputImageFileName:\"" + escapeGraphQlString(inputImageFileName) + "\"}){ symelix_moments { video_url giftmessage sender_name recipient_name skus order_date formatted_video_tag product_title video_tile_message } is_sender_data_exist is_data_exist video_count sender_video_count status { code message other_message  } } }";
    }

    private final String visualSearchQuery(String inputImageFileName) {
        return "query { visualProductSearch(inputImageFileName:\"" + escapeGraphQlString(inputImageFileName) + "\") { status { code message } skus } }";
    }

    // Keeps a value inside a quoted GraphQL string literal.
    private static String escapeGraphQlString(String value) {
        // Backslashes must be doubled before quotes are escaped, or the backslash added for a
        // quote would be doubled too: a"b becomes a\"b. Null is returned as is, so the query would
        // contain the text null inside the quotes.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public final Object getSegmentation(String imageUrl, String imageName, Continuation<? super Response<SegmentationModel>> continuation) {
        return ApiServicesKt.getSegmentationApi().getSegmentation(imageUrl, imageName, continuation);
    }

    public final Object getScannedMoments(String skus, String fileName, Continuation<? super Response<SymelixMomentsModel>> continuation) {
        return ApiServicesKt.getApi().getScannedProductMoments(getCustomerId(), getCustomerToken(), scannedMomentsQuery(skus, fileName), continuation);
    }

    public final Object visualSearch(String inputImageFileName, Continuation<? super Response<VisualSearchModel>> continuation) {
        // Unlike the other calls, this one sends no customer id or token.
        return ApiServicesKt.getApi().visualProductSearch(visualSearchQuery(inputImageFileName), continuation);
    }

    /**
     * A null count leaves the stored value unchanged, and nothing is stored when preferences are
     * unavailable.
     */
    public final void setScannerCount(Integer num) {
        if (num == null) {
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance();
        if (preferences != null) {
            preferences.setScannerCount(num.intValue());
        }
    }

    /**
     * The body is sent to the given URL unchanged; the response carries no body.
     */
    public final Object uploadImage(String url, RequestBody body, Continuation<? super Response<Unit>> continuation) {
        return ApiServicesKt.getApi().uploadToPreSignedUrl(url, body, continuation);
    }
}
