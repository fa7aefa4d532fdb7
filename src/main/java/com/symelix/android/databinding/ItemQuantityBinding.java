/*
 * Binds an order item's quantity to a layout of six tappable rows and several title, price, footer
 * and action sections, and sends taps on those rows to an ItemDetailFragment. setFragment and
 * setQuantity store their value, set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and reruns only the matching blocks: listeners on a full
 * invalidate, visibility and text on a quantity change or full invalidate. Each row's listener is
 * a ClickCallback with a numeric id; handleClick dispatches on that id to the fragment read at tap
 * time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment;

public class ItemQuantityBinding extends MyAccountQuantityBinding implements ClickCallback.ClickHandler {
  /**
   * No included layouts, so mapBindings has no include entries to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array: the view with ViewIds.imageView3 lands at
   * index 13, which the constructor casts to the ImageView handed to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.imageView3, 13);
  }

  // views
  private final LinearLayout rootLayout;

  private final TextView titleText;

  private final LinearLayout footerLayout;

  private final ConstraintLayout itemLayout;

  private final TextView priceText;

  private final ConstraintLayout actionLayout;

  // listeners
  private final View.OnClickListener tertiaryActionListener;

  private final View.OnClickListener primaryActionListener;

  private final View.OnClickListener secondaryActionListener;

  private final View.OnClickListener returnListener;

  private final View.OnClickListener repairListener;

  private final View.OnClickListener exchangeListener;

  /**
   * Starts with every bit set, so the binding already counts as pending before the constructor's
   * invalidateAll narrows the flags to 0x4; the bit meanings are listed at the end of the class.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated root and fills a 14-slot array, indices 0 to 13, which the
   * private constructor casts into typed views.
   */
  public ItemQuantityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands the superclass the image view and the other views it owns, in the order its
    // constructor declares them; the remaining slots become this class's private views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[12]
        );
    // Clears the tag on each mapped view, so these views carry no tag once binding has located
    // them.
    this.layoutOne.setTag(null);
    this.layoutTwo.setTag(null);
    this.layoutThree.setTag(null);
    this.layoutFour.setTag(null);
    this.layoutFive.setTag(null);
    this.layoutSix.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.footerLayout = (LinearLayout) bindings[11];
    this.footerLayout.setTag(null);
    this.itemLayout = (ConstraintLayout) bindings[2];
    this.itemLayout.setTag(null);
    this.priceText = (TextView) bindings[6];
    this.priceText.setTag(null);
    this.actionLayout = (ConstraintLayout) bindings[7];
    this.actionLayout.setTag(null);
    this.textView.setTag(null);
    // Links this binding to its root view; the listeners below are created before invalidateAll so
    // the first executeBindings has them to attach.
    setRootTag(root);
    // listeners
    tertiaryActionListener = new ClickCallback(this, 6);
    // The id given to each ClickCallback is the sourceId handleClick receives: 1 exchange, 2
    // return, 3 repair, 4 primary, 5 secondary, 6 tertiary.
    primaryActionListener = new ClickCallback(this, 4);
    secondaryActionListener = new ClickCallback(this, 5);
    returnListener = new ClickCallback(this, 2);
    repairListener = new ClickCallback(this, 3);
    exchangeListener = new ClickCallback(this, 1);
    // Sets the full-invalidate bit and requests a rebind, so the first pass attaches listeners and
    // applies visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending fragment or quantity bits are replaced by 0x4;
      // since the 0x6 mask also matches 0x4, a full invalidate runs every block in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1L, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for the two ids it knows, each matching the id its setter passes to
    // notifyPropertyChanged; any other id stores nothing and returns false.
    boolean variableSet = true;
    if (76 == variableId) {
      // A value of the wrong type throws ClassCastException at this cast.
      setFragment((com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment) variable);
    }
    else if (125 == variableId) {
      setQuantity((com.symelix.android.mvvm.myAccount.model.Quantity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment Fragment) {
    // Sets bit 0x1, but executeBindings has no block for that bit alone; handleClick reads
    // mFragment at tap time, so a new fragment takes effect without rebinding any view.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setQuantity(com.symelix.android.mvvm.myAccount.model.Quantity Quantity) {
    // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings reruns every visibility and
    // text update but leaves the listeners untouched.
    this.mData = Quantity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock; a setter running during this pass sets fresh
    // bits for the next pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.symelix.android.mvvm.myAccount.model.Quantity quantity = this.mData;
    // Both stay false when quantity is null, so the views tied to them get the false case.
    boolean quantityIsCertificateAvailable = false;
    boolean quantityIsShowInvoice = false;
    // Example: after setQuantity alone, dirtyFlags is 0x2; 0x2 & 0x6 is 2, so this block runs,
    // while 0x2 & 0x4 is 0, so listeners are not reattached.
    if ((dirtyFlags & 0x6L) != 0) {

        if (quantity != null) {
            // read quantity.isShowInvoice()
            quantityIsShowInvoice = quantity.isShowInvoice();
            // read quantity.isCertificateAvailable()
            quantityIsCertificateAvailable = quantity.isCertificateAvailable();
        }
    }
    // Listeners are attached only on a full invalidate, since the ClickCallback fields are final
    // and never change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.layoutOne.setOnClickListener(primaryActionListener);
        this.layoutTwo.setOnClickListener(tertiaryActionListener);
        this.layoutThree.setOnClickListener(secondaryActionListener);
        this.layoutFour.setOnClickListener(exchangeListener);
        this.layoutFive.setOnClickListener(repairListener);
        this.layoutSix.setOnClickListener(returnListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Some updates take the extracted booleans and others the whole quantity, which may be
        // null; the certificate row follows isCertificateAvailable, and the price text and action
        // layout both follow isShowInvoice.
        ItemDetailFragment.setLinearVisibility(this.layoutTwo, quantityIsCertificateAvailable);
        ItemDetailFragment.setLinearVisibilityForQuantity(this.layoutFour, quantity);
        ItemDetailFragment.setLinearVisibilityForPrimary(this.layoutFive, quantity);
        ItemDetailFragment.setLinearVisibilityForSecondary(this.layoutSix, quantity);
        ItemDetailFragment.updateTextVisibilityForStatus(this.titleText, quantity);
        ItemDetailFragment.setLinearVisibilityForHtml(this.footerLayout, quantity);
        ItemDetailFragment.updateLayoutVisibilityForStatus(this.itemLayout, quantity);
        ItemDetailFragment.setTextVisibility(this.priceText, quantityIsShowInvoice);
        ItemDetailFragment.setConstraintVisibility(this.actionLayout, quantityIsShowInvoice);
        ItemDetailFragment.setQuantityHtmlText(this.textView, quantity);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg) {

    // One flag per case; each is assigned and read only inside its own case.
    boolean fragmentJavaLangObjectNull = false;

    boolean fragmentJavaLangObjectNull1 = false;

    boolean fragmentJavaLangObjectNull2 = false;

    boolean fragmentJavaLangObjectNull3 = false;

    boolean fragmentJavaLangObjectNull4 = false;

    boolean fragmentJavaLangObjectNull5 = false;
    // sourceId is the id given to the ClickCallback; an id outside 1 to 6 matches no case and the
    // tap does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // The exchange label is looked up through the exchange row's resources only when a
        // fragment is present, then passed to onOrderActionSelected.
        String findResourceAndroidString0 = null;
        if (fragmentJavaLangObjectNull) {
            findResourceAndroidString0 = layoutFour.getResources().getString(R.string.txt_exchange);
        }


        if (fragmentJavaLangObjectNull) {
            fragment.onOrderActionSelected(findResourceAndroidString0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull1 = (fragment) != (null);
        String findResourceAndroidString1 = null;
        if (fragmentJavaLangObjectNull1) {
            // Same pattern as the exchange case, with the return label taken through the return
            // row's resources.
            findResourceAndroidString1 = layoutSix.getResources().getString(R.string.txt_return);
        }


        if (fragmentJavaLangObjectNull1) {
            fragment.onOrderActionSelected(findResourceAndroidString1);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull2 = (fragment) != (null);
        String findResourceAndroidString2 = null;
        if (fragmentJavaLangObjectNull2) {
            // Same pattern again, with the repair label taken through the repair row's resources.
            findResourceAndroidString2 = layoutFive.getResources().getString(R.string.txt_repair);
        }


        if (fragmentJavaLangObjectNull2) {
            fragment.onOrderActionSelected(findResourceAndroidString2);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull3 = (fragment) != (null);


        // Cases 4 to 6 pass no argument and call the fragment only when one is set.
        if (fragmentJavaLangObjectNull3) {
            fragment.observeInvoice();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull4 = (fragment) != (null);


        if (fragmentJavaLangObjectNull4) {
            fragment.observeEmailInvoice();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        ItemDetailFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull5 = (fragment) != (null);


        if (fragmentJavaLangObjectNull5) {
            fragment.observeECertificate();
        }
        break;
      }
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): quantity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
