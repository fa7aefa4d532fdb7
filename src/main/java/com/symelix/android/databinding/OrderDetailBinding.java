/*
 * Binds an order detail screen to an item listener and an OrderDetailViewModel2. The first
 * constructor walks the root's view tree into 51 slots. The second hands most views to the
 * MyAccountBinding superclass, keeps eight section containers and a billing city view itself,
 * clears binding tags and forces a full first pass. Each setter stores its variable, sets its
 * dirty bit under the lock and requests a rebind. executeBindings then takes and clears the bits,
 * reads the view model getters only when the view model or a full invalidation is pending, and
 * reattaches the order items adapter whenever any bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.XclusiveInfo;
import com.symelix.android.mvvm.myAccount.view.adapters.ItemAdapter;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.OrderDetailFragment;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel2;

public class OrderDetailBinding extends MyAccountBinding {

    /**
     * No included layouts are declared to mapBindings. Instead, the constructor wraps the cancel
     * section at slot 42 with CancelLayoutBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns, for views found by id rather
     * than by binding tag. Slots 42 to 50 are filled this way.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * These section containers are kept here rather than in the superclass. executeBindings sets
     * their visibility from view model getters, and sets contactLayout through an
     * OrderDetailFragment helper.
     */
    private final LinearLayout contactLayout;
    private final LinearLayout paymentLayout;
    private final RelativeLayout addressLayout;
    private final RelativeLayout couponLayout;
    private final RelativeLayout itemsLayout;
    private final RelativeLayout priceLayout;
    private final RelativeLayout shippingLayout;
    private final RelativeLayout summaryLayout;
    /**
     * Found through viewIdsMap at slot 50. Unlike the tagged views, its tag is left untouched.
     */
    private final TextView billingCityText;
    // bit 0: adapter, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags = -1L;

    static {
        // Each slot here must be unique and above 41, because the constructor reads slots 0 to 41
        // as tagged views.
        viewIdsMap.put(R.id.order_lyt_shimmer, 42);
        viewIdsMap.put(R.id.order_detail_root_layout, 43);
        viewIdsMap.put(R.id.tv_pay_balance_amt, 44);
        viewIdsMap.put(R.id.iv_pay_balance_amt, 45);
        viewIdsMap.put(R.id.tv_add_alternate_contact_no, 46);
        viewIdsMap.put(R.id.iv_add_alternate_contact_no, 47);
        viewIdsMap.put(R.id.tv_add_gift_msg, 48);
        viewIdsMap.put(R.id.iv_add_gift_msg, 49);
        viewIdsMap.put(R.id.billing_city, 50);
    }

    /**
     * The slot count 51 must exceed the highest slot index used below, 50, or the casts index past
     * the array.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once. It places tagged views by their tag index and the views
        // in viewIdsMap by their mapped slot, and the constructor below reads every slot from 0 to
        // 50.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 51, includes, viewIdsMap));
    }

    /**
     * Each cast assumes the view at that slot has that type, so a layout change that alters one
     * throws ClassCastException here. The local field count of 0 means no observable objects are
     * tracked, which is why onFieldChange has nothing to handle. Slot 42 becomes a nested binding,
     * or null when that view is absent.
     */
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] ignoredObjects) {
        super(bindingComponent, root, 0,
                (ImageView) ignoredObjects[47],
                (ImageView) ignoredObjects[49],
                (ImageView) ignoredObjects[45],
                (LinearLayout) ignoredObjects[43],
                (NestedScrollView) ignoredObjects[0],
                (FrameLayout) ignoredObjects[41],
                (ignoredObjects[42] != null) ? CancelLayoutBinding.bind((View) ignoredObjects[42]) :
                        null,
                (TextView) ignoredObjects[40],
                (RecyclerView) ignoredObjects[24],
                (TextView) ignoredObjects[46],
                (TextView) ignoredObjects[48],
                (TextView) ignoredObjects[16],
                (TextView) ignoredObjects[14],
                (TextView) ignoredObjects[10],
                (TextView) ignoredObjects[11],
                (TextView) ignoredObjects[12],
                (TextView) ignoredObjects[13],
                (TextView) ignoredObjects[15],
                (TextView) ignoredObjects[36],
                (TextView) ignoredObjects[8],
                (TextView) ignoredObjects[7],
                (TextView) ignoredObjects[6],
                (TextView) ignoredObjects[38],
                (TextView) ignoredObjects[29],
                (TextView) ignoredObjects[1],
                (TextView) ignoredObjects[44],
                (TextView) ignoredObjects[9],
                (TextView) ignoredObjects[2],
                (TextView) ignoredObjects[25],
                (TextView) ignoredObjects[27],
                (TextView) ignoredObjects[23],
                (TextView) ignoredObjects[21],
                (TextView) ignoredObjects[17],
                (TextView) ignoredObjects[18],
                (TextView) ignoredObjects[19],
                (TextView) ignoredObjects[20],
                (TextView) ignoredObjects[30],
                (TextView) ignoredObjects[22],
                (TextView) ignoredObjects[31],
                (TextView) ignoredObjects[3],
                (TextView) ignoredObjects[5],
                (TextView) ignoredObjects[34]);
        // setTag(null) clears the binding tag that mapBindings used to find the view. The call
        // also dereferences the view, so each of these layouts must be present or construction
        // fails with a NullPointerException.
        this.priceLayout = (RelativeLayout) ignoredObjects[26];
        this.priceLayout.setTag(null);
        this.shippingLayout = (RelativeLayout) ignoredObjects[28];
        this.shippingLayout.setTag(null);
        this.paymentLayout = (LinearLayout) ignoredObjects[32];
        this.paymentLayout.setTag(null);
        this.itemsLayout = (RelativeLayout) ignoredObjects[33];
        this.itemsLayout.setTag(null);
        this.addressLayout = (RelativeLayout) ignoredObjects[35];
        this.addressLayout.setTag(null);
        this.summaryLayout = (RelativeLayout) ignoredObjects[37];
        this.summaryLayout.setTag(null);
        this.couponLayout = (RelativeLayout) ignoredObjects[39];
        this.couponLayout.setTag(null);
        this.billingCityText = (TextView) ignoredObjects[50];
        this.contactLayout = (LinearLayout) ignoredObjects[4];
        this.contactLayout.setTag(null);
        // The same tag clearing, applied to tagged views that the superclass constructor stored in
        // its own fields. By-id views such as the pay balance and gift message views keep their
        // tags.
        this.scrollView.setTag(null);
        this.contentFrame.setTag(null);
        this.textView1.setTag(null);
        this.orderRecyclerView.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView31.setTag(null);
        this.textView32.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        // Records this binding on the root view. invalidateAll then sets bit 2, so the first
        // executeBindings runs every branch.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, no field change can trigger a rebind. Updates arrive
        // only through the setters or invalidateAll.
        return false;
    }

    @Override
    public void setAdapter(ItemAdapter.ItemListener Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OrderDetailViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter called while views are being
        // updated sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter.ItemListener adapter = this.mAdapter;
        OrderDetailViewModel2 viewModel = this.mViewModel;
        // These defaults remain when the view model is null. Every visibility int stays 0, which
        // is View.VISIBLE, and every string stays null, so all sections are shown with their text
        // set to null.
        int viewmodelItemVisibility = 0;
        int viewmodelPointsVisibility = 0;
        String viewmodelDateBillD = null;
        String viewmodelDateBilling = null;
        String viewmodelBillingCity = null;
        String viewmodelBill = null;
        String viewmodelOrderNote = null;
        int viewmodelSkuVisibility = 0;
        int viewmodelCouponVisibility = 0;
        String viewmodelPaymentMode = null;
        String viewmodelDate = null;
        String viewmodelNumData = null;
        String stringValViewmodel = null;
        String viewmodelBillingString2 = null;
        Order viewmodelOrder = null;
        String viewmodelModelBillVal = null;
        String viewmodelOrderValue = null;
        String viewmodelTotal = null;
        int viewmodelGiftCardVisibility = 0;
        int viewmodelEncircleVisibility = 0;
        String viewmodelModelBilling = null;
        String viewmodelPincode = null;
        String viewmodelPhoneTX = null;
        String viewmodelOrderTax = null;
        String viewmodelModelTotal = null;
        XclusiveInfo viewmodelXclusiveInfo = null;
        boolean viewmodelIsPrepaid = false;
        int viewmodelXclusiveVisibility = 0;
        String viewmodelBillCDValue = null;
        String viewmodelBillCT = null;
        String viewmodelNameData = null;
        String viewmodelBillStateT = null;
        String viewmodelBillCodeVal = null;
        String viewmodelModelBill = null;
        String viewmodelModelOrder = null;
        String viewmodelModelVal = null;
        // 0x7 matches any pending bit. 0x6 below matches only the view model bit or the
        // full-invalidation bit, so a pass with bits 0x1 skips the getters. Example: 0x1 & 0x6 =
        // 0, while 0x4 & 0x6 = 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewmodelDateBilling = viewModel.getBillingStreet();
                    viewmodelBillingCity = viewModel.getBillingCity();
                    viewmodelDateBillD = viewModel.getFormattedOrderDate();
                    viewmodelOrderNote = viewModel.getOrderNote();
                    viewmodelItemVisibility = viewModel.getItemVisibility();
                    viewmodelBill = viewModel.getBillingPincode();
                    viewmodelSkuVisibility = viewModel.getSkuVisibility();
                    viewmodelPaymentMode = viewModel.getPaymentMode();
                    viewmodelPointsVisibility = viewModel.getPointsVisibility();
                    viewmodelDate = viewModel.getShippingStreet();
                    viewmodelNumData = viewModel.getShippingPincode();
                    viewmodelCouponVisibility = viewModel.getCouponVisibility();
                    viewmodelIsPrepaid = viewModel.isPrepaid();
                    stringValViewmodel = viewModel.getBillingState();
                    viewmodelBillingString2 = viewModel.getOrderStatus();
                    viewmodelModelBillVal = viewModel.getBillingPhone();
                    viewmodelOrderValue = viewModel.getOrderSku();
                    viewmodelTotal = viewModel.getBillingName();
                    viewmodelGiftCardVisibility = viewModel.getGiftCardVisibility();
                    viewmodelEncircleVisibility = viewModel.getEncircleVisibility();
                    viewmodelModelBilling = viewModel.getOrderValue();
                    viewmodelPincode = viewModel.getOrderShipping();
                    viewmodelPhoneTX = viewModel.getBillingCountry();
                    viewmodelOrderTax = viewModel.getOrderNumber();
                    viewmodelXclusiveVisibility = viewModel.getXclusiveVisibility();
                    viewmodelXclusiveInfo = viewModel.getXclusiveInfo();
                    viewmodelBillCDValue = viewModel.getShippingPhone();
                    viewmodelBillCT = viewModel.getPromotionDiscount();
                    viewmodelNameData = viewModel.getShippingCity();
                    viewmodelBillStateT = viewModel.getOrderDiscount();
                    viewmodelBillCodeVal = viewModel.getShippingCountry();
                    viewmodelModelBill = viewModel.getOrderTax();
                    viewmodelModelTotal = viewModel.getShippingName();
                    viewmodelModelOrder = viewModel.getShippingState();
                    viewmodelModelVal = viewModel.getOrderTotal();
                }
            }
            // the order is also needed when only the adapter changed
            if (viewModel != null) {
                viewmodelOrder = viewModel.getOrder();
            }
        }
        // This uses the same mask as the getter block. Views are therefore rewritten only from
        // values read in this pass, and never from the defaults while a view model is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.priceLayout.setVisibility(viewmodelItemVisibility);
            this.shippingLayout.setVisibility(viewmodelSkuVisibility);
            this.paymentLayout.setVisibility(viewmodelPointsVisibility);
            this.itemsLayout.setVisibility(viewmodelXclusiveVisibility);
            this.addressLayout.setVisibility(viewmodelEncircleVisibility);
            this.summaryLayout.setVisibility(viewmodelGiftCardVisibility);
            this.couponLayout.setVisibility(viewmodelCouponVisibility);
            // Visibility of contactLayout and the Xclusive texts is delegated to static helpers on
            // OrderDetailFragment. These helpers receive the XclusiveInfo as read, including null.
            OrderDetailFragment.setLayoutVisibleIfPositive(this.contactLayout, viewmodelXclusiveInfo);
            TextViewBindingAdapter.setText(this.textView1, viewmodelBillStateT);
            TextViewBindingAdapter.setText(this.textView4, viewmodelDateBilling);
            TextViewBindingAdapter.setText(this.billingCityText, viewmodelBillingCity);
            TextViewBindingAdapter.setText(this.textView5, viewmodelBill);
            TextViewBindingAdapter.setText(this.textView6, viewmodelModelOrder);
            TextViewBindingAdapter.setText(this.textView7, viewmodelNumData);
            TextViewBindingAdapter.setText(this.textView8, viewmodelDate);
            TextViewBindingAdapter.setText(this.textView9, stringValViewmodel);
            TextViewBindingAdapter.setText(this.textView10, viewmodelOrderNote);
            TextViewBindingAdapter.setText(this.textView11, viewmodelPaymentMode);
            OrderDetailFragment.setMaskedValue(this.textView12, viewmodelXclusiveInfo);
            OrderDetailFragment.setExpiresOn(this.textView13, viewmodelXclusiveInfo);
            OrderDetailFragment.setCreditedOn(this.textView14, viewmodelXclusiveInfo);
            TextViewBindingAdapter.setText(this.textView15, viewmodelModelBill);
            TextViewBindingAdapter.setText(this.textView16, viewmodelTotal);
            // The header string is looked up from the view's resources on every such pass. It is
            // passed with the value to a helper on HtoDetailFragment.
            HtoDetailFragment.setHighlightedText(this.textView17,
                    this.textView17.getResources().getString(R.string.order_no_header),
                    viewmodelOrderTax);
            TextViewBindingAdapter.setText(this.textView19, viewmodelPincode);
            HtoDetailFragment.setHighlightedText(this.textView20,
                    this.textView20.getResources().getString(R.string.placed_on_header),
                    viewmodelDateBillD);
            TextViewBindingAdapter.setText(this.textView21, viewmodelPhoneTX);
            OrderDetailFragment.setTextOrZero(this.textView22, viewmodelModelVal);
            OrderDetailFragment.setStoreHours(this.textView23, viewmodelOrder);
            TextViewBindingAdapter.setText(this.textView24, viewmodelBillingString2);
            TextViewBindingAdapter.setText(this.textView25, viewmodelNameData);
            // textView25 takes two bindings in a row: its text from getShippingCity, then a helper
            // that receives the isPrepaid flag.
            OrderDetailFragment.setSansSerifIf(this.textView25, viewmodelIsPrepaid);
            TextViewBindingAdapter.setText(this.textView26, viewmodelBillCDValue);
            TextViewBindingAdapter.setText(this.textView27, viewmodelModelBillVal);
            TextViewBindingAdapter.setText(this.textView28, viewmodelBillCodeVal);
            OrderDetailFragment.setTextOrFree(this.textView29, viewmodelBillCT);
            TextViewBindingAdapter.setText(this.textView30, viewmodelOrderValue);
            // The same getOrderValue result goes to textView31 as plain text and to textView32
            // behind the total amount header.
            TextViewBindingAdapter.setText(this.textView31, viewmodelModelBilling);
            HtoDetailFragment.setHighlightedText(this.textView32,
                    this.textView32.getResources().getString(R.string.total_amount_header),
                    viewmodelModelBilling);
            OrderDetailFragment.setEarnedPoints(this.textView33, viewmodelXclusiveInfo);
            TextViewBindingAdapter.setText(this.textView34, viewmodelModelTotal);
        }
        // Runs on any pending bit. Example: bits 0x1 from setAdapter alone give 0x1 & 0x7 = 1, so
        // the order read above and the new listener go to setOrderItemsAdapter, while every text
        // and visibility update was skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            OrderDetailFragment.setOrderItemsAdapter(this.orderRecyclerView, viewmodelOrder,
                    adapter);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after any
        // setter or invalidateAll.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone passes both the 0x6 and 0x7 masks (0x4 & 0x6 =
            // 0x4), so the other bits add nothing.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 30 and 105 are the same ones the setters notify. Any other id returns false and
        // leaves the binding unchanged, while a value of the wrong type throws ClassCastException
        // from the cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setAdapter((ItemAdapter.ItemListener) variable);
        } else if (105 == variableId) {
            setViewModel((OrderDetailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
