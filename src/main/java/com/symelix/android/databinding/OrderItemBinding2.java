package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.myAccount.view.view_holder.ItemViewHolder;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;

/**
 * Binds one order item row. Nine variables feed view adapters in OrderDetailViewHolder and
 * ItemViewHolder; statusCode and orderHolderState are read only when a click arrives.
 */
public class OrderItemBinding2 extends OrderItemBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 24 to 27 are captured by id for superclass fields and have no bound expression.
        sViewsWithIds.put(com.symelix.android.R.id.order_id_lyt, 24);
        sViewsWithIds.put(com.symelix.android.R.id.placed_on_date_lyt, 25);
        sViewsWithIds.put(com.symelix.android.R.id.add_video_section_full, 26);
        sViewsWithIds.put(com.symelix.android.R.id.delivery_delay_lyt, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView mTitleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mThumbImage;
    @NonNull
    private final android.widget.LinearLayout mQuantityLayout;
    @NonNull
    private final android.widget.TextView mQuantityText;
    @NonNull
    private final android.widget.TextView mPriceText;
    @NonNull
    private final android.widget.TextView mDiscountText;
    @NonNull
    private final android.widget.RelativeLayout mActionLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mActionIcon;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mDateText;
    @NonNull
    private final android.widget.TextView mStatusText;
    @NonNull
    private final android.widget.TextView mDeliveryText;
    @NonNull
    private final android.widget.TextView mCancelText;
    @Nullable
    private final android.view.View.OnClickListener mRowClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mTitleClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mStatusClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mActionClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mDeliveryClickCallback;

    // pending rebind flags; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, indices 0 to 27; index 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Tags are only used to find views during mapBindings and are cleared after capture.
        this.orderContainer.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.trackLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[10];
        this.mTitleText.setTag(null);
        this.mThumbImage = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mThumbImage.setTag(null);
        this.mQuantityLayout = (android.widget.LinearLayout) bindings[15];
        this.mQuantityLayout.setTag(null);
        this.mQuantityText = (android.widget.TextView) bindings[17];
        this.mQuantityText.setTag(null);
        this.mPriceText = (android.widget.TextView) bindings[19];
        this.mPriceText.setTag(null);
        this.mDiscountText = (android.widget.TextView) bindings[20];
        this.mDiscountText.setTag(null);
        this.mActionLayout = (android.widget.RelativeLayout) bindings[21];
        this.mActionLayout.setTag(null);
        this.mActionIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.mActionIcon.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[3];
        this.mRootLayout.setTag(null);
        this.mDateText = (android.widget.TextView) bindings[6];
        this.mDateText.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[7];
        this.mStatusText.setTag(null);
        this.mDeliveryText = (android.widget.TextView) bindings[8];
        this.mDeliveryText.setTag(null);
        this.mCancelText = (android.widget.TextView) bindings[9];
        this.mCancelText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.quantityText.setTag(null);
        this.productImage.setTag(null);
        this.loadingBar.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        mRowClickCallback = new ClickCallback(this, 5);
        mTitleClickCallback = new ClickCallback(this, 1);
        mStatusClickCallback = new ClickCallback(this, 2);
        mActionClickCallback = new ClickCallback(this, 3);
        mDeliveryClickCallback = new ClickCallback(this, 4);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        this.item = Item;
        synchronized(this) {
            // Flag bits: 0x1 item, 0x2 showReturn field, 0x4 quantity, 0x8 orderHolderState, 0x10
            // statusCode, 0x20 orderId, 0x40 showTracking, 0x80 deliveryDate, 0x100 cancellable
            // field and 0x200 full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Quantity Quantity) {
        this.quantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setOrderHolderState(@Nullable OrderDetailViewHolder.OrderDetailListener OrderHolderState) {
        this.orderHolderState = OrderHolderState;
        synchronized(this) {
            // 0x8 is in no mask of executeBindings, so a new listener needs no view update; clicks
            // read the current field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setShowTracking(@Nullable java.lang.Boolean ShowTracking) {
        this.showTracking = ShowTracking;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setShowReturn(@Nullable java.lang.Boolean ShowReturn) {
        this.cancellable = ShowReturn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setStatusCode(@Nullable java.lang.Integer StatusCode) {
        this.statusCode = StatusCode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setOrderId(@Nullable java.lang.String OrderId) {
        this.orderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCancellable(@Nullable java.lang.Boolean Cancellable) {
        this.showReturn = Cancellable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setDeliveryDate(@Nullable java.lang.String DeliveryDate) {
        this.deliveryDate = DeliveryDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (107 == variableId) {
            setItem((Item) variable);
        }
        else if (61 == variableId) {
            setCancellable((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setQuantity((Quantity) variable);
        }
        else if (30 == variableId) {
            setOrderHolderState((OrderDetailViewHolder.OrderDetailListener) variable);
        }
        else if (86 == variableId) {
            setStatusCode((java.lang.Integer) variable);
        }
        else if (39 == variableId) {
            setOrderId((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setShowTracking((java.lang.Boolean) variable);
        }
        else if (106 == variableId) {
            setDeliveryDate((java.lang.String) variable);
        }
        else if (150 == variableId) {
            setShowReturn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productBrandNameFromProductItem = null;
        com.symelix.android.mvvm.myAccount.model.Item item = this.item;
        boolean showReturnBoolean = false;
        com.symelix.android.mvvm.myAccount.model.Quantity quantity = this.quantity;
        java.lang.String deliveryDate = this.deliveryDate;
        boolean showTrackingBoolean = false;
        java.lang.String quantityGetPriceForHistory = null;
        java.lang.Boolean showTracking = this.showTracking;
        java.lang.String orderIdStringNoHeader = null;
        boolean bool_cancellable = false;
        java.lang.String orderId = this.orderId;
        java.lang.String itemW = null;
        java.lang.String itemU = null;
        java.lang.Boolean showReturn = this.showReturn;
        java.lang.Boolean cancellable = this.cancellable;
        java.lang.String quantityGetOrderStatus = null;
        boolean quantityStatusVisible = false;

        // 0x266 is the full bit 0x200 plus showTracking 0x40, orderId 0x20, quantity 0x4 and the
        // showReturn field 0x2. Null Booleans unbox to false, and quantityStatusVisible stays
        // false when quantity is null.
        if ((dirtyFlags & 0x266L) != 0) {


                // read ViewDataBinding.safeUnbox(showReturn)
                showReturnBoolean = ViewDataBinding.safeUnbox(showReturn);
                // read ViewDataBinding.safeUnbox(showTracking)
                showTrackingBoolean = ViewDataBinding.safeUnbox(showTracking);
                if (quantity != null) {
                    // read quantity.isStatusVisible()
                    quantityStatusVisible = quantity.isStatusVisible();
                }
        }
        // 0x304 is the full bit plus the cancellable field 0x100 and quantity 0x4.
        // setExpectedLabel below uses the same mask.
        if ((dirtyFlags & 0x304L) != 0) {
            // read ViewDataBinding.safeUnbox(cancellable)
            bool_cancellable = ViewDataBinding.safeUnbox(cancellable);
        }
        if ((dirtyFlags & 0x201L) != 0) {



                if (item != null) {
                    // read item.getBrandName()
                    productBrandNameFromProductItem = item.getBrand();
                    // read item.getImageUrl()
                    itemU = item.getProductImageUrl();
                    // read item.getDate()
                    itemW = item.getDate();
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {



                if (quantity != null) {
                    // read quantity.getPriceForHistory()
                    quantityGetPriceForHistory = quantity.getFormattedItemPrice();
                    // read quantity.getOrderStatus()
                    quantityGetOrderStatus = quantity.getLatestStatus();
                }
        }
        // 0x280 is the full bit plus deliveryDate 0x80. The header string is reloaded only when
        // the highlighted date text is rebound.
        if ((dirtyFlags & 0x280L) != 0) {
            // read @string/order_no_header
            orderIdStringNoHeader = dateText.getResources().getString(com.symelix.android.R.string.order_no_header);
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // The five listener objects never change, so they are attached only on a full rebind.
            this.orderContainer.setOnClickListener(mActionClickCallback);
            this.mQuantityLayout.setOnClickListener(mDeliveryClickCallback);
            this.mActionLayout.setOnClickListener(mRowClickCallback);
            this.mRootLayout.setOnClickListener(mStatusClickCallback);
            this.statusText.setOnClickListener(mTitleClickCallback);
        }
        if ((dirtyFlags & 0x266L) != 0) {

            // Both visibility adapters take the same inputs and run whenever any of them changes,
            // including when quantity is null.
            OrderDetailViewHolder.setLinearVisibility(this.orderContainer, showTrackingBoolean, orderId, showReturnBoolean, quantity, quantityStatusVisible);
            OrderDetailViewHolder.setRelativeVisibility(this.mActionLayout, showTrackingBoolean, orderId, showReturnBoolean, quantity, quantityStatusVisible);
        }
        // 0x262 is 0x266 without quantity 0x4, because the video message and icon adapters do not
        // take quantity.
        if ((dirtyFlags & 0x262L) != 0) {

            OrderDetailViewHolder.setVideoMessageText(this.titleText, showTrackingBoolean, orderId, showReturnBoolean);
            OrderDetailViewHolder.setVideoMessageText(this.priceText, showTrackingBoolean, orderId, showReturnBoolean);
            OrderDetailViewHolder.setVideoIcon(this.mThumbImage, showTrackingBoolean, orderId, showReturnBoolean);
            OrderDetailViewHolder.setVideoIcon(this.mActionIcon, showTrackingBoolean, orderId, showReturnBoolean);
        }
        // Runs on a quantity change even when quantity is null. Each adapter then receives null,
        // and both derived strings stay null.
        if ((dirtyFlags & 0x204L) != 0) {

            OrderDetailViewHolder.setLayoutVisibility(this.trackLayout, quantity);
            OrderDetailViewHolder.setStatusVisibility(this.mQuantityLayout, quantity, quantityStatusVisible);
            OrderDetailViewHolder.setFormattedText(this.mQuantityText, quantityGetPriceForHistory);
            OrderDetailViewHolder.setDeliveryText(this.mDiscountText, quantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, quantityGetOrderStatus);
            OrderDetailViewHolder.setOrderProgress(this.loadingBar, quantity);
        }
        // Item adapters get the item itself, which may be null. Date, image URL and brand name
        // stay null when it is.
        if ((dirtyFlags & 0x201L) != 0) {

            OrderDetailViewHolder.setQuantityLabel(this.mTitleText, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, itemW);
            ItemViewHolder.showTypeOrSku(this.mDeliveryText, item);
            ItemViewHolder.showCardOrSize(this.mCancelText, item);
            OrderDetailViewHolder.setStatusText(this.quantityText, item);
            OrderDetailViewHolder.loadImage(this.productImage, itemU);
            OrderDetailViewHolder.setBrandVisibility(this.arrowIcon, productBrandNameFromProductItem);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            OrderDetailViewHolder.setExpectedLabel(this.mPriceText, quantity, bool_cancellable);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Combines the order header resource text with deliveryDate inside dateText.
            HtoDetailFragment.setHighlightedText(this.dateText, orderIdStringNoHeader, deliveryDate);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        switch(sourceId) {
            // Ids 1, 2 and 4 call onMessageSent with deliveryDate and statusCode; only id 4 passes
            // true as the last argument.
            case 1: {
                // localize variables for thread safety

                java.lang.String deliveryDate = this.deliveryDate;
                java.lang.Integer statusCode = this.statusCode;
                com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener orderHolderState = this.orderHolderState;
                        // orderHolderState != null
                        boolean orderHolderStateJavaLangObjectNull = false;

                    // In every branch, a click while orderHolderState is null is dropped.
                    orderHolderStateJavaLangObjectNull = (orderHolderState) != (null);
                    if (orderHolderStateJavaLangObjectNull) {



                        orderHolderState.onMessageSent(deliveryDate, statusCode, false);
                    }
                break;
            }
            case 2: {
                // localize variables for thread safety

                java.lang.String deliveryDate = this.deliveryDate;
                java.lang.Integer statusCode = this.statusCode;
                com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener orderHolderState = this.orderHolderState;
                        // orderHolderState != null
                        boolean orderHolderStateJavaLangObjectNull = false;

                    orderHolderStateJavaLangObjectNull = (orderHolderState) != (null);
                    if (orderHolderStateJavaLangObjectNull) {



                        orderHolderState.onMessageSent(deliveryDate, statusCode, false);
                    }
                break;
            }
            // Ids 3 and 5 call onVideoUpdate with deliveryDate, the showReturn field, orderId and
            // showTracking, and any of them may be null.
            case 3: {
                // localize variables for thread safety

                java.lang.Boolean showTracking = this.showTracking;
                java.lang.String deliveryDate = this.deliveryDate;
                java.lang.Boolean showReturn = this.showReturn;
                java.lang.String orderId = this.orderId;
                com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener orderHolderState = this.orderHolderState;
                        // orderHolderState != null
                        boolean orderHolderStateJavaLangObjectNull = false;

                    orderHolderStateJavaLangObjectNull = (orderHolderState) != (null);
                    if (orderHolderStateJavaLangObjectNull) {



                        orderHolderState.onVideoUpdate(deliveryDate, showReturn, orderId, showTracking);
                    }
                break;
            }
            case 4: {
                // localize variables for thread safety

                java.lang.String deliveryDate = this.deliveryDate;
                java.lang.Integer statusCode = this.statusCode;
                com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener orderHolderState = this.orderHolderState;
                        // orderHolderState != null
                        boolean orderHolderStateJavaLangObjectNull = false;

                    orderHolderStateJavaLangObjectNull = (orderHolderState) != (null);
                    if (orderHolderStateJavaLangObjectNull) {



                        orderHolderState.onMessageSent(deliveryDate, statusCode, true);
                    }
                break;
            }
            case 5: {
                // localize variables for thread safety

                java.lang.Boolean showTracking = this.showTracking;
                java.lang.String deliveryDate = this.deliveryDate;
                java.lang.Boolean showReturn = this.showReturn;
                java.lang.String orderId = this.orderId;
                com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener orderHolderState = this.orderHolderState;
                        // orderHolderState != null
                        boolean orderHolderStateJavaLangObjectNull = false;

                    orderHolderStateJavaLangObjectNull = (orderHolderState) != (null);
                    if (orderHolderStateJavaLangObjectNull) {



                        orderHolderState.onVideoUpdate(deliveryDate, showReturn, orderId, showTracking);
                    }
                break;
            }
        }
    }
    
    /**
     * Returns {@code true} if any field in this object has a new value that needs to be applied to
     * the views or any other callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
          // The full-rebind bit is 0x200, one above the highest variable bit 0x100.
          mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

}
