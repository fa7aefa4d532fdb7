/*
 * Runs after the image-tap delay and opens the store dialog through the adapter, using the
 * listener's saved image, index and slot flags.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

class ImageClickRunnable implements Runnable {
    final ImageClickListener clickListener;

    ImageClickRunnable(ImageClickListener imageClickListener) {
        this.clickListener = imageClickListener;
    }

    public void run() {
        clickListener.storeListAdapter.showDialogAt(clickListener.image, clickListener.index, clickListener.isTopRow, clickListener.isRightColumn);
    }
}
