/*
 * Holds a residency screen's state: four observable text fields and a plain isIndian flag that
 * starts true. getCountryLabel maps the flag to "Indian" or "other".
 */
package com.symelix.android.mvvm.pop.view.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

public final class PopResidencyState {


    private final MutableLiveData<String> headline = new MutableLiveData<>();
    private final MutableLiveData<String> subline = new MutableLiveData<>();
    private final MutableLiveData<String> buttonText = new MutableLiveData<>();
    private final MutableLiveData<String> footnote = new MutableLiveData<>();


    private boolean isIndian = true;

    public PopResidencyState() {
        // setValue throws off the main thread, so this object must be created there.
        this.buttonText.setValue("By Clicking Next, I hereby acknowledge that\n I am above 18 years old and I am a resident of India.");
    }


    /**
     * Logs each new value at debug level under the tag "PVN". No LiveData fires, so views must
     * call getCountryLabel again to see the change.
     */
    public final void setIsIndian(boolean isIndian) {
        Log.d("PVN", "----> isIndian : " + isIndian);
        this.isIndian = isIndian;
    }

    public final MutableLiveData<String> getButtonText() {
        return buttonText;
    }

    public final MutableLiveData<String> getSubline() {
        return subline;
    }

    public final MutableLiveData<String> getHeadline() {
        return headline;
    }

    public final String getCountryLabel() {
        if (isIndian) {
            return "Indian";
        } else {
            return "other";
        }
    }

    public final MutableLiveData<String> getFootnote() {
        return footnote;
    }

    public final boolean getIsIndian() {
        return isIndian;
    }


}
