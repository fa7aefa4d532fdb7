/*
 * Runs after the title-tap delay and opens the store dialog through the adapter, using the
 * listener's saved image, index and slot flags.
 */
package com.symelix.android.adapter.GoldExchangeAdapter;

class TitleClickRunnable implements Runnable {
    final TitleClickListener clickListener;

    TitleClickRunnable(TitleClickListener titleClickListener) {
        this.clickListener = titleClickListener;
    }

    public void run() {
        clickListener.storeListAdapter.showDialogAt(clickListener.image, clickListener.index, clickListener.isTopRow, clickListener.isRightColumn);
    }
}
