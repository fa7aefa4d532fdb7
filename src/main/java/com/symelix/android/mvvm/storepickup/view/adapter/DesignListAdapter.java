/*
 * Binds a list of StorePickupSearchResult rows into RecyclerView items inflated from
 * designs_list_layout. Each holder receives the whole list and the DesignActionListener, picks its
 * own row by adapter position and sends clicks straight to the listener, so the adapter itself
 * never handles them. The list reference is kept as given, so getItemCount reflects later changes
 * made to that same list.
 */
package com.symelix.android.mvvm.storepickup.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;
import java.util.HashMap;

public class DesignListAdapter extends RecyclerView.Adapter<DesignListViewHolder> {

    /**
     * Callers in DesignListViewHolder pass the row's redirect page as page and its screen title as
     * the last argument; displayText is the link text or the display text, depending on which view
     * was tapped.
     */
    public interface DesignActionListener {
        void onDesignClick(String page,HashMap<String, Object> params,String type, String displayText, String redirectPage);
    }
       ArrayList<StorePickupSearchResult> designs;
       DesignActionListener listener;

       public DesignListAdapter(ArrayList<StorePickupSearchResult> designs, DesignActionListener listener){
           this.designs=designs;
           this.listener=listener;
       }


    @Override
    public void onBindViewHolder(DesignListViewHolder holder, int position) {

           // No position is passed; the holder looks up its row itself through
           // getAdapterPosition().
           holder.bind(designs, listener);
    }

    @Override
    public int getItemCount() {
           // designs must be non-null, since a null list from the constructor makes this call
           // throw.
           return designs.size();
    }

    @Override
    public DesignListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DesignListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.designs_list_layout, parent,false));
    }
}
