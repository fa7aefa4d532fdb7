/*
 * Binds a notification card. A type model supplies the header, subject and time text, and a holder
 * of actions receives clicks on the card. Each setter records a dirty bit and requests a rebind,
 * and executeBindings then writes only what those bits require. The card's listener is a
 * ClickCallback that calls back into handleClick, which reads the current holder and type at click
 * time rather than at bind time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.notification.model.NotificationModel;
import com.symelix.android.mvvm.notification.view.view_holder.NotificationViewHolder;

public class NotificationItemBindingImpl extends NotificationFlatTypeBinding implements ClickCallback.ClickHandler {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 3 have no entry and are
     * found by tag, which gives 11 slots in all.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        viewIdMap.put(ViewIds.notification_main_layout, 4);
        VIEW_ID_MAP.put(ViewIds.top_padding_layout, 5);
        VIEW_ID_MAP.put(ViewIds.notification_banner_layout, 6);
        VIEW_ID_MAP.put(ViewIds.sample_banner, 7);
        VIEW_ID_MAP.put(ViewIds.top_padding_layout1, 8);
        VIEW_ID_MAP.put(ViewIds.top_padding_layout2, 9);
        VIEW_ID_MAP.put(ViewIds.notification_header_layout, 10);
    }

    /**
     * Created once in the constructor and attached to the card only on a full invalidate.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 is the holder, 0x2 is the type and 0x4 is invalidate-all. The field starts with
     * every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public NotificationItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent, root, mapBindings(
                bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP
        ));
    }

    private NotificationItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The argument order must match the superclass parameter order, not the slot order.
        // Several arguments share a type, so a swap would compile and bind the wrong view.
        super(
                bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[2], (RelativeLayout) bindings[6],
                (CardView) bindings[0],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9]
        );
        titleText.setTag(null);
        timeText.setTag(null);
        cardView.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // The callback gets id 1, and handleClick ignores the id because this binding has only one
        // click target.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        // 9 is the holder variable and 96 is the type. Any other id returns false.
        if (9 == variableId) {
            setNotificationHolder((NotificationViewHolder.NotificationActions) data);
        } else if (96 == variableId) {
            setNotificationType((NotificationModel.NotificationTypeModel) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationHolder(NotificationViewHolder.NotificationActions notificationHolder) {
        this.mNotificationHolder = notificationHolder;
        synchronized (this) {
            // A holder change sets only 0x1, which no branch of executeBindings tests. The holder
            // is read at click time, so no view needs rewriting.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setNotificationType(NotificationModel.NotificationTypeModel notificationType) {
        this.mNotificationType = notificationType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs mid-pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String timeString = null;
        String subjectString = null;
        String headerString = null;
        NotificationModel.NotificationTypeModel notificationTypeModel = this.mNotificationType;

        // 0x6 matches a type change or a full invalidate. For example, after setNotificationType
        // the flags are 0x2, and 0x2 & 0x6 is nonzero, so the texts rebind. With a null type the
        // three strings stay null, and the views are set to null rather than left showing older
        // text.
        if ((dirtyFlags & 0x6L) != 0 && notificationTypeModel != null) {
            timeString = notificationTypeModel.getTime();
            subjectString = notificationTypeModel.getSubject();
            headerString = notificationTypeModel.getHeader();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(titleText, headerString);
            TextViewBindingAdapter.setText(timeText, timeString);
            TextViewBindingAdapter.setText(subtitleText, subjectString);
        }
        // The listener never changes, so it is set only when 0x4 is present, which the
        // constructor's invalidateAll ensures on the first pass. After a type-only change, 0x2 &
        // 0x4 is zero and the listener is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        NotificationViewHolder.NotificationActions notificationHolder = this.mNotificationHolder;
        NotificationModel.NotificationTypeModel notificationType = this.mNotificationType;
        // With no holder, a click does nothing. With a holder, the type is passed on even when it
        // is null.
        boolean callback = notificationHolder != null;
        if (callback) {
            notificationHolder.onBannerClick(notificationType);
        }
    }
}
