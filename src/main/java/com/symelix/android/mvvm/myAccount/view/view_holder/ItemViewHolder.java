/*
 * Renders one item row of an account item list through a generated data binding. The constructor
 * hands the click listener to the layout, and bind pushes the item and its adapter position into
 * the binding. The static helpers each take a TextView and an item, set its text and visibility,
 * and keep no state of their own.
 */
package com.symelix.android.mvvm.myAccount.view.view_holder;

import android.view.View;
import android.widget.TextView;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.databinding.MyAccountItemBinding;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class ItemViewHolder extends BaseViewHolder<Item> {

    private final MyAccountItemBinding binding;

    public ItemViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.binding = MyAccountItemBinding.bind(itemView);
        // The listener is stored as the binding's viewHolder variable, and this class never calls
        // onItemClick itself.
        this.binding.setViewHolder(listener);

    }

    /**
     * Shows "Qty: n" only when isQtyPresent is false and getItemQty is above 1. For example, qty 3
     * gives "Qty: 3", while qty 1 or a null item hides the view.
     */
    public static void showQuantity(TextView itemQtyTxt, Item item) {
        if (item != null && !item.isQtyPresent() && item.getItemQty() > 1) {
            itemQtyTxt.setVisibility(View.VISIBLE);
            itemQtyTxt.setText("Qty: " + item.getItemQty());
        } else {
            itemQtyTxt.setVisibility(View.GONE);
        }
    }

    /**
     * A gift card with a non-blank card number takes priority over size, so a gift card that also
     * has a size still shows "Card No: ...". A null item leaves the view as it was.
     */
    public static void showCardOrSize(TextView itemSizeTxt, Item item) {
        if (item != null) {
            if (item.isGiftCard() && item.getQuantity() != null &&
                    item.getQuantity().getGiftcardInfo() != null &&
                    AppUtils.isNotBlank(item.getQuantity().getGiftcardInfo().getGiftCardNo())) {
                itemSizeTxt.setVisibility(View.VISIBLE);
                itemSizeTxt.setText("Card No: " + item.getQuantity().getGiftcardInfo().getGiftCardNo());
            } else if (AppUtils.isNotBlank(item.getSize())) {
                itemSizeTxt.setVisibility(View.VISIBLE);
                itemSizeTxt.setText("Size: " + item.getSize());
            } else {
                // The blank case hides the view. The text branches set VISIBLE, so a recycled
                // view hidden here shows again when rebound to an item with text.
                itemSizeTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null item leaves the text unchanged. Gift cards show their card type and all other items
     * show their SKU.
     */
    public static void showTypeOrSku(TextView myAccItemSkuTxt, Item item) {
        if (item == null) {
            return;
        }

        if (item.isGiftCard()) {
            myAccItemSkuTxt.setText("Type: " + item.getGiftCardType());
        } else {
            myAccItemSkuTxt.setText("Sku: " + item.getSku());
        }
    }

    @Override
    public void bind(Item item) {
        binding.setItem(item);
        // The adapter position is read at bind time and goes into the binding's count variable.
        binding.setCount(getAdapterPosition());
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
