/*
 * Binds a card with a title, footer, clickable container, clickable subtitle and RecyclerView. The
 * adapter setter sets bit 0x1, the view-model setter sets 0x2, and invalidateAll sets 0x4.
 * executeBindings reads the title and footer text from the view model, installs the
 * CategoryAdapter on the recycler through a binding adapter, and attaches two ClickCallback
 * listeners. Those callbacks return to handleClick with source ids 1 and 2, which forward to the
 * view model's container and subtitle handlers when a view model is set. Nothing is observed, so
 * text changes inside the view model appear only after setViewModel or invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class LandingCardBinding2 extends TahLandingListBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ImageView with this id has no expression and is captured at slot 6, the last of 7
        // slots.
        sViewsWithIds.put(ViewIds.img_view_all, 6);
    }

    /**
     * Carries source id 1 and is attached to container.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;

    /**
     * Carries source id 2 and is attached to subtitle.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    /**
     * Bits: 0x1 adapter, 0x2 view model, 0x4 full invalidation. It starts at -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;
    public LandingCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.tah.landing.view.adapters.CategoryAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.tah.landing.view.adapters.CategoryAdapter adapter = this.adapter;
        com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel viewModel = this.viewModel;
        String viewModelFooterValue = null;
        String viewModelCategoriesTitle = null;

        // Mask 0x6 re-reads the view-model text on a new view model or full invalidation, not on
        // an adapter change alone. The footer text comes from getViewAllTitle.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                        viewModelFooterValue = viewModel.getViewAllTitle();
                        viewModelCategoriesTitle = viewModel.getCategoriesTitle();
                }
        }
        // Both listeners are final, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                this.container.setOnClickListener(this.clickListenerOne);
                this.subtitle.setOnClickListener(this.clickListenerTwo);
        }
        // Mask 0x5 covers an adapter change or full invalidation. A null adapter is passed through
        // to setRecyclerAdapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                BindingAdaptersKt.setRecyclerAdapter(this.recycler, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCategoriesTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, viewModelFooterValue);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // A sourceId other than 1 or 2 does nothing, as does a click while no view model is set.
        switch(sourceId) {
            case 1: {
                    com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel viewModel = LandingCardBinding2.this.viewModel;
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                            viewModel.onContainerClicked();
                    }
                    break;
            }
            case 2: {
                    com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel viewModel = LandingCardBinding2.this.viewModel;
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                            viewModel.onSubtitleClicked();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 clears the other bits, yet it passes the 0x6, 0x4 and 0x5 masks, so
            // every branch runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 128 maps to the adapter and 163 to the view model. Any other id returns false.
        if (128 == variableId) {
            setAdapter((com.symelix.android.mvvm.tah.landing.view.adapters.CategoryAdapter) variable);
        }
        else {
            if (163 != variableId) {
                return false;
            }
            setViewModel((com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel) variable);
        }
        return true;
    }

    private LandingCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 mapped slots go in the order the base constructor expects. Slot 0 is the CardView
        // root and slot 6 is the view found by id. localFieldCount is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (CardView) bindings[0], (LinearLayout) bindings[3], (RecyclerView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        // There is no separate root field here, because the card itself is slot 0.
        this.card.setTag(null);
        this.container.setTag(null);
        this.recycler.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // 1 and 2 are the sourceId values that handleClick switches on.
        this.clickListenerOne = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        this.clickListenerTwo = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
