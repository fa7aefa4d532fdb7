/*
 * Binds a category card's title and click to a ShayaLandingViewModel, using the card's position
 * and count as lookup keys. Each of the three setters marks its own bit and requests a rebind. Any
 * of those bits, or the full-rebind bit, makes executeBindings ask the view model for the category
 * name again. The click listener is attached to the root only on a full rebind. handleClick reads
 * the position, count and view model at click time and passes them to selectCategory.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public class ShayaCategoryItemBinding extends ShayaCardBinding3 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is located by id, in slot 2; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.category_image, 2);
    }

    private final LinearLayout root;
    private final View.OnClickListener clickCallback;
    // bit 0: position, bit 1: count, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1;

    public ShayaCategoryItemBinding(DataBindingComponent bindingComponent,
                                    View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ShayaCategoryItemBinding(DataBindingComponent bindingComponent, View view,
                                     Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );

        this.cardTitle.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(view);
        // Created before invalidateAll so that the final field is set before any executeBindings
        // pass attaches it to the root.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 119 is the position, 14 the count and 163 the view model; other ids return false.
        if (119 == variableId) {
            setCardPosition((Integer) variable);
        } else if (14 == variableId) {
            setCardCount((Integer) variable);
        } else if (163 == variableId) {
            setShayaViewModel((ShayaLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    public void setCardCount(Integer CardCount) {
        this.mCardCount = CardCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void setCardPosition(Integer CardPosition) {
        this.mCardPosition = CardPosition;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }


    @Override
    public void setShayaViewModel(ShayaLandingViewModel ShayaViewModel) {
        this.mShayaViewModel = ShayaViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags in the same locked step as the read keeps bits set during the
            // updates below for the next pass.
            this.dirtyFlags = 0;
        }

        Integer cardPosition = this.mCardPosition;
        Integer cardCount = this.mCardCount;
        int androidxDatabindingViewDataBindingSafeUnboxCardPosition = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCardCount = 0;
        com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel shayaViewModel = this.mShayaViewModel;
        String categoryName = null;
        // Mask 0xf covers all four bits because getCategoryName needs the position, count and view
        // model together. Example: setCardCount alone gives 0x2, and 0x2 & 0xf recomputes the name
        // with the stored position.
        long branch_0 = (dirtyFlags & 0xfL);
        if (branch_0 != 0) {
            // safeUnbox turns a null Integer into 0, so a null position with a count of 3 calls
            // getCategoryName(0, 3).
            androidxDatabindingViewDataBindingSafeUnboxCardPosition = ViewDataBinding.safeUnbox(cardPosition);
            androidxDatabindingViewDataBindingSafeUnboxCardCount = ViewDataBinding.safeUnbox(cardCount);
            // Without a view model the name stays null and the title text is cleared.
            if (shayaViewModel != null) {
                categoryName = shayaViewModel.getCategoryName(androidxDatabindingViewDataBindingSafeUnboxCardPosition, androidxDatabindingViewDataBindingSafeUnboxCardCount);
            }
        }

        if (branch_0 != 0) {
            TextViewBindingAdapter.setText(this.cardTitle, categoryName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind, because the listener reads the current fields at click
            // time and so needs no re-attaching when a variable changes.
            this.root.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Position and count reach selectCategory as Integer objects, without the null-to-0
        // unboxing that executeBindings applies.
        Integer cardPosition = this.mCardPosition;
        Integer cardCount = this.mCardCount;
        boolean shayaViewModelJavaLangObjectNull = false;
        ShayaLandingViewModel shayaViewModel = this.mShayaViewModel;

        // A click before a view model is set does nothing.
        shayaViewModelJavaLangObjectNull = (shayaViewModel) != (null);
        if (shayaViewModelJavaLangObjectNull) {


            shayaViewModel.selectCategory(cardPosition, cardCount);
        }

    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
