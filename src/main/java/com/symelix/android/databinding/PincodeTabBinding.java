/*
 * Drives a tabbed screen with a toolbar from a ProductEmiViewModel, a FragmentTabAdapter and a
 * title string. The three setters and two LiveData observers mark bits in dirtyFlags and request a
 * rebind. executeBindings then reads the view model's loading flag and pincode, and pushes them
 * with the adapter and title to the tabs, toolbar, text and pager. The toolbar navigation click
 * and textView2 clicks reach the view model through handleClick.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Dirty bits: 0x1 loading LiveData, 0x2 pincode LiveData, 0x4 adapter, 0x8 title, 0x10 view model,
 * 0x20 full rebind.
 */
public class PincodeTabBinding extends EmiProductBinding  implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with ids but no expressions and their bindings slots: the content layout 6, the app
     * bar 7 and the bottom layout 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cl_main_content, 6);
        sViewsWithIds.put(ViewIds.appbar, 7);
        sViewsWithIds.put(ViewIds.rl_pincode_bottom, 8);
    }
    private final RelativeLayout rootLayout;

    /**
     * Attached to textView2 at full rebind; source id 2 runs selectTabTwo.
     */
    private final android.view.View.OnClickListener appBarClickListener;

    /**
     * Used as the toolbar's navigation click listener; source id 1 runs selectTabOne.
     */
    private final android.view.View.OnClickListener tabClickListener;
    /**
     * All bits set at first, until invalidateAll in the constructor replaces them with 0x20.
     */
    private long dirtyFlags = -1L;

    public PincodeTabBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots hold the root (0), the expression-bound views (1 to 5) and the three plain id
        // views (6 to 8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PincodeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observer slots: slot 0 for the loading LiveData and slot 1 for the pincode
        // LiveData.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[7]
            , (CoordinatorLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.viewPager.setTag(null);
        // Tag clearing and setRootTag must finish before invalidateAll, which asks for the first
        // binding pass.
        setRootTag(root);
        // listeners
        appBarClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        tabClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask used in executeBindings, so one full pass
                // refreshes every view and attaches listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        // Only field id 0 marks the loading bit; other ids return false without queuing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
        // Same rule as the loading slot, setting 0x2 so that only the toolbar title is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Generated ids: 27 adapter, 116 title, 163 view model. Any other id returns false.
        if (27 == variableId) {
            setAdapter((com.symelix.android.mvvm.common.adapter.FragmentTabAdapter) variable);
        }
        else if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.common.adapter.FragmentTabAdapter Adapter) {
        // Sets bit 0x4. Since 0x4 & 0x33 is 0, no view-model reads happen, and only the pager
        // adapter (mask 0x24) is reapplied.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Pincode) {
        // The parameter is stored as the title and sets bit 0x8, which only refreshes textView1
        // (mask 0x28).
        this.mTitle = Pincode;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x31 and 0x32, so a new view model re-registers and re-reads
            // both the loading and pincode LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass uses the same adapter, title and view
        // model even if a setter runs meanwhile.
        java.lang.String mTitle = this.mTitle;
        MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        MutableLiveData<java.lang.String> viewModelPincode = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingGetViewVISIBLEViewGONE = false;
        com.symelix.android.mvvm.common.adapter.FragmentTabAdapter mAdapter = this.mAdapter;
        java.lang.String viewModelPincodeGet = null;
        com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel mViewModel = this.mViewModel;

        // 0x33 covers the loading, pincode, view model and full bits; setting only the adapter or
        // title skips both LiveData reads.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = mViewModel.isLoading();
                    }
                    // Points slot 0 at the current view model's loading LiveData, or at null when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGet = viewModelIsLoading.getValue();
                    }


                    // A null loading value, whether from the view model, LiveData or value,
                    // becomes false here.
                    viewModelIsLoadingGetViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
            // 0x32 is the pincode, view model and full bits, so a loading change alone (0x1)
            // leaves the title alone.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (mViewModel != null) {
                        // read viewModel.pincode
                        viewModelPincode = mViewModel.getPincode();
                    }
                    updateLiveDataRegistration(1, viewModelPincode);


                    if (viewModelPincode != null) {
                        // read viewModel.pincode.getValue()
                        viewModelPincodeGet = viewModelPincode.getValue();
                    }
            }
        }
        // Runs on the first pass and after any invalidateAll: the tabs are linked to the pager and
        // both click listeners are attached once.
        if ((dirtyFlags & 0x20L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setupTabsWithPager(this.tabLayout, this.viewPager);
            // The navigation click goes through tabClickListener (source 1), so it runs
            // selectTabOne and not a back action defined here.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setNavigationClickListener(this.toolbar, tabClickListener);
            this.textView2.setOnClickListener(appBarClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The tab strip's visibility follows the loading flag through the HtoDetailFragment
            // helper, with false when the value is null.
            HtoDetailFragment.setVisible(this.tabLayout, viewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The toolbar title is the pincode LiveData's value, null when missing, and not the
            // title variable, which goes to textView1.
            this.toolbar.setTitle(viewModelPincodeGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.textView1, mTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Reapplied when the adapter or full bit is set (0x24). A null adapter is passed on
            // unchanged to the helper.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setPagerAdapter(this.viewPager, mAdapter);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 for the toolbar navigation click and 2 for
        // textView2. Both do nothing while the view model is null.
        switch(sourceId) {
            case 1: {
                com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectTabOne();
                }
                break;
            }
            case 2: {
                com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.selectTabTwo();
                }
                break;
            }
        }
    }
}
