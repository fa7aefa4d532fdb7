package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.mvvm.listing.model.Product

@Composable
fun OutlineVideoCallGreenCta(
    buttonText: String? = null,
    onButtonClick: () -> Unit
) {


    // Modifier order matters here: the border is drawn first, the 4dp padding sits inside it, and
    // the click area covers only the padded inner region, not the outer 4dp ring.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 32.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_75D167),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(4.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }) {
                onButtonClick.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.video),
            contentDescription = "Video Call",
            modifier = Modifier
                .size(24.dp)
        )
        // With a null label, only the 24dp icon is shown inside the bordered pill.
        buttonText?.let {
            // Kotlin's uppercase() uses the invariant locale, so the label's casing does not
            // depend on the device language.
            androidx.compose.material.Text(
                text = buttonText.uppercase(),
                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                fontSize = 12.sp,
                fontFamily = appFontFamily,
                color = colorResource(R.color.color_75D167),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

    }

}

@Composable
fun PriceItem(text: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        StyledText(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp),
            fontSize = 10.sp,
            letterSpacing = 0.15.em,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.tag_text_color)

        )

    }
}

@Composable
fun ProductEngraving(
    product: Product? = null
) {
    // The background takes the same 10dp shape as the border so its corners stay inside the
    // rounded outline. The clip after it applies only to the padded content.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 16.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_CFC1FF),
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = colorResource(R.color.white), shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .padding(4.dp),

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Only the null check on product is used. A null product still draws an empty bordered
        // pill at least 16dp tall.
        product?.let {
            Text(
                text = stringResource(R.string.engravable).uppercase(),
                fontSize = 8.sp,
                fontFamily = appFontFamily,
                color = colorResource(R.color.color_4F3267),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(5.dp, 0.dp, 5.dp, 0.dp),
                maxLines = 1
            )
        }

    }
}

@Composable
fun ProductImageWithName() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Image
        Image(
            painter = painterResource(id = R.drawable.dummy3),
            contentDescription = "Product Image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .size(50.dp)
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = "Diamond Ring",

            modifier = Modifier.padding(10.dp, 0.dp, 10.dp, 0.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.color_4F3267),
            maxLines = 2
        )
    }
}

@Composable
fun ProductItemTag(text: String, backgroundColor: String) {
    // An empty tag emits nothing, so no coloured chip with no text appears.
    if (text.isNotEmpty()) {

        // The chip colour is always color_E9BB18, whatever the caller passes.
        Text(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.color_E9BB18),
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(6.dp),
            text = text.uppercase(),
            color = colorResource(R.color.color_4F3267),
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 8.sp,
            letterSpacing = 0.15.em,
            lineHeight = 14.sp
        )

    }
}
