/*
 * Binds an appointment order detail screen to three variables: a TahOrderViewModel, a TAHOrder and
 * an HtoDetailFragment. Each setter stores its variable, sets one dirty bit under a lock and
 * requests a rebind. executeBindings then takes and clears the bits and recomputes only the value
 * groups whose mask matches. It pushes those values into text, visibility and product views
 * through static helpers on HtoDetailFragment. Three ClickCallback listeners route clicks back
 * into handleClick, which forwards them to the fragment current at click time.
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

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.AddressInfo;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.view.custom_view.StatusView;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.myAccount.view_model.TahOrderViewModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrderDetailBinding2 extends TahOrderBinding implements ClickCallback.ClickHandler {

    /**
     * No included layouts are declared, so mapBindings fills slots only from views in this
     * hierarchy.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array for views without binding tags. The static
     * block puts five such views in slots 21 to 25.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final TextView appointmentDateText;
    private final TextView appointmentTimeText;
    private final TextView dateText;
    private final FlexboxLayout productFlexbox;
    private final StatusView statusView2;
    /**
     * Created once in the constructor as a ClickCallback with source id 2. It is attached to
     * layoutA on a full rebind, and its clicks arrive in handleClick.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * ClickCallback with source id 1, attached to statusView on a full rebind.
     */
    private final View.OnClickListener headerClickListener;
    private final TextView addressText;
    private final RelativeLayout cancelLayout;
    private final LinearLayout statusLayout;
    private final LinearLayout requestNoLayout;
    private final LinearLayout timeLayout;
    private final NestedScrollView rootScroll;
    private final RelativeLayout layoutA;
    /**
     * ClickCallback with source id 3, attached to layoutB on a full rebind.
     */
    private final View.OnClickListener secondClickListener;
    private final RelativeLayout layoutB;
    private final TextView timeText;
    private final TextView requestNoText;
    private final TextView requestedNoText;
    /**
     * Pending-change bits, guarded by synchronized(this). Their meaning is listed above
     * executeBindings.
     */
    private long dirtyFlags;

    static {
        viewIds.put(com.symelix.android.R.id.order_lyt_shimmer, 21);
        viewIds.put(com.symelix.android.R.id.hto_detail_root_lyt, 22);
        viewIds.put(com.symelix.android.R.id.iv_gps_pin, 23);
        viewIds.put(com.symelix.android.R.id.tv_change_date_time, 24);
        viewIds.put(com.symelix.android.R.id.tv_cancel, 25);
    }

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a 26-slot array, indexes 0 to 25, which the private constructor
        // unpacks by fixed index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includes, viewIds));
    }

    @Override
    public void setFragment(HtoDetailFragment Fragment) {
        this.mFragment = Fragment;
        // executeBindings reads and clears the flags under the same lock. A bit set here is
        // therefore either picked up by the pass in progress or left for the next one.
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Uses the same id that setVariable matches for the fragment, so observers of that
        // property are told it changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setMyAccountViewModel(TahOrderViewModel myAccountViewModel) {
        this.mMyAccountViewModel = myAccountViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setTahOrder(TAHOrder tahOrder) {
        this.mTahOrder = tahOrder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    // Dirty bits: 1 = view model, 2 = order, 4 = fragment, 8 = full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets to zero in one locked step, so changes made while the views
        // are being updated start a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TahOrderViewModel myAccountViewModel = this.mMyAccountViewModel;
        TAHOrder tahOrder = this.mTahOrder;
        HtoDetailFragment htoDetailFragment = this.mFragment;
        boolean htoDetailLayoutVisible = false;
        boolean requestMode = false;
        String storeHours = null;
        boolean akVisible = false;
        // The mask 9 is bit 1 plus bit 8, so this group runs when the view model changes or on a
        // full rebind. With a null model, storeHours stays null and requestMode false, which hides
        // cancelLayout and shows statusLayout.
        if ((dirtyFlags & ((long)9L)) != 0L) {
            if (myAccountViewModel != null) {
                storeHours = myAccountViewModel.getStoreHours();
                requestMode = myAccountViewModel.isStoreRequest();
            }
            // htoDetailLayoutVisible always equals requestMode and akVisible is its negation.
            // cancelLayout and statusLayout therefore never show at the same time.
            if (requestMode) {
                htoDetailLayoutVisible = true;
            } else {
                htoDetailLayoutVisible = false;
            }
            akVisible = !requestMode;
        }
        String appointmentDate = null;
        String appointmentTime = null;
        String requestNo = null;
        String requestDate = null;
        String dateLabel = null;
        String timeLabel = null;
        String address = null;
        String addressLabel = null;
        List<Product> products = null;
        boolean requestNoLayoutVisible = false;
        boolean locationLayoutVisible = false;
        // The mask 10 is bit 2 plus bit 8, so order values are reloaded when the order changes or
        // on a full rebind. A null order leaves every value null and both layout flags false.
        if ((dirtyFlags & ((long)10L)) != 0L) {
            AddressInfo addressInfo = null;
            String appointmentDayLabel = null;
            if (tahOrder != null) {
                appointmentDate = tahOrder.getAppointmentDate();
                requestNoLayoutVisible = tahOrder.hasAppointmentDate();
                products = tahOrder.getProducts();
                requestNo = tahOrder.getRequestNo();
                requestDate = tahOrder.getRequestDate();
                locationLayoutVisible = tahOrder.hasAppointmentTime();
                addressInfo = tahOrder.getAddressInfo();
                appointmentDayLabel = tahOrder.getAppointmentDayLabel();
                appointmentTime = tahOrder.getAppointmentTime();
            }
            // Plain string concatenation, so for example an appointment date of "12 Mar" gives
            // "Date : 12 Mar".
            dateLabel = "Date : " + appointmentDate;
            String timePrefix = "Time : " + appointmentTime;
            if (addressInfo != null) {
                address = addressInfo.getAddress();
                addressLabel = addressInfo.getName();
            }
            // For example, a time of "10:30" and a day label of "Tomorrow" give "Time : 10:30
            // Tomorrow".
            timeLabel = timePrefix + " " + appointmentDayLabel;
        }
        boolean cancelMode = false;
        boolean rescheduleVisible = false;
        boolean locationVisible = false;
        // The mask 12 is bit 4 plus bit 8. With a null fragment all three flags stay false, which
        // hides layoutA, layoutB and both appointment texts.
        if ((dirtyFlags & ((long)12L)) != 0L) {
            if (htoDetailFragment != null) {
                rescheduleVisible = htoDetailFragment.canReschedule();
                cancelMode = htoDetailFragment.isCancelAllowed();
                locationVisible = htoDetailFragment.canCancelOrReschedule();
            }
        }
        // Writes the order group to the views. Each setHighlightedText call receives a label
        // string from resources and the matching order value.
        if ((dirtyFlags & ((long)10L)) != 0L) {
            HtoDetailFragment.setHighlightedText(this.requestNoText, this.requestNoText.getResources().getString(com.symelix.android.R.string.request_no), requestNo);
            HtoDetailFragment.setVisible(this.requestNoLayout, requestNoLayoutVisible);
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
            HtoDetailFragment.setVisible(this.timeLayout, locationLayoutVisible);
            TextViewBindingAdapter.setText(this.timeText, timeLabel);
            TextViewBindingAdapter.setText(this.addressText, address);
            HtoDetailFragment.setHighlightedText(this.requestedNoText, this.requestedNoText.getResources().getString(com.symelix.android.R.string.requested_no), requestDate);
            HtoDetailFragment.setHighlightedText(this.appointmentDateText, this.appointmentDateText.getResources().getString(com.symelix.android.R.string.appointment_date), appointmentDate);
            HtoDetailFragment.setHighlightedText(this.appointmentTimeText, this.appointmentTimeText.getResources().getString(com.symelix.android.R.string.appointment_time), appointmentTime);
            HtoDetailFragment.setProducts(this.productFlexbox, products);
            // titleView and actionView come from the superclass. They show the address text and
            // the address name.
            TextViewBindingAdapter.setText(this.titleView, address);
            TextViewBindingAdapter.setText(this.actionView, addressLabel);
        }
        if ((dirtyFlags & ((long)9L)) != 0L) {
            // Gets the whole view model so bindStatusView can configure the status view from it,
            // even when the model is null.
            HtoDetailFragment.setVisible(this.statusLayout, akVisible);
            HtoDetailFragment.bindStatusView(this.statusView2, myAccountViewModel);
            HtoDetailFragment.setVisible(this.cancelLayout, htoDetailLayoutVisible);
            TextViewBindingAdapter.setText(this.detailView, storeHours);
        }

        if ((dirtyFlags & ((long)12L)) != 0L) {
            HtoDetailFragment.setVisible(this.layoutA, locationVisible);
            // cancelMode drives layoutB and both appointment date and time texts together.
            HtoDetailFragment.setVisible(this.layoutB, cancelMode);
            HtoDetailFragment.setVisible(this.appointmentDateText, cancelMode);
            HtoDetailFragment.setVisible(this.appointmentTimeText, cancelMode);
        }

        // Listeners are attached only when bit 8 is set. invalidateAll sets that bit from the
        // constructor, so the first pass wires all three listeners.
        if ((dirtyFlags & ((long)8L)) != 0L) {
            this.layoutA.setOnClickListener(this.firstClickListener);
            this.layoutB.setOnClickListener(this.secondClickListener);
            this.statusView.setOnClickListener(this.headerClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        HtoDetailFragment fragment;
        switch (sourceId) {
            case 1:
                fragment = mFragment;
                boolean htoDetailFragment = false;
                if (fragment != null) {
                    htoDetailFragment = true;
                }
                if (htoDetailFragment) {
                    fragment.openTrackingLink();
                }
                break;
            case 2:
                fragment = mFragment;
                htoDetailFragment = false;
                if (fragment != null) {
                    htoDetailFragment = true;
                }
                if (htoDetailFragment) {
                    fragment.openReschedule();
                }
                break;
            case 3:
                fragment = mFragment;
                htoDetailFragment = false;
                if (fragment != null) {
                    htoDetailFragment = true;
                }
                if (htoDetailFragment) {
                    fragment.openCancelRequest();
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (47 == variableId) {
            setMyAccountViewModel((TahOrderViewModel) value);
        } else if (152 == variableId) {
            setTahOrder((TAHOrder) value);
        } else if (46 == variableId) {
            setFragment((HtoDetailFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unpacks the mapped views. The superclass receives its views by fixed slot, and a local field
     * count of 0 matches onFieldChange never handling an observable.
     */
    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 21 is bound through NestedScrollBinding only when that view exists. Otherwise the
        // superclass receives null.
        super(bindingComponent, root, 0, (LinearLayout)bindings[22], (FrameLayout)bindings[20], (ImageView)bindings[23], bindings[21] != null ? NestedScrollBinding.bind((View)bindings[21]) : null, (TextView)bindings[9], (TextView)bindings[25], (TextView)bindings[24], (TextView)bindings[11], (TextView)bindings[8], (TextView)bindings[10]);
        // Temporarily marks everything dirty. invalidateAll at the end of the constructor replaces
        // this with the full-rebind bit.
        this.dirtyFlags = -1L;
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the tag free for other use.
        this.frameLayout.setTag(null);
        this.rootScroll = (NestedScrollView)bindings[0];
        this.rootScroll.setTag(null);
        this.requestNoText = (TextView)bindings[1];
        this.requestNoText.setTag(null);
        this.statusLayout = (LinearLayout)bindings[12];
        this.statusLayout.setTag(null);
        this.requestNoLayout = (LinearLayout)bindings[13];
        this.requestNoLayout.setTag(null);
        this.dateText = (TextView)bindings[14];
        this.dateText.setTag(null);
        this.timeLayout = (LinearLayout)bindings[15];
        this.timeLayout.setTag(null);
        this.timeText = (TextView)bindings[16];
        this.timeText.setTag(null);
        this.addressText = (TextView)bindings[17];
        this.addressText.setTag(null);
        this.layoutA = (RelativeLayout)bindings[18];
        this.layoutA.setTag(null);
        this.layoutB = (RelativeLayout)bindings[19];
        this.layoutB.setTag(null);
        this.requestedNoText = (TextView)bindings[2];
        this.requestedNoText.setTag(null);
        this.appointmentDateText = (TextView)bindings[3];
        this.appointmentDateText.setTag(null);
        this.appointmentTimeText = (TextView)bindings[4];
        this.appointmentTimeText.setTag(null);
        this.productFlexbox = (FlexboxLayout)bindings[5];
        this.productFlexbox.setTag(null);
        this.statusView2 = (StatusView)bindings[6];
        this.statusView2.setTag(null);
        this.cancelLayout = (RelativeLayout)bindings[7];
        this.cancelLayout.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.actionView.setTag(null);
        this.detailView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The listeners are built only after every view field is assigned. invalidateAll then
        // schedules the first pass that attaches them.
        this.headerClickListener = new ClickCallback(this, 1);
        this.firstClickListener = new ClickCallback(this, 2);
        this.secondClickListener = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
