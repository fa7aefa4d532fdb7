/*
 * Keeps the store filter flags chosen on the filter screen and a short label for them, which every
 * tracking call sends along with the saved pincode. setFilterOptions stores the flags and rebuilds
 * the label. The label is therefore null until flags are first set, and it keeps its last value if
 * null flags are set later.
 */
package com.symelix.android.mvvm.storepickup.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupFlags;
import com.symelix.android.mvvm.util.network.Resource;

public class StoreFilterViewModel extends BaseViewModel {

	StorePickupFlags filterOptions;
	String filterLabel;

	/**
	 * The preferred, available and primary flags add "48hours-", "Store-" and "TAH-" in that
	 * order, and the last dash is cut. Available plus primary gives "Store-TAH", and no set flag
	 * gives "NA".
	 */
	public void updateFilterLabel() {
		if (this.filterOptions != null) {
			this.filterLabel = "";
			if (this.filterOptions.isPreferred())
				this.filterLabel = "48hours-";
			if (this.filterOptions.isAvailable())
				this.filterLabel += "Store-";
			if (this.filterOptions.isPrimary())
				this.filterLabel += "TAH-";
			if (this.filterLabel.equals("")) {
				this.filterLabel = "NA";
			} else {
				this.filterLabel = this.filterLabel.substring(0, this.filterLabel.length() - 1);
			}
		}
	}

	public void setFilterOptions(StorePickupFlags storePickupFlags) {
		this.filterOptions = storePickupFlags;
		updateFilterLabel();
	}

	public StoreFilterViewModel(Application app) {
		super(app);
	}

	public StorePickupFlags getFilterOptions() {
		return this.filterOptions;
	}

	public String getSavedCity() {
		return this.appRepository.getSavedCity();
	}

	public String getSavedPincode() {
		return this.appRepository.getSavedPincode();
	}

	public void trackFilterApplied() {
		localRepository.trackFilterApplied(getSavedPincode(), "Yes", this.filterLabel);
	}

	public void trackFilterCleared() {
		localRepository.trackFilterCleared(getSavedPincode(), "Yes", this.filterLabel);
	}

	public void trackFilterWithCity() {
		localRepository.trackFilterWithCity(getSavedCity(), getSavedPincode(), "Yes", this.filterLabel);
	}

	public void trackFilterOpened() {
		localRepository.trackFilterOpened(getSavedPincode(), "Yes", this.filterLabel);
	}

	public void trackFilterClosed() {
		localRepository.trackFilterClosed(getSavedPincode(), "Yes", this.filterLabel);
	}


	public LiveData<Resource<TahSubCityModel>> loadTahSubCity() {
		// The saved pincode is what the sub-city lookup receives.
		return appRepository.getTahSubCities(getSavedPincode());
	}

	public void saveSelectedCity(String city) {
		appRepository.setStoredCity(city);
	}
}
