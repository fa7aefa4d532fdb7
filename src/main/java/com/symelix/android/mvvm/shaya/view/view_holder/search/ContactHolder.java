/*
 * Binds a search widget to a row with a title and call and chat icon buttons. Each button's image
 * comes from the widget's items, matched by each item's action page. Taps on either button go to
 * the ContactActionListener with the holder itself. Click handlers are wired once in the
 * constructor, so bind only refreshes the title and images and a recycled holder keeps its
 * listeners.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

import java.util.List;

public class ContactHolder extends BaseViewHolder<SearchWidgetModel> {

    private final AppCompatImageView chatButton, callButton;
    private final TextView titleView;

    ContactActionListener listener;

    public ContactHolder(View itemView, ContactActionListener listener) {
        super(itemView);
        this.listener = listener;
        callButton = itemView.findViewById(R.id.iv_call);
        titleView = itemView.findViewById(R.id.tv_title);
        chatButton = itemView.findViewById(R.id.iv_chat);

        AppUtils.setDefaultTypeface(titleView);
        callButton.setOnClickListener(this::onCallClicked);
        chatButton.setOnClickListener(this::onChatClicked);
    }

    /**
     * The bundled resource is both the placeholder and the error image, so the button shows its
     * default icon while loading and when the image URL is missing or fails.
     */
    private void loadIcon(Item item, AppCompatImageView iconView, int iconRes) {
        Glide.with(iconView.getContext())
                .load(item.getImg())
                .placeholder(iconRes)
                .error(iconRes)
                .into(iconView);
    }

    @Override
    public void bind(SearchWidgetModel widgetModel) {
        String title = widgetModel.getWidgetTitle();
        // A null title leaves whatever text the view already had, which in a recycled holder is
        // the previous widget's title.
        if (title != null)
            this.titleView.setText(title);

        // Items whose action page is neither "call" nor "chat" are ignored. If two items share an
        // action page, the later one starts a new load into the same button. Each item's action
        // page must be non-null, because a String switch on null throws NullPointerException.
        List<Item> items = widgetModel.getItems();
        for (Item item : items) {
            String actionPage = item.getActionPage();
            switch (actionPage) {
                case "call":
                    loadIcon(item, callButton, R.drawable.ic_contact_us_call);
                    break;
                case "chat":
                    loadIcon(item, chatButton, R.drawable.ic_contact_us_chat);
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    private void onCallClicked(View view) {
        listener.onCallClick(this);
    }

    @SuppressWarnings("unused")
    private void onChatClicked(View view) {
        listener.onChatClick(this);
    }

    public interface ContactActionListener {
        void onChatClick(ContactHolder holder);

        void onCallClick(ContactHolder holder);
    }
}
