package com.symelix.android.mvvm.util.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Turns one call's LiveData of ApiResponse into a LiveData of Resource: loading first, then the
 * data or the error. The subclass makes the call and supplies the LiveData the result goes into.
 */
public abstract class NetworkBoundResource<T> {

    private MediatorLiveData<Resource<T>> result;

    protected abstract void setResultLiveData(MediatorLiveData<Resource<T>> mediatorLiveData);

    protected abstract LiveData<ApiResponse<T>> createCall();

    protected abstract MediatorLiveData<Resource<T>> getResultLiveData();

    public LiveData<Resource<T>> asLiveData() {
        if (result != null) return result;
        result = getResultLiveData();
        result.setValue(Resource.loading(null));
        setResultLiveData(result);
        LiveData<ApiResponse<T>> source = createCall();
        result.addSource(source, response -> {
            result.removeSource(source);
            if (response.isSuccessful()) {
                result.setValue(Resource.success(response.body));
            } else {
                result.setValue(Resource.error(response.errorMessage, null, response.code, response.errorMessage));
            }
        });
        return result;
    }
}
