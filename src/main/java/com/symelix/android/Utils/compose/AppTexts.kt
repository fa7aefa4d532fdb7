/*
 * Compose text wrappers that all call the one Text function in this file. That function calls
 * Material Text with a font family chosen in order: the family passed in, then the style's family,
 * then the shared Inter family. The wrappers differ only in parameter names and defaults (most
 * default to 12.sp) and in which arguments they pass on; the rest are left at Text's defaults.
 * Every font family helper here is built from Inter font files.
 */
package com.symelix.android.Utils.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.symelix.android.R

// The app font: Inter in its regular, semibold and bold weights.
private val interFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_semibold, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
)

/**
 * appFontFamily, defaultFontFamily and interFontFamily all return the same interFamily instance,
 * so a change to interFamily changes all three.
 */
fun appFontFamily(): FontFamily = interFamily

fun defaultFontFamily(): FontFamily = interFamily

/**
 * Builds a new family each call, holding only the semibold file registered as Medium, so any
 * weight asked of it is drawn from that one file.
 */
fun getInterMedium(): FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Medium))

val interFontFamily: FontFamily = interFamily

/** The light text style: Inter regular with the light weight the system synthesises. */
val continuLightFontFamily: FontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.Light))

/** Text in the app font unless another family is given. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material.Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
    fontWeight = fontWeight, fontFamily = fontFamily ?: style.fontFamily ?: appFontFamily(),
    letterSpacing = letterSpacing, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
    maxLines = maxLines, style = style
)

/**
 * fontColor is passed on as Text's color. fontStyle, fontFamily, lineHeight, overflow and maxLines
 * keep Text's defaults, so the family comes from the style or falls back to Inter.
 */
@Composable
fun AppText(
    text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, fontColor: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, fontColor, fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing, textAlign = textAlign)

/**
 * Takes both align and textAlign; textAlign defaults to align and is the one passed on, so an
 * explicit textAlign wins. Example: align = Center with no textAlign gives Center, while align =
 * Center with textAlign = End gives End.
 */
@Composable
fun CustomText(
    text: String, modifier: Modifier = Modifier, align: TextAlign? = null, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified, textAlign: TextAlign? = align, fontFamily: FontFamily? = null,
) = Text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight)

/**
 * Each text-prefixed parameter defaults to its plain twin (textSize to fontSize, textColor to
 * color, and so on) and is the one passed on. So when both are set, the text-prefixed one wins:
 * fontSize = 14.sp with textSize = 16.sp draws at 16.sp.
 */
@Composable
fun StyledText(
    text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE,
    fontFamily: FontFamily? = null, textSize: TextUnit = fontSize, textColor: Color = color,
    textLetterSpacing: TextUnit = letterSpacing, textAlignment: TextAlign? = textAlign,
) = Text(text, modifier, textColor, textSize, null, fontWeight, fontFamily, textLetterSpacing, textAlignment, lineHeight, overflow, maxLines)

/** The same text style for callers that name the text "message". */
@Composable
fun StyledText(
    message: String, color: Color, textSize: TextUnit, modifier: Modifier = Modifier, fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlignment: TextAlign? = null, fontWeight: FontWeight? = null,
) = Text(message, modifier, color, textSize, null, fontWeight, fontFamily, letterSpacing, textAlignment, lineHeight)

/**
 * Passes null as the family, so the text uses the style's family or Inter, and callers cannot
 * choose a family here.
 */
@Composable
fun CaratText(
    text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, textAlign, lineHeight)

/**
 * Passes null as textAlign, so alignment keeps Text's default. The family can be chosen and falls
 * back to the style's family or Inter.
 */
@Composable
fun CLBText(
    text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp, fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified, fontFamily: FontFamily? = null,
) = Text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, lineHeight)

/** Text whose colour is given as a colour resource. */
@Composable
fun CLTextView(
    textBody: String, modifier: Modifier = Modifier, color: Int = R.color.blue_magenta, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, textAlign: TextAlign? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
) = Text(textBody, modifier, colorResource(color), fontSize, null, fontWeight, null, letterSpacing, textAlign)

/**
 * alignment and textSize are the names used here for textAlign and fontSize. No family or line
 * height can be set.
 */
@Composable
fun CommonAppText(
    text: String, modifier: Modifier = Modifier, alignment: TextAlign? = null, textSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, color, textSize, null, fontWeight, null, letterSpacing, alignment)

/**
 * Makes the same call as AppText with the same defaults; the only difference is that the colour
 * parameter is named color.
 */
@Composable
fun TextViewBase(
    text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null, color: Color = Color.Unspecified, letterSpacing: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, textAlign)

/** A field's error message, in the error colour under the field. */
@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier, colorResource(R.color.error_red), 10.sp, lineHeight = 14.sp)
