/*
 * Holds a regex matching six digits whose first digit is not zero.
 */
package com.symelix.android.mvvm.sizeguide.viewmodel

import java.util.regex.Pattern

val pincodePattern: Pattern = Pattern.compile("^[1-9][0-9]{5}\$")
