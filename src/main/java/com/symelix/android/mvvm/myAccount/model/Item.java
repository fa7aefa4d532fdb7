/*
 * Models one order line item: engraving text, font and initials, gift wrap and message, product,
 * price, size, shipping date and redirect flags. Gson fills the fields by their SerializedName
 * keys. writeToParcel and the Parcel constructor then walk the same fields in one fixed order,
 * with the quantities list at the twelfth position, so the two must be changed together. copy
 * builds a fresh Item field by field through the setters and leaves the quantity data behind.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable, Parcelable
{

    /**
     * Android calls createFromParcel to run the protected Parcel constructor, and newArray to size
     * arrays; each array slot starts null.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @SuppressWarnings({
                "unchecked"
        })
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        public Item[] newArray(int size) {
            return (new Item[size]);
        }

    };
    /**
     * Stays null unless Gson finds an "items" key. writeList and readArrayList carry it, and a
     * null list is written as a null marker and read back as null.
     */
    @Expose
    @SerializedName("items")
    private List<Quantity> quantities = null;
    private Quantity quantity;
    @Expose
    @SerializedName("color_code")
    private final String colorCode = "#0000ff";
    @Expose
    @SerializedName("predefined1_text")
    private String engraveText;
    @Expose
    @SerializedName("font_face")
    private String engraveFont;
    @Expose
    @SerializedName("initials_first1")
    private String initialFirst;
    @Expose
    @SerializedName("freeflow1_line1")
    private String Engraveline1;
    @Expose
    @SerializedName("freeflow1_line2")
    private String Engraveline2;
    @Expose
    @SerializedName("initials_middle1")
    private String initialMiddle;
    @Expose
    @SerializedName("initials_last1")
    private String initialLast;
    @Expose
    @SerializedName("gift_wrap_name")
    private String giftPackaging;
    @Expose
    @SerializedName("item_gift_message")
    private String giftMessage;
    @Expose
    @SerializedName("item_status")
    private String itemStatus;
    @Expose
    @SerializedName("qty_present")
    private boolean qtyPresent;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_name_text")
    private String productNameText;
    /**
     * Boxed, so a missing or null JSON value stays null. isMultiple() and copy both treat null as
     * false.
     */
    @Expose
    @SerializedName("is_multiple")
    private Boolean isMultiple;
    @Expose
    @SerializedName("product_image_url")
    private String productImageUrl;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("formatted_item_level_price")
    private String formattedItemLevelPrice;
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("expected_shipping_date")
    private String expectedShippingDate;
    @Expose
    @SerializedName("product_id")
    private int productId;
    @Expose
    @SerializedName("brand")
    private String brand;
    /**
     * Kept as an int and exposed through getRts and setRts as an int, not as a boolean.
     */
    @Expose
    @SerializedName("is_rts")
    private int isRts;
    @Expose
    @SerializedName("is_gift_card")
    private boolean isGiftCard;
    @Expose
    @SerializedName("gift_card_type")
    private String giftCardType;
    @Expose
    @SerializedName("qty")
    private int itemQty;
    /**
     * Public and also reachable through setPdRedirect. It is still parcelled and copied like the
     * private fields.
     */
    @Expose
    @SerializedName("pd_redirect")
    public boolean pdRedirect;
    @Expose
    @SerializedName("pd_redirect_msg")
    public String pdRedirectMsg;

    public Item() {
    }

    /**
     * Builds a new Item by passing each source field through its setter. quantities and quantity
     * are not carried, so both are null on the copy, and colorCode comes from its initializer. A
     * null source throws NullPointerException on the first field read.
     */
    public static Item copy(Item items) {
        Item item = new Item();
        item.setItemStatus(items.itemStatus);
        item.setEngraveText(items.engraveText);
        item.setInitialFirst(items.initialFirst);
        item.setEngraveline1(items.Engraveline1);
        item.setEngraveline2(items.Engraveline2);
        item.setInitialMiddle(items.initialMiddle);
        item.setInitialLast(items.initialLast);
        item.setEngraveFont(items.engraveFont);
        item.setGiftPackaging(items.giftPackaging);
        item.setGiftMessage(items.giftMessage);
        item.setQtyPresent(items.qtyPresent);
        item.setProductName(items.productName);
        item.setProductNameText(items.productNameText);
        // setMultiple takes a primitive boolean, so passing a null Boolean would throw on
        // unboxing. The check passes false instead: a null source gives false on the copy, and a
        // source of true gives true.
        item.setMultiple(items.isMultiple == null ? false : items.isMultiple);
        item.setProductImageUrl(items.productImageUrl);
        item.setSku(items.sku);
        item.setFormattedItemLevelPrice(items.formattedItemLevelPrice);
        item.setSize(items.size);
        item.setExpectedShippingDate(items.expectedShippingDate);
        item.setProductId(items.productId);
        item.setBrand(items.brand);
        item.setRts(items.isRts);
        item.setGiftCard(items.isGiftCard);
        item.setGiftCardType(items.giftCardType);
        item.setItemQty(items.itemQty);
        item.setPdRedirect(items.pdRedirect);
        item.setPdRedirectMsg(items.pdRedirectMsg);
        return item;
    }

    /**
     * Writes every parcelled field in a fixed order that the Parcel constructor reads back one for
     * one. Primitives go through writeValue boxed, so each is tagged with its type and comes back
     * as a boxed object that the constructor's cast unboxes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemStatus);
        dest.writeValue(engraveText);
        dest.writeValue(initialFirst);
        dest.writeValue(Engraveline1);
        dest.writeValue(Engraveline2);
        dest.writeValue(initialMiddle);
        dest.writeValue(initialLast);
        dest.writeValue(engraveFont);
        dest.writeValue(giftPackaging);
        dest.writeValue(giftMessage);
        dest.writeValue(qtyPresent);
        // writeList writes the list size and then each element through writeValue, or a null
        // marker when the list is null.
        dest.writeList(quantities);
        dest.writeValue(productName);
        dest.writeValue(productNameText);
        dest.writeValue(isMultiple);
        dest.writeValue(productImageUrl);
        dest.writeValue(sku);
        dest.writeValue(formattedItemLevelPrice);
        dest.writeValue(size);
        dest.writeValue(expectedShippingDate);
        dest.writeValue(productId);
        dest.writeValue(brand);
        dest.writeValue(isRts);
        dest.writeValue(isGiftCard);
        dest.writeValue(giftCardType);
        dest.writeValue(itemQty);
        dest.writeValue(pdRedirect);
        dest.writeValue(pdRedirectMsg);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A shift of one position would
     * hand, for example, the engraving text to itemStatus. Each cast to a primitive unboxes the
     * object readValue returns, and that object is non-null because the matching primitive field
     * was boxed on write.
     */
    protected Item(Parcel in) {
        // readValue rebuilds String, Boolean and Integer values from their type tags without
        // needing a class loader, so the loader argument matters only for Parcelable or
        // Serializable values.
        this.itemStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.engraveText = ((String) in.readValue((String.class.getClassLoader())));
        this.initialFirst = ((String) in.readValue((String.class.getClassLoader())));
        this.Engraveline1 = ((String) in.readValue((String.class.getClassLoader())));
        this.Engraveline2 = ((String) in.readValue((String.class.getClassLoader())));
        this.initialMiddle = ((String) in.readValue((String.class.getClassLoader())));
        this.initialLast = ((String) in.readValue((String.class.getClassLoader())));
        this.engraveFont = ((String) in.readValue((String.class.getClassLoader())));
        this.giftPackaging = ((String) in.readValue((String.class.getClassLoader())));
        this.giftMessage = ((String) in.readValue((String.class.getClassLoader())));
        this.qtyPresent = ((boolean) in.readValue((boolean.class.getClassLoader())));
        // Uses Quantity's class loader so list elements of that type can be resolved. A null
        // marker yields a null list.
        this.quantities = in.readArrayList(Quantity.class.getClassLoader());
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.productNameText = ((String) in.readValue((String.class.getClassLoader())));
        this.isMultiple = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.productImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.sku = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedItemLevelPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.size = ((String) in.readValue((String.class.getClassLoader())));
        this.expectedShippingDate = ((String) in.readValue((String.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.brand = ((String) in.readValue((String.class.getClassLoader())));
        this.isRts = ((int) in.readValue((int.class.getClassLoader())));
        this.isGiftCard = ((boolean) in.readValue((String.class.getClassLoader())));
        this.giftCardType = ((String) in.readValue((String.class.getClassLoader())));
        this.itemQty = ((int) in.readValue((int.class.getClassLoader())));
        this.pdRedirect = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.pdRedirectMsg = ((String) in.readValue((String.class.getClassLoader())));
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProductNameText() {
        return productNameText;
    }

    public List<Quantity> getQuantities() {
        return quantities;
    }

    /**
     * @return The quantity
     */
    public Quantity getQuantity() {
        return quantity;
    }


    public String getSize() {
        return size;
    }

    public String getSku() {
        return sku;
    }

    public boolean isGiftCard() {
        return isGiftCard;
    }


    /**
     * @return The isMultiple
     */
    public boolean isMultiple() {
        // A null Boolean, as left by missing JSON, returns false here instead of throwing on
        // unboxing.
        return isMultiple != null && isMultiple;
    }

    /**
     * @return The qtyPresent
     */
    public boolean isQtyPresent() {
        return qtyPresent;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }


    public void setEngraveFont(String engraveFont) {
        this.engraveFont = engraveFont;
    }

    public void setEngraveText(String engraveText) {
        this.engraveText = engraveText;
    }


    public void setEngraveline1(String engraveline1) {
        Engraveline1 = engraveline1;
    }

    public void setEngraveline2(String engraveline2) {
        Engraveline2 = engraveline2;
    }

    public String getBrand() {
        return brand;
    }

    public String getEngraveFont() {
        return engraveFont;
    }

    public String getEngraveText() {
        return engraveText;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getEngraveline1() {
        return Engraveline1;
    }

    public void setExpectedShippingDate(String expectedShippingDate) {
        this.expectedShippingDate = expectedShippingDate;
    }

    public String getEngraveline2() {
        return Engraveline2;
    }

    public void setFormattedItemLevelPrice(String formattedItemLevelPrice) {
        this.formattedItemLevelPrice = formattedItemLevelPrice;
    }

    public void setGiftCard(boolean isGiftCard) {
        this.isGiftCard = isGiftCard;
    }

    public void setGiftCardType(String giftCardType) {
        this.giftCardType = giftCardType;
    }

    public String getGiftCardType() {
        return giftCardType;
    }

    public void setGiftMessage(String giftMessage) {
        this.giftMessage = giftMessage;
    }

    public String getGiftMessage() {
        return giftMessage;
    }

    public void setGiftPackaging(String giftPackaging) {
        this.giftPackaging = giftPackaging;
    }

    public String getGiftPackaging() {
        return giftPackaging;
    }

    public void setInitialFirst(String initialFirst) {
        this.initialFirst = initialFirst;
    }

    public String getInitialFirst() {
        return initialFirst;
    }

    public void setInitialLast(String initialLast) {
        this.initialLast = initialLast;
    }

    public void setInitialMiddle(String initialMiddle) {
        this.initialMiddle = initialMiddle;
    }

    /**
     * Autoboxes, so isMultiple is non-null after this call.
     */
    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public String getInitialLast() {
        return initialLast;
    }

    public void setRts(int isRts) {
        this.isRts = isRts;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getInitialMiddle() {
        return initialMiddle;
    }

    public void setPdRedirect(boolean pdRedirect) {
        this.pdRedirect = pdRedirect;
    }

    public int getRts() {
        return isRts;
    }

    public void setPdRedirectMsg(String pdRedirectMsg) {
        this.pdRedirectMsg = pdRedirectMsg;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductNameText(String productNameText) {
        this.productNameText = productNameText;
    }

    public void setQtyPresent(boolean qtyPresent) {
        this.qtyPresent = qtyPresent;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public void setSize(String size) {
        this.size = size;
    }


}
