/*
 * One selectable entry holding a code, a description, an integer discount with its formatted text
 * and savings texts, an expiry, applicable and applied flags, a name, and a balance, card id and
 * card number. Gson fills it from the annotated JSON keys. writeToParcel and the Parcel
 * constructor move all thirteen values as tagged values, in one fixed order that differs from the
 * field order.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List implements Parcelable {

    /**
     * balance may hold any JSON value, so it is kept as Object and parceled with writeValue, which
     * accepts only types that Parcel knows how to write.
     */
    @SerializedName("balance")
    @Expose
    public Object balance;
    @SerializedName("card_id")
    @Expose
    public int cardId;
    @SerializedName("card_number")
    @Expose
    public String cardNumber;

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("discount")
    @Expose
    public int discount;
    @SerializedName("discount_formatted")
    @Expose
    public DiscountFormatted discountFormatted;
    @SerializedName("discount_text")
    @Expose
    public String discountText;
    @SerializedName("expiry")
    @Expose
    public String expiry;
    @SerializedName("is_applicable")
    @Expose
    public boolean isApplicable;
    @SerializedName("is_applied")
    @Expose
    public boolean isApplied;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("save")
    @Expose
    public Save save;

    /**
     * The read order is code, description, discount, discountFormatted, discountText, expiry, the
     * two flags, name, save, balance, cardId, cardNumber. Changing one side without the other
     * shifts every later value and breaks the casts.
     */
    protected List(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        // readValue returns a boxed Integer that is unboxed here. writeToParcel boxes the
        // primitive, so the value is never null on this path; the same holds for the flags and
        // cardId.
        discount = (int) in.readValue(int.class.getClassLoader());
        discountFormatted = (DiscountFormatted) in.readValue(DiscountFormatted.class.getClassLoader());
        discountText = (String) in.readValue(String.class.getClassLoader());
        expiry = (String) in.readValue(String.class.getClassLoader());
        isApplicable = (boolean) in.readValue(boolean.class.getClassLoader());
        isApplied = (boolean) in.readValue(boolean.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        save = (Save) in.readValue(Save.class.getClassLoader());
        balance = in.readValue(Object.class.getClassLoader());
        cardId = (int) in.readValue(int.class.getClassLoader());
        cardNumber = (String) in.readValue(String.class.getClassLoader());
    }

    public List() {
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(discount);
        dest.writeValue(discountFormatted);
        dest.writeValue(discountText);
        dest.writeValue(expiry);
        dest.writeValue(isApplicable);
        dest.writeValue(isApplied);
        dest.writeValue(name);
        dest.writeValue(save);
        dest.writeValue(balance);
        dest.writeValue(cardId);
        dest.writeValue(cardNumber);
    }

}
