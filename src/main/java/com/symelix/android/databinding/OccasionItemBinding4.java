/*
 * Binds an occasion card. The model drives a background image, a title, and the visibility of both
 * the whole card and its view-all link, while an adapter fills the nested list. Setters store
 * values in inherited fields, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views tied to them. A click on the
 * link reads the current occasion, position and adapter and forwards them to the adapter's
 * listener.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.OccassionModel;
import com.symelix.android.mvvm.home.view.OccassionListener;
import com.symelix.android.mvvm.home.view.adapter.OccasionAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class OccasionItemBinding4 extends OccasionBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private final TextView linkTextView;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 occasion, 2 position, 4 adapter, 8 full refresh. Higher bits appear only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = null;
    }

    public OccasionItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root layout, image, title text, nested list and link text, all found
        // by binding tag because the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private OccasionItemBinding4(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkTextView = (TextView) bindings[4];
        this.linkTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setOccasion((OccassionModel) variable);
        } else if (165 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setAdapter((OccasionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOccasion(OccassionModel Occasion) {
        this.occasion = Occasion;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setAdapter(OccasionAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        OccassionModel occasion = this.occasion;
        OccasionAdapter adapter = this.adapter;
        String occasionImageUrl = null;
        String occasionTitle = null;
        // The adapter mask picks bit 4 or 8, and the occasion mask picks bit 1 or 8. Position (bit
        // 2) is in neither, so setPosition alone leaves the views untouched and only changes what
        // a click sends.
        long adapterDirtyFlags = 0b00001100 & dirtyFlags;
        boolean occasionVisible = false;
        boolean occasionLinkVisible = false;
        int occasionLinkVisibility = 0;
        int occasionVisibility = 0;
        long occasionDirtyFlags = 0b00001001 & dirtyFlags;

        if (occasionDirtyFlags != 0) {

            // A null occasion leaves the image URL and title null and both flags false, which
            // hides both the card and the link.
            if (occasion != null) {
                occasionImageUrl = occasion.getBgImgUrl();
                occasionTitle = occasion.getOfferTitle();
                occasionLinkVisible = occasion.getHasViewAll();
                occasionVisible = occasion.getVisibility();
            }
            // bits 16..128 record which side of each visibility condition was taken
            if ((occasionDirtyFlags) != (0)) {
                dirtyFlags |= occasionLinkVisible ? 0b00100000 : 0b00010000;
            }
            if ((dirtyFlags & 0b00001001) != 0) {
                dirtyFlags |= occasionVisible ? 0b10000000 : 0b01000000;
            }

            // For example, getHasViewAll returning true gives VISIBLE for the link, and false
            // gives GONE.
            occasionLinkVisibility = occasionLinkVisible ? View.VISIBLE : View.GONE;
            // occasionVisibility starts at 0, which equals View.VISIBLE, so only a false flag
            // needs an assignment.
            if (!occasionVisible) {
                occasionVisibility = View.GONE;
            }
        }

        if (occasionDirtyFlags != 0) {
            TextBindingAdapters.setImageUrl(this.imageView, occasionImageUrl);
            this.rootLayout.setVisibility(occasionVisibility);
            this.linkTextView.setVisibility(occasionLinkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, occasionTitle);
        }
        // The callback instance never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0b00001000) != 0) {
            this.linkTextView.setOnClickListener(this.clickListener);
        }
        if (adapterDirtyFlags != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {

        OccassionModel occasion = this.occasion;
        OccasionAdapter adapter = this.adapter;
        Integer position = this.position;

        // The listener is fetched from the adapter at click time. With no adapter or no listener
        // the click is ignored, and a null position is sent as 0.
        if (adapter != null) {
            OccassionListener listener = adapter.getListener();
            if (listener != null) {
                listener.onOccassionClick(occasion, safeUnbox(position));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 8, which both masks include, so one pass refreshes
            // everything.
            this.mDirtyFlags = 0b00001000;
        }
        requestRebind();
    }

    /**
     * Always false, because the superclass was given zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
