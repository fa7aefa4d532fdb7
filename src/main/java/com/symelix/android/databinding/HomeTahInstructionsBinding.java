/*
 * Binds a home section to six variables: two RecyclerViews, three clickable text views and
 * addMoreTv. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and refreshes only the views
 * whose mask matches. Bit 0x40 is the full-rebind bit that invalidateAll sets, and the constructor
 * calls it, so the first pass sets both adapters, the three listeners and the text. Clicks reach
 * handleClick by callback id and pass the current sort order and position to the SortListener when
 * one is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.R;

public class HomeTahInstructionsBinding extends com.symelix.android.databinding.HomeBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 hold views found only by id, after slots 0 to 6, which carry expressions
        // or listeners; mapBindings fills nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_tah_instructions_lyt, 7);
        sViewsWithIds.put(R.id.tah_buttons_lyt, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starting at -1 (all bits set) keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public HomeTahInstructionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeTahInstructionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are passed (count 0), then the views are taken from fixed
        // slots of the bindings array, with slot 0 as productGridCommonLyt.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.heading.setTag(null);
        this.productGridCommonLyt.setTag(null);
        this.rvTahInstructions.setTag(null);
        this.banners.setTag(null);
        this.addMoreTv.setTag(null);
        this.footer.setTag(null);
        this.viewAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing folds any pending bits into 0x40, which every mask in
                // executeBindings contains.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts the value to its setter's type, so a value of another type throws
        // ClassCastException; an unknown id returns false and changes nothing.
        if (165 == variableId) {
            setSortOrder((java.lang.Integer) variable);
        }
        else if (122 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (57 == variableId) {
            setBannerAdapter((com.symelix.android.mvvm.home.view.adapter.InstructionsAdapter) variable);
        }
        else if (156 == variableId) {
            setHeading((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setCategoryAdapter((com.symelix.android.mvvm.home.view.adapter.ProductGridAdapter) variable);
        }
        else if (84 == variableId) {
            setHomeViewModel((com.symelix.android.mvvm.home.view.SortListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryAdapter(com.symelix.android.mvvm.home.view.adapter.ProductGridAdapter CategoryAdapter) {
        // Bit 0x10 reaches the banners list through mask 0x50.
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setBannerAdapter(com.symelix.android.mvvm.home.view.adapter.InstructionsAdapter BannerAdapter) {
        this.mBannerAdapter = BannerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(com.symelix.android.mvvm.home.view.SortListener HomeViewModel) {
        // Bit 0x20 is in no executeBindings mask, because the listener is only read inside
        // handleClick.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // Like 0x1 for sortOrder, bit 0x2 is in no mask, because position is only read at click
        // time.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setHeading(java.lang.String Heading) {
        // Bit 0x8 refreshes addMoreTv through mask 0x48.
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(java.lang.Integer SortOrder) {
        this.mSortOrder = SortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a setter that runs during
            // this pass queues its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.view.adapter.InstructionsAdapter bannerAdapter = this.mBannerAdapter;
        java.lang.String heading = this.mHeading;
        com.symelix.android.mvvm.home.view.adapter.ProductGridAdapter categoryAdapter = this.mCategoryAdapter;
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // Mask 0x50 is categoryAdapter (0x10) or full rebind, and the banners list receives
            // categoryAdapter.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.banners, categoryAdapter);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The mask 0x44 is bannerAdapter (0x4) or full rebind. The instructions list receives
            // bannerAdapter.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.rvTahInstructions, bannerAdapter);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind, since the three callbacks are final
            // and handleClick reads the current variables when a click arrives.
            this.heading.setOnClickListener(mCallback1);
            this.footer.setOnClickListener(mCallback3);
            this.viewAllButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Mask 0x48 is heading (0x8) or full rebind, and the heading string is written to
            // addMoreTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addMoreTv, heading);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.symelix.android.mvvm.home.view.SortListener homeViewModel = this.mHomeViewModel;
        // homeViewModel != null
        boolean titleJavaLangObjectNull = false;
        // homeViewModel != null
        boolean footerJavaLangObjectNull = false;
        java.lang.Integer sortOrder = this.mSortOrder;
        // Both locals hold this.mSortOrder. Title and subtitle pass sortOrder1, and footer passes
        // sortOrder.
        java.lang.Integer sortOrder1 = this.mSortOrder;
        java.lang.Integer position = this.mPosition;
        // homeViewModel != null
        boolean subtitleJavaLangObjectNull = false;



        // Each case checks the listener for null first, so a click before setHomeViewModel does
        // nothing. For example, sourceId 1 with sortOrder 2 and position 5 calls
        // onSortRangeChanged(2, 5).
        switch(sourceId) {
            case 3: {
                subtitleJavaLangObjectNull = (homeViewModel) != (null);
                if (subtitleJavaLangObjectNull) {
                    homeViewModel.onSortSelected(sortOrder1);
                }
                break;
            }
            case 2: {
                footerJavaLangObjectNull = (homeViewModel) != (null);
                if (footerJavaLangObjectNull) {
                    homeViewModel.onSortReset(sortOrder);
                }
                break;
            }
            case 1: {
                titleJavaLangObjectNull = (homeViewModel) != (null);
                if (titleJavaLangObjectNull) {
                    homeViewModel.onSortRangeChanged(sortOrder1, position);
                }
                break;
            }
        }
    }
}
