/*
 * Displays one store with its name, distance, full address, a check box and a WhatsApp icon, and
 * reports check changes to StoreCheckListener with the row's position, new state, ERP location id
 * and name. bind stores the adapter's list, builds both tint lists and installs the click
 * handlers. selectStore checks the box in code and also notifies the listener, so it relies on
 * bind having run. Tapping the address acts like tapping the check box.
 */
package com.symelix.android.mvvm.storepickup.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.storepickup.model.Store;
import com.symelix.android.mvvm.util.ExtensionsKt;
import com.symelix.android.mvvm.util.UiExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreViewHolder extends RecyclerView.ViewHolder {

    TextView addressText;
    TextView distanceText;
    TextView nameText;
    Context context;

    /**
     * Replaced by the adapter's list on each bind; the click handlers and selectStore index into
     * it by adapter position.
     */
    ArrayList<Store> stores=new ArrayList<>();
    AppCompatCheckBox checkBox;
    AppCompatImageView whatsAppIcon;
    /**
     * Built in bind and null until the first bind.
     */
    ColorStateList checkedTint;
    ColorStateList uncheckedTint;


    StoreCheckListener listener;

    public StoreViewHolder(View itemView,StoreCheckListener listener,Context context) {
        super(itemView);
        this.listener=listener;
        this.context=context;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        addressText=(TextView) itemView.findViewById(R.id.store_address);

        nameText=(TextView) itemView.findViewById(R.id.tv_store_name);
        distanceText=(TextView) itemView.findViewById(R.id.tv_store_distance);
        checkBox=(AppCompatCheckBox) itemView.findViewById(R.id.checkbox);
        whatsAppIcon=(AppCompatImageView) itemView.findViewById(R.id.img_whatsapp);
    }

    public interface  StoreCheckListener{
        /**
         * isChked is the box's state after a tap, or true when set through selectStore.
         */
        void onStoreChecked(int position, boolean isChked,int erpLocationId,String name);
    }

    private void onWhatsAppClick(Store store, View view){

        // A null or empty phone shows a toast instead, and no analytics event is sent.
        if(store.getPhone()!=null && !store.getPhone().isEmpty()){
            // The share text is the store_listing_share_text string, formatted with the platform
            // label and the store name.
            ExtensionsKt.openWhatsAppChat(itemView.getContext(), store.getPhone(), itemView.getContext().getResources().getString(R.string.store_listing_share_text, "Android App",store.getName()));
            HashMap<String, Object> event = new HashMap<>();
            event.put(AppConstants.AnalyticsEvents.lpStore, store.getName());
            event.put(AppConstants.AnalyticsEvents.lpCity, store.getCityName());
            // The event carries the store name and city name under the analytics keys.
            AnalyticsTracker.trackEventWithPrefix(itemView.getContext(), new TrackingEvent(AnalyticsEvent.LP_CLICK_STORE_WHATSAPP_NO, event), null);
        }else{
            UiExtensionsKt.showToastMessage(itemView.getContext(),itemView.getResources().getString(R.string.alert_not_valid_phone),0);
        }
    }

    public void bind(final ArrayList<Store> stores){

        this.stores=stores;
        final Store store = stores.get(getAdapterPosition());
        // The name is trimmed and a trailing space added; a null name throws here.
        this.nameText.setText(String.format("%s ", store.getName().trim()));

        // Example: distance 2.5 fills store_distance with "2.5"; a null distance clears the text,
        // so a recycled row shows no old value.
        Float distance = store.getDistance();
        if (distance != null) {
            this.distanceText.setText(this.itemView.getContext().getString(R.string.store_distance, distance.toString()));
        } else {
            this.distanceText.setText(null);
        }

        // Example: street1 A, street2 B, area C, city D, state E and pincode 1 give "A , B , C , D
        // , E - 1".
        this.addressText.setText(store.getStreet1() + " , "+store.getStreet2() + " , "+ store.getArea() + " , " + store.getCityName()+ " , " + store.getState()+ " - " + store.getPincode());
        // Both tint lists are rebuilt on every bind.
        checkedTint=new ColorStateList(new int[][] {
                new int[] {android.R.attr.state_enabled} // enabled
        }, new int[] {

                Color.parseColor("#FF39B76F")
        });
        whatsAppIcon.setOnClickListener(view ->
                onWhatsAppClick(store, view)
        );
        uncheckedTint=new ColorStateList(new int[][] {
                new int[] {android.R.attr.state_enabled} // enabled
        }, new int[] {

                Color.parseColor("#FFA1A1A1")
        });

        // The tint follows whatever checked state the box already has; bind itself never changes
        // the checked state.
        if (checkBox.isChecked()) {
            checkBox.setButtonTintList(checkedTint);
        }else if(!checkBox.isChecked()){
            checkBox.setButtonTintList(uncheckedTint);
        }
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and runs its click listener, so an address tap
                // reaches the listener exactly like a direct tap.
                checkBox.performClick();
            }
        });


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs, so isChecked gives the new state.
                if (checkBox.isChecked()) {
                    checkBox.setButtonTintList(checkedTint);
                    listener.onStoreChecked(getAdapterPosition(),true, stores.get(getAdapterPosition()).getErpLocationId(), stores.get(getAdapterPosition()).getName());
                }else if(!checkBox.isChecked()){
                    checkBox.setButtonTintList(uncheckedTint);
                    listener.onStoreChecked(getAdapterPosition(),false, stores.get(getAdapterPosition()).getErpLocationId(), stores.get(getAdapterPosition()).getName());
                }
            }
        });

    }


    public void selectStore() {
        // setChecked doesn't fire the OnClickListener, so the listener is called explicitly below.
        checkBox.setChecked(true);

        checkBox.setButtonTintList(checkedTint);
        // As in the click handler, listener must be non-null here.
        listener.onStoreChecked(getAdapterPosition(),
                true, stores.get(getAdapterPosition()).getErpLocationId(), stores.get(getAdapterPosition()).getName());


    }
}
