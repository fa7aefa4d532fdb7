package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.material.x0
import androidx.compose.runtime.e1
import androidx.compose.ui.platform.w3
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocaleItemClickHandler(
    private val fragment: MakeItSpecialFragment,
    private val scope: CoroutineScope,
    private val sheetState: x0,
    private val keyboardController: w3?,
    private val locales: ArrayList<LocaleItemModel>,
    private val localeState: e1<ArrayList<LocaleItemModel>>
) : (LocaleItemModel) -> Unit {
    override fun invoke(model: LocaleItemModel) {
        // The selection is recorded before and apart from the launch, so it holds whatever m()
        // returns.
        fragment.callGetViewModel().selectLocale(model)
        scope.launch {
            if (sheetState.m()) {
                keyboardController?.a()
                // The list goes back to the full locales before j() is called, so a later search
                // starts from all items.
                setLocaleItems(localeState, locales)
                sheetState.j()
            }
        }
    }
}
