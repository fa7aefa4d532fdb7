/*
 * Binds a collections carousel row: a title string to titleText, a CollectionCarouselAdapter to
 * the RecyclerView, and a tap on a second text view to CollectionsListener.onCollectionsClick.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits and touches only the views whose mask matches. The
 * model, position and listener change no view and are read at tap time by handleClick. The private
 * constructor maps four views, creates the click callback and calls invalidateAll, so the first
 * pass sets every view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.CollectionsCarouselModel;
import com.symelix.android.mvvm.home.view.CollectionsListener;
import com.symelix.android.mvvm.home.view.adapter.CollectionCarouselAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

import java.util.HashMap;

public class CollectionsCarouselBinding2 extends CollectionsCarouselBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec = null;
    /**
     * Bits: 0x1 model, 0x2 title, 0x4 position, 0x8 listener, 0x10 adapter, 0x20 full invalidate;
     * the starting value with all bits set is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView titleText2;
    @Nullable
    private final View.OnClickListener clickCallback;

    public CollectionsCarouselBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesSpec, viewsWithIdsSpec));
    }

    @Override
    public void setAdapter(@Nullable CollectionCarouselAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHomeView(@Nullable CollectionsListener HomeView) {
        this.homeView = HomeView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setCarouselModel(@Nullable CollectionsCarouselModel CarouselModel) {
        this.carouselModel = CarouselModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a setter running after this point
        // changes the field and sets a new bit, and a later pass picks it up.
        String title = this.title;
        CollectionCarouselAdapter adapter = this.adapter;

        // 0x30 is the adapter bit plus the full-invalidate bit. After setAdapter alone the flags
        // are 0x10: 0x10 & 0x30 is nonzero, so the adapter is set, while 0x10 & 0x22 is zero, so
        // the title is left alone.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // Only a full invalidate attaches the listener; since handleClick reads the fields when
        // fired, later setter calls need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText2.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        CollectionsCarouselModel carouselModel = this.carouselModel;
        Integer position = this.position;
        CollectionsListener homeView = this.homeView;

        // Needs both the listener and the model; position may still be null and is passed on as it
        // is, with the model's getClFilters map as extras.
        if (homeView != null && carouselModel != null) {
            HashMap<String, Object> extras = carouselModel.getClFilters();
            homeView.onCollectionsClick(position, extras, carouselModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
            // returns false and changes nothing.
            if (90 == variableId) {
                setCarouselModel((CollectionsCarouselModel) variable);
            }
            else if (156 == variableId) {
                setTitle((String) variable);
            }
            else if (119 == variableId) {
                setPosition((Integer) variable);
            }
            else if (84 == variableId) {
                setHomeView((CollectionsListener) variable);
            }
            else if (1 == variableId) {
                setAdapter((CollectionCarouselAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private CollectionsCarouselBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 titleText, 2 the RecyclerView, and 3 the second
        // text view this class keeps privately as the tap target.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
