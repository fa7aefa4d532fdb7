package com.symelix.android.mvvm.util.network;

import java.io.IOException;

import retrofit2.Response;

/**
 * One finished call as NetworkApiService hands it out: the HTTP code with the body, or with the
 * error body's text; a call that failed without a response has code 0 and the failure's message.
 */
public class ApiResponse<T> {

    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        code = 0;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            body = null;
            String message = null;
            try {
                if (response.errorBody() != null) message = response.errorBody().string();
            } catch (IOException ignored) {
            }
            errorMessage = message == null || message.trim().isEmpty() ? response.message() : message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
