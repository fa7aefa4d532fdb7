/*
 * Handles a tap on a store name in the grid. It notifies the listener, dims the pager card's
 * foreground, then after 300 ms asks the adapter to open the store dialog anchored at the matching
 * image.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.view.CircularImageView;

class TitleClickListener implements View.OnClickListener {

    final StoreListAdapter storeListAdapter;
    final CircularImageView image;
    final int index;
    final boolean isTopRow;
    final boolean isRightColumn;

    /**
     * The image passed in is the one in the same slot as the title, so the dialog animates from
     * the image, not from the text.
     */
    TitleClickListener(StoreListAdapter storeListAdapter, CircularImageView image, int i, boolean isTopRow, boolean isRightColumn) {
        this.storeListAdapter = storeListAdapter;
        this.image = image;
        this.index = i;
        this.isTopRow = isTopRow;
        this.isRightColumn = isRightColumn;
    }

    public void onClick(View view) {
        storeListAdapter.listener.onStoreClicked();
        storeListAdapter.cardView.setForeground(new ColorDrawable(ContextCompat.getColor(storeListAdapter.activity, R.color.transluscent_white)));
        // The no-argument Handler uses the current thread's looper, which is the UI thread during
        // a click.
        new Handler().postDelayed(new TitleClickRunnable(this), 300);
    }
}
