package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.symelix.android.R
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel

/**
 * Draws the payment screen: PaymentToolbar at the top, the items list below it, and a white panel
 * holding the points banner and a summary layout. It is the content of a ConstraintLayout whose
 * scope is passed in; ConstraintLayout itself tracks changes to the constraint helpers, so
 * parentChanged and onChanged are kept only for the callers' signature.
 */
internal class PaymentContentLambda(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onChanged: () -> Unit,
    private val fragment: PaymentFragment,
    private val items: List<*>
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        val constraintScope = scope
        with(constraintScope) {
            val refs = createRefs()
            val homeImage = refs.component1()
            val itemRoot = refs.component2()
            val totalPriceBottomSheet = refs.component3()
            refs.component4()
            // Replaced on every pass and handed to the list below, so the fragment holds the state
            // of the list just composed.
            val listState = rememberLazyListState()
            fragment.lazyState = listState
            Box(modifier = Modifier.constrainAs(homeImage, ParentConstraintLambda)) {
                fragment.PaymentToolbar()
            }
            // A new ListBoundsConstraintLambda is built only when homeImage or itemRoot changes.
            // Otherwise the stored block is reused across passes.
            val constraintAsBlock = remember(homeImage, itemRoot) {
                ListBoundsConstraintLambda(homeImage, itemRoot)
            }
            // Items are emitted through LazyColumnBuilder, and scrolling goes through
            // fragment.lazyState.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .constrainAs(totalPriceBottomSheet, constraintAsBlock),
                state = listState,
                content = LazyColumnBuilder(items as List<WidgetUiModel>, fragment)
            )
            Column(
                modifier = Modifier
                    .constrainAs(itemRoot, CenteredConstraint)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .shadow(6.dp)
                    .background(colorResource(R.color.white))
            ) {
                // The points banner is drawn only for a non-null, non-empty value.
                val data = viewModelFrom(fragment).earnXClusivePoints.value
                if (!data.isNullOrEmpty()) {
                    fragment.EarnXClusivePointsUI(data)
                }
                // SummaryContentLambda receives the inner layout's scope, not the outer one.
                ConstraintLayout(
                    modifier = Modifier
                        .background(colorResource(R.color.white))
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    SummaryContentLambda(this, 0, {}, fragment, items)()
                }
            }
        }
    }
}
