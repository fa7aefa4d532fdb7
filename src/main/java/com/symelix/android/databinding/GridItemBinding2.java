package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.GridItem;
import com.symelix.android.mvvm.home.view.GridItemListener;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

/**
 * Binds one grid cell. Image, title and subtitle come from the item, and a tap on the container is
 * passed to the listener along with the other bound variables.
 */
public class GridItemBinding2 extends GridItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so the first executeBindings pass takes every branch. That pass attaches
     * the click listener and applies the item.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView titleView;
    // listeners
    private final View.OnClickListener clickListener;
    // Constructor
    public GridItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // The layout has 4 mapped views, bindings[0..3]. The parent takes the first three and the
        // last is kept here as titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GridItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // mapBindings has already located these views by their tags. Clearing the tags leaves each
        // view's tag free for other use.
        this.gridContainer.setTag(null);
        this.gridImage.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.gridText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // This must run after clickListener is assigned, because the pass it schedules attaches
        // clickListener to the container.
        invalidateAll();
    }

    @Override
    public void setTitle(final String Title) {
        this.mLabel = Title;
        synchronized (this) {
            // Bit 0x1 is outside the masks tested in executeBindings. It marks a pending binding
            // and requests a rebind, but no view is written from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(final com.symelix.android.mvvm.home.models.GridItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setListener(final com.symelix.android.mvvm.home.view.GridItemListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPosition(final Integer Position) {
        this.mColumns = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(final String Subtitle) {
        this.mTitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setColumns(final Integer Columns) {
        this.mPosition = Columns;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setLabel(final String Label) {
        this.mSubtitle = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        GridItem item = mItem;
        // item.imageUrl
        String itemImageUrl = null;
        // item.title
        String itemTitle = null;
        // item.subtitle
        String itemSubtitle = null;

        // 0x80 is the invalidateAll bit and 0x2 the item bit, and either one re-reads the item. A
        // null item leaves all three strings null, and those nulls are then written to the image
        // and both texts.
        if ((dirtyFlags & 0x82L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubText();
                    // read item.imageUrl
                    itemImageUrl = item.getImgUrl();
                }
        }
        // The listener is attached only on full invalidation. It reads the fields on each click,
        // so later setter calls need no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {
            this.gridContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextBindingAdapters.loadImage(this.gridImage, itemImageUrl);
            // Each text view gets the stock setText first, then bindText with the same value.
            // bindText therefore sees the text already set.
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.bindText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.gridText, itemSubtitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.bindText(this.gridText, itemSubtitle);
        }
    }
    /**
     * Fields are read at click time, not bind time. With no listener set, the click does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
            // localize variables for thread safety
            String label = mLabel;
            GridItem item = mItem;
            String subtitle = mSubtitle;

            // listener != null
            boolean listenerJNull = false;
            Integer columns = mColumns;
            GridItemListener listener = mListener;
            String title = mTitle;
            Integer position = mPosition;

            listenerJNull = (listener) != (null);
            if (listenerJNull) {
                listener.onGridItemClick(title, item, columns, position, subtitle, label);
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
                // This replaces the pending flags rather than adding to them, leaving exactly
                // 0x80. The next pass treats that as a full refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    // setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id is routed to its setter with an unchecked cast, so a value of the wrong type
        // throws ClassCastException. An unknown id returns false and changes nothing.
        boolean variableSet = true;
            if (38 == variableId) {
                setTitle((String) variable);
            }
            else if (75 == variableId) {
                setItem((GridItem) variable);
            }
            else if (119 == variableId) {
                setPosition((Integer) variable);
            }
            else if (156 == variableId) {
                setLabel((String) variable);
            }
            else if (84 == variableId) {
                setListener((GridItemListener) variable);
            }
            else if (158 == variableId) {
                setSubtitle((String) variable);
            }
            else if (166 == variableId) {
                setColumns((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
