/*
 * Shows a fixed number of placeholder rows in a RecyclerView, each one inflated from the same
 * layout resource with nothing bound to it. The constructor fixes both the layout and the row
 * count, so the list stays the same size until a new adapter is set.
 */
package com.symelix.android.mvvm.util.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerAdapter extends RecyclerView.Adapter<ShimmerAdapter.ViewHolder> {

    int layoutRes;
    int itemCount;

    public ShimmerAdapter(int layoutRes, int itemCount) {
        this.layoutRes = layoutRes;
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder rows carry no data to bind.
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params from the RecyclerView, and
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
