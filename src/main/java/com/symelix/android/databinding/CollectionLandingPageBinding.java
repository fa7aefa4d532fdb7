/*
 * Binds a collection landing page: a page title read from the view model, plus a header and footer
 * that follow two String LiveData on it in both directions. Setting the view model, or a full
 * refresh, sets bits that make executeBindings read the view model, register the two LiveData
 * under local ids 0 and 1, and push their values into the text views. A LiveData change arrives
 * through onFieldChange, which sets only that field's bit, so the next pass re-reads just that
 * value. Text edited in the header or footer flows back through two InverseBindingListener fields
 * that write into the same LiveData.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class CollectionLandingPageBinding extends CollectionLandingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions, so mapBindings finds them by resource id in
        // slots 4 to 10. Slots 0 to 3 hold the root and the three bound text views.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.rv_collection_landing_page_top_icons, 5);
        sViewsWithIds.put(R.id.collection_landing_main_rv, 6);
        sViewsWithIds.put(R.id.title_layout_sticky, 7);
        sViewsWithIds.put(R.id.listing_title_sticky, 8);
        sViewsWithIds.put(R.id.listing_title_item_count_sticky, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CollectionLandingPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CollectionLandingPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one slot each to the subtitle and title LiveData that
        // executeBindings registers. The root in slot 0 is not passed up, so this class keeps it
        // in its own field.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[10]
            , (RecyclerView) bindings[5]
            , (ScrollView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is the full-refresh bit. It alone matches every mask in executeBindings,
                // so one pass re-reads all values and also installs the text watchers.
                mDirtyFlags = 8L;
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
        // Only variable id 163 is accepted. Other ids return false without storing anything.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks the view model as changed. It is part of masks 12, 13 and 14, so all
            // three texts are re-read on the next pass.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is the subtitle
        // and 1 the title. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind;
        // false leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a LiveData change that lands
        // while views are updating raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPageTitle = null;
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 15 is the union of all four bits. The masks below pair view-model bit 4 and full-refresh
        // bit 8 with one field bit: 12 for the page title, 13 adds subtitle bit 1, and 14 adds
        // title bit 2. For example, a subtitle change leaves the flags at 1, so only the 13 block
        // runs and only footerText changes.
        if ((dirtyFlags & 15L) != 0) {


                // The page title is a plain getter, not LiveData, so it refreshes only when the
                // view model is set again or on a full refresh.
                if ((dirtyFlags & 12L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectionHeader
                        viewModelPageTitle = viewModel.getCollectionHeader();
                    }
                }
                if ((dirtyFlags & 13L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getHeaderSubtitleLiveData();
                    }
                    // Registers under local id 0 on every pass, so changes from the current view
                    // model's subtitle LiveData reach onChangeViewModelSubtitle. A null view model
                    // passes null here.
                    updateLiveDataRegistration(0, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }
                }
                if ((dirtyFlags & 14L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getHeaderTitleLiveData();
                    }
                    // Same as the subtitle, but under local id 1, which routes changes to
                    // onChangeViewModelTitle.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
                }
        }
        if ((dirtyFlags & 12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPageTitle);
        }
        if ((dirtyFlags & 14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelTitleGet);
        }
        // The watchers are attached only when bit 8 is set, not on ordinary value changes. This
        // keeps them from being re-added on every update.
        if ((dirtyFlags & 8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.headerText, null, null, null, titleTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, subtitleTextAttrChanged);
        }
        if ((dirtyFlags & 13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelSubtitleGet);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleTextAttrChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the header text and writes it into the title LiveData, the reverse of the
            // setText in executeBindings. Nothing is written if the view model or its LiveData is
            // null.
            String title = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(headerText);

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTitleJavaLangObjectNull = false;

            com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = CollectionLandingPageBinding.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel.getHeaderTitleLiveData();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.setValue(((String) (title)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener subtitleTextAttrChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Mirrors the title listener for the footer: the footer text goes into the subtitle
            // LiveData, and nothing happens when the view model or that LiveData is null.
            String subtitle = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(footerText);

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSubtitleJavaLangObjectNull = false;

            com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = CollectionLandingPageBinding.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = viewModel.getHeaderSubtitleLiveData();

                viewModelSubtitleJavaLangObjectNull = (viewModelSubtitle) != (null);
                if (viewModelSubtitleJavaLangObjectNull) {




                    viewModelSubtitle.setValue(((String) (subtitle)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
