/*
 * Binds a card whose only bound behaviour is a click listener on its image. The three setters
 * store the count, position and view model, mark bits 0 to 2 and request a rebind. executeBindings
 * acts only on the full-rebind bit, which attaches the listener. handleClick then reads the stored
 * fields when the image is tapped, so later setter calls take effect without a rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

/**
 * A video card whose click hands the video's link to the view model to play.
 */
public class ShayaItemBinding2 extends ShayaImageBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by id; both slots come from binding tags.
        sViewsWithIds = null;
    }

    private final ConstraintLayout root;
    private final View.OnClickListener clickCallback;
    // bit 0: count, bit 1: position, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1;

    public ShayaItemBinding2(DataBindingComponent bindingComponent,
                             View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ShayaItemBinding2(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // Slot 1 becomes the superclass field cardImage and slot 0 the root.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
        );

        this.cardImage.setTag(null);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so that the final field is set before the first
        // executeBindings attaches it.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 160 routes to the count, 119 to the position and 163 to the view model; other ids
        // return false.
        if (160 == variableId) {
            setCardCount((Integer) variable);
        } else if (119 == variableId) {
            setCardPosition((Integer) variable);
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
            dirtyFlags |= 0x1L;
        }
        // Notifies with 160, the same id that setVariable uses for the count.
        notifyPropertyChanged(160);
        super.requestRebind();
    }


    @Override
    public void setCardPosition(Integer CardPosition) {
        this.mCardPosition = CardPosition;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
            // The flags are read and zeroed together, so a bit set by a concurrent setter survives
            // to the next pass.
            this.dirtyFlags = 0;
        }

        // The setters set bits 0 to 2 but they are never tested here, so only 0x8 from
        // invalidateAll attaches the listener. Example: setCardPosition alone gives 0x2, and 0x2 &
        // 0x8 = 0 writes nothing.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardImage.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The values are read at click time, so the latest setter results are used even though no
        // rebind applied them.
        Integer cardCount = this.mCardCount;
        Integer cardPosition = this.mCardPosition;
        boolean shayaViewModelJavaLangObjectNull = false;
        ShayaLandingViewModel shayaViewModel = this.mShayaViewModel;
        java.lang.String shayaViewModelItemCode = null;

        shayaViewModelJavaLangObjectNull = (shayaViewModel) != (null);
        if (shayaViewModelJavaLangObjectNull) {
            // The position is the widget index and the count the video's index in it. The video's
            // code is its link, which setSortKey keeps for playing. Without a view model, the
            // click is ignored.
            shayaViewModelItemCode = shayaViewModel.getItemCode(cardPosition, cardCount);


            shayaViewModel.setSortKey(shayaViewModelItemCode);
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
            // Bit 3 is the full-rebind bit here, above the three variable bits.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
