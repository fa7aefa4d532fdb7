/*
 * Binds a product listing screen to a ShayaListingViewModel and to a contained header binding,
 * listingBinding. setViewModel stores the model and raises bit 0x80. executeBindings then reads
 * the model's LiveData and registers each under a local field id, so that a later change comes
 * back through onFieldChange and raises its own dirty bit. It pushes the values into views and
 * into listingBinding, then runs that child's bindings. Clicks, load-more and item index mapping
 * go through callback objects that read the current view model when they fire. mDirtyFlags is
 * shared by all these paths and guarded by synchronized(this); 0x100 means a full rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ShayaListingBindingImpl extends ShayaListingBinding8 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler, com.symelix.android.generated.callback.ActionCallback.ActionHandler, com.symelix.android.generated.callback.IndexMappingCallback.IndexMappingHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty slots. The view in slot 3 includes the toolbar_cart_icon_listing layout, whose
        // binding is placed in slot 16 and handed to the base constructor as a
        // MorePageHeaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(3, new String[]{"toolbar_cart_icon_listing"}, new int[]{16}, new int[]{com.symelix.android.R.layout.toolbar_cart_icon_listing});
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id, in slots 17 to 19.
        sViewsWithIds.put(com.symelix.android.R.id.toolbar, 17);
        sViewsWithIds.put(com.symelix.android.R.id.filter_lyt, 18);
        sViewsWithIds.put(com.symelix.android.R.id.shimmer, 19);
    }

    // views
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView6;
    private final ImageView mboundView7;
    private final LinearLayout mboundView8;
    // included layout without data binding
    private final LinearRootBinding mboundView15;
    // listeners
    private final com.symelix.android.mvvm.util.bindingadapter.ActionCallback mCallback4;
    private final com.symelix.android.mvvm.util.bindingadapter.IndexMapper mCallback7;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ShayaListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20 here must match the size given to sIncludes; the highest slot the private
        // constructor reads is 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ShayaListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields, ids 0 to 7, which is the range onFieldChange switches over.
        super(bindingComponent, root, 8
                , (MorePageHeaderBinding) bindings[16]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (ShimmerProgress) bindings[19]
                , (RelativeLayout) bindings[14]
                , (Toolbar) bindings[17]
                , (TextView) bindings[2]
                , (FloatingActionButton) bindings[13]
        );
        // Registers listingBinding as a child binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each forward to it as well.
        this.setContainedBinding(listingBinding);
        this.headerLayout.setTag(null);
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.cartIcon.setTag(null);
        this.wishlistIcon.setTag(null);
        this.filterLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object includedView = (Object) bindings[15];
        // The view in slot 15 is wrapped by LinearRootBinding.bind; if the layout yields no view
        // there, the field stays null.
        this.mboundView15 = includedView != null ? LinearRootBinding.bind((View) includedView) : null;
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.productList.setTag(null);
        this.toolbarLayout.setTag(null);
        this.titleText.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 7);
        mCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        // Ids 8 and 9 each go to a handler with a single callback, so handleAction and mapIndex
        // ignore sourceId.
        mCallback4 = new com.symelix.android.generated.callback.ActionCallback(this, 8);
        mCallback5 = new com.symelix.android.generated.callback.ClickCallback(this, 5);
        mCallback6 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        mCallback7 = new com.symelix.android.generated.callback.IndexMappingCallback(this, 9);
        mCallback8 = new com.symelix.android.generated.callback.ClickCallback(this, 6);
        mCallback9 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mCallback10 = new com.symelix.android.generated.callback.ClickCallback(this, 10);
        // Leaves only bit 0x100 set, so the first pass reads every LiveData and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops any pending bits. This is enough because every
            // mask tested in executeBindings contains 0x100.
            mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so its own bindings run when executeBindingsOn reaches it
        // at the end of the next pass.
        listingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, so pending work in listingBinding alone also
        // makes this return true.
        if (listingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 164 is known; the value must be a ShayaListingViewModel or the cast
        // throws.
        if (164 == variableId) {
            setViewModel((com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so its LiveData are observed under the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        listingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. By that
        // code, id 0 (loading) raises 0x1, 1 (showEmpty) 0x2, 2 (title) 0x4, 3 (badge count text)
        // 0x8, 4 (sortEnabled) 0x10, 6 (filterVisible) 0x40 and 7 (badgeVisible) 0x8. Id 5 raises
        // 0x20, which no mask in executeBindings tests.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeHasItems((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeToolbar((MorePageHeaderBinding) object, fieldId);
            case 6:
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeBadgeVisible(object, fieldId);
        }
        // Any other id reports no change.
        return false;
    }

    private boolean onChangeBadgeVisible(Object BadgeVisible, int fieldId) {
        // Shares bit 0x8 with the badge count text, whose block also sets the badge visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        // Only fieldId 0, a change of the observed value itself, marks the bit. Returning true
        // tells ViewDataBinding that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 gates both the read of getSortEnabled and toolbarLayout's visibility.
     */
    private boolean onChangeHasItems(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(MorePageHeaderBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered under id 6 with getFilterVisible, so bit 0x40 re-reads that flag and updates
     * productList's visibility.
     */
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel viewModel = ShayaListingBindingImpl.this.viewModel;

        // Events: 4 back, 5 search, 8 filters, 9 sort options, 15 the FAB link. Ids 4 and 6 both
        // sort, and 3, 5 and 7 all open the filters. Any click with no view model set is dropped.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent4();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent5();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent8();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent9();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent8();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent9();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent8();
                }
                break;
            }
            // Source id 10 belongs only to mCallback10, which is attached to fab.
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEvent15();
                }
                break;
            }
        }
    }

    @Override
    public final void handleAction(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel viewModel = ShayaListingBindingImpl.this.viewModel;


        // With no view model set, load-more requests are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadMoreIfNeeded();
        }
    }

    @Override
    public final int mapIndex(int sourceId, int value) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        int viewModelGetViewTypeValue = 0;
        // viewModel
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel viewModel = ShayaListingBindingImpl.this.viewModel;


        // Returns 0 when no view model is set, so every index maps to view type 0 until
        // setViewModel runs.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelGetViewTypeValue = viewModel.getViewType(value);
        }
        return viewModelGetViewTypeValue;
    }

    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Created once in the constructor and never replaced; executeBindings attaches them only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;

    @Override
    public void setViewModel(com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel ViewModel) {
        // Bit 0x80 is in every read mask, so a new model makes each LiveData id be registered
        // again with the new model's object, replacing the old registration.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock means a LiveData change during this pass sets its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel viewModel = ShayaListingBindingImpl.this.viewModel;
        boolean viewModelIsLoggedIn = false;
        LiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        LiveData viewModelShowEmpty = null;
        boolean viewModelShowEmptyGetValue = false;
        LiveData viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        LiveData viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        LiveData viewModelBadgeVisible = null;
        LiveData viewModelSortEnabled = null;
        boolean viewModelSortEnabledGetValue = false;
        LiveData viewModelFilterVisible = null;
        boolean viewModelFilterVisibleGetValue = false;

        // Mask 0x1df covers every bit except 0x20. For example, a title change alone gives 0x4:
        // only the 0x184 read block and the listingBinding.setTitle block run, and every other
        // view keeps its value.
        if ((dirtyFlags & 0x1dfL) != 0) {


            // isPreferenceEnabled is a plain call, not LiveData, so it is read again only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPreferenceEnabled()
                    viewModelIsLoggedIn = viewModel.isPreferenceEnabled();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }

                // Registering under id 0 replaces whatever id 0 observed before; with a null
                // model, null is registered and nothing is observed under that id.
                updateLiveDataRegistration(0, viewModelLoading);


                // Kept as a Boolean rather than unboxed, so a null value reaches
                // listingBinding.setVisible as null.
                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowEmpty()
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }

                // After registration the value goes through safeUnbox, which turns a missing
                // LiveData or a null value into false, so searchIcon and mboundView7 get false
                // until the model holds true.
                updateLiveDataRegistration(1, viewModelShowEmpty);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowEmpty().getValue())
                viewModelShowEmptyGetValue = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? (java.lang.Boolean) viewModelShowEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }

                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                }

            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBadgeCountText()
                    viewModelSubtitle = viewModel.getBadgeCountText();
                    viewModelBadgeVisible = viewModel.getBadgeVisible();
                }

                updateLiveDataRegistration(3, viewModelSubtitle);
                // badgeVisible is registered under id 7 in the same block, but its value is read
                // only later, when the 0x188 views are written.
                updateLiveDataRegistration(7, viewModelBadgeVisible);


                if (viewModelSubtitle != null) {
                    // read viewModel.getBadgeCountText().getValue()
                    viewModelSubtitleGetValue = (java.lang.String) viewModelSubtitle.getValue();
                }

            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSortEnabled()
                    viewModelSortEnabled = viewModel.getSortEnabled();
                }

                // Id 4; a missing LiveData or a null value unboxes to false.
                updateLiveDataRegistration(4, viewModelSortEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSortEnabled().getValue())
                viewModelSortEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSortEnabled != null ? (java.lang.Boolean) viewModelSortEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFilterVisible()
                    viewModelFilterVisible = viewModel.getFilterVisible();
                }

                updateLiveDataRegistration(6, viewModelFilterVisible);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFilterVisible().getValue())
                viewModelFilterVisibleGetValue = ViewDataBinding.safeUnbox(viewModelFilterVisible != null ? (java.lang.Boolean) viewModelFilterVisible.getValue() : null);
            }
        }
        // On a new model or a full rebind, listingBinding receives the model itself and fab
        // follows isPreferenceEnabled; with a null model that flag stays false.
        if ((dirtyFlags & 0x180L) != 0) {

            this.listingBinding.setListingViewModel(viewModel);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.fab, viewModelIsLoggedIn);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.listingBinding.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.listingBinding.setVisible(viewModelLoadingGetValue);
        }
        // Listeners are attached only on a full rebind. They read ShayaListingBindingImpl.this.viewModel at call time, so a
        // new view model needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {

            // Further wiring: wishlistIcon (id 3), mboundView8 (id 5) and filterLayout (id 7) all
            // end in emitEvent8; sortLayout (id 6) and mboundView6 (id 4) end in emitEvent9; fab
            // (id 10) ends in emitEvent15.
            this.backIcon.setOnClickListener(mCallback6);
            this.cartIcon.setOnClickListener(mCallback9);
            this.wishlistIcon.setOnClickListener(mCallback1);
            this.filterLayout.setOnClickListener(mCallback2);
            this.sortLayout.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback5);
            // productList's load-more goes to handleAction and its index mapping to mapIndex, and
            // both read the view model when called.
            com.symelix.android.mvvm.util.bindingadapter.RecyclerViewCallbackBindingAdapter.setLoadMoreListener(this.productList, mCallback4);
            com.symelix.android.mvvm.util.bindingadapter.RecyclerViewCallbackBindingAdapter.setItemIndexMapper(this.productList, mCallback7);
            this.fab.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The same unboxed showEmpty flag drives two views.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.searchIcon, viewModelShowEmptyGetValue);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.mboundView7, viewModelShowEmptyGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.productList, viewModelFilterVisibleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.toolbarLayout, viewModelSortEnabledGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
            // The count shows while the fragment's badgeVisible is set, which it clears at 0.
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.titleText, ViewDataBinding.safeUnbox(viewModelBadgeVisible != null ? (java.lang.Boolean) viewModelBadgeVisible.getValue() : null));
        }
        // Runs the child's pending bindings last, after this pass has pushed the view model, title
        // and loading value into it, so the child binds them in the same pass.
        ViewDataBinding.executeBindingsOn(listingBinding);
    }
}
