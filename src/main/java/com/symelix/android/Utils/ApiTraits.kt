/*
 * ApiTraits is a mutable map of trait name to value that also gives typed access to it. The put
 * methods write lower-camel keys such as "email" and return the same map, so calls can be chained.
 * The properties read and write capitalised keys such as "BirthDay". Because the class is a
 * HashMap, the object itself is what gets handed on, and any key can still be read or set
 * directly.
 */
package com.symelix.android.Utils

/**
 * User traits sent with analytics profile updates: a map of trait name to value, with typed
 * accessors under the same key names that CLTraits uses.
 */
class ApiTraits : HashMap<String, Any?>() {

    /**
     * Returns null both when the key is absent and when its value is not a String. For example, a
     * number stored through put("Pincode", 560001) reads back as null from pincode rather than
     * throwing.
     */
    private fun text(key: String) = get(key) as? String

    /**
     * apply returns this map, so ApiTraits().putEmail(e).putName(n) builds both entries in one
     * expression. A null argument still stores the key with a null value rather than removing it.
     */
    fun putEmail(email: String?) = apply { put("email", email) }
    fun putName(name: String?) = apply { put("name", name) }
    fun putFirstName(firstName: String?) = apply { put("firstName", firstName) }
    fun putLastName(lastName: String?) = apply { put("lastName", lastName) }
    fun putGender(gender: String?) = apply { put("gender", gender) }
    fun putPhone(phone: String?) = apply { put("phone", phone) }
    fun putMobile(mobile: String?) = apply { put("mobile", mobile) }

    /**
     * Assigning null keeps the key with a null value, so containsKey("BirthDay") stays true after
     * birthDay = null.
     */
    var birthDay: String? get() = text("BirthDay"); set(value) { put("BirthDay", value) }
    var birthMonth: String? get() = text("BirthMonth"); set(value) { put("BirthMonth", value) }
    var birthYear: String? get() = text("BirthYear"); set(value) { put("BirthYear", value) }
    var birthDate: String? get() = text("BirthDate"); set(value) { put("BirthDate", value) }
    var anniversaryDay: String? get() = text("AnniversaryDay"); set(value) { put("AnniversaryDay", value) }
    var anniversaryMonth: String? get() = text("AnniversaryMonth"); set(value) { put("AnniversaryMonth", value) }
    var anniversaryYear: String? get() = text("AnniversaryYear"); set(value) { put("AnniversaryYear", value) }
    var anniversaryDate: String? get() = text("AnniversaryDate"); set(value) { put("AnniversaryDate", value) }
    var spouseBirthDay: String? get() = text("SpouseBirthDay"); set(value) { put("SpouseBirthDay", value) }
    var spouseBirthMonth: String? get() = text("SpouseBirthMonth"); set(value) { put("SpouseBirthMonth", value) }
    var spouseBirthYear: String? get() = text("SpouseBirthYear"); set(value) { put("SpouseBirthYear", value) }
    var spouseBirthDate: String? get() = text("SpouseBirthDate"); set(value) { put("SpouseBirthDate", value) }
    var pincode: String? get() = text("Pincode"); set(value) { put("Pincode", value) }
    var occupation: String? get() = text("Occupation"); set(value) { put("Occupation", value) }
    var sessionId: String? get() = text("SessionId"); set(value) { put("SessionId", value) }
}
