package com.symelix.android.mvvm.storepickup.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the design option rows. It is also each holder's click listener, so row clicks are
 * forwarded to the DesignSelectionListener.
 */
public class DesignsAdapter extends RecyclerView.Adapter<DesignViewHolder> implements DesignViewHolder.DesignClickListener{

    // Adapter for Designs Screen displaying various causes under different conditions

    //listens to which cause is getting selected, helps to navigate based on the design selected
    public interface DesignSelectionListener {
        void onSelected(Boolean isStore, HashMap<String, Object> params,String screenTitle,String redirect);
    }

    //store and design details
    ArrayList<StorePickupSearchResult> designs;

    //listens to the particular cause which is getting selected
    DesignSelectionListener listener;

    //Initialize the constructor
    public DesignsAdapter(ArrayList<StorePickupSearchResult> designs, DesignSelectionListener listener) {
        this.designs = designs;
        this.listener = listener;
    }

    //when a particular design cause is selected, its params, title and type are passed on to the listener
    @Override
    public void  onItemClick(HashMap<String, Object> params ,String screenTitle,boolean isStore,String redirect) {
        // Clicks are dropped when no listener was given.
        if (listener != null) {
            listener.onSelected(isStore,params, screenTitle, redirect);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if(designs!=null){
            return  designs.size();
        }else{
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(DesignViewHolder holder, int position) {
        // The whole list is passed, and the holder picks its own row by its adapter position.
        holder.bind(designs);
    }

    @Override
    public DesignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing this adapter routes row clicks back through onItemClick.
        return new DesignViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.designs_available_list, parent, false), this);
    }
}
