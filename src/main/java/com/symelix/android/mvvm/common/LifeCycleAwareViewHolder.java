package com.symelix.android.mvvm.common;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2;

public abstract class LifeCycleAwareViewHolder<T extends BaseViewModel2> extends RecyclerView.ViewHolder implements LifecycleOwner {
    protected LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public LifeCycleAwareViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        resetLifecycle();
    }


    private void resetLifecycle() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    /**
     * A holder still RESUMED from an earlier bind first gets DESTROYED, then a fresh registry and the
     * CREATED/INITIALIZED reset. Only then come STARTED and RESUMED, and onBind runs last.
     */
    public final void bind(T viewModel, final Integer pos) {
        if (getLifecycle().getCurrentState() ==
                Lifecycle.State.RESUMED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            lifecycleRegistry = new LifecycleRegistry(this); // a destroyed registry cannot move again
            resetLifecycle();
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onBind(viewModel, pos);
    }


    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract void onBind(T viewModel, final Integer pos);
}
