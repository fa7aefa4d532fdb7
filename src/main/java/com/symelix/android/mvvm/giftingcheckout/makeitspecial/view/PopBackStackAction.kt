package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

// Resets the opt-in flag and pops the fragment back stack twice
internal class PopBackStackAction(private val fragment: MakeItSpecialFragment) : () -> Unit {
    override fun invoke() {
        fragment.clearBackStack()
    }

    /**
     * The opt-in flag is cleared even when no activity is attached.
     */
    private fun MakeItSpecialFragment.clearBackStack() {
        this.getViewModel().isOptInChecked = false
        // Called twice; both calls are skipped when there is no activity.
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.popBackStack()
    }
}
