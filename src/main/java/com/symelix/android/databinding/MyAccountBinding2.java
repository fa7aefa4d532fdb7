/*
 * Shows a user name, email and verified state on an account layout and routes two clicks to a
 * RequestSuccessFragment. Each setter stores its value, sets one dirty bit (1 name, 2 verified, 4
 * email, 8 fragment), notifies the variable id and requests a rebind, while invalidateAll sets bit
 * 16. executeBindings takes and clears the bits under the lock, works out the visibilities of two
 * layouts from the verified flag, and writes only the views whose bits are set. Clicks travel
 * through ClickCallback objects with source ids 1 and 2 into handleClick, which reads the fragment
 * at click time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.RequestSuccessFragment;

public class MyAccountBinding2 extends AccountDetailsBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Source id 1, attached to headerText on a full rebind.
     */
    private final View.OnClickListener backClickListener;
    /**
     * Bits 1, 2, 4 and 8 track the four variables and bit 16 a full rebind; the constructor's -1
     * is replaced by 16 in invalidateAll.
     */
    private long dirtyFlags;
    /**
     * Source id 2, attached to accountNameText on a full rebind.
     */
    private final View.OnClickListener saveClickListener;

    static {
        // Maps three view ids to slots 7, 8 and 9 of the ten-slot bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.empty_page_img, 7);
        sparseIntArray.put(R.id.ivSuccess, 8);
        sparseIntArray.put(R.id.tvContent, 9);
    }

    public MyAccountBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIdMap));
    }

    @Override // com.symelix.android.databinding.AccountDetailsBinding
    public void setVerified(boolean verified) {
        // Primitive boolean, so setVariable must unbox the Boolean it receives for id 68.
        this.isVerified = verified;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override // com.symelix.android.databinding.AccountDetailsBinding
    public void setFragment(RequestSuccessFragment requestSuccessFragment) {
        // No executeBindings mask reads bit 8; the fragment is read only inside handleClick, so a
        // new fragment takes effect on the next click.
        this.fragment = requestSuccessFragment;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override // com.symelix.android.databinding.AccountDetailsBinding
    public void setUserName(String str) {
        this.userName = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override // com.symelix.android.databinding.AccountDetailsBinding
    public void setUserEmail(String str) {
        this.userEmail = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override // com.symelix.android.generated.callback.ClickCallback.ClickHandler
    public final void handleClick(int sourceId, View view) {
        // Both source ids end in the same goHome call; any other id does nothing, and with no
        // fragment set a click is silently ignored.
        boolean hasFragment = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                RequestSuccessFragment requestSuccessFragment = this.fragment;
                if (requestSuccessFragment != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    requestSuccessFragment.goHome();
                    return;
                }
                return;
            }
            return;
        }
        RequestSuccessFragment currentFragment = this.fragment;
        if (currentFragment != null) {
            hasFragment = true;
        }
        if (hasFragment) {
            currentFragment.goHome();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Masks 17, 18 and 20 all include 16, so after this every text, visibility and
            // listener is written again.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on variable id; the value for 68 must be a non-null Boolean because it is
        // unboxed, and an unknown id returns false.
        if (89 == variableId) {
            setUserName((String) variable);
        } else if (68 == variableId) {
            setVerified(((Boolean) variable).booleanValue());
        } else if (156 == variableId) {
            setUserEmail((String) variable);
        } else if (87 != variableId) {
            return false;
        } else {
            setFragment((RequestSuccessFragment) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int secondVisibility;
        long dirty;
        long branchFlags;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.userName;
        boolean verified = this.isVerified;
        String email = this.userEmail;
        // Mask 18 is bit 16 or bit 2: the visibilities are recomputed on a full rebind or a
        // verified change.
        long verifiedDirty = dirty & 18;
        int firstVisibility = 0;
        if (verifiedDirty != 0) {
            if (verifiedDirty != 0) {
                if (verified) {
                    dirty |= 64;
                    branchFlags = 256;
                } else {
                    dirty |= 32;
                    branchFlags = 128;
                }
                dirty |= branchFlags;
            }
            // The two layouts are shown alternately: GONE (8) when verified, and the other way round
            int goneWhenVerified = verified ? 8 : 0;
            if (!verified) {
                firstVisibility = 8;
            }
            // Example: verified true gives goneWhenVerified 8 and firstVisibility 0, so
            // secondLayout ends at 0 and firstLayout at 8; verified false swaps them.
            secondVisibility = firstVisibility;
            firstVisibility = goneWhenVerified;
        } else {
            // When neither bit is set these defaults are never applied, because the visibility
            // write below uses the same mask.
            secondVisibility = 0;
        }
        // Mask 20 is bit 16 or bit 4, an email change.
        long emailDirty = dirty & 20;
        // Bit 16 is only set by invalidateAll, so the listeners are attached on a full rebind
        if ((16 & dirty) != 0) {
            this.accountNameText.setOnClickListener(this.saveClickListener);
            this.headerText.setOnClickListener(this.backClickListener);
        }
        // Mask 17 is bit 16 or bit 1; the user name is written into emailText and, further down,
        // the email into logoutText.
        if ((dirty & 17) != 0) {
            TextViewBindingAdapter.setText(this.emailText, name);
        }
        if ((dirty & 18) != 0) {
            this.firstLayout.setVisibility(firstVisibility);
            this.secondLayout.setVisibility(secondVisibility);
        }
        if (emailDirty != 0) {
            TextViewBindingAdapter.setText(this.logoutText, email);
        }
    }

    private MyAccountBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields: no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.accountNameText.setTag(null);
        this.emailText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.headerText.setTag(null);
        this.rootCoordinator.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(view);
        // Built before invalidateAll so the full-rebind pass has listeners to attach; each one
        // passes its fixed source id back to this class's handleClick.
        this.backClickListener = new ClickCallback(this, 1);
        this.saveClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
