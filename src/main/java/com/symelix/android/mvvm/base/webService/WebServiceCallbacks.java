/*
 * Hooks a web-service caller uses to check connectivity, show progress, report errors, handle
 * session expiry and offer a retry.
 */
package com.symelix.android.mvvm.base.webService;

import kotlin.Unit;

import retrofit2.Response;

public interface WebServiceCallbacks {
    boolean isConnected();
    void showProgress();
    void hideProgress();
    void onSessionExpired();
    <T> String parseErrorResponse(Response<T> response, String defaultMessage);
    void showError(String message);
    /**
     * Java callers must return Unit.INSTANCE from the retry lambda.
     */
    void retryWithAction(kotlin.jvm.functions.Function0<Unit> retryAction);
}
