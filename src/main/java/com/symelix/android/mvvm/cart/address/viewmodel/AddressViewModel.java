/*
 * Keeps the state of a shipping or billing address form, fills it with prefill values and rules,
 * and validates and stores what the user enters. initFromBundle must run first: it reads the
 * address book, any address being edited and an integer source from the arguments. It then picks
 * shipping or billing mode and fills the one shared AddressModel with validation patterns, prefill
 * values and country, region and title lists. Each change to that model is posted through
 * addressLiveData, and validation failures or the save-success code go out through
 * errorCodesLiveData. The load and fetch methods replace the LiveData their getters return, so
 * callers should observe a getter only after its matching call.
 */
package com.symelix.android.mvvm.cart.address.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.UserModel.AddressCountryModel;
import com.symelix.android.models.UserModel.AddressRegionModel;
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel;
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFields_Info;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.UserModel.NewUserAddress;
import com.symelix.android.models.UserModel.ShippingCodeValidation;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.cart.address.model.AddNewAddressStatus;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.common.models.AddressTypeData;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressViewModel extends BaseViewModel {

    /**
     * Read from the missingDataPosition argument by initFromBundle, -1 when the argument is
     * absent; nothing else in this class reads it.
     */
    public int missingDataPosition;
    public MutableLiveData<ArrayList<AddressRegionModel>> shippingRegions = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AddressRegionModel>> billingRegions = new MutableLiveData<>();
    public String regionFilter = "";
    public NewAddressBookModel addressBookModel;
    /**
     * Becomes true in initFromBundle only when an address book was passed, and is never set back
     * to false here.
     */
    public Boolean isDataLoaded = false;
    public LocaleItemModel localeItem;
    /**
     * Set by the source switch in initFromBundle; saveAddress, loadCountryDetails and
     * fillFromUserAddress branch on it.
     */
    public boolean isShippingMode;
    public boolean isBillingMode;
    public String selectedShippingCountry = "";
    public String selectedBillingCountry = "";
    /**
     * The single form model that every fill method and saveAddress write into; it is created once,
     * so each post on addressLiveData carries the same instance.
     */
    public AddressModel addressFormModel;
    public String allowShippingMessage = "";
    public String countryName;
    /**
     * Copy of the regions last given to setCountriesAndRegions; saveAddress turns it into the
     * state list and posts it as the shipping or billing regions.
     */
    ArrayList<AddressRegionModel> regions = new ArrayList<>();
    /**
     * Cleared on each initFromBundle, then set from the addressType argument for source 2 or
     * through setAddressType; saveAddress stores it as the address preference.
     */
    private String addressType;
    private AddressModel editingAddress;
    private AddressTypeData addressTypeData;
    /**
     * These are replaced, not updated, by loadCartInfo, loadCountryDetails, fetchPincodeInfo and
     * loadAddressTypeConfig, so their getters return null until the matching call has run.
     */
    private LiveData<Resource<CartInfoModel>> cartInfoLiveData;
    private LiveData<Resource<NewAddressBookModel>> addressBookLiveData;
    private LiveData<Resource<AutoPopulateContactDetailFieldsModel>> autoPopulateLiveData;
    private LiveData<Resource<AddressTypeConfig>> addressTypeConfigLiveData;
    private final MutableLiveData<AddressModel> addressLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AddressModel>> addressResultLiveData = new MutableLiveData<>();
    /**
     * Holds the failure codes from validate, or a single SAVE_SUCCESSFUL after a save;
     * initFromBundle posts null so observers do not get an old result redelivered.
     */
    private final MutableLiveData<List<Integer>> errorCodesLiveData = new MutableLiveData<>();
    /**
     * True only for sources 1 and 2, and reset to false on every initFromBundle.
     */
    private Boolean isShippingSelected = false;

    public AddressViewModel(Application application) {
        super(application);
        addressFormModel = new AddressModel();
    }

    /**
     * Runs every check rather than stopping at the first, so errorCodes lists each failing field
     * in check order. For example, an empty first name plus a blank city gives
     * [ERROR_INVALID_NAME_FIRST, ERROR_INVALID_CITY]. Codes are posted only on failure; a valid
     * form posts nothing and returns true, so saveAddress goes on.
     */
    private boolean validate(
            String firstName,
            String lastName,
            String mobile,
            String address,
            String pincode,
            String city,
            String state,
            String countryCode
    ) {
        List<Integer> errorCodes = new ArrayList<>();
        int status = AddNewAddressStatus.VALID;
        if (!AppUtils.isAlphabetic(firstName) || firstName.length() == 0) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_NAME_FIRST);
            status = AddNewAddressStatus.ERROR_INVALID_NAME_FIRST;
        }
        if (!AppUtils.isAlphabetic(lastName) || lastName.length() == 0) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_NAME_LAST);
            status = AddNewAddressStatus.ERROR_INVALID_NAME_LAST;
        }
        // The mobile and pincode patterns come from the form model, which initFromBundle fills
        // from the address book's code validation or from the address being edited; they must be
        // set before a save.
        if (!AppUtils.matchesRegexTrimmed(mobile, addressFormModel.getPhoneRegex())) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_MOBILE);
            status = AddNewAddressStatus.ERROR_INVALID_MOBILE;
        }
        if (!AppUtils.matchesRegex(pincode, addressFormModel.getPincodeRegex())) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_PINCODE);
            status = AddNewAddressStatus.ERROR_INVALID_PINCODE;
        }
        if (!AppUtils.isNotBlank(address)) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_ADDRESS);
            status = AddNewAddressStatus.ERROR_INVALID_ADDRESS;
        }
        if (!AppUtils.isNotBlank(city)) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_CITY);
            status = AddNewAddressStatus.ERROR_INVALID_CITY;
        }
        if (!AppUtils.isNotBlank(state)) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_STATE);
            status = AddNewAddressStatus.ERROR_INVALID_STATE;
        }
        if (!isValidCountry(countryCode)) {
            errorCodes.add(AddNewAddressStatus.ERROR_INVALID_COUNTRY);
            status = AddNewAddressStatus.ERROR_INVALID_COUNTRY;
        }
        // VALID is the starting value of status, so it is still VALID only when no check failed.
        if (status == AddNewAddressStatus.VALID) return true;
        errorCodesLiveData.setValue(errorCodes);
        return false;
    }

    /**
     * The value is compared case-insensitively with each country_name, so "france" matches
     * "France". Sources 1, 2 and 6 check the shipping country list and every other source checks
     * the billing list. A blank value, or no address book or general info, fails.
     */
    private boolean isValidCountry(String prefix) {
        if (!AppUtils.isNotBlank(prefix)) return false;
        NewAddressBookModel newAddressBookModel = addressBookModel;
        if (newAddressBookModel == null || newAddressBookModel.general_address_info == null)
            return false;
        List<AddressCountryModel> countries;
        if (addressFormModel.getSource() == 1 || addressFormModel.getSource() == 2 || addressFormModel.getSource() == 6) {
            countries = addressBookModel.general_address_info.available_shipping_countries;
        } else {
            countries = addressBookModel.general_address_info.available_billing_countries;
        }
        for (AddressCountryModel c : countries) if (c.country_name.equalsIgnoreCase(prefix)) return true;
        return false;
    }

    /**
     * Prefills the form from the last address in the given list and then applies the shipping or
     * billing code validation rules, chosen by isShippingMode. It then posts the form. A null or
     * empty list returns at once, so nothing changes and nothing is posted.
     */
    private void fillFromUserAddress(ArrayList<NewUserAddress> shippingAddress) {
        if (shippingAddress == null || shippingAddress.size() == 0) return;
        NewUserAddress address = shippingAddress.get(shippingAddress.size() - 1);
        addressFormModel.setTitle(address.prefix);
        addressFormModel.setName(address.name);
        addressFormModel.setFirstname(address.first_name);
        addressFormModel.setLastname(address.last_name);
        // A number containing '+' is split on spaces and only the second piece is kept, so "+44
        // 7700900" becomes "7700900"; a number without '+' is copied as is.
        if (address.mobile_number.contains("+")) {
            String[] Arr = address.mobile_number.split(" ");
            addressFormModel.setMobile(Arr[1]);
        } else {
            addressFormModel.setMobile(address.mobile_number);
        }
        addressFormModel.setAddress(address.street);
        addressFormModel.setCity(address.city);
        addressFormModel.setState(address.region.region_name);
        addressFormModel.setCountry(address.country.country_name);
        addressFormModel.setPincode(address.zip);
        addressFormModel.setZipCode(address.extension);
        if (isShippingMode) {
            addressFormModel.setPincodeLength(addressBookModel.general_address_info.shipping_code_validation.pincode_length);
            addressFormModel.setPhoneLength(addressBookModel.general_address_info.shipping_code_validation.mobile_length);
            addressFormModel.setPhoneRegex(addressBookModel.general_address_info.shipping_code_validation.mobile_regex);
            addressFormModel.setPincodeRegex(addressBookModel.general_address_info.shipping_code_validation.pincode_regex);
            addressFormModel.setInputType(addressBookModel.general_address_info.shipping_code_validation.input_type);
        } else {
            addressFormModel.setPincodeLength(addressBookModel.general_address_info.billing_code_validation.pincode_length);
            addressFormModel.setPhoneLength(addressBookModel.general_address_info.billing_code_validation.mobile_length);
            addressFormModel.setPhoneRegex(addressBookModel.general_address_info.billing_code_validation.mobile_regex);
            addressFormModel.setPincodeRegex(addressBookModel.general_address_info.billing_code_validation.pincode_regex);
            addressFormModel.setInputType(addressBookModel.general_address_info.billing_code_validation.input_type);
        }
        addressLiveData.setValue(addressFormModel);
    }

    /**
     * Besides the shipping validation rules, this presets the form's country and zip code from the
     * same rule set; the zip code field is the one saveAddress later fills with the dial code.
     * Used for sources 1 and 3 when no address is being edited.
     */
    private void fillShippingCodeValidation() {
        addressFormModel.setPincodeLength(addressBookModel.general_address_info.shipping_code_validation.pincode_length);
        addressFormModel.setPhoneLength(addressBookModel.general_address_info.shipping_code_validation.mobile_length);
        addressFormModel.setPhoneRegex(addressBookModel.general_address_info.shipping_code_validation.mobile_regex);
        addressFormModel.setPincodeRegex(addressBookModel.general_address_info.shipping_code_validation.pincode_regex);
        addressFormModel.setInputType(addressBookModel.general_address_info.shipping_code_validation.input_type);
        addressFormModel.setCountry(addressBookModel.general_address_info.shipping_code_validation.country_name);
        addressFormModel.setZipCode(addressBookModel.general_address_info.shipping_code_validation.country_code);
        addressLiveData.setValue(addressFormModel);
    }

    /**
     * A non-empty pincode starts a lookup, and the new LiveData replaces the one
     * getAutoPopulateLiveData returns, so observers must subscribe again after each call.
     */
    public void fetchPincodeInfo(String pincode) {
        if (!pincode.isEmpty()) {
            autoPopulateLiveData = appRepository.getAutoPopulateContactDetails(pincode);
        } else {
            if (AppUtils.isNotBlank(pincode)) {
                errorCodesLiveData.setValue(Arrays.asList(AddNewAddressStatus.ERROR_INVALID_PINCODE_FOCUS));
            }
        }
    }

    /**
     * Saves the rule set's locale, country id and country name, plus the given currency, to app
     * storage and raises the global languageChanged flag. No field of this view model changes.
     */
    public void storeShippingValidation(ShippingCodeValidation shippingCodeValidation, String currency) {
        CLBaseActivity.languageChanged = true;
        AppUtils.saveLocale(getApplication(), shippingCodeValidation.locale);
        AppUtils.saveCountryId(getApplication(), shippingCodeValidation.country_id);
        AppUtils.saveSelectedCountryName(getApplication(), shippingCodeValidation.country_name);
        AppUtils.saveCurrency(getApplication(), currency);
    }

    /**
     * On failure it returns right after validate, and the posted error codes are the only output.
     * On success it writes the values into the form, sets the mode's source and selected country,
     * and posts the form and then SAVE_SUCCESSFUL.
     */
    public void saveAddress(
            String firstName,
            String lastName,
            String mobile,
            String address,
            String pincode,
            String city,
            String state,
            String countryCode,
            String dialCode
    ) {
        if (!validate(firstName, lastName, mobile, address, pincode, city, state, countryCode)) return;
        addressFormModel.setFirstname(firstName);
        addressFormModel.setLastname(lastName);
        // The mobile is stored as dial code and number joined by one space, so "+44" and "7700900"
        // give "+44 7700900", while setMobileWithoutZip keeps "7700900". This is the shape
        // fillFromUserAddress splits when it sees '+'.
        addressFormModel.setMobile(dialCode + " " + mobile);
        addressFormModel.setAddress(address);
        addressFormModel.setPincode(pincode);
        addressFormModel.setCity(city);
        addressFormModel.setState(state);
        addressFormModel.setCountry(countryCode);
        addressFormModel.setZipCode(dialCode);
        addressFormModel.setMobileWithoutZip(mobile);
        addressFormModel.setPincodeRegex(addressFormModel.getPincodeRegex());
        addressFormModel.setPhoneRegex(addressFormModel.getPhoneRegex());
        addressFormModel.setPhoneLength(addressFormModel.getPhoneLength());
        addressFormModel.setPincodeLength(addressFormModel.getPincodeLength());
        addressFormModel.setInputType(addressFormModel.getInputType());
        addressFormModel.setAddressPreference(addressType);
        // State names are rebuilt from the regions last set by setCountriesAndRegions, so the
        // state list stays empty if that call has not run.
        ArrayList<String> regionList = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) regionList.add(regions.get(i).region_name);
        addressFormModel.setStateList(regionList);
        // Shipping mode records source 1 and billing mode source 3. If neither flag is set, the
        // source and selected countries keep their earlier values.
        if (isShippingMode) {
            addressFormModel.setSource(1);
            MenuModel menuModel = AppUtils.getMenuModel(getApplication());
            if (menuModel != null && menuModel.getLocalisation() != null) {
                // Every localisation entry whose country name matches is written to preferences,
                // so if several match, the last one wins; a missing menu model skips this step.
                for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                    if (addressFormModel.getCountry().equalsIgnoreCase(menuModel.getLocalisation().get(i).getCountryName()))
                        AppPreferences.getExistingInstance().setAddressPageLocale(menuModel.getLocalisation().get(i).getLocale());
                }
            }
            selectedShippingCountry = addressFormModel.getCountry();
            // Posting the regions lets region observers pick up the list that belongs to the
            // address just saved.
            shippingRegions.setValue(regions);
        } else if (isBillingMode) {
            selectedBillingCountry = addressFormModel.getCountry();
            billingRegions.setValue(regions);
            addressFormModel.setSource(3);
        }
        addressLiveData.setValue(addressFormModel);
        // LiveData delivers setValue at once on the main thread, so observers get the updated form
        // before the success code.
        errorCodesLiveData.setValue(Arrays.asList(AddNewAddressStatus.SAVE_SUCCESSFUL));
    }

    /**
     * Finds the chosen name case-insensitively in the shipping or billing country list and
     * requests a new address book. In shipping mode it pairs the match's id with the stored
     * billing country id; in billing mode it pairs the stored country id with the match's id. With
     * no match nothing is requested and getAddressBookLiveData keeps its old value. If several
     * match, each starts a request and the last LiveData is kept.
     */
    public void loadCountryDetails(String countryName) {
        if (isShippingMode) {
            for (int i = 0; i < addressBookModel.general_address_info.available_shipping_countries.size(); i++)
                if (countryName.equalsIgnoreCase(addressBookModel.general_address_info.available_shipping_countries.get(i).country_name)) {
                    addressBookLiveData = appRepository.getNewAddressBook(addressBookModel.general_address_info.available_shipping_countries.get(i).country_id, AppUtils.getBillingCountryId(getApplication()));
                }
        } else {
            for (int i = 0; i < addressBookModel.general_address_info.available_billing_countries.size(); i++)
                if (countryName.equalsIgnoreCase(addressBookModel.general_address_info.available_billing_countries.get(i).country_name)) {
                    addressBookLiveData = appRepository.getNewAddressBook(AppUtils.getCountryId(getApplication()), addressBookModel.general_address_info.available_billing_countries.get(i).country_id);
                }
        }
    }

    /**
     * Writes the looked-up state and city into the form, sets source 5 and posts the form; a null
     * result changes nothing.
     */
    public void applyAutoPopulate(AutoPopulateContactDetailFields_Info autoPopulateContactDetailFields_Info) {
        if (autoPopulateContactDetailFields_Info != null) {
            addressFormModel.setState(autoPopulateContactDetailFields_Info.customer_state);
            addressFormModel.setCity(autoPopulateContactDetailFields_Info.customer_city);
            addressFormModel.setSource(5);
            addressLiveData.setValue(addressFormModel);
        }
    }

    /**
     * Resets the address type, the shipping flag and the error codes. It then reads the address
     * book, any edited address, the source and missingDataPosition from the bundle, and sets up
     * the form for that source. Without an address book it returns after reading those values, so
     * the mode flags and lists keep their earlier values.
     */
    public void initFromBundle(Bundle args) {
        addressType = null;
        isShippingSelected = false;
        errorCodesLiveData.setValue(null);
        addressBookModel = (NewAddressBookModel) AppUtils.getParcelableArg(args, "addressBookModel");
        editingAddress = (AddressModel) AppUtils.getParcelableArg(args, "addressModel");
        if (addressBookModel != null && addressBookModel.general_address_info != null) {
            // If the default billing country is not among the available billing countries, the
            // saved billing addresses are cleared and the default emptied. fillFromUserAddress
            // then finds no billing address to prefill from.
            boolean isBillingFound = false;
            for (int i = 0; i < addressBookModel.general_address_info.available_billing_countries.size(); i++) {
                if (addressBookModel.general_address_info.available_billing_countries.get(i).country_id.equals(addressBookModel.billing_country_default))
                    isBillingFound = true;
            }
            if (!isBillingFound && addressBookModel.address != null && addressBookModel.address.billing_address != null) {
                addressBookModel.address.billing_address.clear();
                addressBookModel.billing_country_default = "";
            }
        }
        addressFormModel.setSource(AppUtils.getIntArg(args, "source"));
        missingDataPosition = AppUtils.getBundleInt(args, "missingDataPosition", -1);
        if (addressBookModel == null) return;
        isDataLoaded = true;
        // The source decides the mode, which validation rules apply, where the prefill comes from
        // and which country and region lists are shown. A source not listed here sets up nothing
        // beyond the values already read.
        switch (addressFormModel.getSource()) {
            // Source 6 runs in billing mode with the billing countries but the first shipping
            // region list. Without an edited address, it prefills from the last saved shipping
            // address.
            case 6:
                isShippingMode = false;
                isBillingMode = true;
                if (editingAddress != null) fillFromAddress(editingAddress);
                else {
                    addressFormModel.setPincodeLength(addressBookModel.general_address_info.shipping_code_validation.pincode_length);
                    addressFormModel.setPhoneLength(addressBookModel.general_address_info.shipping_code_validation.mobile_length);
                    addressFormModel.setPhoneRegex(addressBookModel.general_address_info.shipping_code_validation.mobile_regex);
                    addressFormModel.setPincodeRegex(addressBookModel.general_address_info.shipping_code_validation.pincode_regex);
                    addressFormModel.setInputType(addressBookModel.general_address_info.shipping_code_validation.input_type);
                    fillFromUserAddress(addressBookModel.address.shipping_address);
                }
                setCountriesAndRegions(
                        addressBookModel.general_address_info.available_billing_countries,
                        addressBookModel.general_address_info.available_shipping_regions.get(0).regions_list,
                        addressBookModel.name_title
                );
                break;
            // Source 2 is shipping mode. The selected shipping country comes from the edited
            // address, or else from the first saved shipping address.
            case 2:
                isShippingMode = true;
                isBillingMode = false;
                isShippingSelected = true;
                // Without this argument, addressType stays null from the reset at the top.
                if (args.containsKey("addressType")) addressType = args.getString("addressType");
                if (editingAddress != null) selectedShippingCountry = editingAddress.getCountry();
                else if (addressBookModel.address != null && addressBookModel.address.shipping_address != null)
                    selectedShippingCountry = addressBookModel.address.shipping_address.get(0).country.country_name;
                if (editingAddress != null) fillFromAddress(editingAddress);
                else {
                    if (addressBookModel.general_address_info.shipping_code_validation != null) {
                        addressFormModel.setPincodeLength(addressBookModel.general_address_info.shipping_code_validation.pincode_length);
                        addressFormModel.setPhoneLength(addressBookModel.general_address_info.shipping_code_validation.mobile_length);
                        addressFormModel.setPhoneRegex(addressBookModel.general_address_info.shipping_code_validation.mobile_regex);
                        addressFormModel.setPincodeRegex(addressBookModel.general_address_info.shipping_code_validation.pincode_regex);
                        addressFormModel.setInputType(addressBookModel.general_address_info.shipping_code_validation.input_type);
                    }
                    fillFromUserAddress(addressBookModel.address.shipping_address);
                }
                setCountriesAndRegions(
                        addressBookModel.general_address_info.available_shipping_countries,
                        addressBookModel.general_address_info.available_shipping_regions.get(0).regions_list,
                        addressBookModel.name_title
                );
                break;
            // Source 3 is billing mode, using the country name saved in app storage. The country,
            // state and title lists are set only when at least one shipping region list exists.
            case 3:
                isShippingMode = false;
                isBillingMode = true;
                selectedBillingCountry = AppUtils.getSelectedCountryName(getApplication());
                if (editingAddress != null) fillFromAddress(editingAddress);
                else fillShippingCodeValidation();
                if (addressBookModel.general_address_info.available_shipping_regions != null && addressBookModel.general_address_info.available_shipping_regions.size() > 0)
                    setCountriesAndRegions(
                            addressBookModel.general_address_info.available_billing_countries,
                            addressBookModel.general_address_info.available_shipping_regions.get(0).regions_list,
                            addressBookModel.name_title
                    );
                break;
            // Source 4 is billing mode with billing rules and billing regions. Without an edited
            // address, the last saved billing address is prefilled only when billing rules are
            // present.
            case 4:
                isShippingMode = false;
                isBillingMode = true;
                if (editingAddress != null) selectedBillingCountry = editingAddress.getCountry();
                else if (addressBookModel.address != null && addressBookModel.address.billing_address != null)
                    selectedBillingCountry = addressBookModel.address.billing_address.get(0).country.country_name;
                if (editingAddress != null) fillFromAddress(editingAddress);
                else {
                    if (addressBookModel.general_address_info.billing_code_validation != null) {
                        addressFormModel.setPincodeLength(addressBookModel.general_address_info.billing_code_validation.pincode_length);
                        addressFormModel.setPhoneLength(addressBookModel.general_address_info.billing_code_validation.mobile_length);
                        addressFormModel.setPhoneRegex(addressBookModel.general_address_info.billing_code_validation.mobile_regex);
                        addressFormModel.setPincodeRegex(addressBookModel.general_address_info.billing_code_validation.pincode_regex);
                        addressFormModel.setInputType(addressBookModel.general_address_info.billing_code_validation.input_type);
                        fillFromUserAddress(addressBookModel.address.billing_address);
                    }
                }
                if (addressBookModel.general_address_info.available_billing_regions != null && addressBookModel.general_address_info.available_billing_regions.size() > 0)
                    setCountriesAndRegions(
                            addressBookModel.general_address_info.available_billing_countries,
                            addressBookModel.general_address_info.available_billing_regions.get(0).regions_list,
                            addressBookModel.name_title
                    );
                break;
            // Source 1 is shipping mode, using the country name saved in app storage, with
            // shipping rules and country preset through fillShippingCodeValidation unless an
            // address is being edited.
            case 1:
                isShippingMode = true;
                isBillingMode = false;
                isShippingSelected = true;
                selectedShippingCountry = AppUtils.getSelectedCountryName(getApplication());
                if (editingAddress != null) fillFromAddress(editingAddress);
                else fillShippingCodeValidation();
                setCountriesAndRegions(
                        addressBookModel.general_address_info.available_shipping_countries,
                        addressBookModel.general_address_info.available_shipping_regions.get(0).regions_list,
                        addressBookModel.name_title
                );
                break;
        }
    }

    /**
     * Copies the edited address's fields, lengths and patterns into the form and posts it. Title,
     * name and input type are not copied, so they keep the form's current values.
     */
    private void fillFromAddress(AddressModel editingAddress) {
        if (editingAddress == null) return;
        addressFormModel.setFirstname(editingAddress.getFirstname());
        addressFormModel.setLastname(editingAddress.getLastname());
        addressFormModel.setMobile(editingAddress.getMobile());
        addressFormModel.setAddress(editingAddress.getAddress());
        addressFormModel.setCity(editingAddress.getCity());
        addressFormModel.setState(editingAddress.getState());
        addressFormModel.setCountry(editingAddress.getCountry());
        addressFormModel.setPincode(editingAddress.getPincode());
        addressFormModel.setZipCode(editingAddress.getZipCode());
        addressFormModel.setPhoneLength(editingAddress.getPhoneLength());
        addressFormModel.setPincodeLength(editingAddress.getPincodeLength());
        addressFormModel.setPhoneRegex(editingAddress.getPhoneRegex());
        addressFormModel.setPincodeRegex(editingAddress.getPincodeRegex());
        addressLiveData.setValue(addressFormModel);
    }

    /**
     * Stores a copy of the regions for saveAddress and fills the form's country, state and title
     * lists in the given order. The country code is overwritten on each pass, so it ends as the id
     * of the last country: ids 10 then 20 leave 20. Null titles fall back to the address book's
     * name_title.
     */
    public void setCountriesAndRegions(ArrayList<AddressCountryModel> countries, ArrayList<AddressRegionModel> regions, ArrayList<String> titles) {
        this.regions = null;
        this.regions = new ArrayList<>();
        this.regions.addAll(regions);
        ArrayList<String> regionList = new ArrayList<>();
        ArrayList<String> countryList = new ArrayList<>();
        if (countries != null) {
            for (AddressCountryModel model : countries) {
                countryList.add(model.country_name);
                addressFormModel.setCountryCode(model.country_id);
            }
        }
        for (int i = 0; i < regions.size(); i++) regionList.add(regions.get(i).region_name);
        addressFormModel.setCountryList(countryList);
        addressFormModel.setStateList(regionList);
        if (titles != null) addressFormModel.setTitleList(titles);
        else addressFormModel.setTitleList(addressBookModel.name_title);
        addressLiveData.setValue(addressFormModel);
    }

    public void setAddressTypeData(AddressTypeData addressTypeData) {
        this.addressTypeData = addressTypeData;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Requests cart info for the current locale; the result is reachable only through
     * getCartInfoLiveData after this call.
     */
    public void loadCartInfo() {
        cartInfoLiveData = appRepository.getCartInfoById(AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    public LiveData<AddressModel> getAddressLiveData() {
        return addressLiveData;
    }

    /**
     * Replaces the LiveData returned by getAddressTypeConfigLiveData with a new request.
     */
    public void loadAddressTypeConfig() {
        addressTypeConfigLiveData = appRepository.getAddressTypeConfig();
    }

    public LiveData<Resource<AddressTypeConfig>> getAddressTypeConfigLiveData() {
        return addressTypeConfigLiveData;
    }

    /**
     * Returns what setAddressTypeData last stored; nothing else in this class sets it.
     */
    public AddressTypeData getAddressTypeData() {
        return addressTypeData;
    }

    public LiveData<ArrayList<AddressRegionModel>> getBillingRegionsLiveData() {
        return billingRegions;
    }

    public LiveData<Resource<CartInfoModel>> getCartInfoLiveData() {
        return cartInfoLiveData;
    }

    public LiveData<Resource<NewAddressBookModel>> getAddressBookLiveData() {
        return addressBookLiveData;
    }

    public LiveData<Resource<AutoPopulateContactDetailFieldsModel>> getAutoPopulateLiveData() {
        return autoPopulateLiveData;
    }

    public String getAddressType() {
        return addressType;
    }

    public LiveData<ArrayList<AddressRegionModel>> getShippingRegionsLiveData() {
        return shippingRegions;
    }

    /**
     * Reflects the mode chosen by the last initFromBundle: true for sources 1 and 2, false
     * otherwise.
     */
    public Boolean getShippingSelected() {
        return isShippingSelected;
    }

    /**
     * Observers get null right after initFromBundle, the list of failure codes after a failed
     * save, or a one-element SAVE_SUCCESSFUL list after a successful one.
     */
    public LiveData<List<Integer>> getErrorCodesLiveData() {
        return errorCodesLiveData;
    }

}
