/*
 * Binds an all-reviews screen header to a ReviewConfigModel and to an AllReviewFragment. The
 * config supplies the page title and a button label, and the fragment handles the header's two
 * clicks. Setting either variable marks a bit in mDirtyFlags (0x1 config, 0x2 fragment, 0x4 full
 * invalidation) and requests a rebind. executeBindings then clears the bits under the lock and
 * rewrites the two texts under mask 0x5. No observable fields are registered, so only the setters
 * and invalidateAll cause a rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewConfigModel;
import com.symelix.android.mvvm.reviewsratings.view.AllReviewFragment;

public class ReviewsRatingsBinding3 extends ReviewsRatingsBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallbackHeader;
    private final View.OnClickListener mCallbackCategory;
    private final ConstraintLayout rootLayout3;
    private long mDirtyFlags = -1L;

    static {
        // Views reached only by id land in slots 4 to 6, where the constructor reads them for the
        // superclass.
        sViewsWithIds.put(R.id.cvHeader, 4);
        sViewsWithIds.put(R.id.rvCategory, 5);
        sViewsWithIds.put(R.id.rvRating, 6);
    }

    public ReviewsRatingsBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                sIncludes, sViewsWithIds));
    }

    private ReviewsRatingsBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.closeIcon.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        setRootTag(view);
        // Id 1 is for the close icon and id 2 for the count text; handleClick switches on these
        // ids.
        this.mCallbackHeader = new ClickCallback(this, 1);
        this.mCallbackCategory = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setConfig(ReviewConfigModel config) {
        this.mConfig = config;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Stores the fragment that handleClick calls; bit 0x2 is in no mask of executeBindings, so
     * this never updates a view by itself.
     */
    @Override
    public void setViewModel(AllReviewFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewConfigModel config = this.mConfig;
        java.lang.String configAllReviewsPageWriteReviewBtn = null;
        java.lang.String configAllReviewsPageTitle = null;

        // 0x5 is the config bit plus full invalidation; a null config leaves both strings null,
        // and the two text views still receive those nulls below.
        if ((dirtyFlags & 0x5L) != 0) {

            if (config != null) {
                // read config.getAllReviewsPageWriteReviewBtn()
                configAllReviewsPageWriteReviewBtn = config.getAllReviewsPageWriteReviewBtn();
            }

            if (config != null) {
                // read config.getAllReviewsPageTitle()
                configAllReviewsPageTitle = config.getAllReviewsPageTitle();
            }
        }
        // Listeners are attached once, during the full invalidation the constructor performs, and
        // look up the fragment only when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(this.mCallbackHeader);
            this.countText.setOnClickListener(this.mCallbackCategory);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The page title goes into ratingText and the write-review button label into
            // countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, configAllReviewsPageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, configAllReviewsPageWriteReviewBtn);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 1 runs back navigation and source 2 reloads the reviews; with no fragment set, a
        // tap does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AllReviewFragment viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleBackNavigation();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AllReviewFragment viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reloadReviews();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 132 and 162 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (132 == variableId) {
            setConfig((ReviewConfigModel) variable);
        } else if (162 == variableId) {
            setViewModel((AllReviewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
