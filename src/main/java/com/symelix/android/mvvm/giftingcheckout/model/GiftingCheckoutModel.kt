/*
 * Gathers billing and shipping address fields, a shipping action and address preference, integer
 * flags and a version into one value object. Every property defaults to null or 0, so it can be
 * built from only the known fields.
 */
package com.symelix.android.mvvm.giftingcheckout.model

/**
 * All properties are private and no accessors are shown. Values go in through constructor
 * arguments and show up outside only through the generated toString, equals and hashCode.
 */
data class GiftingCheckoutModel(
    private var billing_action: String? = null,
    private var billing_city: String? = null,
    private var billing_country_code: String? = null,
    private var billing_firstname: String? = null,
    private var billing_lastname: String? = null,
    private var billing_postcode: String? = null,
    private var billing_region: String? = null,
    private var billing_region_id: Int =0,
    private var billing_street: String? = null,
    private var billing_telephone: String? = null,
    private var is_gift_order: Int =0,
    private var same_as_billing: Int =0,
    private var shipping_action: String? = null,
    private var shipping_address_preference: String? = null,
    private var shipping_city: String? = null,
    private var shipping_country_code: String? = null,
    private var shipping_firstname: String? = null,
    private var shipping_lastname: String? = null,
    private var shipping_postcode: String? = null,
    private var shipping_region: String? = null,
    private var shipping_region_id: Int =0,
    private var shipping_street: String? = null,
    private var shipping_telephone: String? = null,
    private var version: Int =0
    )
