/*
 * Binds one order-item detail screen to an OrderDetailViewModel, an ItemDetailFragment and a
 * logged-in flag. The constructor maps the inflated tree into a 122-slot array, passes most views
 * to the superclass, keeps the rest in fields, creates seven click callbacks and marks everything
 * dirty. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits, reads the view model and pushes texts, visibilities and child variables
 * into two contained bindings before running them. Clicks come back through handleClick, which
 * routes by callback id to the view model or the fragment.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.model.XclusiveInfo;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.OrderDetailFragment;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel;

/**
 * Extends MyAccountFragmentBinding, whose constructor receives most view references and whose
 * fields (titleText, textOne and the rest) this class writes to. Implementing
 * ClickCallback.ClickHandler lets each ClickCallback created here report back into handleClick
 * with its id.
 */
public class MyAccountItemDetailsBinding extends MyAccountFragmentBinding implements ClickCallback.ClickHandler {

    /**
     * Records, for each parent view slot, which layouts are included there and at which array slot
     * their bindings land. Only mapBindings in the public constructor reads it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views to their array slots, so mapBindings can find them by id rather
     * than by a layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root of the layout; every other view is reached from it during mapBindings.
     */
    private final NestedScrollView scrollView;
    private final LinearLayout maodItemLayout;
    private final TextView itemNameView;
    private final TextView itemPriceView;
    private final TextView itemQuantityView;
    private final LinearLayout rowOneLayout;
    private final LinearLayout infoLayout;
    private final LinearLayout rowTwoLayout;
    private final RelativeLayout rowThreeLayout;
    private final AppCompatImageView infoArrowView;
    private final TextView headerView;
    private final LinearLayout headerLayout;
    private final TextView dateView;
    /**
     * Public, like the five views declared after promoLayout, so code outside the binding can
     * reach it directly. Its visibility is still overwritten from getDateVisibility on every
     * view-model pass.
     */
    public final RelativeLayout dateLayout;
    private final TextView statusView;
    private final RelativeLayout statusLayout;
    private final RelativeLayout deliveryLayout;
    private final LinearLayout breakupLayout;
    private final RelativeLayout exchangeLayout;
    private final RelativeLayout buyBackLayout;
    private final RelativeLayout paymentLayout;
    private final RelativeLayout engraveLayout;
    private final RelativeLayout packageLayout;
    private final TextView packageView;
    private final RelativeLayout reviewLayout;
    private final TextView reviewView;
    private final RelativeLayout cancelLayout;
    private final RelativeLayout specialMsgLayout;
    private final RelativeLayout promoLayout;
    /**
     * These five come from sViewsWithIds (slots 117 to 121) and are never referenced in
     * executeBindings, so nothing in this binding changes them after construction.
     */
    public final ConstraintLayout lteValuesLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout lteLayout;
    public final AppCompatImageView productImage;
    public final LinearLayout returnOptionBanner;
    /**
     * Click listeners held for the binding's lifetime. The number in each name is the sourceId
     * that its ClickCallback passes to handleClick. Each listener is attached only in a pass where
     * bit 0x20 is set.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit set of pending work, guarded by synchronizing on this. Bit 1 and bit 2 mark a change
     * reported by the item child or the quantity child. Bit 4 marks the view model, 8 the
     * fragment, 16 the logged-in flag and 32 a full rebind. The start value of -1 is replaced by
     * 32 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // included layouts and views with ids, mapped to their binding indices
    static {
        // Capacity 122 matches the binding array size, since included-layout slots must fit the
        // same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(122);
        // The layout included under slot 1 binds into slot 86, which the private constructor casts
        // to MyAccountQuantityBinding.
        sIncludes.setIncludes(1, new String[]{"layout_item_details_delivered"}, new int[]{86},
                new int[]{R.layout.layout_item_details_delivered});
        // The layout included under slot 14 binds into slot 85, which the private constructor
        // casts to MyAccountItemBinding3.
        sIncludes.setIncludes(14, new String[]{"layout_maod_item_detail"}, new int[]{85},
                new int[]{R.layout.layout_maod_item_detail});
        // Ids here use slot 84 and slots 87 to 121, leaving 85 and 86 to the two included bindings
        // above. Any new entry needs an unused slot below 122.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_lyt_shimmer, 84);
        sViewsWithIds.put(R.id.view_breakup, 87);
        sViewsWithIds.put(R.id.price_breakup_lyt, 88);
        sViewsWithIds.put(R.id.rv_price_breakup, 89);
        sViewsWithIds.put(R.id.item_todays_value_header, 90);
        sViewsWithIds.put(R.id.iv_exvalue, 91);
        sViewsWithIds.put(R.id.lyt_after_reveal, 92);
        sViewsWithIds.put(R.id.lyt_exchange_value, 93);
        sViewsWithIds.put(R.id.iv_exchange_small, 94);
        sViewsWithIds.put(R.id.lyt_buy_back_value, 95);
        sViewsWithIds.put(R.id.iv_buyback_small, 96);
        sViewsWithIds.put(R.id.iv_exchange, 97);
        sViewsWithIds.put(R.id.tv_reveal, 98);
        sViewsWithIds.put(R.id.tv_know_more, 99);
        sViewsWithIds.put(R.id.imgAnimation1, 100);
        sViewsWithIds.put(R.id.temp_image, 101);
        sViewsWithIds.put(R.id.iv_arrow, 102);
        sViewsWithIds.put(R.id.item_details_header, 103);
        sViewsWithIds.put(R.id.tv_view_more_less, 104);
        sViewsWithIds.put(R.id.show_more_img, 105);
        sViewsWithIds.put(R.id.show_less_img, 106);
        sViewsWithIds.put(R.id.status_header, 107);
        sViewsWithIds.put(R.id.tv_make_it_special, 108);
        sViewsWithIds.put(R.id.add_video_section_full, 109);
        sViewsWithIds.put(R.id.rv_status_chain, 110);
        sViewsWithIds.put(R.id.tv_cancel, 111);
        sViewsWithIds.put(R.id.tv_package_header, 112);
        sViewsWithIds.put(R.id.tv_engrave_header, 113);
        sViewsWithIds.put(R.id.tv_Special_msg_header, 114);
        sViewsWithIds.put(R.id.tv_write_review, 115);
        sViewsWithIds.put(R.id.tv_promotional_discount_header, 116);
        sViewsWithIds.put(R.id.lte_values_layout, 117);
        sViewsWithIds.put(R.id.content_layout, 118);
        sViewsWithIds.put(R.id.lte_layout, 119);
        sViewsWithIds.put(R.id.product_image, 120);
        sViewsWithIds.put(R.id.return_option_banner, 121);
    }

    /**
     * Builds the binding for an already inflated view tree. mapBindings walks the tree once and
     * fills the array that the private constructor then reads by index.
     */
    public MyAccountItemDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 122 must exceed every index used in sIncludes and sViewsWithIds
        // (highest 121) and every index read in the constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 122, sIncludes, sViewsWithIds));
    }

    /**
     * Distributes the filled array in order: superclass views first, then this class's own fields,
     * then the root tag, the click callbacks and a first invalidateAll. Each cast must match the
     * view type found at that slot, or construction fails with ClassCastException.
     */
    private MyAccountItemDetailsBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching cases 0 and 1 in onFieldChange.
        // Slot 84 is the only slot wrapped with CancelLayoutBinding.bind. It is passed as null
        // when mapBindings left that slot empty.
        super(
                bindingComponent,
                root,
                2,
                (LinearLayoutCompat) bindings[109],
                (TextView) bindings[29],
                (TextView) bindings[80],
                (LinearLayout) bindings[35],
                (TextView) bindings[82],
                (AppCompatImageView) bindings[100],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[83],
                (MyAccountQuantityBinding) bindings[86],
                (TextView) bindings[103],
                bindings[84] != null ? CancelLayoutBinding.bind((View) bindings[84]) : null,
                (TextView) bindings[90],
                (AppCompatImageView) bindings[102],
                (AppCompatImageView) bindings[96],
                (AppCompatImageView) bindings[97],
                (AppCompatImageView) bindings[94],
                (AppCompatImageView) bindings[91],
                (ConstraintLayout) bindings[92],
                (ConstraintLayout) bindings[12],
                (LinearLayout) bindings[95],
                (LinearLayout) bindings[93],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[88],
                (ProgressBar) bindings[15],
                (TextView) bindings[72],
                (RelativeLayout) bindings[30],
                (RecyclerView) bindings[89],
                (RecyclerView) bindings[110],
                (TextView) bindings[78],
                (MyAccountItemBinding3) bindings[85],
                (ImageView) bindings[106],
                (ImageView) bindings[105],
                (LinearLayout) bindings[37],
                (TextView) bindings[107],
                (AppCompatImageView) bindings[101],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[54],
                (TextView) bindings[52],
                (TextView) bindings[47],
                (TextView) bindings[49],
                (TextView) bindings[50],
                (TextView) bindings[51],
                (TextView) bindings[53],
                (AppCompatTextView) bindings[10],
                (TextView) bindings[111],
                (TextView) bindings[48],
                (TextView) bindings[40],
                (TextView) bindings[68],
                (TextView) bindings[36],
                (TextView) bindings[113],
                (TextView) bindings[24],
                (AppCompatTextView) bindings[8],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[70],
                (TextView) bindings[60],
                (TextView) bindings[99],
                (TextView) bindings[108],
                (TextView) bindings[25],
                (TextView) bindings[2],
                (TextView) bindings[34],
                (TextView) bindings[112],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[13],
                (TextView) bindings[55],
                (TextView) bindings[58],
                (TextView) bindings[116],
                (TextView) bindings[98],
                (TextView) bindings[46],
                (TextView) bindings[44],
                (TextView) bindings[39],
                (TextView) bindings[41],
                (TextView) bindings[42],
                (TextView) bindings[43],
                (TextView) bindings[62],
                (TextView) bindings[45],
                (TextView) bindings[38],
                (TextView) bindings[114],
                (TextView) bindings[63],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[104],
                (TextView) bindings[115],
                (TextView) bindings[21],
                (TextView) bindings[66],
                (ImageView) bindings[87]);
        // Views found through their layout tag get that tag cleared once mapped. Views found only
        // by id, such as slots 117 to 121, keep theirs.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailsLayout.setTag(null);
        this.statusText.setTag(null);
        this.actionLayout.setTag(null);
        this.frameLayout.setTag(null);
        // Registers the included binding as a child of this one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.quantityBinding);
        this.constraintTwo.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.maodItemLayout = (LinearLayout) bindings[14];
        this.maodItemLayout.setTag(null);
        this.itemNameView = (TextView) bindings[16];
        this.itemNameView.setTag(null);
        this.itemPriceView = (TextView) bindings[17];
        this.itemPriceView.setTag(null);
        this.itemQuantityView = (TextView) bindings[18];
        this.itemQuantityView.setTag(null);
        this.rowOneLayout = (LinearLayout) bindings[19];
        this.rowOneLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[20];
        this.infoLayout.setTag(null);
        this.rowTwoLayout = (LinearLayout) bindings[26];
        this.rowTwoLayout.setTag(null);
        this.rowThreeLayout = (RelativeLayout) bindings[27];
        this.rowThreeLayout.setTag(null);
        this.infoArrowView = (AppCompatImageView) bindings[28];
        this.infoArrowView.setTag(null);
        this.headerView = (TextView) bindings[31];
        this.headerView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[32];
        this.headerLayout.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.dateLayout = (RelativeLayout) bindings[56];
        this.dateLayout.setTag(null);
        this.statusView = (TextView) bindings[57];
        this.statusView.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[59];
        this.statusLayout.setTag(null);
        this.deliveryLayout = (RelativeLayout) bindings[61];
        this.deliveryLayout.setTag(null);
        this.breakupLayout = (LinearLayout) bindings[64];
        this.breakupLayout.setTag(null);
        this.exchangeLayout = (RelativeLayout) bindings[65];
        this.exchangeLayout.setTag(null);
        this.buyBackLayout = (RelativeLayout) bindings[67];
        this.buyBackLayout.setTag(null);
        this.paymentLayout = (RelativeLayout) bindings[69];
        this.paymentLayout.setTag(null);
        this.engraveLayout = (RelativeLayout) bindings[71];
        this.engraveLayout.setTag(null);
        this.packageLayout = (RelativeLayout) bindings[73];
        this.packageLayout.setTag(null);
        this.packageView = (TextView) bindings[74];
        this.packageView.setTag(null);
        this.reviewLayout = (RelativeLayout) bindings[75];
        this.reviewLayout.setTag(null);
        this.reviewView = (TextView) bindings[76];
        this.reviewView.setTag(null);
        this.cancelLayout = (RelativeLayout) bindings[77];
        this.cancelLayout.setTag(null);
        this.specialMsgLayout = (RelativeLayout) bindings[79];
        this.specialMsgLayout.setTag(null);
        this.promoLayout = (RelativeLayout) bindings[81];
        this.promoLayout.setTag(null);
        this.lteValuesLayout = (ConstraintLayout) bindings[117];
        this.contentLayout = (LinearLayout) bindings[118];
        this.lteLayout = (LinearLayout) bindings[119];
        this.productImage = (AppCompatImageView) bindings[120];
        this.returnOptionBanner = (LinearLayout) bindings[121];
        this.linearThree.setTag(null);
        this.progressLayout.setTag(null);
        this.emptyText.setTag(null);
        this.relativeLayout.setTag(null);
        this.countText.setTag(null);
        // Registers the second included binding, the one from slot 85, the same way as the
        // quantity child.
        setContainedBinding(this.itemBinding);
        this.linearFive.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.textTwelve.setTag(null);
        this.textThirteen.setTag(null);
        this.textFourteen.setTag(null);
        this.textFifteen.setTag(null);
        this.textSeventeen.setTag(null);
        this.textEighteen.setTag(null);
        this.textNineteen.setTag(null);
        this.textTwenty.setTag(null);
        this.textTwentyOne.setTag(null);
        this.textTwentyTwo.setTag(null);
        this.textTwentyFive.setTag(null);
        this.textTwentySix.setTag(null);
        this.textTwentySeven.setTag(null);
        this.textTwentyNine.setTag(null);
        this.textThirty.setTag(null);
        this.textThirtyOne.setTag(null);
        this.textThirtyTwo.setTag(null);
        this.textThirtyThree.setTag(null);
        this.textThirtySix.setTag(null);
        this.textThirtySeven.setTag(null);
        this.textThirtyEight.setTag(null);
        this.textThirtyNine.setTag(null);
        this.textForty.setTag(null);
        this.textFortyOne.setTag(null);
        this.textFortyTwo.setTag(null);
        this.textFortyThree.setTag(null);
        this.textFortyFour.setTag(null);
        this.textFortySix.setTag(null);
        this.constraintThree.setTag(null);
        this.textFortySeven.setTag(null);
        this.textFifty.setTag(null);
        this.textFiftyOne.setTag(null);
        // The click callbacks are created before invalidateAll so that they exist when the first
        // pass attaches them under bit 0x20. The ids 1 to 7 are the sourceId values handled in
        // handleClick.
        setRootTag(root);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback6 = new ClickCallback(this, 6);
        this.mCallback7 = new ClickCallback(this, 7);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback5 = new ClickCallback(this, 5);
        // Sets the flags to 32 and requests the first pass, so every block in executeBindings runs
        // once even before any variable is set. With no view model at that point, every view-model
        // visibility comes out as 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either child does. The lock
        // covers only the read of mDirtyFlags, and the children are asked outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.quantityBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 to 16 are dropped. That loses nothing, because 32
            // is part of every mask tested in executeBindings (0x24, 0x30, 0x28 and 0x20).
            this.mDirtyFlags = 32;
        }
        // The children are invalidated too, so their own next pass rebinds everything.
        // requestRebind then schedules the pass for this binding.
        this.itemBinding.invalidateAll();
        this.quantityBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Receives change notices for the two observed local fields. It returns true only for field id
     * 0 of either child, which tells the base class the change was taken and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Case 0 carries the MyAccountItemBinding3 child and case 1 the MyAccountQuantityBinding
        // child. Any other local id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDeliveredItem(
                        (MyAccountItemBinding3) object, fieldId);
            case 1:
                return onChangeItemDetailsViewModel(
                        (MyAccountQuantityBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1 and returns true; other field ids are ignored with false.
     */
    private boolean onChangeDeliveredItem(
            MyAccountItemBinding3 DeliveredItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeDeliveredItem, but marks bit 2 for the quantity child.
     */
    private boolean onChangeItemDetailsViewModel(
            MyAccountQuantityBinding itemDetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both children, so anything they observe follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
        this.quantityBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id: 77 goes to the view model, 76 to the fragment and 72 to the
     * logged-in flag. Any other id leaves everything unchanged and returns false. The value must
     * have the matching type, and for 72 it must be a non-null Boolean because it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (77 == variableId) {
            setAccountViewModel((OrderDetailViewModel) variable);
        } else if (76 == variableId) {
            setAccountFragment((ItemDetailFragment) variable);
        } else if (72 == variableId) {
            setLoggedIn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the field before taking the lock, then marks bit 16. That bit feeds only the 0x30
     * blocks in executeBindings, which show or hide textTwelve and textThirteen.
     */
    @Override
    public void setLoggedIn(boolean Expanded) {
        this.loggedIn = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Notifies listeners of property 72, the same id that setVariable uses, then requests the
        // rebind that will run executeBindings. The other two setters follow this pattern with
        // their own ids.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Marks bit 8. Outside a full pass, that bit reaches only quantityBinding.setFragment, since
     * the click callbacks read the field at click time.
     */
    @Override
    public void setAccountFragment(ItemDetailFragment Fragment) {
        this.accountFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Marks bit 4, which selects the large view-model read and write blocks in executeBindings.
     * Callback 1 also reads this field at click time.
     */
    @Override
    public void setAccountViewModel(OrderDetailViewModel ViewModel) {
        this.accountViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Routes a click by the id given to its ClickCallback: id 1 refreshes the view model, and ids
     * 2 to 7 call the fragment. Each case reads the field at click time and does nothing while it
     * is null, so clicks before setAccountViewModel or setAccountFragment are ignored.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Callback 1 is attached to constraintTwo, whose visibility comes from
            // getRecoverVisibility.
            case 1: {
                OrderDetailViewModel viewModel = this.accountViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.refresh();
                }
                break;
            }
            // Callback 2 is attached to textThirtyOne.
            case 2: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.showCustomDialog();
                }
                break;
            }
            // Callback 3 is attached to rowOneLayout.
            case 3: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.openOrderMedia();
                }
                break;
            }
            // Callback 4 is attached to rowThreeLayout.
            case 4: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.onActionClick();
                }
                break;
            }
            // Callback 5 is attached to relativeLayout. The cancel label is read from that clicked
            // view's resources and passed to the fragment as the selected action.
            case 5: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    String cancel = relativeLayout.getResources().getString(R.string.txt_cancel);
                    fragment.onOrderActionSelected(cancel);
                }
                break;
            }
            // Callback 6 is on textThirteen and passes TRUE; callback 7 is on textTwelve and
            // passes FALSE. Both views are visible only while loggedIn is true.
            case 6: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.openAddressEditor(Boolean.TRUE);
                }
                break;
            }
            case 7: {
                ItemDetailFragment fragment = this.accountFragment;
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.openAddressEditor(Boolean.FALSE);
                }
                break;
            }
        }
    }

    /**
     * Runs one binding pass, choosing blocks by mask over the snapshot. 0x24 covers a view-model
     * change or a full pass, 0x30 the logged-in flag or a full pass, 0x28 the fragment or a full
     * pass, and 0x20 a full pass only. Children run last, so the variables set on them here apply
     * in the same pass.
     */
    @Override
    protected void executeBindings() {

        // Snapshots and clears the flags under the lock. A setter that runs during the pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of inputs even if
        // a setter changes a field meanwhile.
        OrderDetailViewModel viewModel = this.accountViewModel;
        ItemDetailFragment fragment = this.accountFragment;
        boolean expanded = this.loggedIn;
        // These defaults are what the views receive when the view model is null: null texts, false
        // flags and 0 for visibilities. Because 0 equals View.VISIBLE, a missing view model shows
        // every section whose visibility it controls.
        boolean viewModelIsCodOrder = false;
        int viewModelBuyBackVisibility = 0;
        String viewModelFont = null;
        int viewModelFooterVisibility = 0;
        Quantity viewModelQuantity = null;
        String viewModelOrderStatus = null;
        int viewModelPackagingVisibility = 0;
        int viewModelRefreshVisibility = 0;
        String viewModelReturnDate = null;
        String viewModelSecondaryStatus = null;
        int viewModelDateVisibility = 0;
        String viewModelRefundAmount = null;
        String viewModelBillingState = null;
        String viewModelGiftWrapping = null;
        String viewModelBillingFullName = null;
        Order viewModelOrder = null;
        int viewModelReviewVisibility = 0;
        String viewModelBuybackValue = null;
        String viewModelGiftCardCode = null;
        XclusiveInfo viewModelXclusiveInfo = null;
        String viewModelBillingPincode = null;
        String viewModelShippingPincode = null;
        String viewModelDeliveryDate = null;
        int viewModelBuybackValueVisibility = 0;
        String viewModelShippingCountry = null;
        String viewModelShippingState = null;
        String viewModelDigitalGoldRedeemed = null;
        int viewModelHeaderVisibility = 0;
        String viewModelPaymentMode = null;
        String viewModelProductName = null;
        String viewModelItemPrice = null;
        int viewModelEngraveVisibility = 0;
        Item viewModelSelectedItem = null;
        String viewModelBillingLine = null;
        String viewModelOrderNumber = null;
        int viewModelPackageVisibility = 0;
        String viewModelReviewText = null;
        String viewModelPlacedDate = null;
        int viewModelExchangeVisibility = 0;
        boolean viewModelIsXclusiveMember = false;
        String viewModelDiscount = null;
        int viewModelExchangeValueVisibility = 0;
        String viewModelPackagingNote = null;
        int viewModelPaymentVisibility = 0;
        int viewModelStatusVisibility = 0;
        String viewModelShippingCity = null;
        boolean viewModelIsOrderPaid = false;
        String viewModelItemValue = null;
        String viewModelPopRedeemed = null;
        int viewModelPromoVisibility = 0;
        String viewModelGiftWrapText = null;
        int viewModelGiftVisibility = 0;
        String viewModelShippingLine = null;
        String viewModelShippingFullName = null;
        int viewModelStatusLayoutVisibility = 0;
        int viewModelSpecialMsgVisibility = 0;
        String viewModelStatusText = null;
        String viewModelBillingCountry = null;
        int viewModelWordVisibility = 0;
        int viewModelCancelVisibility = 0;
        String viewModelXclusivePoints = null;
        int viewModelBreakupVisibility = 0;
        int viewModelDeliveryVisibility = 0;
        String viewModelVisibilityText = null;
        String viewModelExchangeValue = null;
        String viewModelBillingName = null;
        String viewModelPackagingTypeValue = null;
        String viewModelDeliveryLabel = null;
        int expandedVisibility = 0;

        // Reads happen only on bit 4 or bit 32. Some getters are read into two locals. For
        // example, getBuybackVisibility feeds buyBackLayout through one local and textOne and
        // textTen through the other.
        if ((dirtyFlags & 0x24L) != 0) {
            // With a null view model nothing is read and all the defaults above stay in place.
            if (viewModel != null) {
                viewModelIsCodOrder = viewModel.isCodEnabled();
                viewModelBuyBackVisibility = viewModel.getBuybackVisibility();
                viewModelFont = viewModel.getEngravingDetails();
                viewModelFooterVisibility = viewModel.getFooterVisibility();
                viewModelQuantity = viewModel.getQuantity();
                viewModelOrderStatus = viewModel.getOrderStatus();
                viewModelPackagingVisibility = viewModel.getPackagingVisibility();
                viewModelRefreshVisibility = viewModel.getRecoverVisibility();
                viewModelReturnDate = viewModel.getReturnMessage();
                viewModelSecondaryStatus = viewModel.getExchangeMessage();
                viewModelDateVisibility = viewModel.getDateVisibility();
                viewModelRefundAmount = viewModel.getRowTotal();
                viewModelBillingState = viewModel.getBillingState();
                viewModelGiftWrapping = viewModel.getPackagingType();
                viewModelBillingFullName = viewModel.getBillingFullName();
                viewModelOrder = viewModel.getOrder();
                viewModelReviewVisibility = viewModel.getReviewVisibility();
                viewModelBuybackValue = viewModel.getLifetimeBuybackValue();
                viewModelGiftCardCode = viewModel.getGiftCardRedeemed();
                viewModelXclusiveInfo = viewModel.getXclusiveInfo();
                viewModelBillingPincode = viewModel.getBillingPincode();
                viewModelShippingPincode = viewModel.getShippingPincode();
                viewModelDeliveryDate = viewModel.getExpectedDeliveryDate();
                viewModelBuybackValueVisibility = viewModel.getBuybackVisibility();
                viewModelShippingCountry = viewModel.getShippingCountry();
                viewModelShippingState = viewModel.getShippingState();
                viewModelDigitalGoldRedeemed = viewModel.getDigiGoldRedeemed();
                viewModelHeaderVisibility = viewModel.getDomesticVisibility();
                viewModelPaymentMode = viewModel.getPaymentModes();
                viewModelProductName = viewModel.getProductName();
                viewModelItemPrice = viewModel.getFinalPrice();
                viewModelEngraveVisibility = viewModel.getWordVisibility();
                viewModelSelectedItem = viewModel.getSelectedItem();
                viewModelBillingLine = viewModel.getBillingLine();
                viewModelOrderNumber = viewModel.getOrderNumber();
                viewModelPackageVisibility = viewModel.getPackagingVisibility();
                viewModelReviewText = viewModel.getReviewText();
                viewModelPlacedDate = viewModel.getOrderDate();
                viewModelExchangeVisibility = viewModel.getExchangeValueVisibility();
                viewModelIsXclusiveMember = viewModel.isStorePickup();
                viewModelDiscount = viewModel.getItemDiscount();
                viewModelExchangeValueVisibility = viewModel.getExchangeValueVisibility();
                viewModelPackagingNote = viewModel.getGiftMessage();
                viewModelPaymentVisibility = viewModel.getDetailsVisibility();
                viewModelStatusVisibility = viewModel.getStatusVisibility();
                viewModelShippingCity = viewModel.getShippingCity();
                viewModelIsOrderPaid = viewModel.isOrderPaid();
                viewModelItemValue = viewModel.getItemValue();
                viewModelPopRedeemed = viewModel.getPopRedeemed();
                viewModelPromoVisibility = viewModel.getCouponVisibility();
                viewModelGiftWrapText = viewModel.getPackagingType();
                viewModelGiftVisibility = viewModel.getGiftVisibility();
                viewModelShippingLine = viewModel.getShippingLine();
                viewModelShippingFullName = viewModel.getShippingFullName();
                viewModelStatusLayoutVisibility = viewModel.getStatusVisibility();
                viewModelSpecialMsgVisibility = viewModel.getGiftVisibility();
                viewModelStatusText = viewModel.getItemStatus();
                viewModelBillingCountry = viewModel.getBillingCountry();
                viewModelWordVisibility = viewModel.getWordVisibility();
                viewModelCancelVisibility = viewModel.getCancelVisibility();
                viewModelXclusivePoints = viewModel.getXclusivePointsText();
                viewModelBreakupVisibility = viewModel.getSavingsVisibility();
                viewModelDeliveryVisibility = viewModel.getTrackVisibility();
                viewModelVisibilityText = viewModel.getReverseOptionsLabel();
                viewModelExchangeValue = viewModel.getLifetimeExchangeValue();
                viewModelBillingName = viewModel.getBillingFullName();
                viewModelPackagingTypeValue = viewModel.getPackagingType();
                viewModelDeliveryLabel = viewModel.getDeliveryLabel();
            }
        }
        // Bit 16 or bit 32 selects this block. For example, loggedIn true gives View.VISIBLE for
        // textTwelve and textThirteen, while false gives View.GONE and removes them from the
        // layout.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read expanded ? View.VISIBLE : View.GONE
            expandedVisibility = (expanded) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Uses the same mask as the read block, so in a pass where the view model is null the
        // defaults are written into every view below.
        if ((dirtyFlags & 0x24L) != 0) {
            // titleText, rowTwoLayout and infoArrowView each receive the same three inputs: the
            // paid flag, the order status and the COD flag.
            OrderDetailViewHolder.setVideoMessageText(this.titleText, viewModelIsOrderPaid, viewModelOrderStatus, viewModelIsCodOrder);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDigitalGoldRedeemed);
            this.detailsLayout.setVisibility(viewModelWordVisibility);
            TextViewBindingAdapter.setText(this.statusText, viewModelGiftWrapText);
            // Sets only the child's variable. The child applies it when executeBindingsOn runs at
            // the end of this pass.
            this.quantityBinding.setQuantity(viewModelQuantity);
            this.constraintTwo.setVisibility(viewModelRefreshVisibility);
            OrderDetailViewHolder.setFormattedText(this.itemNameView, viewModelPlacedDate);
            TextViewBindingAdapter.setText(this.itemPriceView, viewModelItemPrice);
            OrderDetailViewHolder.setQuantityText(this.itemQuantityView, viewModelQuantity);
            // The XclusiveInfo object is handed whole to OrderDetailFragment helpers, here for
            // infoLayout and later for textSeventeen, textNineteen, textTwenty and textFifty.
            OrderDetailFragment.setLayoutVisibleIfPositive(this.infoLayout, viewModelXclusiveInfo);
            OrderDetailViewHolder.setVisibilityFlag(this.rowTwoLayout, viewModelIsOrderPaid, viewModelOrderStatus, viewModelIsCodOrder);
            OrderDetailViewHolder.setVideoIcon(this.infoArrowView, viewModelIsOrderPaid, viewModelOrderStatus, viewModelIsCodOrder);
            this.headerView.setVisibility(viewModelHeaderVisibility);
            this.headerLayout.setVisibility(viewModelHeaderVisibility);
            OrderDetailViewHolder.setFormattedText(this.dateView, viewModelDeliveryDate);
            this.dateLayout.setVisibility(viewModelDateVisibility);
            TextViewBindingAdapter.setText(this.statusView, viewModelStatusText);
            this.statusView.setVisibility(viewModelStatusVisibility);
            this.statusLayout.setVisibility(viewModelStatusLayoutVisibility);
            this.deliveryLayout.setVisibility(viewModelDeliveryVisibility);
            this.breakupLayout.setVisibility(viewModelBreakupVisibility);
            this.exchangeLayout.setVisibility(viewModelExchangeVisibility);
            this.buyBackLayout.setVisibility(viewModelBuyBackVisibility);
            this.paymentLayout.setVisibility(viewModelPaymentVisibility);
            this.engraveLayout.setVisibility(viewModelEngraveVisibility);
            this.packageLayout.setVisibility(viewModelPackageVisibility);
            TextViewBindingAdapter.setText(this.packageView, viewModelDeliveryLabel);
            this.reviewLayout.setVisibility(viewModelReviewVisibility);
            TextViewBindingAdapter.setText(this.reviewView, viewModelReviewText);
            this.cancelLayout.setVisibility(viewModelCancelVisibility);
            this.specialMsgLayout.setVisibility(viewModelSpecialMsgVisibility);
            this.promoLayout.setVisibility(viewModelPromoVisibility);
            this.linearThree.setVisibility(viewModelPackagingVisibility);
            // progressLayout and itemQuantityView both take the same Quantity value, through
            // different OrderDetailViewHolder helpers.
            OrderDetailViewHolder.setOrderProgress(this.progressLayout, viewModelQuantity);
            TextViewBindingAdapter.setText(this.emptyText, viewModelPopRedeemed);
            // The selected item drives both this visibility helper for relativeLayout and the item
            // child's variable set two lines below.
            ItemDetailFragment.updateItemLayoutVisibility(this.relativeLayout, viewModelSelectedItem);
            TextViewBindingAdapter.setText(this.countText, viewModelGiftCardCode);
            this.itemBinding.setItem(viewModelSelectedItem);
            this.linearFive.setVisibility(viewModelGiftVisibility);
            this.textOne.setVisibility(viewModelBuybackValueVisibility);
            TextViewBindingAdapter.setText(this.textOne, viewModelBuybackValue);
            this.textTwo.setVisibility(viewModelExchangeValueVisibility);
            TextViewBindingAdapter.setText(this.textTwo, viewModelExchangeValue);
            TextViewBindingAdapter.setText(this.textThree, viewModelProductName);
            TextViewBindingAdapter.setText(this.textFour, viewModelBillingPincode);
            TextViewBindingAdapter.setText(this.textFive, viewModelBillingFullName);
            TextViewBindingAdapter.setText(this.textSix, viewModelBillingCountry);
            TextViewBindingAdapter.setText(this.textSeven, viewModelBillingName);
            TextViewBindingAdapter.setText(this.textEight, viewModelBillingState);
            TextViewBindingAdapter.setText(this.textNine, viewModelBillingLine);
            this.textTen.setVisibility(viewModelBuybackValueVisibility);
            TextViewBindingAdapter.setText(this.textFourteen, viewModelRefundAmount);
            TextViewBindingAdapter.setText(this.textFifteen, viewModelFont);
            OrderDetailFragment.setMaskedValue(this.textSeventeen, viewModelXclusiveInfo);
            this.textEighteen.setVisibility(viewModelExchangeValueVisibility);
            OrderDetailFragment.setExpiresOn(this.textNineteen, viewModelXclusiveInfo);
            OrderDetailFragment.setCreditedOn(this.textTwenty, viewModelXclusiveInfo);
            TextViewBindingAdapter.setText(this.textTwentyOne, viewModelPackagingNote);
            TextViewBindingAdapter.setText(this.textTwentyTwo, viewModelVisibilityText);
            // Passes the selected item together with the value read from isStorePickup.
            OrderDetailViewHolder.setRecipientText(this.textTwentyFive, viewModelSelectedItem, viewModelIsXclusiveMember);
            // Header strings are read from the target view's own resources and passed with the
            // value to setHighlightedText. textThirty uses the ItemDetailFragment helper, and the
            // order-number and payment-mode texts use the OrderDetailFragment one.
            TextView orderNumberText = this.textTwentySix;
            OrderDetailFragment.setHighlightedText(orderNumberText,
                    orderNumberText.getResources().getString(R.string.order_no_header), viewModelOrderNumber);
            TextViewBindingAdapter.setText(this.textTwentySeven, viewModelPackagingTypeValue);
            TextView paymentModeText = this.textTwentyNine;
            OrderDetailFragment.setHighlightedText(paymentModeText,
                    paymentModeText.getResources().getString(R.string.payment_mode_header), viewModelPaymentMode);
            TextView itemPlacedText = this.textThirty;
            ItemDetailFragment.setHighlightedText(itemPlacedText,
                    itemPlacedText.getResources().getString(R.string.item_placed_on_header), viewModelPlacedDate);
            TextViewBindingAdapter.setText(this.textThirtyTwo, viewModelReturnDate);
            OrderDetailFragment.setTextOrZero(this.textThirtyThree, viewModelDiscount);
            OrderDetailFragment.setStoreHours(this.textThirtySix, viewModelOrder);
            TextViewBindingAdapter.setText(this.textThirtySeven, viewModelShippingPincode);
            TextViewBindingAdapter.setText(this.textThirtyEight, viewModelShippingFullName);
            TextViewBindingAdapter.setText(this.textThirtyNine, viewModelShippingLine);
            TextViewBindingAdapter.setText(this.textForty, viewModelShippingCity);
            TextViewBindingAdapter.setText(this.textFortyOne, viewModelShippingState);
            OrderDetailFragment.setSecondaryStatus(this.textFortyTwo, viewModelSecondaryStatus);
            TextViewBindingAdapter.setText(this.textFortyThree, viewModelShippingCountry);
            TextViewBindingAdapter.setText(this.textFortyFour, viewModelGiftWrapping);
            TextViewBindingAdapter.setText(this.textFortySix, viewModelItemValue);
            this.constraintThree.setVisibility(viewModelFooterVisibility);
            OrderDetailFragment.setEarnedPoints(this.textFifty, viewModelXclusiveInfo);
            TextViewBindingAdapter.setText(this.textFiftyOne, viewModelXclusivePoints);
        }
        // Bit 8 or bit 32 selects this block, which hands the fragment to the quantity child. No
        // other view reads the fragment during binding.
        if ((dirtyFlags & 0x28L) != 0) {
            this.quantityBinding.setFragment(fragment);
        }
        // Runs only on a full pass. The listeners and the fixed total-amount header are set once,
        // since none of them depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.constraintTwo.setOnClickListener(this.mCallback1);
            this.rowOneLayout.setOnClickListener(this.mCallback3);
            this.rowThreeLayout.setOnClickListener(this.mCallback4);
            this.relativeLayout.setOnClickListener(this.mCallback5);
            // textTwelve gets callback 7 and textThirteen gets callback 6, which fixes which view
            // sends FALSE and which sends TRUE to the address editor in handleClick.
            this.textTwelve.setOnClickListener(this.mCallback7);
            this.textThirteen.setOnClickListener(this.mCallback6);
            this.textThirtyOne.setOnClickListener(this.mCallback2);
            TextView totalHeader = this.textFortySeven;
            TextViewBindingAdapter.setText(totalHeader,
                    totalHeader.getResources().getString(R.string.total_amount_item_detils_header));
        }
        // Applies the visibility worked out in the earlier 0x30 block, so both texts change
        // together.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textTwelve.setVisibility(expandedVisibility);
            this.textThirteen.setVisibility(expandedVisibility);
        }
        // The children run after their variables were set above, so new quantity, item and
        // fragment values reach their views in this same pass. They run on every pass, even when
        // this binding had no bits set.
        executeBindingsOn(this.itemBinding);
        executeBindingsOn(this.quantityBinding);
    }
}
