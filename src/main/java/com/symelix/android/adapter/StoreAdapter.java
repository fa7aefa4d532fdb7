/*
 * Lists stores with name, phone, distance, address, hours and action buttons. Each row's clicks
 * are forwarded to a StoreActionListener together with the store's data and title. The adapter
 * holds the store list and an optional display config. Before each bind it copies its current
 * config into the holder, so updateStores changes reach existing rows. Every bind re-registers the
 * click listeners so they capture the store now shown.
 */
package com.symelix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.product.store.model.PDAvailStoreInfo;
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper;
import com.symelix.android.mvvm.product.store.model.ProductInfo;
import com.symelix.android.mvvm.product.store.model.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    private List<StoreInfo> stores;
    private PDStoreConfigWrapper storeConfig;
    /**
     * Fixed for the adapter's lifetime and handed to every holder it creates.
     */
    private final StoreActionListener listener;

    public interface StoreActionListener {
        void onViewProducts(HashMap<String, Object> params, ArrayList<Integer> ids, final String storeName);
        void onViewVariants(ProductInfo productInfo, final String storeName);
        void onPhoneClicked(final String phoneNo,  final String storeName);
        void onLocationClicked(final String url,  final String storeName);
        void onWhatsappClicked(StoreInfo store);
    }

    public StoreAdapter(List<StoreInfo> stores, PDStoreConfigWrapper storeConfig, StoreActionListener listener) {
        this.stores = stores;
        this.storeConfig = storeConfig;
        this.listener = listener;
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView phoneView;
        private final TextView distanceView;
        private final TextView addressView;
        private final TextView timingView;
        private final ImageView locationIcon;
        private final ImageView whatsappIcon;
        private final TextView productsButton;
        private final TextView variantsButton;
        /**
         * The config is set when the holder is created and refreshed from the adapter on every
         * bind, so a config given to updateStores reaches existing holders too.
         */
        private PDStoreConfigWrapper storeConfig;
        private final StoreActionListener listener;
        private final ImageView phoneIcon;

        public StoreViewHolder(View itemView, PDStoreConfigWrapper storeConfig, StoreActionListener listener) {
            super(itemView);
            this.listener = listener;
            this.storeConfig = storeConfig;

            nameView = itemView.findViewById(R.id.tv_store_name);
            phoneView = itemView.findViewById(R.id.tv_store_phone);
            phoneIcon = itemView.findViewById(R.id.img_store_phone);
            distanceView = itemView.findViewById(R.id.tv_store_distance);
            addressView = itemView.findViewById(R.id.tv_store_addr);
            timingView = itemView.findViewById(R.id.tv_store_timing);
            productsButton = itemView.findViewById(R.id.cta_store_pdts);
            variantsButton = itemView.findViewById(R.id.cta_show_variants);
            locationIcon = itemView.findViewById(R.id.img_store_location);
            whatsappIcon = itemView.findViewById(R.id.img_whatsapp);
        }

        public void bind(StoreInfo store) {
            if (store == null) return;

            // The street goes on the first line and "city - pincode" on the second.
            String address = String.format("%s\n%s - %s",
                    store.getStreet(), store.getCity(), store.getPincode());

            nameView.setText(store.getTitle());
            phoneView.setText(store.getPhoneNo());

            // The distance is shown only when strictly between 0 and Float.MAX_VALUE. For example,
            // 2.5 gives "(2.5km)", and 0 or MAX_VALUE leave the field empty.
            if (store.getDistanceCalculated() > 0 && store.getDistanceCalculated() < Float.MAX_VALUE) {
                distanceView.setText("(" + store.getDistanceCalculated() + "km)");
            } else {
                distanceView.setText("");
            }
            addressView.setText(address);
            timingView.setText("Store Hours - " + store.getStoreTiming());

            // Without a config, the button texts keep whatever they held before, including text
            // from an earlier row when the holder is recycled.
            if (storeConfig != null && storeConfig.getPdAvailStoreInfo() != null) {
                PDAvailStoreInfo info = storeConfig.getPdAvailStoreInfo();

                AppUtils.setHtmlText(productsButton, info.getAvailPdtsTxt());
                variantsButton.setText(info.getCheckAvailableCta());
            }

            // Re-registered on every bind so each lambda captures the store now shown, not one
            // from an earlier bind.
            bindClickListeners(store);
        }

        private void bindClickListeners(StoreInfo store) {
            locationIcon.setOnClickListener(v -> listener.onLocationClicked(store.getMapUrl(), store.getTitle()));
            // The phone icon forwards to the phone text's click, so both reach onPhoneClicked.
            phoneIcon.setOnClickListener(this::onPhoneIconClick);
            phoneView.setOnClickListener(v -> listener.onPhoneClicked(store.getPhoneNo(), store.getTitle()));
            whatsappIcon.setOnClickListener(v -> listener.onWhatsappClicked(store));

            variantsButton.setOnClickListener(v -> {
                // The variants action fires only when the store has product info.
                if (listener != null && store != null && store.getProductInfo() != null) {
                    listener.onViewVariants(store.getProductInfo(), store.getTitle());
                }
            });

            productsButton.setOnClickListener(v ->
                    listener.onViewProducts(store.getParams(), store.getInventoryLocationIds(), store.getTitle()));
        }

        private void onPhoneIconClick(View itemView) {
            this.phoneView.performClick();
        }
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pd_store, parent, false);
        return new StoreViewHolder(view, storeConfig, listener);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        // Refreshed before bind so a config given through updateStores applies here.
        holder.storeConfig = storeConfig;
        holder.bind(stores.get(position));
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }

    /**
     * Replaces both the list and the config and rebinds all rows. A null list gives zero rows.
     */
    public void updateStores(List<StoreInfo> stores, PDStoreConfigWrapper storeConfig) {
        this.stores = stores;
        this.storeConfig = storeConfig;
        notifyDataSetChanged();
    }
}
