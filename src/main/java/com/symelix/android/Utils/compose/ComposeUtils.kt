/*
 * Text, image and form composables that mostly forward to other composables with fixed defaults.
 * Every text variant ends in the private AppLabel, which calls Text and uses appFontFamily when no
 * font family is passed. The network image helpers all end in RemoteImage, which hands the url and
 * the ImageOptions fields to Coil's AsyncImage. The dialog, disabling, gift-card, comments and
 * edit-field helpers pass their arguments unchanged to package-level composables. Because
 * ComposeUtils is an object, the country picker's expanded state is one instance shared by every
 * caller for the life of the process.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.skydoves.landscapist.ImageOptions
import com.symelix.android.R

/**
 * Compose building blocks shared by the checkout, listing and payment screens: texts in the app
 * font, a loading dialog, an image check box, network images and the shared expanded state of the
 * country picker.
 */
object ComposeUtils {

    /**
     * Created once with the object and outside any composition, so it is not remembered per
     * screen. Every screen that calls getExpandedState reads and changes this same value, and it
     * keeps its last value between screens.
     */
    private val expandedState = mutableStateOf(false)

    /** Inter semibold, for text fields that use the medium weight. */
    val medium: FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Medium))

    /**
     * The fully qualified name is needed because an unqualified appFontFamily() here would resolve
     * to this member and call itself forever.
     */
    fun appFontFamily(): FontFamily = com.symelix.android.Utils.compose.appFontFamily()

    /**
     * defaultFontFamily, fontFamily and getFontFamily all return exactly what appFontFamily
     * returns.
     */
    fun defaultFontFamily(): FontFamily = appFontFamily()

    fun fontFamily(): FontFamily = appFontFamily()

    fun getFontFamily(): FontFamily = appFontFamily()

    /**
     * Unlike medium, which is built once when the object loads, this builds a new FontFamily on
     * each call from the inter_regular resource, with no weight given.
     */
    fun regularFontFamily(): FontFamily = FontFamily(Font(R.font.inter_regular))

    /** Whether the country picker is open; closing actions set it to false. */
    fun getExpandedState(): MutableState<Boolean> = expandedState

    /** Puts the full country list back after a search narrowed it. */
    fun <T> setCountryList(filtered: MutableState<ArrayList<T>>, countries: ArrayList<T>) {
        // ArrayList(countries) makes a new list holding the same items. Later filtering that edits
        // the filtered list therefore leaves countries untouched, and the state receives a
        // different instance from the one it held.
        filtered.value = ArrayList(countries)
    }

    /**
     * Every public text composable below ends here. A null fontFamily selects appFontFamily, and
     * only CommonTextFromResource forwards a family of its own, so all the others draw in the app
     * font.
     */
    @Composable
    private fun AppLabel(
        text: String,
        modifier: Modifier,
        textAlign: TextAlign?,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        color: Color,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int,
        overflow: TextOverflow,
        fontFamily: FontFamily? = null,
    ) = Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
        fontFamily = fontFamily ?: appFontFamily(), letterSpacing = letterSpacing, textAlign = textAlign,
        lineHeight = lineHeight, overflow = overflow, maxLines = maxLines
    )

    /**
     * Lines are not limited (Int.MAX_VALUE) and line height is left unspecified; unlike most
     * variants, the caller can choose the overflow.
     */
    @Composable
    fun CommonText(
        text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontWeight: FontWeight? = null,
        fontSize: TextUnit = 12.sp, letterSpacing: TextUnit = TextUnit.Unspecified, color: Color = Color.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = AppLabel(text, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, TextUnit.Unspecified, Int.MAX_VALUE, overflow)

    /**
     * Alignment, letter spacing and line height stay unset. This is the only wrapper that forwards
     * a font family, and null means the app font.
     */
    @Composable
    fun CommonTextFromResource(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = 12.sp,
        fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    ) = AppLabel(text, modifier, null, fontSize, fontWeight, color, TextUnit.Unspecified, TextUnit.Unspecified, Int.MAX_VALUE, TextOverflow.Clip, fontFamily)

    /**
     * color defaults to textColor, so callers may pass either one. When both are given, color
     * wins: textColor = Red with color = Blue draws blue.
     */
    @Composable
    fun CustomText(
        text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
        fontWeight: FontWeight? = null, textColor: Color = Color.Unspecified, color: Color = textColor,
        letterSpacing: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE, lineHeight: TextUnit = TextUnit.Unspecified,
    ) = AppLabel(text, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, maxLines, overflow)

    /**
     * Gives the same output as StyledText and commonText for the same arguments, with no line
     * limit and clipped overflow; only the parameter order and names differ.
     */
    @Composable
    fun GetNormalText(
        text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
        fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) = AppLabel(text, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, Int.MAX_VALUE, TextOverflow.Clip)

    /**
     * The text arrives as labelName. maxLines and overFlow are forwarded, so a caller can cap the
     * label, for example maxLines = 1 with Ellipsis.
     */
    @Composable
    fun LabelText(
        labelName: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp, fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE,
        overFlow: TextOverflow = TextOverflow.Clip,
    ) = AppLabel(labelName, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, maxLines, overFlow)

    @Composable
    fun StyledText(
        text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
        letterSpacing: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null, color: Color = Color.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) = AppLabel(text, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, Int.MAX_VALUE, TextOverflow.Clip)

    /**
     * textAlign defaults to textAlignment and color defaults to textColor, so either name works.
     * Passing textAlignment = Center alone centres the text, while also passing textAlign = Start
     * overrides it to Start.
     */
    @Composable
    fun styledText(
        text: String, modifier: Modifier = Modifier, textAlignment: TextAlign? = null, textAlign: TextAlign? = textAlignment,
        fontSize: TextUnit = 12.sp, fontWeight: FontWeight? = null, textColor: Color = Color.Unspecified,
        color: Color = textColor, letterSpacing: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE, lineHeight: TextUnit = TextUnit.Unspecified,
    ) = AppLabel(text, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, maxLines, overflow)

    @Composable
    fun commonText(
        str: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
        fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) = AppLabel(str, modifier, textAlign, fontSize, fontWeight, color, letterSpacing, lineHeight, Int.MAX_VALUE, TextOverflow.Clip)

    /**
     * textColor becomes the text colour. Alignment, spacing and line height are left unspecified,
     * and lines are not limited.
     */
    @Composable
    fun showText(
        text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp, fontWeight: FontWeight? = null,
        textColor: Color = Color.Unspecified,
    ) = AppLabel(text, modifier, null, fontSize, fontWeight, textColor, TextUnit.Unspecified, TextUnit.Unspecified, Int.MAX_VALUE, TextOverflow.Clip)

    /** A bold call-to-action text. */
    @Composable
    fun actionButton(text: String, modifier: Modifier = Modifier) =
        AppLabel(text, modifier, TextAlign.Center, 12.sp, FontWeight.Bold, Color.Unspecified, 0.1.sp, TextUnit.Unspecified, 1, TextOverflow.Ellipsis)

    /** Shows a loading dialog while the state is true. */
    @Composable
    fun CustomDialog(state: MutableState<Boolean>, usePlatformDefaultWidth: Boolean = true, content: @Composable () -> Unit) =
        com.symelix.android.Utils.compose.CustomDialog(state, usePlatformDefaultWidth = usePlatformDefaultWidth, content = content)

    /** A check box drawn with the given checked and unchecked images; a tap toggles it. */
    @Composable
    fun ImageCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, checkedIcon: Int, uncheckedIcon: Int, modifier: Modifier = Modifier) {
        // The image only reflects the checked argument. A tap reports !checked, and the box
        // changes only when the caller stores that value and recomposes with it. No content
        // description is given.
        Image(
            painter = painterResource(if (checked) checkedIcon else uncheckedIcon),
            contentDescription = null,
            modifier = modifier.clickable { onCheckedChange(!checked) }
        )
    }

    /**
     * Shorthand for RemoteImage with a non-null url and default ImageOptions.
     */
    @Composable
    fun networkImage(url: String, modifier: Modifier = Modifier) = RemoteImage(url, modifier)

    /** An image loaded from [url], laid out as [imageOptions] says. */
    @Composable
    fun RemoteImage(url: String?, modifier: Modifier = Modifier, imageOptions: ImageOptions = ImageOptions()) =
        AsyncImage(
            model = url, contentDescription = imageOptions.contentDescription, modifier = modifier,
            alignment = imageOptions.alignment, contentScale = imageOptions.contentScale,
            alpha = imageOptions.alpha, colorFilter = imageOptions.colorFilter
        )

    /**
     * Makes the same call as RemoteImage with the same arguments.
     */
    @Composable
    fun loadImage(url: String?, modifier: Modifier = Modifier, imageOptions: ImageOptions = ImageOptions()) =
        RemoteImage(url, modifier, imageOptions)

    /** Content that is dimmed and ignores taps while not enabled. */
    @Composable
    fun disableWholeComponent(enabled: Boolean?, content: @Composable () -> Unit) =
        DisableWholeComponent(enabled, Modifier, content)

    /** A click handler without the ripple. */
    @Composable
    fun noRippleClickable(modifier: Modifier, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
    /** One country of the picker: its name and dial code; a tap selects it. */
    @Composable
    fun CountryItem(item: FlagItemModel2, onSelect: (FlagItemModel2) -> Unit) =
        Text(
            "${item.name.orEmpty()} (${item.onboardingDialCode.orEmpty()})",
            Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 12.dp),
            fontSize = 13.sp, fontFamily = appFontFamily()
        )

    /**
     * FillWidth scales the painter so its width fills the bounds while it keeps its aspect ratio;
     * the height follows from that.
     */
    @Composable
    fun DividerImage(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
        Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.FillWidth)

    /** A search field; every change of the text is passed on. */
    @Composable
    fun SearchBar(query: String, onQueryChange: (String) -> Unit, hint: String) =
        OutlinedTextField(
            value = query, onValueChange = onQueryChange, singleLine = true, modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(hint, fontSize = 12.sp, fontFamily = appFontFamily()) }
        )

    /** Steps done out of the total: a bar filled in the progress colour, or the completed colour when all are done. */
    @Composable
    fun StepProgressBar(
        currentCount: Int, totalCount: Int, trackColor: Color, progressColor: Color, completedColor: Color,
        modifier: Modifier = Modifier, height: Dp = 6.dp, backgroundColor: Color = Color.Transparent,
    ) {
        // The share of steps done, kept within 0..1. For example, 3 of 4 gives 0.75, 5 of 4 gives
        // 1.25 capped to 1, and a negative count gives 0. A total of zero or less gives 0 instead
        // of being divided by.
        val fraction = if (totalCount <= 0) 0f else (currentCount.toFloat() / totalCount).coerceIn(0f, 1f)
        // Modifier order matters here. backgroundColor is painted before the clip, so it fills the
        // square corners behind the track, and the clip then rounds the track colour. A radius of
        // half the height gives round ends, for example 3.dp for the default 6.dp.
        Box(modifier.background(backgroundColor).fillMaxWidth().height(height).clip(RoundedCornerShape(height / 2)).background(trackColor)) {
            // The fill takes that fraction of the track's width and clips its own ends round. It
            // switches to completedColor only at fraction 1, which the capping above reaches once
            // currentCount is at least a positive totalCount.
            Box(
                Modifier.fillMaxWidth(fraction).height(height).clip(RoundedCornerShape(height / 2))
                    .background(if (fraction >= 1f) completedColor else progressColor)
            )
        }
    }

    /**
     * Forwards all four arguments unchanged to RemoveGiftCardDialog.
     */
    @Composable
    fun showRemoveDialog(
        imageIcon: Painter?, cancelAction: () -> Unit, removeAction: () -> Unit,
        removeGiftCardDialogParams: com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams,
    ) = RemoveGiftCardDialog(imageIcon, cancelAction, removeAction, removeGiftCardDialogParams)

    /**
     * Forwards unchanged to CommentsField. The caller owns the comments state, the bring-into-view
     * requester and the offset animation.
     */
    @Composable
    fun CommentsTextField(
        label: String, onValueChange: (String) -> Unit,
        bringIntoViewRequester: androidx.compose.foundation.relocation.BringIntoViewRequester, comments: MutableState<String>,
        offsetAnimatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
        isError: Boolean,
    ) = CommentsField(label, onValueChange, bringIntoViewRequester, comments, offsetAnimatable, isError)

    /**
     * Forwards to EditTextField. By default there is no prefix, no error-clearing action and no
     * length limit.
     */
    @Composable
    fun EditTextWidget(
        modifier: Modifier, textState: MutableState<String>, hint: String, fontSize: TextUnit, fontWeight: FontWeight?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions, errorState: MutableState<String?>, prefix: String = "",
        onErrorClear: (MutableState<String?>) -> Unit = {}, maxLength: Int = Int.MAX_VALUE,
    ) = EditTextField(modifier, textState, hint, fontSize, fontWeight, keyboardOptions, errorState, prefix, onErrorClear, maxLength)
}
