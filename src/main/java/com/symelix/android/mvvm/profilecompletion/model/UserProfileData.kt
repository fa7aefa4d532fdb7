/*
 * Plain profile values as nullable strings: mobile is kept apart from isd, and each date stays an
 * unparsed string.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class UserProfileData(
    val firstName: String?,
    val lastName: String?,
    val isd : String?,
    val mobile: String?,
    val email: String?,
    val pincode : String?,
    val birthday : String?,
    val occupation : String?,
    val anniversary : String?,
    val spouseBirthday : String?
)
