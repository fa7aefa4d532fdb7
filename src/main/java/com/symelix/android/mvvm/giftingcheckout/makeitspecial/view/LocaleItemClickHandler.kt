package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocaleItemClickHandler(
    private val fragment: MakeItSpecialFragment,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val locales: ArrayList<LocaleItemModel>,
    private val localeState: MutableState<ArrayList<LocaleItemModel>>
) : (LocaleItemModel?) -> Unit {
    override fun invoke(model: LocaleItemModel?) {
        // The selection is recorded before and apart from the launch, so it holds whatever isVisible
        // returns.
        fragment.callGetViewModel().onLocaleSelected(model)
        scope.launch {
            if (sheetState.isVisible) {
                keyboardController?.hide()
                // The list goes back to the full locales before hide() is called, so a later search
                // starts from all items.
                setLocaleItems(localeState, locales)
                sheetState.hide()
            }
        }
    }
}
