/*
 * Keeps one image view of a collection item in step with three inputs: a position, a page number
 * and a view model. Each setter stores its value, sets a dirty bit under the object's lock and
 * asks for a rebind. executeBindings later takes and clears the bits, asks the view model for the
 * image at that position and page, and passes the result to loadImage. Several setter calls made
 * before the rebind are applied in one pass, because their bits are ORed together.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public class CollectionItemBinding extends CollectionLandingPageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CollectionItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: slot 0 holds the root LinearLayout, and slot 1 holds the
        // ImageView given to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CollectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tag that the mapping step used to locate this view.
        this.imageView.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets only the full-rebind bit 0x8 in place of the all-ones start value, so the first
        // executeBindings pass fills the image.
        invalidateAll();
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 3, 52 and 163 change nothing and return false, which tells the caller the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setPosition((Integer) variable);
        } else if (52 == variableId) {
            setPageNumber((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CollectionLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * For example, setPosition(5) sets bit 0x1. The next pass then recomputes the image with 5 and
     * whatever page number and view model are stored at that time.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPageNumber(@Nullable Integer PageNumber) {
        this.mPageNumber = PageNumber;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CollectionLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the base class was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock. A setter that runs during this pass
            // therefore sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        java.lang.Integer pageNumber = this.mPageNumber;
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel viewModel = this.mViewModel;

        int viewModelPosition = 0;
        int pageNumberInt = 0;
        java.lang.String viewModelGetItemNameViewModelPositionPositionPageNumberJavaLangStringViewModelPageNumber = null;

        // The 0xf mask combines position (0x1), pageNumber (0x2), viewModel (0x4) and full rebind
        // (0x8). A change to any one reruns getSectionItemImage with all current values.
        if ((dirtyFlags & 0xfL) != 0) {

            // Null Integers become 0. For example, a null position with pageNumber 2 calls
            // getSectionItemImage(0, 2).
            viewModelPosition = ViewDataBinding.safeUnbox(position);
            pageNumberInt = ViewDataBinding.safeUnbox(pageNumber);

            // Without a view model the image value stays null, and loadImage is still called with
            // that null.
            if (viewModel != null) {
                // read viewModel.getSectionItemImage(position, pageNumber)
                viewModelGetItemNameViewModelPositionPositionPageNumberJavaLangStringViewModelPageNumber = viewModel.getSectionItemImage(viewModelPosition, pageNumberInt);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.loadImage(this.imageView, viewModelGetItemNameViewModelPositionPositionPageNumberJavaLangStringViewModelPageNumber);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): pageNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
