package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.view.view_holder.ItemViewHolder;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;

/**
 * Binds one order item row. Dirty bits: 1 item, 2 count, 4 click listener, 8 full rebind. Only
 * bits 1 and 8 change any view, because count and listener are read only when a click happens.
 */
public class MyAccountItemBinding2 extends MyAccountItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        // These views have no bound expression and are looked up by id into slots 8 to 10 of the
        // 11-slot array that mapBindings fills.
        views.put(com.symelix.android.R.id.shaya_logo_icon, 8);
        views.put(com.symelix.android.R.id.iv_img_lyt, 9);
        views.put(com.symelix.android.R.id.iv_forward, 10);
    }

    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public MyAccountItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, includes, views));
    }

    private MyAccountItemBinding2(DataBindingComponent component, View root, Object[] extras) {
        super(component, root, 0
                , (ConstraintLayout) extras[1]
                , (ImageView) extras[10]
                , (ImageView) extras[3]
                , (RelativeLayout) extras[9]
                , (AppCompatImageView) extras[8]
                , (TextView) extras[2]
                , (TextView) extras[4]
                , (TextView) extras[7]
                , (TextView) extras[6]
                , (TextView) extras[5]
        );
        // Overwritten by invalidateAll below, which leaves only bit 8 set before the first pass.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate the view.
        this.container.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (LinearLayout) extras[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // The id 1 comes back in handleClick; this layout has a single click source.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, so the caller knows the variable is not declared in this
        // layout.
        if (75 == variableId) {
            this.setItem(((Item) value));
        } else if (119 == variableId) {
            this.setCount(((Integer) value));
        } else if (30 == variableId) {
            this.setViewHolder(((ItemViewHolder.ItemClickListener) value));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewHolder(ItemViewHolder.ItemClickListener listener) {
        this.viewHolder = listener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass marks a new
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String value = null, value1 = null, value2 = null;
        Quantity quantity = null;
        Item currentItem = this.item;
        // bit 1: item changed, bit 8: full rebind
        if ((dirtyFlags & 9L) != 0L) {
            if (currentItem != null) {
                quantity = currentItem.getQuantity();
                value = currentItem.getProductImageUrl();
                value1 = currentItem.getProductName();
            }
            // An item without a quantity leaves value2 null, which clears the quantity text.
            if (quantity != null) {
                value2 = quantity.getDisplayValue();
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            OrderDetailViewHolder.loadImage(this.imageRight, value);
            TextViewBindingAdapter.setText(this.titleText, value1);
            TextViewBindingAdapter.setText(this.subtitleText, value2);
            // These adapters receive the item itself, which may be null.
            ItemViewHolder.showQuantity(this.priceText, currentItem);
            ItemViewHolder.showCardOrSize(this.quantityText, currentItem);
            ItemViewHolder.showTypeOrSku(this.statusText, currentItem);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        // Count and listener are read at click time, so the latest values apply even if no rebind
        // has run since they were set.
        Integer currentCount = this.count;
        ItemViewHolder.ItemClickListener listener = this.viewHolder;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onItemClick(currentCount);
        }
    }
}
