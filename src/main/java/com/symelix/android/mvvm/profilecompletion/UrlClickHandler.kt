/*
 * Maps a tap offset in annotated text to a link: the first "URL" annotation covering that offset
 * goes to onUrlClick; other taps are ignored.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.text.AnnotatedString

class UrlClickHandler(
    private val text: AnnotatedString,
    private val onUrlClick: (String) -> Unit
) {

    fun handleClick(offset: Int) {

        val annotations = text.getStringAnnotations("URL", offset, offset)

        if (annotations.isNotEmpty()) {
            val annotation = annotations[0].item
            onUrlClick(annotation)
        }
    }
}
