/*
 * Converts each orientation reading into a quarter-turn index and hands it straight to the
 * fragment's setRotationDegrees on every callback.
 */
package com.symelix.android.mvvm.productscanner.view

import android.view.OrientationEventListener
import androidx.fragment.app.FragmentActivity

/*
* Maps the device orientation in degrees to a rotation index (0-3) for the scanner
* */
class DeviceOrientationListener(private val fragment: ProductScannerFragment,context: FragmentActivity):
    OrientationEventListener(context){

    override fun onOrientationChanged(orientation: Int) {
        // E.g. 100 gives 3 and 300 gives 1; 315 to 359, 0 to 44 and the unknown value -1 all give
        // 0.
        val rotationDegrees: Int = if (orientation in 45..134) {
            3
        } else if (orientation in 135..224) {
            2
        } else if (orientation in 225..314) {
            1
        } else {
            0
        }
        fragment.setRotationDegrees(rotationDegrees)
    }
}
