/*
 * Binds one coupon item layout to a Coupon and sends taps on the code view to a
 * CouponActionListener. Each setter stores its variable, sets its own dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the same lock and refreshes the
 * views. Only the coupon bit and the full-invalidation bit change any view. handleClick reads the
 * listener, count, code and index at click time, so their bits only schedule a pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.ClickCallback.ClickHandler;
import com.symelix.android.mvvm.occasions.model.OccasionsModel.Occasion.Coupon;
import com.symelix.android.mvvm.occasions.model.OccasionsModel.Occasion.Coupon.DiscountFormatted;
import com.symelix.android.mvvm.occasions.view.view_holder.CouponViewHolder;
import com.symelix.android.mvvm.occasions.view.view_holder.CouponViewHolder.CouponActionListener;

public class CouponItemBinding2 extends OccasionCouponBinding implements ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views that have an id but no bound value get fixed slots 7 to 9 in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray SPARSE_VIEWS;

    static {

        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.ll_main, 7);
        SPARSE_VIEWS.put(R.id.vw_sidebar, 8);
        SPARSE_VIEWS.put(R.id.tv_couponstatus, 9);
    }

    private long mDirtyFlags;
    private final AppCompatTextView tvOfferTitle;
    private final AppCompatTextView tvOfferSubtitle;
    private final AppCompatTextView tvOfferValue;
    private final AppCompatTextView tvOfferExpiry;
    private final View.OnClickListener clickListener;

    public CouponItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has ten slots: 0 to 6 for tagged views and 7 to 9 for the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEWS));
    }

    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 4, 5, 7, 8 and 9 go to the superclass fields, while slots 1, 2, 3 and 6 are
        // kept here as private views.
        super(bindingComponent, root, 0, (CardView) bindings[0], (LinearLayout) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (View) bindings[8]);
        this.mDirtyFlags = -1;
        // Clears the tag each bound view carried so mapBindings could find it.
        cardView.setTag(null);
        tvOfferTitle = (AppCompatTextView) bindings[1];
        tvOfferTitle.setTag(null);
        tvOfferSubtitle = (AppCompatTextView) bindings[2];
        tvOfferSubtitle.setTag(null);
        tvOfferValue = (AppCompatTextView) bindings[3];
        tvOfferValue.setTag(null);
        tvOfferExpiry = (AppCompatTextView) bindings[6];
        tvOfferExpiry.setTag(null);
        titleView.setTag(null);
        expiryView.setTag(null);
        setRootTag(root);
        // The callback is built with this binding as its handler and id 1, before invalidateAll,
        // so the first pass can attach it.
        clickListener = new ClickCallback(this, 1);
        // Replaces the -1 above with bit 32, so the first pass fills every view and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void setListener(CouponActionListener listener) {
        mListener = listener;
        synchronized (this) {
            // No branch in executeBindings tests bit 1; the listener is read only when a click
            // arrives.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setCouponCount(Integer count) {
        mCouponCount = count;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setCouponCode(String code) {
        mCouponCode = code;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setCouponIndex(Integer index) {
        this.mCouponIndex = index;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setCoupon(Coupon c) {
        mCoupon = c;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Always reports no change, so only the setters and invalidateAll schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String expiry, in, ord, tKey, type, value;
        DiscountFormatted formatted;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Coupon customModel = mCoupon;
        // With a null coupon every string stays null, so each view is cleared rather than keeping
        // old text.
        expiry = in = ord = tKey = type = value = null;

        // Bit 16: coupon changed, bit 32: full invalidation
        if ((dirtyFlags & 48) != 0) {
            if (customModel != null) {
                expiry = customModel.getExpiryDate();
                in = customModel.getValidity();
                ord = customModel.getCode();
                value = customModel.getDescription();
                formatted = customModel.getDiscountFormatted();
            } else {
                formatted = null;
            }

            // Value and label come only from the nested discount object; if it is null, those two
            // views get null while the others still show coupon fields.
            if (formatted != null) {
                tKey = formatted.getValue();
                type = formatted.getLabel();
            }
        }

        // Example: after setCoupon alone the flags are 16, and 16 & 48 is non-zero, so all six
        // views refresh but the listener below is not re-attached.
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(tvOfferTitle, tKey);
            TextViewBindingAdapter.setText(tvOfferSubtitle, type);
            TextViewBindingAdapter.setText(tvOfferValue, value);
            TextViewBindingAdapter.setText(tvOfferExpiry, in);
            // The coupon code goes to the superclass titleView, and the expiry date is passed to
            // CouponViewHolder.bindDate instead of setText.
            TextViewBindingAdapter.setText(titleView, ord);
            CouponViewHolder.bindDate(expiryView, expiry);
        }

        // Only a full invalidation sets the listener; it is a final field and never changes after
        // construction.
        if ((dirtyFlags & 32) != 0) {
            titleView.setOnClickListener(clickListener);
        }

    }

    @Override
    public final void handleClick(int type, View view) {
        // Each variable is read once into a local, so the checks and the call below see the same
        // values.
        CouponActionListener customEvent = mListener;
        Integer tKey = mCouponCount;
        String value = mCouponCode;
        Integer in = mCouponIndex;
        Coupon customModel = mCoupon;

        boolean ord, expiry;

        if (customEvent != null) {
            expiry = true;
        } else {
            expiry = false;
        }

        // The action fires only when the listener, the coupon and its discount object are all
        // non-null; otherwise the tap does nothing.
        if (expiry && customModel != null) {
            String in2 = customModel.getCode();
            DiscountFormatted ord2 = customModel.getDiscountFormatted();

            if (ord2 != null) {
                ord = true;
            } else {
                ord = false;
            }

            if (ord) {
                // Passes the coupon's code and discount value, then the index, count and code
                // variables as last set, each of which may be null.
                customEvent.onCouponAction(in2, ord2.getValue(), in, tKey, value);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: any pending coupon refresh is still covered because
            // executeBindings tests 48, and the other bits drive no view.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Ids match those each setter notifies, and an unknown id returns false with nothing
        // stored; a value of the wrong type throws ClassCastException at the cast.
        boolean handled = true;
        if (25 == variableId) {
            setListener((CouponActionListener) obj);
        } else if (98 == variableId) {
            setCouponCount((Integer) obj);
        } else if (100 == variableId) {
            setCouponCode((String) obj);
        } else if (97 == variableId) {
            setCouponIndex((Integer) obj);
        } else if (26 == variableId) {
            setCoupon((Coupon) obj);
        } else {
            handled = false;
        }
        return handled;
    }

}
