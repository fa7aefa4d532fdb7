/*
 * Binds one option row of a customize screen to a CustomizeViewModel, an index and a quantity.
 * Each setter stores its value, marks a bit in dirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits. If any bit is set, it asks the view
 * model for the alpha, title, subtitle, subtitle visibility and image for that index and quantity,
 * then writes them to the views. Clicks on layoutRoot come back through one ClickCallback to
 * handleClick, which calls selectOption with the current index and quantity.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class CustomizeBinding2 extends CustomizeBinding implements ClickCallback.ClickHandler {

    /**
     * Both tables are passed to mapBindings as null: the layout declares no included layouts and
     * no extra id-to-slot entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Outer LinearLayout from slot 0; it is held only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Single listener with source id 1 that forwards clicks to handleClick; it is built once and
     * attached to layoutRoot on the initial bind.
     */
    @NonNull
    private final View.OnClickListener clickCallback;

    // flag 0 (0x1L): quantity
    // flag 1 (0x2L): customizeViewModel
    // flag 2 (0x4L): index
    // flag 3 (0x8L): initial bind
    private long dirtyFlags = -1L;

    /**
     * Asks mapBindings for an array of five views found under root, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public CustomizeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    /**
     * Stores the value, marks bit 0x1, notifies property id 119 and schedules a rebind; the views
     * change only when executeBindings runs.
     */
    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;
        // The flag update shares the lock with executeBindings, which reads and zeroes dirtyFlags;
        // unlocked, a bit set between that read and the zeroing could be lost.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Same pattern as setQuantity, with bit 0x4 and property id 137.
     */
    @Override
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * Same pattern, with bit 0x2 and property id 163; a new view model, or null, takes effect at
     * the next executeBindings.
     */
    @Override
    public void setCustomizeViewModel(@Nullable CustomizeViewModel CustomizeViewModel) {
        this.mCustomizeViewModel = CustomizeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and zeroes the field in one locked step, so a setter that
        // runs while the views are being updated leaves a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer Quantity = this.mQuantity;
        com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel CustomizeViewModel = this.mCustomizeViewModel;
        Integer Index = this.mIndex;

        float floatCustomizeViewModelGetOptionAlpha = 0.0f;
        String stringCustomizeViewModelGetOptionTitle = null;
        boolean boolCustomizeViewModelHasSubtitle = false;
        String stringCustomizeViewModelGetOptionImage = null;
        int intIndex = 0;
        int intQuantity = 0;

        String stringCustomizeViewModelGetOptionSubtitle = null;
        // Mask 0xf covers all four bits, so any single change recomputes all five values; for
        // example setIndex(2) sets 0x4, 0x4 & 0xf is non-zero, and title, subtitle, image, alpha
        // and subtitle visibility are all read again for index 2.
        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset index or quantity reaches the
            // view model as 0.
            intQuantity = ViewDataBinding.safeUnbox(Quantity);
            intIndex = ViewDataBinding.safeUnbox(Index);
            // With no view model the defaults stay: alpha 0.0f, which makes layoutRoot fully
            // transparent, null title, subtitle and image, and false for subtitle visibility.
            if (CustomizeViewModel != null) {
                // read customizeViewModel.getOptionAlpha(index, quantity)
                floatCustomizeViewModelGetOptionAlpha = CustomizeViewModel.getOptionAlpha(intIndex, intQuantity);
                // read customizeViewModel.getOptionTitle(index, quantity)
                stringCustomizeViewModelGetOptionTitle = CustomizeViewModel.getOptionTitle(intIndex, intQuantity);
                // read customizeViewModel.getOptionImage(index, quantity)
                stringCustomizeViewModelGetOptionImage = CustomizeViewModel.getOptionImage(intIndex, intQuantity);
                // read customizeViewModel.hasSubtitle(index, quantity)
                boolCustomizeViewModelHasSubtitle = CustomizeViewModel.hasSubtitle(intIndex, intQuantity);
                // read customizeViewModel.getOptionSubtitle(index, quantity)
                stringCustomizeViewModelGetOptionSubtitle = CustomizeViewModel.getOptionSubtitle(intIndex, intQuantity);
            }
        }
        // Only the initial-bind bit attaches the click listener, so it is set once after
        // invalidateAll and not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutRoot.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // setAlpha is applied only when the build SDK level is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.layoutRoot.setAlpha(floatCustomizeViewModelGetOptionAlpha);
            }
            TextViewBindingAdapter.setText(this.tvFirst, stringCustomizeViewModelGetOptionTitle);
            // The subtitle's visibility comes from hasSubtitle and its text from
            // getOptionSubtitle, two separate calls for the same index and quantity.
            HtoDetailFragment.setVisible(this.tvSecond, boolCustomizeViewModelHasSubtitle);
            TextViewBindingAdapter.setText(this.tvSecond, stringCustomizeViewModelGetOptionSubtitle);
            TextBindingAdapters.loadImage(this.ivIcon, stringCustomizeViewModelGetOptionImage);
        }
    }

    /**
     * Reads the fields at click time, so it uses the latest index and quantity even if their
     * rebind is still pending; sourceId and view are ignored, and with no view model the click
     * does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel CustomizeViewModel = this.mCustomizeViewModel;
        Integer Index = this.mIndex;
        Integer Quantity = this.mQuantity;
        boolean boolCustomizeViewModel = false;
        boolCustomizeViewModel = (CustomizeViewModel) != (null);
        if (boolCustomizeViewModel) {
            CustomizeViewModel.selectOption(Index, Quantity);
        }
    }

    /**
     * True while any bit is set, including after invalidateAll and before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every bit with 0x8 rather than OR-ing; since executeBindings tests 0xf, that one
     * bit is enough to recompute every value, and it also attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Maps ids 119, 163 and 137 to the quantity, view model and index setters; any other id
     * returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setQuantity((Integer) variable);
        }
        else if (163 == variableId) {
            setCustomizeViewModel((CustomizeViewModel) variable);
        }
        else if (137 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor registers zero observable fields, so there is no change to react to and no
     * rebind is requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot 1 is passed to the superclass as layoutRoot, 2 as ivIcon, 3 as tvFirst and 4 as
     * tvSecond; slot 0 is kept here as rootLayout.
     */
    private CustomizeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on every bound view once the views have been located.
        this.rootLayout.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.ivIcon.setTag(null);
        // setRootTag stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // The callback is created before invalidateAll so it is in place for the initial bind that
        // attaches it to layoutRoot.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
