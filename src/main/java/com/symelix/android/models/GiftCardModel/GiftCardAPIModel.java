/*
 * Holds gift-card setup data and passes it between components as a Parcelable. The data covers
 * card types, cards grouped by type, denomination seeds and their formatted forms, card size,
 * amount limits, currency symbol and validity text. The constructor reads the fields in exactly
 * the order writeToParcel writes them: typed lists first, then string lists, strings and ints, and
 * the nested Validity last. Adding, removing or reordering a field needs the same change in both
 * methods, or every later read shifts and picks up the wrong value.
 */
package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GiftCardAPIModel implements Parcelable {
    public ArrayList<GiftCardTypes> gift_card_types;
    public ArrayList<Gift_Cards> gift_cards;
    public ArrayList<String> denomination_seed;
    public ArrayList<String> denomination_seed_formatted;
    public String sku;
    public int card_height;
    public int card_width;
    public String minimum_amount;
    public String maximum_amount;
    public String minimum_amount_formatted;
    public String currency_symbol;
    public Validity validity;

    /**
     * Nested lists are rebuilt through each element type's CREATOR, so GiftCardTypes and
     * Gift_Cards must keep their own read and write orders in step as well.
     */
    protected GiftCardAPIModel(Parcel in) {
        gift_card_types = in.createTypedArrayList(GiftCardTypes.CREATOR);
        gift_cards = in.createTypedArrayList(Gift_Cards.CREATOR);
        denomination_seed = in.createStringArrayList();
        denomination_seed_formatted = in.createStringArrayList();
        sku = in.readString();
        card_height = in.readInt();
        card_width = in.readInt();
        minimum_amount = in.readString();
        maximum_amount = in.readString();
        minimum_amount_formatted = in.readString();
        currency_symbol = in.readString();
        validity = in.readParcelable(Validity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(gift_card_types);
        dest.writeTypedList(gift_cards);
        dest.writeStringList(denomination_seed);
        dest.writeStringList(denomination_seed_formatted);
        dest.writeString(sku);
        dest.writeInt(card_height);
        dest.writeInt(card_width);
        dest.writeString(minimum_amount);
        dest.writeString(maximum_amount);
        dest.writeString(minimum_amount_formatted);
        dest.writeString(currency_symbol);
        // writeParcelable records the class name, so readParcelable can find Validity's CREATOR
        // through the given class loader; a null validity comes back as null.
        dest.writeParcelable(validity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCardAPIModel> CREATOR = new Creator<GiftCardAPIModel>() {
        @Override
        public GiftCardAPIModel createFromParcel(Parcel in) {
            return new GiftCardAPIModel(in);
        }

        @Override
        public GiftCardAPIModel[] newArray(int size) {
            return new GiftCardAPIModel[size];
        }
    };
}
