package com.symelix.android.mvvm.pop.view.model;

import android.util.Log;

import androidx.lifecycle.q;

public final class PopResidencyState {


    private final q<String> headline = new q<>();
    private final q<String> subline = new q<>();
    private final q<String> buttonText = new q<>();
    private final q<String> footnote = new q<>();


    /**
     * Starts true, so getCountryLabel returns "Indian" until setIsIndian(false) is called.
     */
    private boolean isIndian = true;

    /**
     * buttonText starts with the fixed consent sentence.
     */
    public PopResidencyState() {
        this.buttonText.q("By Clicking Next, I hereby acknowledge that\n I am above 18 years old and I am a resident of India.");
    }


    public final void setIsIndian(boolean bool) {
        // Every change is written to the debug log under the tag "PVN".
        Log.d("PVN", "----> isIndian : " + bool);
        isIndian = bool;
    }

    public final q<String> getButtonText() {
        return buttonText;
    }

    public final q<String> getSubline() {
        return subline;
    }

    public final q<String> getHeadline() {
        return headline;
    }

    /**
     * Returns exactly "Indian" or "other".
     */
    public final String getCountryLabel() {
        if (isIndian) {
            return "Indian";
        } else {
            return "other";
        }
    }

    public final q<String> getFootnote() {
        return footnote;
    }

    public final boolean getIsIndian() {
        return isIndian;
    }


}
