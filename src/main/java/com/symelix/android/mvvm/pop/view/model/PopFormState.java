/*
 * Holds the state of a form screen: observable text plus plain contact and country settings. The
 * nine MutableLiveData fields are exposed directly, so callers both post values into them and
 * observe them. All of them start with no value except consentLabel, which the constructor fills.
 * The plain String fields change through setters that send no notifications, so views must read
 * them again after a change.
 */
package com.symelix.android.mvvm.pop.view.model;

import androidx.lifecycle.MutableLiveData;

import com.symelix.android.mvvm.pop.view.model.contact.ContactType;

public final class PopFormState {
    /**
     * These holders are final, so observers attached once stay attached to the same objects for
     * this state's whole life.
     */
    private final MutableLiveData<String> titleText = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<String> buttonLabel = new MutableLiveData<>();
    private final MutableLiveData<String> hintText = new MutableLiveData<>();
    private final MutableLiveData<String> errorText = new MutableLiveData<>();
    private final MutableLiveData<String> countryText = new MutableLiveData<>();
    private final MutableLiveData<String> tipText = new MutableLiveData<>();
    private final MutableLiveData<String> footerText = new MutableLiveData<>();
    private final MutableLiveData<String> consentLabel = new MutableLiveData<>();
    public final MutableLiveData<String> getHintText() {
        return hintText;
    }

    public final String getContactMethod() {
        return contactMethod;
    }

    /**
     * Starts null and is kept apart from the consentLabel LiveData.
     */
    private String consentText;
    private String countryCode = "0";
    private String countryIso = "IN";
    /**
     * Evaluated once for each instance when it is built; later changes come only through
     * setContactMethod.
     */
    private String contactMethod = ContactType.ContactMethodProvider.getDefaultContactMethod();

    public PopFormState() {
        // The object must be created on the main thread, because LiveData.setValue throws on any
        // other thread.
        this.consentLabel.setValue("By Clicking Next, I hereby acknowledge that\n I am above 18 years old and I am a resident of India.");
    }

    public final MutableLiveData<String> getCountryText() {
        return countryText;
    }

    public final String getCountryIso() {
        return countryIso;
    }

    public final MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public final MutableLiveData<String> getConsentLabel() {
        return consentLabel;
    }

    public final MutableLiveData<String> getButtonLabel() {
        return buttonLabel;
    }

    public final MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public final MutableLiveData<String> getErrorText() {
        return errorText;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    // --- Mutable properties ---
    public final void setContactMethod(String contactMethod) {
        this.contactMethod = contactMethod;
    }


    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final MutableLiveData<String> getTipText() {
        return tipText;
    }

    public final String getConsentText() {
        return consentText;
    }


    public final void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public final MutableLiveData<String> getFooterText() {
        return footerText;
    }


    public final void setConsentText(String consentText) {
        this.consentText = consentText;
    }
}
