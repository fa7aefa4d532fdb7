/*
 * Binds a PopLandingViewModel to a two-choice layout. Five page strings from the view model fill
 * titleView, subtitleView, priceView, footerView and actionButton. A click on actionButton calls
 * selectStoreEnrollment, and a click on cardView calls selectOnlineEnrollment. setViewModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears them under lock,
 * refreshes the texts on either bit and attaches the two listeners only on 0x2. Both listeners are
 * ClickCallback instances that share one handleClick and differ by their source id.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel;

public class PopDialogBinding3 extends PopupActionBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler    {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // text_layout is located by id into slot 7 and passed to the superclass as a LinearLayout.
        viewIds.put(com.symelix.android.R.id.text_layout, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.cardview.widget.CardView cardView;
    // callbacks
    private final android.view.View.OnClickListener primaryClickListener;
    /**
     * Created with id 2 and attached to cardView.
     */
    private final android.view.View.OnClickListener secondaryClickListener;
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this initial value.
     */
    private long mDirtyFlags = -1L;

    public PopDialogBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 8, includes, viewIds));

    }

    @Override
    public void setViewModel(@Nullable PopLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the text while the listeners attached
            // earlier stay in place.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPageNote = null;
        // Copied once, so every getter below is called on the same instance.
        com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetPageDescription = null;
        java.lang.String viewModelGetPageFooter = null;
        java.lang.String viewModelGetPageSubtitle = null;
        java.lang.String viewModelGetPageTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewModel leaves all five strings null, and they are still handed to the
                // views.
                if (viewModel != null) {
                    // read viewModel.getPageTitle()
                    viewModelGetPageTitle = viewModel.getPageTitle();
                    // read viewModel.getPageNote()
                    viewModelGetPageNote = viewModel.getPageNote();
                    // read viewModel.getPageFooter()
                    viewModelGetPageFooter = viewModel.getPageFooter();
                    // read viewModel.getPageDescription()
                    viewModelGetPageDescription = viewModel.getPageDescription();
                    // read viewModel.getPageSubtitle()
                    viewModelGetPageSubtitle = viewModel.getPageSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetPageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelGetPageSubtitle);
            // priceView shows the page description and actionButton the page note, so the button
            // label follows getPageNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelGetPageDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelGetPageFooter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetPageNote);
        }
        // For example, after construction the flags are 2: 2 & 0x3 sets the texts and 2 & 0x2
        // attaches both listeners. A later setViewModel gives 1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(secondaryClickListener);
            this.actionButton.setOnClickListener(primaryClickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the second ClickCallback argument, 1 for actionButton and 2 for cardView;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel viewModel = this.viewModel;
                // With no view model set, either click is ignored.
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectStoreEnrollment();
                }
                break;
            } case 2: {
                com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectOnlineEnrollment();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a dropped 0x1 does not matter because 0x2 already
                // passes the 0x3 text mask.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 163 matches the id setViewModel notifies; other ids return false.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private PopDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 5, the root and the card, are kept by this class; the other six go to the
        // superclass in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags used during mapping; setRootTag links the root to this binding.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[5];
        this.cardView.setTag(null);
        this.priceView.setTag(null);
        this.footerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        this.secondaryClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        // Runs after both listeners exist, so the first pass attaches them rather than null.
        invalidateAll();
    }

}
