/*
 * A closed set of three singleton cases that a when can match exhaustively.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

sealed class SchemaTypes {
    object ONLYIMAGES : SchemaTypes()
    object REVIEWSWITHIMAGESPDPAGE : SchemaTypes()
    object REVIEWSPAGINATION : SchemaTypes()
}
