package com.symelix.android.mvvm.privacypolicypage;

import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.privacypolicypage.model.PrivacyPolicyPageModel;

import kotlin.coroutines.Continuation;

/**
 * Single shared instance that fetches the privacy policy page from the API.
 */
public final class PrivacyPolicyRepository {

    public static final PrivacyPolicyRepository INSTANCE = new PrivacyPolicyRepository();

    private PrivacyPolicyRepository() {
    }

    /**
     * The Java form of a Kotlin suspend call returns either the page model or the
     * coroutine-suspended marker.
     */
    public final Object fetchPrivacyPolicy(Continuation<? super PrivacyPolicyPageModel> continuation) {
        return ApiServicesKt.getApi().getPrivacyPolicyPage(continuation);
    }
}
