/*
 * Wraps another RecyclerView adapter: view creation, binding, counts, view types and ids go to the
 * wrapped adapter, and its data events are forwarded as this adapter's own notifications. After
 * each bind the item view fades in and slides up, but only when its position is beyond any
 * position animated before. lastAnimatedPosition is the shared state between binds, and
 * onViewRecycled undoes an animation left half-done.
 */
package com.symelix.android.custom_components.recyclerview_animators.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Wraps an adapter and animates each item the first time it is bound: it fades in and slides up.
 * Everything else is the wrapped adapter's.
 */
public class AnimatedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final long DURATION = 300;
    private final RecyclerView.Adapter<VH> adapter;
    private final RecyclerView recyclerView;
    /**
     * Starts at -1 so that position 0 animates. It is only ever raised, so after a data change,
     * positions already passed bind without animation.
     */
    private int lastAnimatedPosition = -1;

    public AnimatedAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        // Must run before any observer registers, since RecyclerView refuses to change stable ids
        // on an adapter that has observers.
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is reported as a full refresh rather than as a range move.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        adapter.onBindViewHolder(holder, position);
        animate(holder.itemView, position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        adapter.onBindViewHolder(holder, position, payloads);
        animate(holder.itemView, position);
    }

    /** Items already shown once, and items bound while the list scrolls back up, are not animated. */
    protected void animate(View view, int position) {
        if (position <= lastAnimatedPosition) return;
        lastAnimatedPosition = position;
        // The slide starts a quarter of the list's height below: a 1200px list gives 300px.
        // Without a list it uses the item's own height, which is 0 before the view is laid out.
        float offset = recyclerView != null ? recyclerView.getHeight() / 4f : view.getHeight();
        view.setAlpha(0f);
        view.setTranslationY(offset);
        // The delay is 30ms per position, capped at 8: position 3 waits 90ms, and position 20
        // waits 240ms.
        view.animate().alpha(1f).translationY(0f).setDuration(DURATION).setStartDelay(Math.min(position, 8) * 30L).start();
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        // A recycled holder may be mid-animation; cancelling and resetting it keeps a reused view
        // from showing faded or shifted.
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationY(0f);
        adapter.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
