/*
 * Maps the add-occasions response through Gson `SerializedName` keys. The response holds
 * relationship choices, occasion choices, a block of form label texts, a month limit and a status.
 * Nested classes hold the labels and the list entries. Every class defines equality, hash and text
 * form over all its fields, so comparing two responses compares their lists entry by entry through
 * the nested `equals` methods.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

import com.symelix.android.mvvm.login.inapp.model.Status
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class AddOccasionsModel {
    /**
     * Null when the key is absent. A null list and an empty list are not equal, so they also make
     * two responses unequal.
     */
    @SerializedName("relation_ship_info")
    private var relationShipInfo : ArrayList<RelationShipInfo>?=null

    @SerializedName("occasion_info")
    private var occasionInfo : ArrayList<OccasionsInfo>?=null

    /**
     * Gson maps by the key string, so the capitalised field name has no effect on parsing.
     */
    @SerializedName("occasion_label")
    private var OccasionsLabel : OccasionsLabelModel?=null


    /**
     * Filled from "occasion_date_max_month". The class has a no-argument constructor, so Gson
     * keeps the initial 0 when the key is missing.
     */
    @SerializedName("occasion_date_max_month")
    private var maxMonths : Int =0

    @SerializedName("status")
    private var status : Status?=null

    /**
     * Lists compare with `List` equality, which is order-sensitive: [a, b] does not equal [b, a]
     * even when the entries match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOccasionsModel) return false

        if (relationShipInfo != other.relationShipInfo) return false
        if (occasionInfo != other.occasionInfo) return false
        if (OccasionsLabel != other.OccasionsLabel) return false
        if (maxMonths != other.maxMonths) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order `equals` checks them, and each null
     * field adds 0. For example, all fields null and `maxMonths` 3 gives 0, 0, 0, 3, then 31 * 3 =
     * 93.
     */
    override fun hashCode(): Int {
        var result = relationShipInfo?.hashCode() ?: 0
        result = 31 * result + (occasionInfo?.hashCode() ?: 0)
        result = 31 * result + (OccasionsLabel?.hashCode() ?: 0)
        result = 31 * result + maxMonths.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested models print through their own `toString`, so every list entry appears in full.
     */
    override fun toString(): String {
        return "AddOccasionsModel(relationShipInfo=$relationShipInfo, occasionInfo=$occasionInfo, OccasionsLabel=$OccasionsLabel, maxMonths=$maxMonths, status=$status)"
    }

    /**
     * Holds the form's label and hint texts, each read from its own JSON key. Field names differ
     * from keys in places, for example `subText` reads "text". Renaming a field leaves parsing
     * unchanged, but editing a key string breaks that mapping.
     */
    class OccasionsLabelModel {
        @SerializedName("add_more_events")
        private var addMoreEvents : String ?=null

        @SerializedName("heading")
        private var heading : String ?=null

        @SerializedName("text")
        private var subText : String ?=null

        @SerializedName("relationship_type")
        private var relationshipHeading : String ?=null

        @SerializedName("relationship_type_ph")
        private var relationshipHint : String ?=null

        @SerializedName("select_occasion")
        private var selectOccasionHeading : String ?=null

        @SerializedName("occasion_date_label")
        private var occasionDateHeading : String ?=null

        @SerializedName("occasion_select_date")
        private var occasionDateHint : String ?=null

        @SerializedName("occasion_type_placeholder")
        private var otherOccaionHint : String ?=null

        /**
         * The key is matched exactly as written, so this field is filled only when the JSON uses
         * this same spelling.
         */
        @SerializedName("ocasion_date_toast_msg")
        private var dateErrorMessage : String ?=null

        @SerializedName("date_dialog_title")
        private var dateDialogTitle : String ?=null

        @SerializedName("occasion_relation_placeholder")
        private var occaionsRelationshipPlaceHolder : String ?=null

        @SerializedName("occasion_note")
        private var noteText : String ?=null

        @SerializedName("save_occasion")
        private var ButtonText : String ?=null

        /**
         * Compares all 14 label strings. Any single differing or one-sided null text makes the two
         * label blocks unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OccasionsLabelModel) return false

            if (addMoreEvents != other.addMoreEvents) return false
            if (heading != other.heading) return false
            if (subText != other.subText) return false
            if (relationshipHeading != other.relationshipHeading) return false
            if (relationshipHint != other.relationshipHint) return false
            if (selectOccasionHeading != other.selectOccasionHeading) return false
            if (occasionDateHeading != other.occasionDateHeading) return false
            if (occasionDateHint != other.occasionDateHint) return false
            if (otherOccaionHint != other.otherOccaionHint) return false
            if (dateErrorMessage != other.dateErrorMessage) return false
            if (dateDialogTitle != other.dateDialogTitle) return false
            if (occaionsRelationshipPlaceHolder != other.occaionsRelationshipPlaceHolder) return false
            if (noteText != other.noteText) return false
            if (ButtonText != other.ButtonText) return false

            return true
        }

        /**
         * Uses the same field order as `equals`. A new field has to be added to `equals`,
         * `hashCode` and `toString` together, or equal objects could hash differently.
         */
        override fun hashCode(): Int {
            var result = addMoreEvents?.hashCode() ?: 0
            result = 31 * result + (heading?.hashCode() ?: 0)
            result = 31 * result + (subText?.hashCode() ?: 0)
            result = 31 * result + (relationshipHeading?.hashCode() ?: 0)
            result = 31 * result + (relationshipHint?.hashCode() ?: 0)
            result = 31 * result + (selectOccasionHeading?.hashCode() ?: 0)
            result = 31 * result + (occasionDateHeading?.hashCode() ?: 0)
            result = 31 * result + (occasionDateHint?.hashCode() ?: 0)
            result = 31 * result + (otherOccaionHint?.hashCode() ?: 0)
            result = 31 * result + (dateErrorMessage?.hashCode() ?: 0)
            result = 31 * result + (dateDialogTitle?.hashCode() ?: 0)
            result = 31 * result + (occaionsRelationshipPlaceHolder?.hashCode() ?: 0)
            result = 31 * result + (noteText?.hashCode() ?: 0)
            result = 31 * result + (ButtonText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OccasionsLabelModel(addMoreEvents=$addMoreEvents, heading=$heading, subText=$subText, relationshipHeading=$relationshipHeading, relationshipHint=$relationshipHint, selectOccasionHeading=$selectOccasionHeading, occasionDateHeading=$occasionDateHeading, occasionDateHint=$occasionDateHint, otherOccaionHint=$otherOccaionHint, dateErrorMessage=$dateErrorMessage, dateDialogTitle=$dateDialogTitle, occaionsRelationshipPlaceHolder=$occaionsRelationshipPlaceHolder, noteText=$noteText, ButtonText=$ButtonText)"
        }
    }

    /**
     * One relationship choice with an id, a title and a code, any of which may be null.
     */
    class RelationShipInfo {
        @SerializedName("relation_id")
        private var relationId : Int ?=null

        @SerializedName("relation_title")
        private var relationTitle : String ?=null

        @SerializedName("relation_code")
        private var relationCode : String ?=null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelationShipInfo) return false

            if (relationId != other.relationId) return false
            if (relationTitle != other.relationTitle) return false
            if (relationCode != other.relationCode) return false

            return true
        }

        override fun hashCode(): Int {
            // A non-null `Int` hashes to its own value. For example, id 2 with null title and code
            // gives 2, then 62, then 1922.
            var result = relationId?.hashCode() ?: 0
            result = 31 * result + (relationTitle?.hashCode() ?: 0)
            result = 31 * result + (relationCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RelationShipInfo(relationId=$relationId, relationTitle=$relationTitle, relationCode=$relationCode)"
        }
    }

    /**
     * One occasion choice, with the same id, title and code shape as `RelationShipInfo` but read
     * from the occasion keys.
     */
    class OccasionsInfo {
        @SerializedName("occasion_id")
        private var occasionId : Int ?=null

        @SerializedName("occasion_title")
        private var occasionTitle : String ?=null

        @SerializedName("occasion_code")
        private var occasionCode : String ?=null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OccasionsInfo) return false

            if (occasionId != other.occasionId) return false
            if (occasionTitle != other.occasionTitle) return false
            if (occasionCode != other.occasionCode) return false

            return true
        }

        override fun hashCode(): Int {
            // Same fold as `RelationShipInfo`. For example, id 5 with null title and code gives 5,
            // then 155, then 4805.
            var result = occasionId?.hashCode() ?: 0
            result = 31 * result + (occasionTitle?.hashCode() ?: 0)
            result = 31 * result + (occasionCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OccasionsInfo(occasionId=$occasionId, occasionTitle=$occasionTitle, occasionCode=$occasionCode)"
        }
    }
}
