/*
 * Password transformation that shows every character as '*'. The masked length and subsequences
 * follow the source text, so cursor and selection positions still match the real text.
 */
package com.symelix.android.mvvm.util

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation: PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedText(source)
    }

    inner class MaskedText(private val source: CharSequence): CharSequence{

         /**
          * The index is ignored, and every position gives the same character.
          */
         fun maskChar(index: Int) = '*'

        // Length of the original text
         fun maskedLength() = source.length

        override fun get(index: Int) = maskChar(index)
        override val length: Int get() = maskedLength()
        /**
         * The result wraps the source slice in a new MaskedText, so subsequences stay masked too.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedText(source.subSequence(startIndex,endIndex))


    }
}
