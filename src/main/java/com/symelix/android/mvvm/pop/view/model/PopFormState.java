package com.symelix.android.mvvm.pop.view.model;

import androidx.lifecycle.q;

import com.symelix.android.mvvm.pop.view.model.contact.ContactType;

/**
 * Form text holders plus plain country, contact and consent values.
 */
public final class PopFormState {
    private final q<String> titleText = new q<>();
    private final q<String> subtitle = new q<>();
    private final q<String> buttonLabel = new q<>();
    private final q<String> hintText = new q<>();
    private final q<String> errorText = new q<>();
    private final q<String> countryText = new q<>();
    private final q<String> tipText = new q<>();
    private final q<String> footerText = new q<>();
    private final q<String> consentLabel = new q<>();
    public final q<String> getHintText() {
        return hintText;
    }

    public final String getContactMethod() {
        return contactMethod;
    }

    private String consentText;
    /**
     * Defaults until setCountryCode and setCountryIso are called; the setters accept any string,
     * including null, without checking it.
     */
    private String countryCode = "0";
    private String countryIso = "IN";
    /**
     * Read from ContactType.ContactMethodProvider once, when this object is created.
     */
    private String contactMethod = ContactType.ContactMethodProvider.getDefaultContactMethod();

    /**
     * consentLabel starts with a fixed consent sentence; consentText is a separate plain string
     * that stays null until set.
     */
    public PopFormState() {
        this.consentLabel.q("By Clicking Next, I hereby acknowledge that\n I am above 18 years old and I am a resident of India.");
    }

    public final q<String> getCountryText() {
        return countryText;
    }

    public final String getCountryIso() {
        return countryIso;
    }

    public final q<String> getSubtitle() {
        return subtitle;
    }

    public final q<String> getConsentLabel() {
        return consentLabel;
    }

    public final q<String> getButtonLabel() {
        return buttonLabel;
    }

    public final q<String> getTitleText() {
        return titleText;
    }

    public final q<String> getErrorText() {
        return errorText;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    // --- Mutable properties ---
    public final void setContactMethod(String str) {
        contactMethod = str;
    }


    public final void setCountryCode(String str) {
        countryCode = str;
    }

    public final q<String> getTipText() {
        return tipText;
    }

    public final String getConsentText() {
        return consentText;
    }


    public final void setCountryIso(String str) {
        countryIso = str;
    }

    public final q<String> getFooterText() {
        return footerText;
    }


    public final void setConsentText(String str) {
        consentText = str;
    }
}
