/*
 * Binds a product card from ten variables. Five strings are shown in views, while product,
 * productView, price, position and quantity are never drawn and are read only when the card is
 * clicked. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings consumes the bits under the instance lock and updates just the views whose mask
 * matches. A full rebind (bit 0x400) refreshes everything and attaches the click listener to
 * firstLayout. handleClick, the ClickCallback.ClickHandler method, forwards the stored values to
 * the ProductListener.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.ProductModel;
import com.symelix.android.mvvm.home.view.ProductListener;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ProductCardBinding2
extends ProductCardBinding
implements ClickCallback.ClickHandler {
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with the four views found by id (indices 7 to 10). The others are
     * found by layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Created once in the constructor and reused on every full rebind, so re-attaching it does not
     * allocate a new listener.
     */
    private final View.OnClickListener mboundView1androidViewViewOnClickListener;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[6], (ImageView)bindings[2], (CardView)bindings[7], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[0], (ImageView)bindings[10], (TextView)bindings[4], (LinearLayout)bindings[9], (TextView)bindings[3], (LinearLayout)bindings[8], (TextView)bindings[5]);
        this.mDirtyFlags = -1L;
        // Tags are cleared on the seven tag-located views after mapBindings has used them. The
        // id-located views at 7 to 10 are not touched.
        this.actionText.setTag(null);
        this.imageView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.priceView.setTag(null);
        this.footerText.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Built after the super call so it can refer to this binding. It is attached in
        // executeBindings, not here.
        this.mboundView1androidViewViewOnClickListener = new ClickCallback((ClickCallback.ClickHandler)this, 1);
        // Overwrites the -1 above with 0x400 alone, so the first pass sets every text, loads the
        // image and attaches the listener.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String brand = ProductCardBinding2.this.brand;
        String discount = ProductCardBinding2.this.discount;
        String imageUrl = ProductCardBinding2.this.imageUrl;
        String mrp = ProductCardBinding2.this.mrp;
        String productTitle = ProductCardBinding2.this.productTitle;
        // each mask combines a variable's dirty bit with the full-rebind bit 0x400
        long brandDirty = 0x401L & dirtyFlags;
        long discountDirty = 0x402L & dirtyFlags;
        long mrpDirty = 0x410L & dirtyFlags;
        long productTitleDirty = 0x600L & dirtyFlags;
        if ((0x404L & dirtyFlags) != 0L) {
            // Example: setImageUrl gives flags 4, and 0x404 & 4 = 4, so only actionText, which
            // shows the imageUrl string, is rewritten.
            TextViewBindingAdapter.setText(this.actionText, imageUrl);
        }
        if (brandDirty != 0L) {
            // Image loading goes through the project's loadImage adapter with the brand value.
            BindingAdaptersKt.loadImage(this.imageView, brand);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // The listener depends on no variable, so only the full-rebind bit re-attaches it.
            this.firstLayout.setOnClickListener(this.mboundView1androidViewViewOnClickListener);
        }
        if (discountDirty != 0L) {
            TextViewBindingAdapter.setText(this.priceView, discount);
        }
        if (mrpDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerText, mrp);
        }
        if (productTitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, productTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the bit every mask in executeBindings includes.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    public void setBrand(String brand) {
        this.brand = brand;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setDiscount(String discount) {
        this.discount = discount;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags = 4L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMrp(String mrp) {
        this.mrp = mrp;
        synchronized (this) {
            this.mDirtyFlags = 0x10L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        // Bits 8, 0x20, 0x40, 0x80 and 0x100 (position, quantity, product, productView, price)
        // match no mask in executeBindings. Their setters change nothing on screen and only affect
        // the next click.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags = 8L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
        synchronized (this) {
            this.mDirtyFlags = 0x100L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProductModel productModel) {
        this.product = productModel;
        synchronized (this) {
            this.mDirtyFlags = 0x40L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
        synchronized (this) {
            this.mDirtyFlags = 0x200L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setProductView(ProductListener productListener) {
        this.productView = productListener;
        synchronized (this) {
            this.mDirtyFlags = 0x80L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            this.mDirtyFlags = 0x20L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Ten ids, one per setter, are tested in sequence. Any other id returns false, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (48 == variableId) {
            this.setBrand((String)variable);
        } else if (103 == variableId) {
            this.setDiscount((String)variable);
        } else if (4 == variableId) {
            this.setImageUrl((String)variable);
        } else if (165 == variableId) {
            this.setPosition((Integer)variable);
        } else if (93 == variableId) {
            this.setMrp((String)variable);
        } else if (79 == variableId) {
            this.setQuantity((Integer)variable);
        } else if (123 == variableId) {
            this.setProduct((ProductModel)variable);
        } else if (84 == variableId) {
            this.setProductView((ProductListener)variable);
        } else if (158 == variableId) {
            this.setPrice((String)variable);
        } else {
            if (120 != variableId) return false;
            this.setProductTitle((String)variable);
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the current field values at click time, so a setter called after binding affects
        // the next click even before a rebind runs.
        ProductModel productModel = ProductCardBinding2.this.product;
        ProductListener productListener = ProductCardBinding2.this.productView;
        String price = ProductCardBinding2.this.price;
        Integer position = ProductCardBinding2.this.position;
        Integer quantity = ProductCardBinding2.this.quantity;
        boolean hasListener = productListener != null;
        // With no ProductListener the click is ignored. Position and quantity may be passed as
        // null, since they are never unboxed here.
        if (hasListener) {
            productListener.onProductAction(price, productModel, position, quantity);
        }
    }

    static {
        // Each index must agree with the cast in the private constructor: 7 is a CardView, 8 and 9
        // are LinearLayouts, and 10 is an ImageView.
        sViewsWithIds.put(R.id.iv_product_layout, 7);
        sViewsWithIds.put(R.id.product_name_lyt, 8);
        sViewsWithIds.put(R.id.price_lyt, 9);
        sViewsWithIds.put(R.id.new_wishlist_icon, 10);
    }
}
