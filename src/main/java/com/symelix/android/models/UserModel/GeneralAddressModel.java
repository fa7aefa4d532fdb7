/*
 * Holds the countries and per-country regions that are available for shipping and for billing, a
 * ShippingCodeValidation and an extension code for each side, and parcels them. Its four lookup
 * methods turn a country name into a country id, and a country id plus a region name into a region
 * id, so a caller looks up the country id first and passes it to the region lookup. Matching
 * ignores case, and a miss yields null.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GeneralAddressModel implements Parcelable {

    public ArrayList<AddressCountryModel> available_shipping_countries;
    public ArrayList<AvailableShippingRegionsModel> available_shipping_regions;
    public ArrayList<AddressCountryModel> available_billing_countries;
    public ArrayList<AvailableShippingRegionsModel> available_billing_regions;
    public ShippingCodeValidation shipping_code_validation;
    public ShippingCodeValidation billing_code_validation;
    public String shipping_extension_code;
    public String billing_extension_code;

    protected GeneralAddressModel(Parcel in) {
        available_shipping_countries = in.createTypedArrayList(AddressCountryModel.CREATOR);
        available_shipping_regions = in.createTypedArrayList(AvailableShippingRegionsModel.CREATOR);
        available_billing_countries = in.createTypedArrayList(AddressCountryModel.CREATOR);
        available_billing_regions = in.createTypedArrayList(AvailableShippingRegionsModel.CREATOR);
        shipping_code_validation = in.readParcelable(ShippingCodeValidation.class.getClassLoader());
        billing_code_validation = in.readParcelable(ShippingCodeValidation.class.getClassLoader());
        // The billing extension code is read before the shipping one, the same order writeToParcel
        // uses; swapping only one side would exchange the two values.
        billing_extension_code = in.readString();
        shipping_extension_code = in.readString();
    }

    public static final Creator<GeneralAddressModel> CREATOR = new Creator<GeneralAddressModel>() {
        @Override
        public GeneralAddressModel createFromParcel(Parcel in) {
            return new GeneralAddressModel(in);
        }

        @Override
        public GeneralAddressModel[] newArray(int size) {
            return new GeneralAddressModel[size];
        }
    };

    /**
     * Scans available_billing_countries in order and returns the id of the first entry whose name
     * matches ignoring case; for example "france" matches an entry named "France". Null entries
     * are skipped, and no match returns null.
     */
    public String findBillingCountryId(String country_name) {
        String id = null;
        for (AddressCountryModel model : available_billing_countries) {
            if (model != null && model.country_name.equalsIgnoreCase(country_name)) {
                id = model.country_id;
                break;
            }
        }
        return id;
    }

    /**
     * Returns the region_id of the first region whose name matches ignoring case, under an entry
     * whose country_code matches. If a country matches but none of its regions do, the search goes
     * on through later entries and ends with null.
     */
    public String findBillingRegionId(String country_id, String region_name) {
        String id = null;
        for (AvailableShippingRegionsModel model : available_billing_regions) {
            if (model.country_code.equalsIgnoreCase(country_id)) {
                for (AddressRegionModel region : model.regions_list) {
                    if (region.region_name.equalsIgnoreCase(region_name)) {
                        return region.region_id;
                    }
                }
            }
        }
        return id;
    }

    /**
     * Same search as findBillingCountryId, over available_shipping_countries.
     */
    public String findShippingCountryId(String country_name) {
        String id = null;
        for (AddressCountryModel model : available_shipping_countries) {
            if (model != null && model.country_name.equalsIgnoreCase(country_name)) {
                id = model.country_id;
                break;
            }
        }
        return id;
    }

    /**
     * Same search as findBillingRegionId, over available_shipping_regions; region names are
     * compared only within entries whose country_code equals country_id.
     */
    public String findShippingRegionId(String country_id, String region_name) {
        String id = null;
        for (AvailableShippingRegionsModel model : available_shipping_regions) {
            if (model.country_code.equalsIgnoreCase(country_id)) {
                for (AddressRegionModel region : model.regions_list) {
                    if (region.region_name.equalsIgnoreCase(region_name)) {
                        return region.region_id;
                    }
                }
            }
        }
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(available_shipping_countries);
        dest.writeTypedList(available_shipping_regions);
        dest.writeTypedList(available_billing_countries);
        dest.writeTypedList(available_billing_regions);
        dest.writeParcelable(shipping_code_validation, flags);
        dest.writeParcelable(billing_code_validation, flags);
        dest.writeString(billing_extension_code);
        dest.writeString(shipping_extension_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
