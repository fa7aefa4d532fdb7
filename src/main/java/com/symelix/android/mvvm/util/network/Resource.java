package com.symelix.android.mvvm.util.network;

/**
 * The state of one request as LiveData hands it out: loading, its data, or its error. On error,
 * code is the HTTP status (0 without a response), message a readable text and errorMessage the
 * error body as the server sent it. Screens read the code and the error body under several names;
 * each of those fields holds the same value.
 */
public class Resource<T> {

    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final T data;
    public final String message;
    public final int code;
    public final String errorMessage;
    public final int errorCode;
    public final int statusCode;
    public final String details;
    public final String errorDetail;
    public final String errorDetails;
    public final String errorType;
    public final String errorText;
    public final String detail;
    public final String extra;
    public final String url;

    public Resource(Status status, T data, String message, int code, String errorMessage) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
        this.errorMessage = errorMessage;
        this.errorCode = code;
        this.statusCode = code;
        this.details = errorMessage;
        this.errorDetail = errorMessage;
        this.errorDetails = errorMessage;
        this.errorType = errorMessage;
        this.errorText = errorMessage;
        this.detail = errorMessage;
        this.extra = errorMessage;
        this.url = errorMessage;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, 200, null);
    }

    public static <T> Resource<T> error(String message, T data, int code, String errorMessage) {
        return new Resource<>(Status.ERROR, data, message, code, errorMessage);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, 0, null);
    }
}
