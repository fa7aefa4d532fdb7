package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.partialpayment.model.Report;
import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel;

/**
 * Binds one partial-payment row. The Report found by position in the view model drives the texts,
 * visibilities, status icon and chevron. Two click listeners send the position back to the view
 * model.
 */
public class PartialPaymentItemBinding extends PartialPaymentBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final LinearLayoutCompat refundContainer;

    @NonNull
    private final AppCompatTextView titleText;

    @NonNull
    private final AppCompatButton actionButton;

    @NonNull
    private final LinearLayoutCompat detailsContainer;

    @NonNull
    private final AppCompatTextView subtitleText;

    @NonNull
    private final ImageView statusIcon;

    @NonNull
    private final TextView chevronIcon;

    @NonNull
    private final LinearLayoutCompat payContainer;

    @NonNull
    private final AppCompatTextView amountText;

    @NonNull
    private final LinearLayoutCompat dateContainer;

    @NonNull
    private final AppCompatTextView referenceText;

    @NonNull
    private final AppCompatTextView modeText;

    @NonNull
    private final LinearLayoutCompat footerContainer;

    @NonNull
    private final LinearLayoutCompat idContainer;

    @NonNull
    private final AppCompatTextView headerText;

    // Click Interfaces
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    /**
     * Dirty bits: 1 means position changed, 2 means view model changed, and 4 means a full rebind
     * from invalidateAll. Mask 7 means any of them. The initial all-set value is replaced by 4
     * when the constructor calls invalidateAll. Higher bits are only ever set on the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public PartialPaymentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to 17 views, at indices 0 to 16 of the array the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    // Variables
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // The bit is set under the lock before a rebind is requested. A change made while a
            // pass is running is therefore kept for the next pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PartialPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A setter running during this pass
            // marks fresh bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reportMode = null;
        String reportDetails = null;
        String reportStatusMessage = null;
        String reportStatus = null;
        String reportDate = null;
        String reportAmount = null;
        String reportHash = null;
        boolean isExpanded = false;
        boolean isSuccess = false;
        boolean isFailure = false;
        boolean hasPaymentId = false;
        boolean hasMode = false;
        boolean hasAmount = false;
        boolean hasDate = false;
        boolean hasStatusMessage = false;
        int chevronRotation = 0;
        int detailsVisibility = 0;
        int refundVisibility = 0;
        int modeVisibility = 0;
        int amountVisibility = 0;
        int dateVisibility = 0;
        int headerVisibility = 0;
        int actionVisibility = 0;
        int idVisibility = 0;
        Drawable statusDrawable = null;
        // Variable read
        Integer positionValue = mPosition;
        PartialPaymentViewModel viewModelValue = mViewModel;

        // Every value derived from the Report is recomputed when position, view model or a full
        // rebind is pending.
        if ((dirtyFlags & 7L) != 0) {
            // A null position unboxes to 0, so the first report is looked up.
            int positionIntValue = androidx.databinding.ViewDataBinding.safeUnbox(positionValue);
            Report report;
            if (viewModelValue != null) {
                report = viewModelValue.getReport(positionIntValue);
            } else {
                report = null;
            }

            // With no view model or no report, all texts stay null and all flags false. The row
            // collapses, the chevron sits at 90 degrees and every optional container is GONE.
            if (report != null) {
                reportMode = report.getPaymentMode();
                reportAmount = report.getFormattedAmount();
                reportStatus = report.getStatus();
                isExpanded = report.getExpandBoolean();
                reportDetails = report.getDetails();
                reportHash = report.getHashId();
                reportDate = report.getDate();
                reportStatusMessage = report.getStatusMessage();
            }

            if ((dirtyFlags & 7L) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 2097152L;
                }
            }

            // These flags go by what they test, not by their names: hasReportHash tests mode, and
            // hasReportReference tests amount. An empty string counts as absent.
            boolean hasReportHash = reportMode != null && reportMode.length() > 0;
            boolean hasReportReference = reportAmount != null && reportAmount.length() > 0;
            if (reportStatus != null) {
                // This match is case-sensitive: a status of "FAILURE" does not count.
                isFailure = reportStatus.contains("failure");
            }
            if ((dirtyFlags & 7L) != 0) {
                if (isFailure) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }

            detailsVisibility = isExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
            // Rotation is in degrees: 270 when expanded, 90 when collapsed.
            chevronRotation = isExpanded ? 270 : 90;

            // hasReportAmount tests the hash, not the amount.
            boolean hasReportAmount = reportHash != null && reportHash.length() > 0;
            boolean hasReportDate = reportDate != null && reportDate.length() > 0;
            boolean hasReportStatusMessage = reportStatusMessage != null && reportStatusMessage.length() > 0;
            if (reportStatusMessage != null) {
                // This tests the status message, not the status, and is case-sensitive.
                isSuccess = reportStatusMessage.contains("SUCCESS");
            }

            if ((dirtyFlags & 7L) != 0) {
                if (isSuccess) {
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 33554432L;
                }
            }

            // The icon is chosen from the narrow success check, before isSuccess is widened below.
            // A "CANCELLED" message therefore still shows the cross.
            statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), isSuccess ? com.symelix.android.R.drawable.ic_tick_green_circle : com.symelix.android.R.drawable.ic_cross_red);

            if ((dirtyFlags & 7L) != 0) {
                if (hasReportHash) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (hasReportReference) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (hasReportAmount) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (hasReportDate) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (hasReportStatusMessage) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            hasPaymentId = hasReportHash;
            hasMode = hasReportReference;
            hasAmount = hasReportAmount;
            hasDate = hasReportDate;
            hasStatusMessage = hasReportStatusMessage;

            // The view each value reaches is decided in the apply block below. For example,
            // refundVisibility goes to idContainer and modeVisibility goes to refundContainer.
            refundVisibility = hasPaymentId ? android.view.View.VISIBLE : android.view.View.GONE;
            modeVisibility = hasMode ? android.view.View.VISIBLE : android.view.View.GONE;
            amountVisibility = hasAmount ? android.view.View.VISIBLE : android.view.View.GONE;
            dateVisibility = hasDate ? android.view.View.VISIBLE : android.view.View.GONE;
            headerVisibility = hasStatusMessage ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean reportStatusInitiated = false;
        // This bit is set only when the status lacks "failure". The "initiated" search therefore
        // runs only when it can still change the result.
        if ((dirtyFlags & 134217728L) != 0 && reportStatus != null) {
            reportStatusInitiated = reportStatus.contains("initiated");
        }

        boolean reportStatusMessageCancelled = false;
        // Likewise, the "CANCELLED" search runs only when the message lacks "SUCCESS".
        if ((dirtyFlags & 131072L) != 0 && reportStatusMessage != null) {
            reportStatusMessageCancelled = reportStatusMessage.contains("CANCELLED");
        }

        if ((dirtyFlags & 7L) != 0) {
            if (isSuccess) {
                reportStatusMessageCancelled = true;
            }
            if (isFailure) {
                reportStatusInitiated = true;
            }
            if ((dirtyFlags & 7L) != 0) {
                if (reportStatusMessageCancelled) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (reportStatusInitiated) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // From here on, isSuccess means the message has "SUCCESS" or "CANCELLED". isFailure
            // means the status has "failure" or "initiated". The action button shows only for the
            // latter; a status of "payment initiated" shows it.
            isSuccess = reportStatusMessageCancelled;
            isFailure = reportStatusInitiated;

            actionVisibility = isFailure ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean reportStatusMessageEarly = false;
        // The message is searched only when it has neither "SUCCESS" nor "CANCELLED". "FAIL" also
        // matches "FAILED".
        if ((dirtyFlags & 32768L) != 0 && reportStatusMessage != null) {
            reportStatusMessageEarly = reportStatusMessage.contains("FAIL");
        }
        if ((dirtyFlags & 7L) != 0) {
            if (isSuccess) {
                reportStatusMessageEarly = true;
            }
            if ((dirtyFlags & 7L) != 0) {
                if (reportStatusMessageEarly) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            // The status icon shows for messages containing SUCCESS, CANCELLED or FAIL, and is
            // GONE otherwise, e.g. for "PENDING".
            idVisibility = reportStatusMessageEarly ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 7L) != 0) {
            // View names do not match the values they get. titleText shows the amount, amountText
            // the hash, referenceText the date, modeText the details and headerText the mode.
            // detailsContainer follows the status message and footerContainer follows isExpanded.
            this.refundContainer.setVisibility(modeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reportAmount);
            this.actionButton.setVisibility(actionVisibility);
            this.detailsContainer.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, reportStatusMessage);
            this.statusIcon.setVisibility(idVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            this.payContainer.setVisibility(amountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, reportHash);
            this.dateContainer.setVisibility(dateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, reportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeText, reportDetails);
            this.footerContainer.setVisibility(detailsVisibility);
            this.idContainer.setVisibility(refundVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, reportMode);

            // setRotation is available only from API level 11.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.chevronIcon.setRotation(chevronRotation);
            }
        }

        // The listeners are final and read position and view model when clicked. They are
        // therefore attached only on a full rebind, not on every variable change.
        if ((dirtyFlags & 4L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            this.cardView.setOnClickListener(expandClickListener);
        }
    }

    // Click Handler (Information)
    @Override
    public final void handleClick(int id, android.view.View view) {
        // These ids match those given to the ClickCallback instances in the constructor: 1 is the
        // card, 2 is the action button.
        switch (id) {
            case 1:
                Integer positionValue = mPosition;
                PartialPaymentViewModel viewModelValue = mViewModel;
                boolean viewModelNotNull = viewModelValue != null;
                if (viewModelNotNull) {
                    // The position is passed as the raw Integer and may be null here, unlike
                    // executeBindings, which turns null into 0.
                    viewModelValue.onItemClick(positionValue);
                }
                break;
            case 2:
                Integer positionValue2 = mPosition;
                PartialPaymentViewModel viewModelValue2 = mViewModel;
                boolean viewModelNotNull2 = viewModelValue2 != null;
                if (viewModelNotNull2) {
                    viewModelValue2.onActionClick(positionValue2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * bindings[1] is the card handed to the superclass; the other 16 entries fill this class's
     * fields.
     */
    private PartialPaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1]);

        // Initialize variables and views
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refundContainer = (LinearLayoutCompat) bindings[10];
        this.refundContainer.setTag(null);
        this.titleText = (AppCompatTextView) bindings[11];
        this.titleText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[12];
        this.actionButton.setTag(null);
        this.detailsContainer = (LinearLayoutCompat) bindings[13];
        this.detailsContainer.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[14];
        this.subtitleText.setTag(null);
        this.statusIcon = (ImageView) bindings[15];
        this.statusIcon.setTag(null);
        this.chevronIcon = (TextView) bindings[16];
        this.chevronIcon.setTag(null);
        this.payContainer = (LinearLayoutCompat) bindings[2];
        this.payContainer.setTag(null);
        this.amountText = (AppCompatTextView) bindings[3];
        this.amountText.setTag(null);
        this.dateContainer = (LinearLayoutCompat) bindings[4];
        this.dateContainer.setTag(null);
        this.referenceText = (AppCompatTextView) bindings[5];
        this.referenceText.setTag(null);
        this.modeText = (AppCompatTextView) bindings[6];
        this.modeText.setTag(null);
        this.footerContainer = (LinearLayoutCompat) bindings[7];
        this.footerContainer.setTag(null);
        this.idContainer = (LinearLayoutCompat) bindings[8];
        this.idContainer.setTag(null);
        this.headerText = (AppCompatTextView) bindings[9];
        this.headerText.setTag(null);

        cardView.setTag(null);
        // This lets the binding be found again from its root view.
        setRootTag(root);

        expandClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        actionClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 2);

        // This forces the first pass to bind every value and attach both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Bit 4 alone passes the mask 7 check and is the only
            // bit that attaches listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; only the setters trigger rebinds.
        return false;
    }

    // Variables setup
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match those passed to notifyPropertyChanged in the setters. Any other id
        // returns false, so the caller knows it was not handled.
        if (119 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (163 == variableId) {
            setViewModel((PartialPaymentViewModel) variable);
            return true;
        } else {
            return false;
        }
    }
}
