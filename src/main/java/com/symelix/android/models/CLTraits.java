/*
 * Extends the Segment analytics Traits map with named setters that store user profile values under
 * fixed string keys: names, contact details, whole dates, date parts, pin code, flag type and
 * occupation. Most setters return the Traits from putValue so calls can be chained, but the three
 * whole-date setters return nothing. The only derived value is the visits counter, which reads the
 * stored count and writes it back one higher. Keys are plain strings, so two constants with the
 * same spelling address the same entry.
 */
package com.symelix.android.models;

import com.segment.analytics.Traits;

public class CLTraits extends Traits {
    /**
     * Keys for the separately stored day, month and year parts of the birth, anniversary and
     * spouse birth dates. Values are kept as the strings given, with no check that they form a
     * real day, month or year.
     */
    private static final String BIRTH_DAY = "BirthDay";
    private static final String BIRTH_MONTH = "BirthMonth";
    private static final String BIRTH_YEAR = "BirthYear";
    private static final String ANNIVERSARY_DAY = "AnniversaryDay";
    private static final String ANNIVERSARY_MONTH = "AnniversaryMonth";
    private static final String ANNIVERSARY_YEAR = "AnniversaryYear";
    private static final String SPOUSE_BIRTH_DAY = "SpouseBirthDay";
    private static final String SPOUSE_BIRTH_MONTH = "SpouseBirthMonth";
    private static final String SPOUSE_BIRTH_YEAR = "SpouseBirthYear";
    /**
     * Key for the counter that incrementVisitsCount reads and rewrites.
     */
    private static final String VISITS_COUNT_KEY = "VisitsCount";
    private static final String MOBILE_KEY = "mobile";
    private static final String WEDDING_DATE_KEY = "weddingDate";
    private static final String WEDDING_DAY_KEY = "WeddingDay";
    private static final String WEDDING_MONTH_KEY = "WeddingMonth";
    /**
     * Same string as BIRTH_DAY, so a value stored through either constant lands in the same trait
     * entry.
     */
    private static final String BIRTH_DAY_KEY = "BirthDay";
    private static final String BIRTH_MONTH_KEY = "BirthMonth";
    private static final String EMAIL_KEY = "email";
    private static final String CURRENCY_KEY = "currency";
    private static final String FIRST_NAME_KEY = "firstName";
    private static final String LAST_NAME_KEY = "lastName";
    private static final String CITY_KEY = "city";
    private static final String INSTALL_DATE_KEY = "installDate";
    private static final String FIRST_VISIT_DATE_KEY = "firstVisitDate";
    private static final String LAST_VISIT_DATE_KEY = "LastVisitDate";
    private static final String LAST_ORDER_ID_KEY = "LastOrderId";
    private static final String SESSION_ID_KEY = "SessionId";
    private static final String PINCODE = "Pincode";
    private static final String FLAG_TYPE = "FlagType";
    private static final String OCCUPATION = "Occupation";
    /**
     * Keys for whole-date strings, kept apart from the day, month and year part keys above.
     */
    private static final String ANNIVERSARY_DATE = "AnniversaryDate";
    private static final String BIRTH_DATE = "BirthDate";
    private static final String SPOUSE_BIRTH_DATE = "SpouseBirthDate";

    /**
     * Passes one more than getInt returns for the key with 0, so 4 becomes 5.
     */
    public Traits incrementVisitsCount() {
        // Because getInt falls back to 0 when the key is absent, the first call stores 1.
        return putValue(VISITS_COUNT_KEY, getInt(VISITS_COUNT_KEY, 0) + 1);
    }

    public Traits setFirstName(final String firstName) {
        return putValue(FIRST_NAME_KEY, firstName);
    }

    public Traits setLastName(final String lastName) {
        return putValue(LAST_NAME_KEY, lastName);
    }

    public Traits setMobile(final String mobile) {
        return putValue(MOBILE_KEY, mobile);
    }

    /**
     * Reads back, as a string, whatever setMobile stored under the "mobile" key.
     */
    public String getMobile() {
        return getString(MOBILE_KEY);
    }

    public Traits setEmail(final String email) {
        return putValue(EMAIL_KEY, email);
    }

    /**
     * Unlike most setters here this returns void and drops putValue's result, so it cannot be
     * chained; setAnniversaryDate and setSpouseBirthDate below behave the same way.
     */
    public void setBirthDate(final String birthDate) {
        putValue(BIRTH_DATE, birthDate);
    }

    public void setAnniversaryDate(final String anniversaryDate) {
        putValue(ANNIVERSARY_DATE, anniversaryDate);
    }

    public void setSpouseBirthDate(final String spouseBirthDate) {
        putValue(SPOUSE_BIRTH_DATE, spouseBirthDate);
    }

    public Traits setInstallDate(final String installDate) {
        return putValue(INSTALL_DATE_KEY, installDate);
    }

    public Traits setLastVisitDate(final String lastVisitDate) {
        return putValue(LAST_VISIT_DATE_KEY, lastVisitDate);
    }

    public Traits setLastOrderId(final String lastOrderId) {
        return putValue(LAST_ORDER_ID_KEY, lastOrderId);
    }

    public Traits setSessionId(final String sessionId) {
        return putValue(SESSION_ID_KEY, sessionId);
    }

    /**
     * The birth day, month and year parts are stored apart from the BirthDate key written by
     * setBirthDate, so both forms can exist side by side and nothing keeps them consistent.
     */
    public Traits setBirthDay(final String birthDay) {
        return putValue(BIRTH_DAY, birthDay);
    }

    public Traits setBirthMonth(final String birthMonth) {
        return putValue(BIRTH_MONTH, birthMonth);
    }

    public Traits setBirthYear(final String birthYear) {
        return putValue(BIRTH_YEAR, birthYear);
    }

    /**
     * Anniversary parts likewise sit apart from the AnniversaryDate whole-date entry.
     */
    public Traits setAnniversaryDay(final String anniversaryDay) {
        return putValue(ANNIVERSARY_DAY, anniversaryDay);
    }

    public Traits setAnniversaryMonth(final String anniversaryMonth) {
        return putValue(ANNIVERSARY_MONTH, anniversaryMonth);
    }

    public Traits setAnniversaryYear(final String anniversaryYear) {
        return putValue(ANNIVERSARY_YEAR, anniversaryYear);
    }

    /**
     * Spouse birth parts likewise sit apart from the SpouseBirthDate whole-date entry.
     */
    public Traits setSpouseBirthDay(final String spouseBirthDay) {
        return putValue(SPOUSE_BIRTH_DAY, spouseBirthDay);
    }

    public Traits setSpouseBirthMonth(final String spouseBirthMonth) {
        return putValue(SPOUSE_BIRTH_MONTH, spouseBirthMonth);
    }

    public Traits setSpouseBirthYear(final String spouseBirthYear) {
        return putValue(SPOUSE_BIRTH_YEAR, spouseBirthYear);
    }

    public Traits setPincode(final String pinCode) {
        return putValue(PINCODE, pinCode);
    }

    /**
     * The parameter is named usertype, but the value is stored under the FlagType key.
     */
    public Traits setFlagType(final String usertype) {
        return putValue(FLAG_TYPE, usertype);
    }

    /**
     * This reuses the usertype parameter name, but the value is stored under the Occupation key.
     */
    public Traits setOccupation(final String usertype) {
        return putValue(OCCUPATION, usertype);
    }
}
