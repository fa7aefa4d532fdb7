package com.symelix.android.custom_components.recyclerview_animators.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter wrapper whose items animate in as they enter the list. */
public class EntryAnimationAdapter<VH extends RecyclerView.ViewHolder> extends AnimatedAdapter<VH> {

    public EntryAnimationAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView recyclerView) {
        super(adapter, recyclerView);
    }
}
