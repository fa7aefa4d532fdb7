/*
 * Connects a filter page's toolbar, title, subtitle and footer to a listing filter view model. The
 * subtitle shows the view model's item count label and keeps updating while that LiveData changes,
 * and the three clickable views forward to close, reset and open actions. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits and applies only the parts they select. Clicks read the current view model
 * when they fire, so listeners attached once keep working after the view model is swapped.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

/**
 * Binds the listing filter layout to ShayaListingFilterViewModel. Dirty bits: 0x1 means the subtitle
 * LiveData changed, 0x2 means the view model was replaced, and 0x4 means a full rebind from
 * invalidateAll.
 */
public class ListingFilterBindingImpl extends ListingFilterBinding implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag; the two recycler views land in slots 5 and
        // 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 5);
        sViewsWithIds.put(ViewIds.recycler_view_sub, 6);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public ListingFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: the root at 0, the tagged views at 1 to 4, and the
        // id-only views at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListingFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which holds the item count LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding-lookup tags on the bound views are cleared, and setRootTag links the root
        // view to this binding.
        this.rootLayout.setTag(null);

        this.toolbar.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);

        // Source ids 2, 3 and 1 route through handleClick, so the footer ends up calling
        // resetFilters, the title calls openFilterPage and the toolbar calls closeFilterPage.
        this.retryClickListener = new ClickCallback(this, 2);
        this.submitClickListener = new ClickCallback(this, 3);
        this.backClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setListingViewModel(ShayaListingFilterViewModel listingViewModel) {
        // The field is assigned before bit 0x2 is set, so the next executeBindings reads the new
        // model.
        this.listingViewModel = listingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 163 is the variable id of the view model
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false, which tells the base class that
        // nothing changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a new LiveData value; returning true makes the base class request a
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<String> viewModelText = null;
        String viewModelTextGet = null;
        ShayaListingFilterViewModel listingViewModel = this.listingViewModel;

        // Mask 0x7 covers all three bits, so a LiveData tick, a new view model or a full rebind
        // each re-read the label.
        if ((dirtyFlags & 0x7L) != 0) {

            if (listingViewModel != null) {
                viewModelText = listingViewModel.getItemCountLabel();
            }
            // Registering on every pass moves the observer to the current view model's LiveData,
            // and passing null drops the old registration.
            updateLiveDataRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextGet = viewModelText.getValue();
            }
        }
        // Listeners are set only on a full rebind. For example, flags 0x1 give 0x1 & 0x4 = 0 and
        // skip this block, while 0x1 & 0x7 is nonzero and still updates the subtitle.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setNavigationClickListener(this.toolbar, backClickListener);
            this.titleText.setOnClickListener(submitClickListener);
            this.footerText.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null label value yields null text here.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTextGet);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The field is read at click time, so a click before any view model is set does nothing.
        ShayaListingFilterViewModel listingViewModel = this.listingViewModel;

        boolean listingViewModelJavaLangObjectNull = false;

        listingViewModelJavaLangObjectNull = (listingViewModel) != (null);

        switch (sourceId) {
            case 1: {
                if (listingViewModelJavaLangObjectNull) {
                    listingViewModel.closeFilterPage();
                }
                break;
            }
            case 2: {
                if (listingViewModelJavaLangObjectNull) {
                    listingViewModel.resetFilters();
                }
                break;
            }
            case 3: {
                if (listingViewModelJavaLangObjectNull) {
                    listingViewModel.openFilterPage();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 163 is the only variable id this layout accepts; any other id returns false.
        if (163 == variableId) {
            setListingViewModel((ShayaListingFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the initial -1, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x4 still passes every 0x7 mask, so no pending
            // update is skipped.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
