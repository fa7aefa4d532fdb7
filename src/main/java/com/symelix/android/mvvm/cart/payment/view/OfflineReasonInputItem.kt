/*
 * Composes the free-text comments field for an offline payment reason, with spacing above and
 * below it. When the view model reports a comments error, it also draws an error line under the
 * field. Each edit goes through onCommentsTextChanged, which filters the text before the view
 * model stores it.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

@Composable
internal fun draw(model: MorePaymentOptionsModel?, viewModel: PaymentViewModel2, itemScope: LazyItemScope) {
    Spacer(Modifier.height(23f.dp))
    // The field shows an empty string when the model or its comments are null, and its error
    // styling follows isOfflineCommentsError.
    ComposeUtils.CommentsTextField(
        model?.additionalComments ?: "",
        { text -> onCommentsTextChanged(viewModel, text) },
        bringIntoViewRequester = viewModel.bringIntoViewRequester,
        comments = viewModel.getOfflineComments(),
        offsetAnimatable = viewModel.getOffsetAnimatable(),
        isError = viewModel.isOfflineCommentsError(),
    )
    // In the error case upiPackageName is drawn as red text under the field, followed by an 18 dp
    // gap. Otherwise only a 37 dp gap follows.
    if (viewModel.isOfflineCommentsError()) {
        val str = viewModel.upiPackageName
        // When upiPackageName is null, no text is drawn, but the 18 dp gap is still added.
        if (str != null) {
            ComposeUtils.StyledText(
                str,
                Modifier.wrapContentWidth().wrapContentHeight().padding(start = 34f.dp),
                color = colorResource(R.color.Cascara),
            )
        }
        Spacer(Modifier.height(18f.dp))
    } else {
        Spacer(Modifier.height(37f.dp))
    }
}
