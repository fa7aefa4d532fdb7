/*
 * Callbacks for profile save progress, save outcome and changes in form validity.
 */
package com.symelix.android.mvvm.profilecompletion;

public interface ProfileCompletionListener {

    void onLoadingChanged(boolean isLoading);

    void onSaveFailed();

    void onSaveSuccess();

    void onValidationChanged(boolean isValid);
}
