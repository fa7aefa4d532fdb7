/*
 * Validates the store pickup contact form and, when it passes, saves the contact details and
 * requests pickup options. On each call, submitForm builds a fresh ValidationState and a fresh
 * MutableLiveData, fills in the error flags and posts them. Only when noError is 1 does it store
 * the name, email and phone and replace addressResult with the repository's request. Callers must
 * read getFormErrorsLiveData and getAddressResult after submitForm, since references taken earlier
 * point at the previous call's objects. The remaining methods pass saved or signed-in values and
 * analytics events through the repositories.
 */
package com.symelix.android.mvvm.storepickup.viewmodel;

import android.app.Application;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupSlotsModel;
import com.symelix.android.mvvm.storepickup.model.ValidationState;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;

public class AddressFormViewModel extends BaseViewModel {
	LiveData<Resource<StorePickupSlotsModel>> addressResult;
	MutableLiveData<ValidationState> formErrorsLiveData;
	ValidationState formErrors;
	String analyticsScreen;
	String analyticsSource;

	/**
	 * Flags use 1 for set and 0 for clear. When name, email and phone are all empty, only allEmpty
	 * is set. Otherwise each empty field sets its own flag, and an empty email also fails the
	 * email pattern, so emailEmpty and emailInvalid are both set. City is not checked, only passed
	 * on to the request.
	 */
	private void validateForm(String name, String email, String phone, String city) {
		if (name.equals("") && email.equals("") && phone.equals("")) {
			this.formErrors.allEmpty = 1;
		} else {
			if (name.equals(""))
				this.formErrors.nameEmpty = 1;
			if (email.equals(""))
				this.formErrors.emailEmpty = 1;
			if (phone.equals(""))
				this.formErrors.phoneEmpty = 1;
			if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
				this.formErrors.emailInvalid = 1;
			if (!com.symelix.android.Utils.AppUtils.isValidPhoneNumber(phone)) {
				this.formErrors.phoneInvalid = 1;
			}
		}
		// noError is 1 only when all six flags are 0. For example, a valid name and email with a
		// phone that fails isValidPhoneNumber sets phoneInvalid to 1, which makes noError 0.
		this.formErrors.noError = this.formErrors.phoneEmpty == 0 && this.formErrors.nameEmpty == 0 && this.formErrors.emailEmpty == 0 && this.formErrors.phoneInvalid == 0 && this.formErrors.emailInvalid == 0 && this.formErrors.allEmpty == 0 ? 1 : 0;
		// Errors are posted before any request so the view can show them at once. setValue has to
		// be called on the main thread.
		this.formErrorsLiveData.setValue(this.formErrors);
		if (this.formErrors.noError == 1) {
			appRepository.saveName(name);
			appRepository.saveEmail(email);
			appRepository.setStoredPhone(phone);
			// When validation fails, addressResult keeps its previous value, which is null before
			// the first successful submit.
			this.addressResult = appRepository.getStorePickupOptions(name, city, email, phone);
		}
	}

	private void clearFormErrors() {
		this.formErrors.allEmpty = 0;
		this.formErrors.nameEmpty = 0;
		this.formErrors.emailEmpty = 0;
		this.formErrors.phoneEmpty = 0;
		this.formErrors.emailInvalid = 0;
		this.formErrors.phoneInvalid = 0;
	}

	public void submitForm(String name, String city, String email, String phone) {
		// A new LiveData on every submit means observers attached to an earlier one receive
		// nothing from this call.
		this.formErrors = new ValidationState();
		this.formErrorsLiveData = new MutableLiveData<>();
		clearFormErrors();
		validateForm(name, email, phone, city);
	}


	public AddressFormViewModel(Application app) {
		super(app);
	}

	public LiveData<Resource<StorePickupSlotsModel>> getAddressResult() {
		return this.addressResult;
	}

	public String getSavedName() {
		return this.appRepository.getSavedName();
	}

	public String getSavedAddress() {
		return this.appRepository.getSavedAddress();
	}

	public String getSavedEmail() {
		return this.appRepository.getSavedEmail();
	}

	public String getSavedPhone() {
		return this.appRepository.getSavedPhone();
	}

	public String getSavedCity() {
		return this.appRepository.getSavedCity();
	}

	public String getSavedState() {
		return this.appRepository.getSavedState();
	}

	public void trackAddressAction(String userName, String action) {
		this.localRepository.trackAddressAction(this.analyticsScreen, userName, action, this.analyticsSource);
	}


	public void setAnalyticsScreen(String analyticsScreen) {
		this.analyticsScreen = analyticsScreen;
	}

	public void setAnalyticsSource(String analyticsSource) {
		this.analyticsSource = analyticsSource;
	}


	// The signed-in user's own details, which prefill the form in place of the saved ones.
	public String getUserName() {
		return AppPreferences.getExistingInstance().getFullName();
	}

	public String getUserEmail() {
		return this.appRepository.getUserEmail();
	}

	public String getUserPhone() {
		return AppPreferences.getExistingInstance().getContactPhoneNumber();
	}

	/**
	 * Saves email and phone directly, without the checks submitForm applies.
	 */
	public void saveContactDetails(String email, String phone) {
		this.appRepository.saveEmail(email);
		this.appRepository.setStoredPhone(phone);
	}

	public void onCallClicked() {
		AnalyticsRepository.getInstance(getApplication()).trackToCallClick();
	}

	public void trackAddressView() {
		localRepository.trackAddressView();
	}

	/**
	 * Null until submitForm has run once.
	 */
	public MutableLiveData<ValidationState> getFormErrorsLiveData() {
		return this.formErrorsLiveData;
	}
}
