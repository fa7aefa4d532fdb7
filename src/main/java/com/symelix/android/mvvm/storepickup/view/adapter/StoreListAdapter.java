/*
 * Shows Store rows from store_list_item and pre-checks every row whose ERP location id appears in
 * selectedIds. onCreateViewHolder hands the current listener to each new holder, which keeps it.
 * Because holders call the listener without a null check, setListener has to run before the
 * RecyclerView creates holders.
 */
package com.symelix.android.mvvm.storepickup.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.storepickup.model.Store;

import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter<StoreViewHolder> {


    ArrayList<Store> stores;
    StoreViewHolder.StoreCheckListener listener;
    /**
     * The empty list is replaced by the constructor argument, which may be null; the null check in
     * onBindViewHolder covers that.
     */
    ArrayList<Integer> selectedIds=new ArrayList<>();

    public StoreListAdapter(ArrayList<Store> stores, ArrayList<Integer> selectedIds){
        this.stores=stores;
        this.selectedIds=selectedIds;
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        // bind must run first, because selectStore reads the stores list and the tint that bind
        // sets on the holder.
        holder.bind(stores);

        if(selectedIds!=null && selectedIds.size()>0){
            // Each matching id calls selectStore, so a duplicate id notifies the listener more
            // than once for the same store. A row with no match isn't changed here.
            for(int i=0;i<selectedIds.size();i++){
                if(selectedIds.get(i)==stores.get(position).getErpLocationId()){
                    holder.selectStore();
                }
            }
        }

    }

    @Override
    public int getItemCount() {
         if(stores!=null){
             return stores.size();
         }else{
             return 0;
         }
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders get the parent's context along with the listener.
        return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item, parent,false),listener,parent.getContext());
    }

    public void setListener(StoreViewHolder.StoreCheckListener listener) {
        this.listener = listener;
    }
}
