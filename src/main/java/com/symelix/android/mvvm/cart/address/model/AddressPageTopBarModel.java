/*
 * Builds the two labels of the address page top bar from cart data: an item count such as "Items
 * (3)" and an amount text.
 */
package com.symelix.android.mvvm.cart.address.model;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.cartModel.CartInfoModel;

public class AddressPageTopBarModel {

    private String itemCountText;
    private String amountText;

    public AddressPageTopBarModel(CartInfoModel cartInfoModel, String afterDiscountedPrice) {

        if (cartInfoModel != null) {
            setItemCountText("Items (" + cartInfoModel.cart_info.item_qty + ")");
        }

        // A non-blank afterDiscountedPrice wins; otherwise the cart's formatted grand total is
        // used, with "Rs." swapped for the rupee sign, so "Rs.500" becomes "₹500". With a null
        // cart and a blank price, both labels stay null.
        if (AppUtils.isNotBlank(afterDiscountedPrice)) {

            setAmountText(afterDiscountedPrice);

        } else if (cartInfoModel != null && cartInfoModel.cart_info.cart_total.formatted_grand_total.contains("Rs.")) {

            setAmountText(cartInfoModel.cart_info.cart_total.formatted_grand_total.replace("Rs.", "\u20B9"));

        } else if (cartInfoModel != null) {

            setAmountText(cartInfoModel.cart_info.cart_total.formatted_grand_total);

        }
    }

    public String getAmountText() {
        return amountText;
    }

    public String getItemCountText() {
        return itemCountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setItemCountText(String itemCountText) {
        this.itemCountText = itemCountText;
    }
}
