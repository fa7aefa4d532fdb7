/*
 * Singleton that fetches More page data (tab options, notifications and moments) through the
 * shared Retrofit API, using Kotlin suspend calls that take a Continuation. User values are read
 * from app preferences on each call rather than cached. Each becomes null when no preferences
 * instance exists, and that null is then sent to the API.
 */
package com.symelix.android.mvvm.morepage;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.notification.model.NotificationModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.List;

import retrofit2.Response;

public final class MorePageRepository {

    public static final MorePageRepository INSTANCE = new MorePageRepository();

    private MorePageRepository() {}

    /**
     * Returns the stored user id, which is sent as the first argument of the moments request.
     */
    private final String getAccessToken() {
        AppPreferences prefs = AppPreferences.getInstanceOrNull();
        return prefs != null ? prefs.getUserId() : null;
    }

    public final String getCustomerId() {
        AppPreferences prefs = AppPreferences.getInstanceOrNull();
        return prefs != null ? prefs.getContactEmail() : null;
    }

    /**
     * Boxed so it can be null when preferences are missing; otherwise it wraps the preference's
     * isVideoExist flag.
     */
    public final Boolean isLoggedIn() {
        AppPreferences prefs = AppPreferences.getInstanceOrNull();
        return prefs != null ? Boolean.valueOf(prefs.isVideoExist()) : null;
    }

    /**
     * Passes the Continuation straight through, so the returned Object is either the list or
     * Kotlin's suspension marker.
     */
    public final Object fetchTabOptions(String pageName, kotlin.coroutines.Continuation<? super List<TabMoreOptionsModel>> d) {
        return ApiServicesKt.getApi().getMoreOptions(pageName, d);
    }

    public final Object fetchNotifications(kotlin.coroutines.Continuation<? super NotificationModel> d) {
        com.symelix.android.mvvm.interfaces.RetrofitService api = ApiServicesKt.getApi();
        AppPreferences prefs = AppPreferences.getInstanceOrNull();
        String userId = prefs != null ? prefs.getUserId() : null;
        // Sends the literal "1" as the second argument on every call.
        return api.getNotifications(userId, "1", d);
    }

    private final String getMomentsQuery() {
        return "query { SymeLixMoments(input:{skus:[]}){ symelix_moments { video_url giftmessage sender_name recipient_name skus order_date formatted_video_tag product_title } is_sender_data_exist is_data_exist video_count sender_video_count status { code message other_message  } } }";
    }

    public final Object fetchMoments(kotlin.coroutines.Continuation<? super Response<SymelixMomentsModel>> d) {
        // The token and customer id are read afresh here, so a change in preferences between calls
        // is picked up.
        return ApiServicesKt.getApi().getSymelixMoments(getAccessToken(), getCustomerId(), getMomentsQuery(), d);
    }
}
