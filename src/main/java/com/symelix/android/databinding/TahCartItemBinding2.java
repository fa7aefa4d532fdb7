/*
 * Binds one cart product at a given position from a TAHCartViewModel. Name, price, SKU label,
 * note, subtitle model and image URL are all looked up by position and written to the card's
 * views. Three ClickCallback instances with source ids 1 to 3 route taps on the product image and
 * two extra text views to handleClick. handleClick calls the view model with the position and, for
 * the text taps, the title or subtitle string. Dirty bits are 0x1 title, 0x2 position, 0x4
 * subtitle, 0x8 view model and 0x10 full rebind; title and subtitle are read only on click.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class TahCartItemBinding2 extends com.symelix.android.databinding.TahCartProductsSubItemBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The details and button layouts have ids but no binding expressions; they fill slots 9
        // and 10.
        sViewsWithIds.put(ViewIds.tah_cart_item_details, 9);
        sViewsWithIds.put(ViewIds.button_lyt, 10);
    }

    /**
     * All bits stay set until invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1;
    private final android.view.View.OnClickListener optionClickCallback;
    private final AppCompatTextView subtitleText;
    private final AppCompatTextView titleText3;
    private final android.view.View.OnClickListener primaryClickCallback;
    private final android.view.View.OnClickListener titleClickCallback;

    public TahCartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses eleven slots: the card at 0, the image at 1, five bound texts at 2 to 6, the two
        // clickable texts at 7 and 8, and the id-only layouts at 9 and 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TahCartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // These two views are not passed to the superclass, so this binding holds them privately
        // and binds only click listeners to them.
        this.titleText3 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.titleText3.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.quantityText.setTag(null);
        this.cardView.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first full rebind
        // attaches them; the numbers are the source ids that handleClick switches on.
        optionClickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        primaryClickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        titleClickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 2);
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
            // Replaces the flags with only the full-rebind bit, which passes both the 0x1a mask
            // and the 0x10 listener check.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts four ids: 131 title, 119 position, 91 subtitle and 163 view model; any other id
        // returns false.
        if (131 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (91 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (163 == variableId) {
            setCartViewModel((TAHCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            // Bit 0x4 is outside the 0x1a mask, so setting the subtitle runs a rebind pass that
            // changes no views; the new value is used on the next click from source 3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x1 is also outside 0x1a and only changes what click source 2 sends.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setCartViewModel(com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel CartViewModel) {
        this.cartViewModel = CartViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so setters called during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        int positionTemp = 0;
        TAHCartViewModel cartViewModel = this.cartViewModel;
        java.lang.String cartViewModelImageUrl = null;
        SubTitle cartViewModelSubTitle = null;
        java.lang.String cartViewModelOriginalPrice = null;
        java.lang.String cartViewModelDiscount = null;
        java.lang.String cartViewModelTitle = null;
        java.lang.String cartViewModelPrice = null;

        // Mask 0x1a is 0x10 | 0x8 | 0x2: a full rebind, a new view model or a new position. For
        // example, setPosition(3) sets 0x2, so all six values are fetched for index 3.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (position != null) {
                // A null position falls back to index 0 for the lookups.
                positionTemp = position.intValue();
            }
            if (cartViewModel != null) {
                cartViewModelImageUrl = cartViewModel.getProductUrl(positionTemp);
                cartViewModelSubTitle = cartViewModel.getProductSubtitle(positionTemp);
                cartViewModelOriginalPrice = cartViewModel.getSkuLabel(positionTemp);
                cartViewModelDiscount = cartViewModel.getProductNote(positionTemp);
                cartViewModelTitle = cartViewModel.getProductName(positionTemp);
                cartViewModelPrice = cartViewModel.getDisplayPrice(positionTemp);
            }
        }
        // a full rebind also attaches the click listeners
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText3.setOnClickListener(titleClickCallback);
            this.subtitleText.setOnClickListener(optionClickCallback);
            this.productImage.setOnClickListener(primaryClickCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Without a view model all six values stay null and are passed to the adapters as
            // null.
            TextViewBindingAdapter.setText(this.titleText, cartViewModelTitle);
            TextViewBindingAdapter.setText(this.priceText, cartViewModelPrice);
            TextViewBindingAdapter.setText(this.originalPriceText, cartViewModelOriginalPrice);
            TextViewBindingAdapter.setText(this.discountText, cartViewModelDiscount);
            // The subtitle model and the image URL go through the project's TextBindingAdapters
            // rather than plain setText.
            TextBindingAdapters.setSubTitle(this.quantityText, cartViewModelSubTitle);
            TextBindingAdapters.loadImage(this.productImage, cartViewModelImageUrl);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Switches on the source id given to each ClickCallback: 1 for the product image, 2 for
        // titleText3 and 3 for subtitleText.
        switch (sourceId) {
            case 1: {
                java.lang.Integer position = this.position;
                TAHCartViewModel cartViewModel = this.cartViewModel;
                boolean cartViewModelNull = false;
                cartViewModelNull = (cartViewModel) != (null);
                // A null view model makes each click a no-op; the position is passed as the boxed
                // field, which is null if no position was set.
                if (cartViewModelNull) {
                    cartViewModel.onSkuSelected(position);
                }
                break;
            }
            case 2: {
                java.lang.String title = this.title;
                java.lang.Integer position = this.position;
                TAHCartViewModel cartViewModel = this.cartViewModel;
                boolean cartViewModelNull = false;
                cartViewModelNull = (cartViewModel) != (null);
                if (cartViewModelNull) {
                    // Sends the title string with the position; source 3 sends the subtitle
                    // through the same method.
                    cartViewModel.onItemTextSelected(position, title);
                }
                break;
            }
            case 3: {
                java.lang.String subtitle = this.subtitle;
                java.lang.Integer position = this.position;
                TAHCartViewModel cartViewModel = this.cartViewModel;
                boolean cartViewModelNull = false;
                cartViewModelNull = (cartViewModel) != (null);
                if (cartViewModelNull) {
                    // Each case reads the fields at click time, so the values reflect the latest
                    // setters even before a rebind has run.
                    cartViewModel.onItemTextSelected(position, subtitle);
                }
                break;
            }
        }
    }
}
