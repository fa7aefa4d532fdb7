package com.symelix.android.mvvm.managerefund.view.viewmodel

/**
 * A predicate that matches a blank string. Blank mean the string is null or is contains only white spaces.
 */
internal object IsBlankStringPredicate : (String?) -> Boolean {
    /**
     * True for null, "" and " \t"; false for " a " because of its non-space character.
     */
    override fun invoke(p1: String?): Boolean = p1 == null || p1.isBlank()
}
