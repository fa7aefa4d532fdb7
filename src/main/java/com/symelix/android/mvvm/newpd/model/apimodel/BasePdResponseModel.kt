/*
 * Holds a product detail payload that Gson fills from JSON using the keys in the SerializedName
 * annotations, and lets the same object travel through an Android Parcel. writeToParcel flattens
 * the fields in declaration order. The CREATOR companion's createFromParcel rebuilds them by
 * reading that same sequence back, so the two methods share one layout that has no field tags.
 * Strings and string lists carry their own null marker. Nullable numbers, booleans, the map,
 * nested objects and object lists are each preceded by an int flag, 0 for null and 1 for present,
 * so any field added, removed or moved must change both methods together.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ProductDetailModel.EmiModelInPDPage
import com.symelix.android.mvvm.emi.model.EmiOption
import com.symelix.android.mvvm.product.store.model.PDStoreConfigWrapper
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsAppConfigModel
import com.symelix.android.mvvm.tahlive.model.TahGlobalConfig
import com.symelix.android.mvvm.tahlive.model.TahLivePopupInfo
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves its property null, and the
 * parcel code keeps that null distinct from an empty or false value. Nested types such as
 * RtsSection, Tag or TahStatus must be Parcelable themselves, because their own writeToParcel and
 * creators are called directly.
 */
data class BasePdResponseModel(
    @SerializedName("sku") val sku: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("intl_size") val intlSize: String?,
    @SerializedName("is_sizer_product") val isSizerProduct: Boolean?,
    @SerializedName("sizer_info_type") val sizerInfoType: String?,
    @SerializedName("mrp_tax_text") val mrpTaxText: String?,
    @SerializedName("vto_share_text") val vtoShareText: String?,
    @SerializedName("metal_color") val metalColor: List<String>?,
    @SerializedName("metal") val metal: String?,
    @SerializedName("currency_symbol") val currencySymbol: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("emi") val emi: EmiModelInPDPage?,
    @SerializedName("emi_options") val emiOptions: EmiOption?,
    @SerializedName("shipping_day") val shippingDay: String?,
    @SerializedName("edd") val edd: String?,
    @SerializedName("collection_name") val collectionName: String?,
    @SerializedName("ready_to_ship") val readyToShip: Int?,
    @SerializedName("weight") val weight: String?,
    @SerializedName("brand") val brand: List<String>?,
    @SerializedName("selected_custom_options") val selectedCustomOptions: HashMap<String, String>?,
    @SerializedName("gold_coin_purity") val goldCoinPurity: String?,
    @SerializedName("gold_coin_name") val goldCoinName: String?,
    @SerializedName("gold_coin_weight") val goldCoinWeight: String?,
    @SerializedName("out_of_stock") val outOfStock: Int?,
    @SerializedName("rts_section") val rtsSection: RtsSection?,
    @SerializedName("currency_language") val currencyLanguage: String?,
    @SerializedName("orig_sku") val origSku: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("final_price") val finalPrice: String?,
    @SerializedName("price_number") val priceNumber: Int?,
    @SerializedName("final_price_number") val finalPriceNumber: Int?,
    @SerializedName("has_strike_price") val hasStrikePrice: Boolean?,
    @SerializedName("can_buy_now") val canBuyNow: Boolean?,
    @SerializedName("store_available") val storeAvailable: Boolean?,
    @SerializedName("cod_available") val codAvailable: Boolean?,
    @SerializedName("tah_available") val tahAvailable: Boolean?,
    @SerializedName("category") val category: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("base_sku") val baseSku: String?,
    @SerializedName("purity") val purity: String?,
    @SerializedName("tags") val tags: List<Tag>?,
    @SerializedName("diamond_type") val diamondType: String?,
    @SerializedName("footer_image") val footerImage: FooterImage?,
    @SerializedName("material") val material: List<String>?,
    @SerializedName("name") val name: String?,
    @SerializedName("product_display_name") val productDisplayName: String?,
    @SerializedName("customize_available") val customizeAvailable: Boolean?,
    @SerializedName("matching_sets_available") val matchingSetsAvailable: Boolean?,
    @SerializedName("share_text") val shareText: String?,
    @SerializedName("share_text_new") val shareTextNew: String?,
    @SerializedName("pd_url") val pdUrl: String?,
    @SerializedName("detail_sections") val detailSections: List<DetailSection>?,
    @SerializedName("type") val type: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("product_sizer_image") val productSizerImage: String?,
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("images") val images: List<Image>?,
    @SerializedName("buy_now_note") val buyNowNote: List<String>?,
    @SerializedName("buy_now_options_mobile") val buyNowOptionsMobile: List<BuyNowOptionsMobile>?,
    @SerializedName("shipping_pincode") val shippingPincode: String?,
    @SerializedName("certificate") val certificate: List<Certificate>?,
    @SerializedName("image_note") val imageNote: String?,
    @SerializedName("is_engravable") val isEngravable: Boolean?,
    @SerializedName("vto_path") val vtoPath: String?,
    @SerializedName("fast_delivery_timer") val fastDeliveryTimer: String?,
    @SerializedName("tah_status") val tahStatus: TahStatus?,
    @SerializedName("stock_locations_mobile") val stockLocationsMobile: List<StockLocationsMobile>?,
    @SerializedName("dis_pop_up_info") val disPopUpInfo: DisPopUpInfo?,
    @SerializedName("reward") val reward: Reward?,
    @SerializedName("tah_live_available") val tahLiveAvailable: Boolean?,
    @SerializedName("country_wise_visibility") val countryWiseVisibility: List<String>?,
    @SerializedName("review_present") val reviewPresent: Boolean?,
    @SerializedName("store_pd_app_config") val storePdAppConfig: PDStoreConfigWrapper?,
    @SerializedName("ratings_reviews_static_content") val ratingsReviewsStaticContent: ReviewsAppConfigModel?,
    @SerializedName("tah_config") val tahConfig: TahGlobalConfig?,
    @SerializedName("tah_live_popup_info") val tahLivePopupInfo: TahLivePopupInfo?,
    @SerializedName("sizer_guide_gender") val sizerGuideGender: String?
) : Parcelable {
    // Named CREATOR so the companion is exposed as the static CREATOR field that the Android
    // framework looks up when it unparcels this class, for example from a Bundle or an Intent
    // extra.
    companion object CREATOR : Parcelable.Creator<BasePdResponseModel> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. A Parcel holds no field
         * names, so one read out of place shifts every later read and yields wrong values or an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel): BasePdResponseModel {
            // Kotlin evaluates named arguments in the order they are written at the call, which
            // keeps these reads in sequence. For each flag pair, the if-condition consumes the
            // flag and only the else branch consumes the value. Take isSizerProduct false: it was
            // written as 1 then 0, so flag 1 selects the else branch and the second int 0 becomes
            // false. A null was written as the single int 0, so nothing more is read for it.
            // Nested objects come back through each type's CREATOR or through parcelableCreator,
            // which looks that creator up.
            return BasePdResponseModel(
                sku = parcel.readString(),
                size = parcel.readString(),
                intlSize = parcel.readString(),
                isSizerProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                sizerInfoType = parcel.readString(),
                mrpTaxText = parcel.readString(),
                vtoShareText = parcel.readString(),
                metalColor = parcel.createStringArrayList(),
                metal = parcel.readString(),
                currencySymbol = parcel.readString(),
                currency = parcel.readString(),
                countryCode = parcel.readString(),
                emi = parcel.readParcelable(BasePdResponseModel::class.java.classLoader),
                emiOptions = if (parcel.readInt() == 0) null else parcelableCreator<EmiOption>().createFromParcel(parcel),
                shippingDay = parcel.readString(),
                edd = parcel.readString(),
                collectionName = parcel.readString(),
                readyToShip = if (parcel.readInt() == 0) null else parcel.readInt(),
                weight = parcel.readString(),
                brand = parcel.createStringArrayList(),
                selectedCustomOptions = if (parcel.readInt() == 0) {
                    // A 0 flag marks a map that was null when written. An empty map is different:
                    // it arrives as flag 1 followed by a count of 0.
                    null
                } else {
                    // The count is the map size taken at write time, so exactly that many
                    // key-value pairs follow in the parcel.
                    val count = parcel.readInt()
                    // The count only sets the initial capacity, and the map still grows if needed.
                    // Because it comes from a collection size, the count is not negative for a
                    // parcel written by this class.
                    HashMap<String, String>(count).apply {
                        // Keys and values are stored as read, nulls included
                        @Suppress("UNCHECKED_CAST")
                        val entries = this as HashMap<String?, String?>
                        // Each pair is read key first, then value, matching the write loop. For
                        // example, a map holding "a" to "1" arrives as 1, 1, "a", "1".
                        repeat(count) {
                            // put replaces an earlier entry with an equal key. That cannot arise
                            // from a map written by writeToParcel, because its keys were already
                            // unique.
                            entries.put(parcel.readString(), parcel.readString())
                        }
                    }
                },
                goldCoinPurity = parcel.readString(),
                goldCoinName = parcel.readString(),
                goldCoinWeight = parcel.readString(),
                outOfStock = if (parcel.readInt() == 0) null else parcel.readInt(),
                rtsSection = if (parcel.readInt() == 0) null else RtsSection.CREATOR.createFromParcel(parcel),
                currencyLanguage = parcel.readString(),
                origSku = parcel.readString(),
                price = parcel.readString(),
                finalPrice = parcel.readString(),
                priceNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                finalPriceNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasStrikePrice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                canBuyNow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                storeAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                codAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tahAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                category = parcel.readString(),
                description = parcel.readString(),
                baseSku = parcel.readString(),
                purity = parcel.readString(),
                tags = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Tag>(count).apply { repeat(count) { add(Tag.CREATOR.createFromParcel(parcel)) } } },
                diamondType = parcel.readString(),
                footerImage = if (parcel.readInt() == 0) null else parcelableCreator<FooterImage>().createFromParcel(parcel),
                material = parcel.createStringArrayList(),
                name = parcel.readString(),
                productDisplayName = parcel.readString(),
                customizeAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                matchingSetsAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                shareText = parcel.readString(),
                shareTextNew = parcel.readString(),
                pdUrl = parcel.readString(),
                detailSections = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<DetailSection>(count).apply { repeat(count) { add(parcelableCreator<DetailSection>().createFromParcel(parcel)) } } },
                type = parcel.readString(),
                height = parcel.readString(),
                productSizerImage = parcel.readString(),
                offerText = parcel.readString(),
                images = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Image>(count).apply { repeat(count) { add(parcelableCreator<Image>().createFromParcel(parcel)) } } },
                buyNowNote = parcel.createStringArrayList(),
                buyNowOptionsMobile = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<BuyNowOptionsMobile>(count).apply { repeat(count) { add(parcelableCreator<BuyNowOptionsMobile>().createFromParcel(parcel)) } } },
                shippingPincode = parcel.readString(),
                certificate = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Certificate>(count).apply { repeat(count) { add(parcelableCreator<Certificate>().createFromParcel(parcel)) } } },
                imageNote = parcel.readString(),
                isEngravable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                vtoPath = parcel.readString(),
                fastDeliveryTimer = parcel.readString(),
                tahStatus = if (parcel.readInt() == 0) null else TahStatus.CREATOR.createFromParcel(parcel),
                stockLocationsMobile = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<StockLocationsMobile>(count).apply { repeat(count) { add(StockLocationsMobile.CREATOR.createFromParcel(parcel)) } } },
                disPopUpInfo = if (parcel.readInt() == 0) null else parcelableCreator<DisPopUpInfo>().createFromParcel(parcel),
                reward = if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel),
                tahLiveAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                countryWiseVisibility = parcel.createStringArrayList(),
                reviewPresent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                storePdAppConfig = if (parcel.readInt() == 0) null else PDStoreConfigWrapper.CREATOR.createFromParcel(parcel),
                ratingsReviewsStaticContent = if (parcel.readInt() == 0) null else ReviewsAppConfigModel.CREATOR.createFromParcel(parcel),
                tahConfig = if (parcel.readInt() == 0) null else TahGlobalConfig.CREATOR.createFromParcel(parcel),
                tahLivePopupInfo = if (parcel.readInt() == 0) null else TahLivePopupInfo.CREATOR.createFromParcel(parcel),
                sizerGuideGender = parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator so the framework can allocate typed arrays of this class
         * while unparcelling. The slots start null and are filled afterwards.
         */
        override fun newArray(size: Int): Array<BasePdResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    // A zero bitmask reports no special contents, such as file descriptors, in what this class
    // writes.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each field in declaration order, and the flags value is passed unchanged to every
    // nested writeToParcel and to writeParcelable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(size)
        parcel.writeString(intlSize)
        // A nullable Boolean costs one or two ints: null is 0 alone, true is 1, 1 and false is 1,
        // 0. The presence flag is needed because the value int alone could not tell false from
        // null.
        if (isSizerProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSizerProduct) 1 else 0)
        }
        parcel.writeString(sizerInfoType)
        parcel.writeString(mrpTaxText)
        parcel.writeString(vtoShareText)
        // writeStringList stores its own null marker, so metalColor needs no flag.
        // createStringArrayList reads it back as an ArrayList, whatever list type was written.
        parcel.writeStringList(metalColor)
        parcel.writeString(metal)
        parcel.writeString(currencySymbol)
        parcel.writeString(currency)
        parcel.writeString(countryCode)
        // writeParcelable records the object's class name before its contents and handles null
        // itself. That is why emi has no flag and is read with readParcelable and a class loader,
        // unlike emiOptions below.
        parcel.writeParcelable(emi, flags)
        // emiOptions writes only its contents after the flag, so the reader must already know the
        // concrete type and builds it with EmiOption's creator.
        if (emiOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emiOptions.writeToParcel(parcel, flags)
        }
        parcel.writeString(shippingDay)
        parcel.writeString(edd)
        parcel.writeString(collectionName)
        // A nullable Int follows the same flag pattern: readyToShip 5 becomes 1, 5, and null
        // becomes a single 0.
        if (readyToShip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readyToShip)
        }
        parcel.writeString(weight)
        parcel.writeStringList(brand)
        // The map is laid out as flag, size, then key and value for each entry in iteration order.
        if (selectedCustomOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the entries, because the reader uses it as its loop count
            // and has no other end marker.
            parcel.writeInt(selectedCustomOptions.size)
            selectedCustomOptions.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(goldCoinPurity)
        parcel.writeString(goldCoinName)
        parcel.writeString(goldCoinWeight)
        // outOfStock is an Int, not a Boolean, so its value is written as it is after the flag
        // instead of being folded to 1 or 0.
        if (outOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outOfStock)
        }
        // rtsSection writes through its own writeToParcel and is read back with
        // RtsSection.CREATOR, so the layout of its inner fields is kept by that class alone.
        if (rtsSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rtsSection.writeToParcel(parcel, flags)
        }
        parcel.writeString(currencyLanguage)
        parcel.writeString(origSku)
        parcel.writeString(price)
        parcel.writeString(finalPrice)
        // priceNumber and finalPriceNumber are flagged separately, so one can be null while the
        // other is set. Both are independent of the string price fields written just before.
        if (priceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceNumber)
        }
        if (finalPriceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finalPriceNumber)
        }
        // The Boolean pattern repeats for the five fields that follow. Each consumes its own flag
        // and value, so any reordering here must be mirrored in createFromParcel.
        if (hasStrikePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasStrikePrice) 1 else 0)
        }
        if (canBuyNow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canBuyNow) 1 else 0)
        }
        if (storeAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (storeAvailable) 1 else 0)
        }
        if (codAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (codAvailable) 1 else 0)
        }
        if (tahAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahAvailable) 1 else 0)
        }
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(baseSku)
        parcel.writeString(purity)
        // An object list is written as flag, element count, then each element's contents. A null
        // list is 0, an empty list is 1, 0, and a list of two tags is 1, 2 followed by both tags
        // in list order.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            // Elements are written without a class name, so the reader rebuilds every element with
            // Tag's creator.
            tags.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(diamondType)
        // footerImage is a single flagged object, read back with parcelableCreator for
        // FooterImage.
        if (footerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerImage.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(material)
        parcel.writeString(name)
        parcel.writeString(productDisplayName)
        if (customizeAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (customizeAvailable) 1 else 0)
        }
        if (matchingSetsAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (matchingSetsAvailable) 1 else 0)
        }
        parcel.writeString(shareText)
        parcel.writeString(shareTextNew)
        parcel.writeString(pdUrl)
        // detailSections, images, buyNowOptionsMobile and certificate below all use the same flag,
        // count and elements layout as tags.
        if (detailSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detailSections.size)
            detailSections.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(type)
        parcel.writeString(height)
        parcel.writeString(productSizerImage)
        parcel.writeString(offerText)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        // buyNowNote is a plain string list, so it goes through writeStringList with no separate
        // flag.
        parcel.writeStringList(buyNowNote)
        if (buyNowOptionsMobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buyNowOptionsMobile.size)
            buyNowOptionsMobile.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(shippingPincode)
        if (certificate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificate.size)
            certificate.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(imageNote)
        if (isEngravable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEngravable) 1 else 0)
        }
        parcel.writeString(vtoPath)
        parcel.writeString(fastDeliveryTimer)
        // tahStatus is a flagged object whose contents are written and read by TahStatus itself.
        if (tahStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tahStatus.writeToParcel(parcel, flags)
        }
        // stockLocationsMobile uses the list layout, and its elements are read back with
        // StockLocationsMobile.CREATOR.
        if (stockLocationsMobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockLocationsMobile.size)
            stockLocationsMobile.forEach { it.writeToParcel(parcel, flags) }
        }
        if (disPopUpInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            disPopUpInfo.writeToParcel(parcel, flags)
        }
        // reward is a flagged object, rebuilt with Reward.CREATOR.
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        if (tahLiveAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahLiveAvailable) 1 else 0)
        }
        // countryWiseVisibility, like the other string lists, relies on writeStringList's own null
        // marker.
        parcel.writeStringList(countryWiseVisibility)
        if (reviewPresent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (reviewPresent) 1 else 0)
        }
        // Each of the four configuration objects that follow carries its own flag and writes its
        // own contents. On the read side, each is built by that type's CREATOR.
        if (storePdAppConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storePdAppConfig.writeToParcel(parcel, flags)
        }
        if (ratingsReviewsStaticContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratingsReviewsStaticContent.writeToParcel(parcel, flags)
        }
        if (tahConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tahConfig.writeToParcel(parcel, flags)
        }
        if (tahLivePopupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tahLivePopupInfo.writeToParcel(parcel, flags)
        }
        // sizerGuideGender is the last value written and the last one read. A field appended after
        // it must also be read at the end of createFromParcel.
        parcel.writeString(sizerGuideGender)
    }
}
