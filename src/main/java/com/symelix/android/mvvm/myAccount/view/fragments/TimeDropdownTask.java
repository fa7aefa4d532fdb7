/*
 * Reopens the time-slot list of a TahRescheduleFragment when run; it is posted after a booked time
 * is cleared.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

class TimeDropdownTask implements Runnable {
    private final TahRescheduleFragment frag;

    TimeDropdownTask(TahRescheduleFragment Frag) {
        this.frag = Frag;
    }

    @Override
    public void run() {
        frag.timeInput.showDropDown();
    }
}
