/*
 * Holds the state of the pincode entry flow: the typed and saved pincode, the location lookup, the
 * store selection and the values its analytics events carry. validatePincode grades the input and,
 * when it is valid, starts a store pickup request. startLocationLookup wires up a PincodeLocator
 * whose callback, onPincodeFound, posts a pincode derived from the device's last known location.
 * Store ids and names are collected in memory through the add and remove methods and persisted
 * separately through saveStoreIds and saveStoreSummary. Most tracking methods combine their
 * arguments with fields set earlier, so the setters and updateFlags must run first for the events
 * to carry current values.
 */
package com.symelix.android.mvvm.storepickup.viewmodel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupResponse;
import com.symelix.android.mvvm.util.PincodeLocator;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public class PincodeViewModel extends BaseViewModel implements PincodeLocator.PincodeCallback {
	MutableLiveData<String> pincodeLiveData;
	PincodeLocator pincodeLocator;
	Dialog loadingDialog;
	String trackingSource;
	private double latitude = 0.0D;
	private double longitude = 0.0D;
	String city;
	String listingType;
	String storeFilter;
	String storeTypeLabel;
	ArrayList<Integer> selectedStoreIds;
	ArrayList<String> selectedStoreNames;
	boolean locationFlag;
	boolean pincodeFlag;
	boolean cartFlag;
	int selectedOption;
	String storeIds;
	String pincodeMode;
	String pincodeInput;
	String pincodeAvailability;
	MutableLiveData<Integer> pincodeStatus;
	LiveData<Resource<StorePickupResponse>> storesLiveData;
	String locationType;
	String storeLabel;
	// What the pincode screen was opened with (its arguments)
	String sku;
	String requestFor;
	String pageType;
	String sourceTab;
	String pageTitle;
	String pageCategory;
	String dateFor;
	boolean fromPdPage;
	boolean eddOrTahClick;
	/**
	 * -1 means no tile position has been set.
	 */
	int tilePosition = -1;

	/**
	 * Builds a summary from the search results, overwriting storeTypeLabel. Results store 3 and
	 * 48hour_delivery 2 give "Available in Store:3;Fast Delivery:2", and only try_at_home 1 gives
	 * ";Try@Home:1". Unknown types add nothing. It needs non-null flags even though it reads only
	 * the search results, and returns null otherwise.
	 */
	public String buildStoreSummary(StorePickupResponse storePickupResponse) {
		if (storePickupResponse != null && storePickupResponse.getFlags() != null) {
			this.storeTypeLabel = "";
			for (int i = 0; i < storePickupResponse.getSearchResults().size(); i++) {
				String type = storePickupResponse.getSearchResults().get(i).getType();
				int count = storePickupResponse.getSearchResults().get(i).getCount();
				switch (type) {
					case "store":
						this.storeTypeLabel += "Available in Store:" + count;
						break;
					case "48hour_delivery":
						this.storeTypeLabel += ";Fast Delivery:" + count;
						break;
					case "try_at_home":
						this.storeTypeLabel += ";Try@Home:" + count;
						break;
				}
			}
			return this.storeTypeLabel;
		}
		return null;
	}

	/**
	 * Joins names with commas, with none after the last, so ["A","B"] gives "A,B". An empty list
	 * returns "". "AllStores" replaces the text only when the text is still empty after a step,
	 * which happens for a list holding a single empty name.
	 */
	public String joinSelectedStores() {
		String joinedNames = "";
		for (int i = 0; i < this.selectedStoreNames.size(); i++) {
			joinedNames = joinedNames + this.selectedStoreNames.get(i);
			if (i != this.selectedStoreNames.size() - 1)
				joinedNames = joinedNames + ",";
			if (joinedNames.equals(""))
				joinedNames = "AllStores";
		}
		return joinedNames;
	}

	public String getPincodeValue() {
		String savedPincode = this.appRepository.getSavedPincode();
		// None saved (null), or a saved "0", means no pincode and is reported as "".
		if (savedPincode == null || savedPincode.equals("0"))
			return "";
		return savedPincode;
	}

	public void onTahSubCityLoaded(Resource<TahSubCityModel> resource, String locationType, String trackingSource) {
		// Only SUCCESS is acted on: the sub-city is saved and then tracked with the given location
		// type and source.
		switch (resource.status) {
			case SUCCESS:
				this.appRepository.saveTahSubCity(resource.data.subcity);
				this.localRepository.trackTahSubCity(resource.data.subcity, locationType, trackingSource);
				break;
		}
	}

	public void onTahCartLoaded(Resource<TahCartModel> resource, String trackingSource, String locationType) {
		switch (resource.status) {
			case SUCCESS:
				// Popup info and custom data must both be present. The custom value is then saved,
				// the size of the popup's product list is saved as the item count, and the popup's
				// sub-city is tracked.
				if (resource.data.getTahPopupInfo() != null && resource.data.getTahCustomData() != null) {
					this.appRepository.saveTahCustomValue(resource.data.getTahCustomData());
					this.appRepository.saveTahItemCount(resource.data.getTahPopupInfo().getTahProductList().size());
					this.localRepository.trackTahSubCity(resource.data.getTahPopupInfo().getSubcity(), locationType, trackingSource);
				}
				break;
		}
	}

	public void trackPincodeEntry(String pincodeEntry, String pincodeInput, String pincodeMode, String source) {
		// Sends both the pincodeMode field set by updateFlags and the pincodeMode argument, along
		// with the normalised saved pincode and the stored pincode status.
		this.localRepository.trackPincodeEntry(getPincodeValue(), this.pincodeMode, this.locationType, pincodeEntry, pincodeInput, pincodeMode, this.storeLabel, AppPreferences.getExistingInstance().getPincodeStatus(), source);
	}

	public PincodeViewModel(Application app) {
		super(app);
		// Defaults of "", and "all" for the filter, keep these tracked strings non-null. sku and
		// the other screen-argument fields start as null.
		this.storeTypeLabel = "";
		this.selectedStoreIds = new ArrayList<>();
		this.selectedStoreNames = new ArrayList<>();
		this.city = "";
		this.trackingSource = "";
		this.storeFilter = "all";
		this.locationType = "";
		this.pincodeAvailability = "";
		this.pincodeMode = "";
		this.pincodeInput = "";
		this.storeIds = "";
		this.pincodeFlag = false;
		this.storeLabel = "";
	}

	/**
	 * Each set flag adds a dash-ended part, and the trailing dash is then cut. Preferred plus
	 * primary gives "48hours-TAH-" and then "48hours-TAH". No flags set, or a missing response or
	 * flags object, gives "NA".
	 */
	public void setStoreSummary(StorePickupResponse storePickupResponse) {
		if (storePickupResponse != null && storePickupResponse.getFlags() != null) {
			this.storeTypeLabel = "";
			if (storePickupResponse.getFlags().isPreferred())
				this.storeTypeLabel = "48hours-";
			if (storePickupResponse.getFlags().isAvailable())
				this.storeTypeLabel += "Store-";
			if (storePickupResponse.getFlags().isPrimary())
				this.storeTypeLabel += "TAH-";
			if (this.storeTypeLabel.equals("")) {
				this.storeTypeLabel = "NA";
			} else {
				this.storeTypeLabel = this.storeTypeLabel.substring(0, this.storeTypeLabel.length() - 1);
			}
		} else {
			this.storeTypeLabel = "NA";
		}
	}

	public void requestLocationUpdates() {

		// Returns without any lookup when neither fine nor coarse location is granted. It never
		// requests permission itself.
		if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			return;
		}
		AppUtils.dismissDialog(loadingDialog);
		FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplication());
		// Uses the last known fix rather than fresh updates. A null location, when none is cached,
		// is ignored and no pincode is posted.
		fusedLocationClient.getLastLocation()
				.addOnSuccessListener(new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {
						if (location != null) {
							handleLocation(location);
						}
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Log.d("MapDemoActivity", "Error trying to get last GPS location");
						e.printStackTrace();
					}
				});
	}

	/**
	 * Forwards location changes to handleLocation. The status and provider callbacks do nothing.
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			handleLocation(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	/**
	 * Status codes are 0 for empty, 1 for fewer than 6 characters, 2 for anything that is not six
	 * digits starting with a non-zero digit, and 3 for valid. For example, "56001" gives 1,
	 * "012345" and "1234567" give 2, and "560001" gives 3. Only status 3 replaces storesLiveData.
	 * A new status LiveData is made on each call, so it must be fetched after this returns.
	 */
	public void validatePincode(String pincode, String locationType) {
		this.pincodeStatus = new MutableLiveData<>();
		if (pincode.equals("")) {
			this.pincodeStatus.setValue(0);
		} else if (pincode.length() < 6) {
			this.pincodeStatus.setValue(1);
		} else if (!pincode.matches("^[1-9][0-9]{5}$")) {
			this.pincodeStatus.setValue(2);
		} else {
			this.pincodeStatus.setValue(3);
			this.storesLiveData = this.appRepository.getStorePickupDetails(pincode, locationType);
		}
	}

	public void handleLocation(Location location) {
		if (location != null) {
			setLatitude(location.getLatitude());
			setLongitude(location.getLongitude());
			this.latitude = location.getLatitude();
			this.longitude = location.getLongitude();
			// pincodeLocator is created in startLocationLookup, which must run before any location
			// arrives here. The result comes back through onPincodeFound.
			this.pincodeLocator.fetchPincodeFromLocation(this.latitude, this.longitude);
		}
	}

	public MutableLiveData<String> startLocationLookup() {
		this.pincodeLocator = new PincodeLocator();
		// The locator is set up before the location request so the callback target exists when a
		// location arrives.
		this.pincodeLiveData = this.pincodeLocator.setup(this, getApplication());
		requestLocationUpdates();
		return this.pincodeLiveData;
	}

	public void updateFlags() {
		// Both values follow the normalised saved pincode: with none saved they are "No" and
		// "New", otherwise "Yes" and "Edit".
		if (getPincodeValue().equals("")) {
			this.pincodeAvailability = "No";
		} else {
			this.pincodeAvailability = "Yes";
		}
		if (getPincodeValue().equals("")) {
			this.pincodeMode = "New";
		} else {
			this.pincodeMode = "Edit";
		}
	}

	public ArrayList<Integer> loadSelectedStoreIds() {
		ArrayList<Integer> storeIds = new ArrayList<>();
		// Clears the in-memory selection but returns the saved ids rather than that list. The
		// listing type is "Edit" only when saved ids exist and are non-empty, and a null or empty
		// list gives "New".
		this.selectedStoreIds.clear();
		storeIds = this.appRepository.getStoredIds();
		if (storeIds != null && storeIds.size() == 0) {
			setListingType("New");
		} else if (storeIds != null && storeIds.size() > 0) {
			setListingType("Edit");
		} else {
			setListingType("New");
		}
		return storeIds;
	}

	public String getStoreTypeLabel() {
		return this.storeTypeLabel;
	}

	public String getTrackingSource() {
		return this.trackingSource;
	}

	public String getCity() {
		return this.city;
	}

	public String getLocationType() {
		return this.locationType;
	}

	public String getStoreIds() {
		return this.storeIds;
	}

	public String getPincodeMode() {
		return this.pincodeMode;
	}

	public String getPincodeInput() {
		return this.pincodeInput;
	}

	public String getStoreFilter() {
		return this.storeFilter;
	}

	public MutableLiveData<Integer> getPincodeStatusLiveData() {
		return this.pincodeStatus;
	}

	public boolean isCartFlag() {
		return this.cartFlag;
	}

	public LiveData<Resource<TahCartModel>> getTahCartLiveData(String locationType){
		return appRepository.getTahCart(locationType);
	}

	public void removeSelectedStoreId(int id) {
		// Integer.valueOf makes this remove by value, deleting the first matching id, rather than
		// by index.
		this.selectedStoreIds.remove(Integer.valueOf(id));
	}

	public void removeSelectedStore(String name) {
		this.selectedStoreNames.remove(name);
	}

	public void clearSelectedStores() {
		this.selectedStoreIds.clear();
		this.selectedStoreNames.clear();
	}

	public void trackStoresViewed() {
		this.localRepository.trackStoresViewed(getPincodeValue(), this.pincodeAvailability);
	}

	public void trackStoresSubmitted() {
		this.localRepository.trackStoresSubmitted(this.storeTypeLabel, getPincodeValue(), this.pincodeAvailability, this.locationType);
	}

	public void trackStoreAction(String pincodeInput, String action, String locationSource) {
		this.localRepository.trackStoreAction(pincodeInput, action, this.pincodeMode, this.locationType, locationSource);
	}

	public void clearStoreState() {
	}

	public void trackStoreChecked(boolean action, String store) {
		localRepository.trackStoreCheck(action, store);
	}

	public void trackStoreCleared() {
		localRepository.trackStoreSkip();
	}

	public void trackListingView(int totalStores, String isSubmit) {
		localRepository.trackListingView(getPincodeValue(), pincodeAvailability, this.storeTypeLabel, totalStores, listingType, isSubmit);
	}

	public void trackPincodeSearch(String pincodeInput, String pincodeType) {
		this.localRepository.trackPincodeSearch(pincodeInput, "Yes", pincodeType);
	}

	public void setStoreIds(String storeIds) {
		this.storeIds = storeIds;
	}

	public void setLocationFlag(boolean locationFlag) {
		this.locationFlag = locationFlag;
	}

	public void setPincodeFlag(boolean pincodeFlag) {
		this.pincodeFlag = pincodeFlag;
	}

	public void setCartFlag(boolean cartFlag) {
		this.cartFlag = cartFlag;
	}

	@Override
	public void onPincodeFound(String pincode) {
		// setValue must run on the main thread, so the locator has to call back there.
		this.pincodeLiveData.setValue(pincode);
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setPincodeInput(String pincodeInput) {
		this.pincodeInput = pincodeInput;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setStoreLabel(String storeLabel) {
		this.storeLabel = storeLabel;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setSelectedOption(int selectedOption) {
		this.selectedOption = selectedOption;
	}

	public void setStoreFilter(String storeFilter) {
		this.storeFilter = storeFilter;
	}

	public void addSelectedStoreId(int id) {
		// Duplicates are not checked, so adding an id twice keeps two entries.
		this.selectedStoreIds.add(Integer.valueOf(id));
	}

	public void clearSavedPincodeState() {
		this.appRepository.clearPincodeState();
	}

	/**
	 * True when store inventory ids are saved from an earlier store selection.
	 */
	public boolean hasInventory() {
		ArrayList<Integer> storeIds = this.appRepository.getStoredIds();
		return storeIds != null && storeIds.size() > 0;
	}

	/**
	 * True when the entered pincode is the one already saved.
	 */
	public boolean isPincodeSaved() {
		// Compares against the normalised value, so a saved "0" matches an empty input.
		return getPincodeValue().equals(this.pincodeInput);
	}

	public void clearCartIfPincodeChanged() {
		this.appRepository.clearCart();
	}

	public void saveStoreSummary(String storeNames) {
		this.appRepository.saveStoreName(storeNames);
	}

	public void addSelectedStore(String name) {
		this.selectedStoreNames.add(name);
	}

	public void saveStoreIds(ArrayList<Integer> selectedStoreIds) {
		this.appRepository.setStoredIds(selectedStoreIds);
	}

	public void clearStoresLiveData() {
		// Drops the reference, so getStoresLiveData returns null until validatePincode reaches
		// status 3 again.
		this.storesLiveData = null;
	}

	public void saveStoredPincode(String pincodeInput) {
		this.appRepository.saveStoredPincode(pincodeInput);
	}

	public void setTrackingSource(String trackingSource) {
		this.trackingSource = trackingSource;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public ArrayList<Integer> getSelectedStoreIds() {
		return this.selectedStoreIds;
	}

	public LiveData<Resource<StorePickupResponse>> getStoresLiveData() {
		return this.storesLiveData;
	}

	public boolean isLocationFlag() {
		return this.locationFlag;
	}

	public LiveData<Resource<TahSubCityModel>> getTahSubCityLiveData(String city) {
		return this.appRepository.getTahSubCities(city);
	}

	public boolean isPincodeFlag() {
		return this.pincodeFlag;
	}

	public String getSavedStoreList() {
		return this.appRepository.getSavedStoreList();
	}

	public Integer getSelectedOption() {
		return Integer.valueOf(this.selectedOption);
	}

	public void setListingType(String locationType) {
		this.listingType = locationType;
	}

	public void saveStoreCode(String code) {
		this.appRepository.saveStoreCode(code);
	}

	public String getSku() {
		return this.sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getRequestFor() {
		return this.requestFor;
	}

	public void setRequestFor(String requestFor) {
		this.requestFor = requestFor;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public String getSourceTab() {
		return this.sourceTab;
	}

	public void setSourceTab(String sourceTab) {
		this.sourceTab = sourceTab;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public void setPageCategory(String pageCategory) {
		this.pageCategory = pageCategory;
	}

	public void setDateFor(String dateFor) {
		this.dateFor = dateFor;
	}

	public void setFromPdPage(boolean fromPdPage) {
		this.fromPdPage = fromPdPage;
	}

	/**
	 * True when the screen was opened from a listing tile's delivery or try-at-home action, so a
	 * valid pincode goes straight back to that tile.
	 */
	public boolean isEddOrTahClick() {
		return this.eddOrTahClick;
	}

	public void setEddOrTahClick(boolean eddOrTahClick) {
		this.eddOrTahClick = eddOrTahClick;
	}

	public int getTilePosition() {
		return this.tilePosition;
	}

	public void setTilePosition(int tilePosition) {
		this.tilePosition = tilePosition;
	}

}
