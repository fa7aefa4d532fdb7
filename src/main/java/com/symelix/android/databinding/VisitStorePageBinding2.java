/*
 * Binds a store card to a VisitOurStoreMainViewModel, a phone adapter and a count. Plain setters
 * OR bits into mDirtyFlags and request a rebind. Two LiveData sources from the view model, a
 * drawable and a timing string, are observed through local field slots 0 and 1 and set bits
 * through onFieldChange when they report a change. executeBindings takes and clears the flags
 * under the lock, re-registers both sources, and writes the texts, the background drawable and the
 * adapter. The two click listeners pass the count to the view model.
 */
package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.R;

public class VisitStorePageBinding2 extends com.symelix.android.databinding.StoreVisitBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 11 hold views found only by id; slots 0 to 7 carry expressions or listeners,
        // and 0 and 7 are kept privately as rootLayout and strokeLayout.
        sViewsWithIds.put(R.id.store_page_stroke, 8);
        sViewsWithIds.put(R.id.direction_img, 9);
        sViewsWithIds.put(R.id.direction_text, 10);
        sViewsWithIds.put(R.id.map_layout, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout strokeLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 image image change, 0x2 footer change, 0x4 storeViewModel, 0x8 count, 0x10
     * adapter, 0x20 full rebind. No mask reads 0x8, because count is only read at click time.
     */
    private long mDirtyFlags = -1L;

    public VisitStorePageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VisitStorePageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the image image and 1 is the footer, registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.strokeLayout = (android.widget.LinearLayout) bindings[7];
        this.strokeLayout.setTag(null);
        this.offerList.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.offerText.setTag(null);
        this.overlayShape.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x20, which every mask in executeBindings contains,
                // so all views and both LiveData registrations are refreshed.
                mDirtyFlags = 0x20L;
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
        // Ids 88, 3 and 1 cast the value to their setter's type; any other id returns false and
        // sets nothing.
        if (88 == variableId) {
            setStoreViewModel((com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel) variable);
        }
        else if (3 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStorePhoneAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x24, 0x25 and 0x26, so a new view model re-reads its three
            // strings and both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStorePhoneAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 reaches offerList through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreViewModelBadgeImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeStoreViewModelFooter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreViewModelBadgeImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> StoreViewModelBadgeImg, int fieldId) {
        // Only a whole-object change (BR._all) marks the image dirty. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == com.symelix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreViewModelFooter(androidx.lifecycle.MutableLiveData<java.lang.String> StoreViewModelFooter, int fieldId) {
        // Works like the image handler but sets footer bit 0x2, which masks 0x26 and 0x27 pick up.
        if (fieldId == com.symelix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a LiveData change or setter
            // during this pass queues its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bagesFooter = null;
        androidx.lifecycle.LiveData<java.lang.String> storeViewModelFooter = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> storeViewModelBadgeImg = null;
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel storeViewModel = this.mStoreViewModel;
        java.lang.String storeViewModelGetCityStore = null;
        java.lang.String storeViewModelGetStoreCountry = null;
        java.lang.String storeNameGetStoreCountry = null;
        com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStorePhoneAdapter adapter = this.mAdapter;
        android.graphics.drawable.Drawable badgeImgDataValue = null;

        // The mask 0x27 is 0x20 | 0x4 | 0x2 | 0x1: full rebind, view model, footer or image
        // change.
        if ((dirtyFlags & 0x27L) != 0) {

            // Mask 0x24 limits the plain getter reads to a view model change or full rebind, so a
            // LiveData change alone skips them.
            if ((dirtyFlags & 0x24L) != 0) {
                if (storeViewModel != null) {
                    // read storeViewModel.getCityName()
                    storeViewModelGetCityStore = storeViewModel.getCityName();
                    // read storeViewModel.getStateName()
                    storeNameGetStoreCountry = storeViewModel.getStateName();
                    // read storeViewModel.getStoreTiming()
                    storeViewModelGetStoreCountry = storeViewModel.getStoreTiming();
                }
            }
            // Mask 0x25 means an image change, a view model change or a full rebind. With a null
            // view model the registration receives null and the background is set to null.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (storeViewModel != null) {
                        // read storeViewModel.getWishlistIconLive()
                        storeViewModelBadgeImg = storeViewModel.getWishlistIconLive();
                    }
                    // Registration repeats on every matching pass, so swapping the view model
                    // moves the observer to the new image source.
                    updateLiveDataRegistration(0, storeViewModelBadgeImg);


                    // A registered source with no value yet returns null from getValue, so the
                    // background stays cleared until a value is set.
                    if (storeViewModelBadgeImg != null) {
                        // read storeViewModel.getWishlistIconLive().getValue()
                        badgeImgDataValue = storeViewModelBadgeImg.getValue();
                    }
            }
            // Mask 0x26 means a footer change, a view model change or a full rebind; offerText
            // receives the timing LiveData's value, or null when the view model or value is
            // missing.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (storeViewModel != null) {
                        // read storeViewModel.getStoreTimingLive()
                        storeViewModelFooter = storeViewModel.getStoreTimingLive();
                    }
                    // Same rule as the image: slot 1 follows whatever footer source the current
                    // view model returns.
                    updateLiveDataRegistration(1, storeViewModelFooter);


                    if (storeViewModelFooter != null) {
                        // read storeViewModel.getStoreTimingLive().getValue()
                        bagesFooter = storeViewModelFooter.getValue();
                    }
            }
        }
        // Mask 0x30 is adapter (0x10) or full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.offerList, adapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind, because the callbacks are final and
            // handleClick reads the current view model and count at click time.
            this.strokeLayout.setOnClickListener(mCallback2);
            this.overlayShape.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // name shows the city, price shows the state and footer shows the store timing, all
            // from the plain getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, storeViewModelGetCityStore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, storeNameGetStoreCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, storeViewModelGetStoreCountry);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerText, bagesFooter);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The drawable from the image LiveData becomes the overlay background, and null clears
            // it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlayShape, badgeImgDataValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean storeViewModelJavaLangObjectNull = false;
        // storeViewModel != null
        boolean storeViewModelJavaLangObjectNull1 = false;
        com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel storeViewModel = this.mStoreViewModel;
        java.lang.Integer count = this.mCount;



        // Both cases skip the call when no view model is set. For example, with count 4, a click
        // on strokeLayout calls onStoreClick(4) and one on overlayShape calls onFavoriteToggle(4);
        // a null count is passed on as null.
        switch(sourceId) {
            case 2: {
                // storeViewModel != null
                storeViewModelJavaLangObjectNull1 = (storeViewModel) != (null);
                // storeViewModel != null
                if (storeViewModelJavaLangObjectNull1) {
                    // storeViewModel::onStoreClick
                    storeViewModel.onStoreClick(count);
                }
                break;
            }
            case 1: {
                // storeViewModel != null
                storeViewModelJavaLangObjectNull = (storeViewModel) != (null);
                // storeViewModel != null
                if (storeViewModelJavaLangObjectNull) {
                    // storeViewModel::onFavoriteToggle
                    storeViewModel.onFavoriteToggle(count);
                }
                break;
            }
        }
    }
}
