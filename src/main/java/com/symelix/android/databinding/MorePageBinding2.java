/*
 * Binds a page layout to a page number and a view model, and turns their values into a subtitle, a
 * visibility rule and three click actions. Each setter stores its value, sets a dirty bit and
 * schedules a rebind. executeBindings then copies and clears the bits under the lock and uses
 * masks to decide which views to refresh. Clicks on the first, third and fourth text views go
 * through callbacks with ids 1, 3 and 2. handleClick reads the current view model at click time,
 * so a click before a view model is set does nothing.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public class MorePageBinding2 extends MorePageBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids 5 and 6 come after the root at 0 and the four tagged text views at 1 to 4, filling
        // the 7 slots requested from mapBindings.
        sViewsWithIds.put(R.id.lyt_account, 5);
        sViewsWithIds.put(R.id.lyt_items_container, 6);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The bits are 0x1 for the page number, 0x2 for the view model and 0x4 for full invalidation.
     * The initial all-ones value reports pending work until invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = -1;

    public MorePageBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r) {
        this(compileTImeBindingComponent, r, mapBindings(compileTImeBindingComponent, r, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPageNumber(@Nullable Integer pageNumber) {
        this.mPageNumber = pageNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MorePageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // pageNumber
        Integer pageNumber = this.mPageNumber;
        // viewModel
        MorePageViewModel viewModel = this.mViewModel;
        // pageNumber, unboxed
        int pageNumberJavaLangObjectNull = 0;
        // viewModel.getTabSubtitle(pageNumber)
        String viewModelGetTabSubtitlePageNumber = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isFirstTextVisible()
        boolean viewModelR = false;

        // Mask 0x7 recomputes the subtitle when any of the three bits is set. A null page number
        // unboxes to 0, and a null view model leaves the subtitle null, so the text view is given
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read pageNumber
            pageNumberJavaLangObjectNull = ViewDataBinding.safeUnbox(pageNumber);
            if (viewModel != null) {
                // read viewModel.getTabSubtitle(pageNumber)
                viewModelGetTabSubtitlePageNumber = viewModel.getTabSubtitle(pageNumberJavaLangObjectNull);
            }
            // Visibility depends only on the view model, so mask 0x6 skips it when only the page
            // number changed. For example, setPageNumber alone yields flags 0x1, and 0x1 & 0x6 is
            // 0.
            if ((dirtyFlags & 0x6L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isFirstTextVisible()
                    viewModelR = viewModel.isFirstTextVisible();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelR) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.firstText, viewModelR);
        }
        // Listeners are attached only on full invalidation, because the callbacks are fixed
        // objects created once in the constructor and need no refresh when variables change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstText.setOnClickListener(mCallback1);
            this.thirdText.setOnClickListener(mCallback3);
            this.fourthText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelGetTabSubtitlePageNumber);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match how the callbacks were built: 1 is wired to firstText and calls
        // dispatchEventFour, 3 to thirdText for dispatchEventFive, and 2 to fourthText for
        // dispatchEventSix. Any other id falls through with no action.
        switch(sourceId) {
            case 2: {
                // viewModel
                MorePageViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchEventSix();
                }
                break;
            }
            case 3: {
                // viewModel
                MorePageViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchEventFive();
                }
                break;
            }
            case 1: {
                // viewModel
                MorePageViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchEventFour();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4 instead of adding it. That bit alone still passes the
            // 0x7, 0x6 and 0x4 masks, so every view is refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        boolean variableSet = true;
        // Returns false for any id other than these two, so the caller can tell that the variable
        // was not applied here.
        if (119 == variableId) {
            setPageNumber((Integer) variableObj);
        }
        else if (163 == variableId) {
            setViewModel((MorePageViewModel) variableObj);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private MorePageBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r, @NonNull Object[] o) {
        super(compileTImeBindingComponent, r, 0
            , (android.widget.RelativeLayout) o[5]
            , (android.widget.FrameLayout) o[6]
            , (android.widget.TextView) o[2]
            , (android.widget.TextView) o[1]
            , (android.widget.TextView) o[4]
            , (android.widget.TextView) o[3]
            );
        this.mRoot = (android.widget.LinearLayout) o[0];
        // Clearing the tags on the root and the four text views after the scan removes the markers
        // mapBindings used to locate them.
        this.mRoot.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(r);
        // listeners
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
}
