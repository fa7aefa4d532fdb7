/*
 * Reopens the date list of a TahRescheduleFragment when run; it is posted after a booked date is
 * cleared.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

class DateDropdownTask implements Runnable {
    private final TahRescheduleFragment fragment;

    DateDropdownTask(TahRescheduleFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        fragment.dateInput.showDropDown();
    }
}
