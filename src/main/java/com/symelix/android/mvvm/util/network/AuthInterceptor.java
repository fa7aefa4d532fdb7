/*
 * For each service method, get looks at the declared return type and, for
 * LiveData<ApiResponse<T>>, gives Retrofit an adapter keyed to T. Retrofit decodes the body as
 * that type and passes each new Call to adapt, which wraps it in its own LiveData. Nothing goes
 * over the network until that LiveData becomes active.
 */
package com.symelix.android.mvvm.util.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call adapter behind NetworkApiService's LiveData&lt;ApiResponse&lt;T&gt;&gt; methods: the call
 * starts when the LiveData first gets an observer and its one ApiResponse is posted when it ends.
 */
public class AuthInterceptor extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are tried; a Call<Foo> or a raw LiveData falls through here.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) return null;
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A LiveData of anything but a parameterized ApiResponse is rejected outright rather than
        // passed on, so a misdeclared method fails when Retrofit looks up its adapter.
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold an ApiResponse<T>");
        }
        // For LiveData<ApiResponse<User>>, bodyType is User, the type Retrofit's converter decodes
        // the body into.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // Only the first activation enqueues: a Retrofit Call can run once, and later
                    // re-activations keep the value already posted instead of repeating the
                    // request.
                    if (!started.compareAndSet(false, true)) return;
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                            // postValue rather than setValue, since it may be called from any
                            // thread.
                            postValue(new ApiResponse<>(response));
                        }

                        @Override
                        public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                            // A failure without a response, such as an IOException, becomes code 0
                            // with the throwable's message.
                            postValue(new ApiResponse<>(t));
                        }
                    });
                }
            };
        }
    }
}
