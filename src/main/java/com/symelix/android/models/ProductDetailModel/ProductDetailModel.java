/*
 * Holds one product's detail data as public fields. Gson's SerializedName maps a few JSON keys
 * onto members with other names. The class implements Parcelable so an instance can pass through
 * an Android Parcel. The Parcel constructor and writeToParcel together define one positional byte
 * format: each value is read back in exactly the order it was written, so any field added, removed
 * or moved must change in both methods together. Nullable lists carry a one-byte presence flag,
 * nested objects and the options map go through writeValue/readValue, and booleans travel as
 * single bytes.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.DynamicInventoryBaseInfo;
import com.symelix.android.models.StoreLocatorModel.StoreMapModel;
import com.symelix.android.models.TryAtHomeModel.TAHStatus;
import com.symelix.android.mvvm.emi.model.EmiOption;
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper;
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsAppConfigModel;
import com.symelix.android.mvvm.tahlive.model.TahGlobalConfig;
import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailModel implements Parcelable {


    public String formatted_price;
    public String formatted_final_price;
    public String fast_delivery_timer;
    public ArrayList<String> metal_color;
    public String sku;
    public String final_price;
    public String mrp_tax_text;
    public String price;
    public ArrayList<PincodeFeaturesItemModel> buy_now_options_mobile;
    public FooterBannerModel footer_image;
    public String size;
    public String vto_share_text;
    public String metal;
    public String image;
    public ArrayList<ProductDetails> detail_sections;
    public String currency_symbol;
    public String currency;
    public String country_code;

    public ArrayList<String> buy_now_note;

    public EmiModelInPDPage emi;
    public String edd;
    public String orig_sku;
    public ArrayList<StoreMapModel> stock_locations_mobile;
    public String shipping_day;
    public String collection_name;
    public ArrayList<TagsModel> tags;
    public String currency_language;
    public int ready_to_ship;
    public ArrayList<Images> images;
    public String category;
    public boolean has_strike_price;
    public String weight;
    public int price_number;
    public String type;
    public int final_price_number;
    public int out_of_stock;
    public ArrayList<CertificationModel> certificate;
    public String base_sku;
    public String purity;
    public ReadyToShipModel rts_section;
    public String diamond_type;
    public boolean cab_buy_now;
    public boolean is_engravable;
    public boolean cod_available;
    public String shipping_pincode;
    public boolean customize_available;
    public String vto_path;
    /**
     * Filled from the JSON key store_pd_app_config and read through getStoreConfigWrapper; it is
     * private, so there is no direct field access.
     */
    @SerializedName("store_pd_app_config")
    private PDStoreConfigWrapper storeConfigWrapper;
    public String description;

    /**
     * Filled from the JSON key ratings_reviews_static_content rather than from a key matching the
     * field name.
     */
    @SerializedName("ratings_reviews_static_content")
    public ReviewsAppConfigModel ratingsReviewsStaticContent;

    public RewardPdModel reward;
    public String offer_text;
    public String product_display_name;
    /**
     * >>> TAH
     */
    public boolean tah_available;
    public TAHStatus tah_status;

    public ArrayList<String> material;

    public boolean review_present;
    public ArrayList<String> brand;


    /**
     * Walks images in order and returns the link of the first non-null entry whose isImage() is
     * true. It returns null when images is null or empty, or when no entry qualifies. Example: for
     * [null, an entry with isImage() false, an entry with isImage() true and link L], the null and
     * the non-image entry are skipped and L is returned.
     */
    public String getFirstAvailableImageLink() {
        if (images == null) return null;
        for (Images item : images) {
            if (item == null) continue;
            if (item.isImage())
                return item.link;
        }
        return null;
    }

    /**
     * Package-private map that is parceled whole by writeValue and restored by readValue with a
     * raw HashMap cast.
     */
    HashMap<String, String> selected_custom_options;
    public String share_text;
    public String name;
    public String intl_size;
    public String gold_coin_purity;
    public String gold_coin_name;
    public String gold_coin_weight;
    public String image_note;
    public DynamicInventoryBaseInfo dis_pop_up_info;

    /**
     * Used by CREATOR. It reads values in exactly the sequence writeToParcel writes them. A single
     * read out of place shifts every later read onto the wrong bytes, which gives garbled fields
     * or a failed cast.
     */
    protected ProductDetailModel(Parcel in) {
        mrp_tax_text = in.readString();
        sku = in.readString();
        size = in.readString();
        vto_share_text = in.readString();
        // A 0x01 flag means a list follows. Any other byte, including the 0x00 written for a null
        // list, leaves the field null. The same flag-then-list pattern repeats for every list
        // field below.
        if (in.readByte() == 0x01) {
            metal_color = new ArrayList<String>();
            in.readList(metal_color, String.class.getClassLoader());
        } else {
            metal_color = null;
        }
        metal = in.readString();
        currency_symbol = in.readString();
        currency = in.readString();
        country_code = in.readString();
        // readValue restores whatever writeValue stored, including null, so no presence byte is
        // needed. The cast still requires the stored object to be an EmiModelInPDPage or null.
        emi = (EmiModelInPDPage) in.readValue(EmiModelInPDPage.class.getClassLoader());
        edd = in.readString();
        shipping_day = in.readString();
        collection_name = in.readString();
        ready_to_ship = in.readInt();
        weight = in.readString();
        if (in.readByte() == 0x01) {
            brand = new ArrayList<String>();
            in.readList(brand, String.class.getClassLoader());
        } else {
            brand = null;
        }
        // Raw cast: entries come back as whatever writeValue recorded, and their String types are
        // not checked here.
        selected_custom_options = (HashMap) in.readValue(HashMap.class.getClassLoader());
        gold_coin_purity = in.readString();
        gold_coin_name = in.readString();
        gold_coin_weight = in.readString();
        out_of_stock = in.readInt();
        rts_section = (ReadyToShipModel) in.readValue(ReadyToShipModel.class.getClassLoader());
        currency_language = in.readString();
        orig_sku = in.readString();
        price = in.readString();
        final_price = in.readString();
        price_number = in.readInt();
        final_price_number = in.readInt();
        // Booleans are stored as one byte each; any nonzero byte reads as true.
        has_strike_price = in.readByte() != 0x00;
        cab_buy_now = in.readByte() != 0x00;
        cod_available = in.readByte() != 0x00;
        tah_available = in.readByte() != 0x00;
        // is_sizer_product is declared near the end of the class but sits here in the byte order,
        // between tah_available and category, matching writeToParcel.
        is_sizer_product = in.readByte() != 0x00;
        category = in.readString();
        description = in.readString();
        base_sku = in.readString();
        purity = in.readString();
        if (in.readByte() == 0x01) {
            tags = new ArrayList<TagsModel>();
            in.readList(tags, TagsModel.class.getClassLoader());
        } else {
            tags = null;
        }
        diamond_type = in.readString();
        footer_image = (FooterBannerModel) in.readValue(FooterBannerModel.class.getClassLoader());
        if (in.readByte() == 0x01) {
            material = new ArrayList<String>();
            in.readList(material, String.class.getClassLoader());
        } else {
            material = null;
        }
        name = in.readString();
        product_display_name = in.readString();
        customize_available = in.readByte() != 0x00;
        is_engravable = in.readByte() != 0x00;
        share_text = in.readString();
        if (in.readByte() == 0x01) {
            detail_sections = new ArrayList<ProductDetails>();
            in.readList(detail_sections, ProductDetails.class.getClassLoader());
        } else {
            detail_sections = null;
        }
        type = in.readString();
        offer_text = in.readString();
        if (in.readByte() == 0x01) {
            images = new ArrayList<Images>();
            in.readList(images, Images.class.getClassLoader());
        } else {
            images = null;
        }
        if (in.readByte() == 0x01) {
            buy_now_note = new ArrayList<String>();
            in.readList(buy_now_note, String.class.getClassLoader());
        } else {
            buy_now_note = null;
        }
        if (in.readByte() == 0x01) {
            buy_now_options_mobile = new ArrayList<PincodeFeaturesItemModel>();
            in.readList(buy_now_options_mobile, PincodeFeaturesItemModel.class.getClassLoader());
        } else {
            buy_now_options_mobile = null;
        }
        shipping_pincode = in.readString();
        if (in.readByte() == 0x01) {
            certificate = new ArrayList<CertificationModel>();
            in.readList(certificate, CertificationModel.class.getClassLoader());
        } else {
            certificate = null;
        }
        image_note = in.readString();
        vto_path = in.readString();
        image = in.readString();
        formatted_price = in.readString();
        formatted_final_price = in.readString();
        fast_delivery_timer = in.readString();
        if (in.readByte() == 0x01) {
            stock_locations_mobile = new ArrayList<StoreMapModel>();
            in.readList(stock_locations_mobile, StoreMapModel.class.getClassLoader());
        } else {
            stock_locations_mobile = null;
        }
        dis_pop_up_info = (DynamicInventoryBaseInfo) in.readValue(DynamicInventoryBaseInfo.class.getClassLoader());
        // These last four nullable values must stay the final reads. They include the two final
        // fields tahLivePopupInfo and tahGlobalConfig, which are assigned only here.
        tah_status = (TAHStatus) in.readValue(TAHStatus.class.getClassLoader());
        tahLivePopupInfo = (TahLivePopupInfo) in.readValue(TahLivePopupInfo.class.getClassLoader());
        tahGlobalConfig = (TahGlobalConfig) in.readValue(TahGlobalConfig.class.getClassLoader());
    }

    /**
     * Mirrors the constructor's read sequence value for value; flags is not consulted, so every
     * write happens the same way in all cases.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mrp_tax_text);
        dest.writeString(sku);
        dest.writeString(size);
        dest.writeString(vto_share_text);
        // For a null list, only the 0x00 flag is written. Otherwise 0x01 is written, followed by
        // the list, whose elements writeList stores one by one with writeValue, so each must be a
        // type Parcel can write.
        if (metal_color == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(metal_color);
        }
        dest.writeString(metal);
        dest.writeString(currency_symbol);
        dest.writeString(currency);
        dest.writeString(country_code);
        // writeValue records a type tag before the object, which is how null or a Parcelable
        // nested model is restored on the read side without a separate flag.
        dest.writeValue(emi);
        dest.writeString(edd);
        dest.writeString(shipping_day);
        dest.writeString(collection_name);
        dest.writeInt(ready_to_ship);
        dest.writeString(weight);
        if (brand == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(brand);
        }
        dest.writeValue(selected_custom_options);
        dest.writeString(gold_coin_purity);
        dest.writeString(gold_coin_name);
        dest.writeString(gold_coin_weight);
        dest.writeInt(out_of_stock);
        dest.writeValue(rts_section);
        dest.writeString(currency_language);
        dest.writeString(orig_sku);
        dest.writeString(price);
        dest.writeString(final_price);
        dest.writeInt(price_number);
        dest.writeInt(final_price_number);
        // Each boolean becomes 0x01 or 0x00, read back with a nonzero test.
        dest.writeByte((byte) (has_strike_price ? 0x01 : 0x00));
        dest.writeByte((byte) (cab_buy_now ? 0x01 : 0x00));
        dest.writeByte((byte) (cod_available ? 0x01 : 0x00));
        dest.writeByte((byte) (tah_available ? 0x01 : 0x00));
        // Written here so it matches the constructor's position for is_sizer_product, between
        // tah_available and category.
        dest.writeByte((byte) (is_sizer_product ? 0x01 : 0x00));
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(base_sku);
        dest.writeString(purity);
        if (tags == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(tags);
        }
        dest.writeString(diamond_type);
        dest.writeValue(footer_image);
        if (material == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(material);
        }
        dest.writeString(name);
        dest.writeString(product_display_name);
        dest.writeByte((byte) (customize_available ? 0x01 : 0x00));
        dest.writeByte((byte) (is_engravable ? 0x01 : 0x00));
        dest.writeString(share_text);
        if (detail_sections == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(detail_sections);
        }
        dest.writeString(type);
        dest.writeString(offer_text);
        if (images == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(images);
        }
        if (buy_now_note == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(buy_now_note);
        }
        if (buy_now_options_mobile == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(buy_now_options_mobile);
        }
        dest.writeString(shipping_pincode);
        if (certificate == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(certificate);
        }
        dest.writeString(image_note);
        dest.writeString(vto_path);
        dest.writeString(image);
        dest.writeString(formatted_price);
        dest.writeString(formatted_final_price);
        dest.writeString(fast_delivery_timer);
        if (stock_locations_mobile == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(stock_locations_mobile);
        }
        // These four values close the format in the same order the constructor reads them last.
        dest.writeValue(dis_pop_up_info);
        dest.writeValue(tah_status);
        dest.writeValue(tahLivePopupInfo);
        dest.writeValue(tahGlobalConfig);
    }

    /**
     * Returning 0 declares that the flattened contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. createFromParcel hands the parcel to the protected
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<ProductDetailModel> CREATOR = new Creator<ProductDetailModel>() {
        @Override
        public ProductDetailModel createFromParcel(Parcel in) {
            return new ProductDetailModel(in);
        }

        @Override
        public ProductDetailModel[] newArray(int size) {
            return new ProductDetailModel[size];
        }
    };

    /** @noinspection unused*/
    @Expose
    @SerializedName("emi_options")
    private final ArrayList<EmiOption> emiOptions = null;


    /**
     * Returns the list filled from the JSON key emi_options, or null when that key was absent.
     */
    public ArrayList<EmiOption> getEmiOptions() {
        return emiOptions;
    }

    /**
     * Exposes the private flag that the parcel carries as one byte.
     */
    public boolean isSizerProduct() {
        return is_sizer_product;
    }

    public String getSizerGuideGender() {
        return sizer_guide_gender;
    }

    public String getSizerInfoType() {
        return sizer_info_type;
    }

    /** @noinspection unused*/
    @SerializedName("tah_config")
    private final TahGlobalConfig tahGlobalConfig;

    /** @noinspection unused*/
    @SerializedName("tah_live_popup_info")
    private final TahLivePopupInfo tahLivePopupInfo;

    /**
     * Private, yet part of the parcel format; see its placement in the constructor and
     * writeToParcel.
     */
    private boolean is_sizer_product;

    private String sizer_guide_gender;

    private String sizer_info_type;

    /**
     * Returns the value from the JSON key tah_live_popup_info, which is also the last value in the
     * parcel.
     */
    public TahLivePopupInfo getTahLivePopupInfo() {
        return tahLivePopupInfo;
    }

    /**
     * Returns the value from the JSON key tah_config, which is also carried in the parcel just
     * before the popup info.
     */
    public TahGlobalConfig getTahGlobalConfig() {
        return tahGlobalConfig;
    }

    public PDStoreConfigWrapper getStoreConfigWrapper() {
        return storeConfigWrapper;
    }

}
