/*
 * Binds a booking bottom sheet. Setters for a BookingAdapter and a BookingViewModel mark dirty
 * bits 0x1 and 0x2, and executeBindings applies the adapter to the booking list and the view
 * model's label to the book button. On a full invalidation (0x4) it also attaches the click
 * listener. A tap on the button reaches handleClick through a ClickCallback created in the
 * constructor with id 1, which calls submitAppointment on whatever view model is set at that
 * moment.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.booking.view.adapter.BookingAdapter;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public class TahBookingBinding2 extends TahBookingBinding implements ClickCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the bottom_sheet id to slot 3, which the constructor passes to the superclass as a
    // LinearLayout; the NestedScrollView root sits in slot 0.
    sViewsWithIds.put(R.id.bottom_sheet, 3);
  }

  private long dirtyFlags = -1L;

  private final NestedScrollView bottomSheet;

  /**
   * Created once in the constructor, and attached only when bit 0x4 is set, that is, after
   * invalidateAll.
   */
  private final View.OnClickListener clickListener;

  public TahBookingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public void setAdapter(final BookingAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewModel(final BookingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BookingAdapter adapter = this.adapter;
    BookingViewModel vm = this.viewModel;
    java.lang.String vmBookingCta = null;
    // Bit 0x2 or 0x4 rereads the label; with a null view model the label stays null and the button
    // text is cleared.
    if ((dirtyFlags & 0x6L) != 0) {



        if (vm != null) {
          // read viewModel.getBookingCta()
          vmBookingCta = vm.getCtaLabel();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.bookButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.bookButton, vmBookingCta);
    }
    // Mask 0x5 matches an adapter change or a full invalidation. For example, setAdapter alone
    // leaves flags 0x1, which passes 0x5 but not 0x6 or 0x4, so only the list is updated.
    if ((dirtyFlags & 0x5L) != 0) {

      this.bookingList.setAdapter(adapter);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int callbackArg, View v1) {

        // Reads the field at click time, so a view model set after binding is used without a
        // rebind, and a tap with none set does nothing.
        BookingViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitAppointment();
        }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {

    switch(variableId) {
        case 1 :
        setAdapter((BookingAdapter) variable);
        return true;
        case 163 :
        setViewModel((BookingViewModel) variable);
        return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
    }
    return false;
  }

    /**
     * Passes slots 2, 3 and 1 to the superclass as the button, layout and list. The listener is
     * assigned before invalidateAll so that the pass it schedules has a listener to attach.
     */
    private TahBookingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.bookButton.setTag(null);
        this.bottomSheet = (NestedScrollView) bindings[0];
        this.bottomSheet.setTag(null);
        this.bookingList.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

}
