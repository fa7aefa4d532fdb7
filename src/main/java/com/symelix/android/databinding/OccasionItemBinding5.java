/*
 * Fills a list row from one occasion record: its image, its title, and the action's text on
 * subtitleText, which is also the tappable control. setOccasion and setListener each set a dirty
 * bit and request a rebind. executeBindings snapshots and clears the bits, redraws content only
 * for the occasion bit or the full-invalidation bit, and attaches the click listener only on a
 * full invalidation. Taps come back through ClickCallback into handleClick. It reads the listener
 * and occasion fields at that moment and forwards them to onOccasionAction.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.occasions.model.OccasionsModel;
import com.symelix.android.mvvm.occasions.view.view_holder.OccasionItemViewHolder;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class OccasionItemBinding5 extends com.symelix.android.databinding.ItemBirthdayAnniversaryBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no bound expression, so it is found by id and placed at slot 4 of
        // the five-slot bindings array.
        sViewsWithIds.put(ViewIds.recycler_view, 4);
    }

    private final LinearLayout mRootLayout;
    private final ImageView mImageView;
    private final View.OnClickListener mClickListener;
    /**
     * Bit 0x1 is the listener, 0x2 the occasion and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OccasionItemBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OccasionItemBinding5(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallback(this, 1);
        // This runs after the click callback is built and sets only bit 0x4, so the first pass
        // binds both the content and the listener.
        invalidateAll();
    }

    @Override
    public void setOccasion(@Nullable OccasionsModel.Occasion occasion) {
        this.occasion = occasion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OccasionItemViewHolder.OccasionActionListener clickListener) {
        this.listener = clickListener;
        synchronized (this) {
            // Bit 0x1 falls outside both masks tested in executeBindings, so a new listener
            // redraws nothing. handleClick reads this.listener when tapped instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String occasionTitle = null;
        java.lang.String btnText = null;
        java.lang.String occasionImage = null;
        OccasionsModel.Occasion.Action occasionAction = null;
        OccasionsModel.Occasion occasion = this.occasion;

        // Mask 0x6 means a new occasion or a full invalidation; a listener change alone skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null occasion leaves the image, title and button text all null, and the row is
            // bound with those nulls. A null action leaves only btnText null.
            if (occasion != null) {
                // read occasion.imageUrl
                occasionImage = occasion.getImageUrl();
                // read occasion.action
                occasionAction = occasion.getAction();
                // read occasion.title
                occasionTitle = occasion.getTitle();
            }

            if (occasionAction != null) {
                // read occasion.action.text
                btnText = occasionAction.getText();
            }
        }
        // subtitleText receives the action's text, not a subtitle value from the occasion.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.loadImage(this.mImageView, occasionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, btnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, occasionTitle);
        }
        // The listener is attached only on a full invalidation. It never needs rebinding because
        // the callback reads the fields at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleText.setOnClickListener(mClickListener);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // occasion != null
        boolean occasion1 = false;
        // clickListener != null
        boolean clickListener1 = false;
        java.lang.String occasionBrand = null;
        // clickListener != null && occasion != null
        boolean clickListener2 = false;
        OccasionItemViewHolder.OccasionActionListener dobBirthdayViewModel = this.listener;
        java.lang.String occasionTitle = null;
        OccasionsModel.Occasion.Action occasionAction = null;
        OccasionsModel.Occasion occasion = this.occasion;
        // occasion.action != null
        boolean occasionAction1 = false;

        clickListener1 = (dobBirthdayViewModel) != null;
        occasion1 = (occasion) != null;
        // The action fires only when the listener, the occasion and its action are all non-null;
        // otherwise the tap does nothing.
        clickListener2 = clickListener1 && occasion1;
        if (clickListener2) {
            // The title passed on comes from getEventTitle, not from the getTitle value shown in
            // titleText.
            occasionTitle = occasion.getEventTitle();
            occasionAction = occasion.getAction();

            occasionAction1 = (occasionAction) != null;
            if (occasionAction1) {
                // read occasion.action.brand
                occasionBrand = occasionAction.getBrand();

                dobBirthdayViewModel.onOccasionAction(occasionTitle, occasionBrand, occasion);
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
        // Ids 35 and 23 go to the listener and occasion setters. A value of another type throws
        // ClassCastException at the cast.
        if (35 == variableId) {
            setListener((OccasionItemViewHolder.OccasionActionListener) variable);
        } else if (23 == variableId) {
            setOccasion((OccasionsModel.Occasion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
