/*
 * Shows a list of StoreDeliveryInfo entries as rows, each with a product thumbnail, a product name
 * and a delivery text. The list given to the constructor is held by reference, not copied, so the
 * row count and contents follow that list. Later changes only reach the screen after the caller
 * notifies the adapter. A null list shows no rows.
 */
package com.symelix.android.mvvm.cart.address.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;

import java.util.ArrayList;

public class StoreDeliveryAdapter extends RecyclerView.Adapter<StoreDeliveryAdapter.ProductViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder binds nothing.
     */
    private ArrayList<StoreDeliveryInfo> items;

    public StoreDeliveryAdapter(ArrayList<StoreDeliveryInfo> infoArrayList) {
        this.items = infoArrayList;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        if (items != null) {
            // Guards the get call: if the list shrank without a notify call, the row keeps its old
            // contents instead of throwing.
            if (items.size() > position) {
                StoreDeliveryInfo storeDeliveryInfo = items.get(position);
                AppUtils.loadImage(holder.productImage, storeDeliveryInfo.getThumbnail(), false);
                holder.productName.setText(storeDeliveryInfo.getName());
                holder.deliveryDetail.setText(storeDeliveryInfo.getDeliveryText());
            }
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the inflated row to the parent
        // itself.
        View view = inflater.inflate(R.layout.item_store_delivery_pdt_info, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the image and the two text views once per inflated row, so binding a recycled row only
     * sets values and does no lookups.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView productImage;
        private final TextView productName;
        private final TextView deliveryDetail;

        public ProductViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.img_product);
            productName = view.findViewById(R.id.txt_product_name);
            deliveryDetail = view.findViewById(R.id.txt_delivery_detail);
        }
    }
}
