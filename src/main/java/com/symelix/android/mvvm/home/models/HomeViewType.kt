/*
 * Describes the closed set of item kinds the home screen code works with. Each data class wraps a
 * single payload, and most of those payloads may be null. The objects carry no data and stand for
 * placeholder or empty states.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.home.models.response.StaggeredMainModel

/**
 * Because the class is sealed, a when expression over it needs no else branch as long as it names
 * every subtype.
 */
sealed class HomeViewType {
    /**
     * Data classes compare by payload, so two items holding equal payloads are equal. The list
     * here may be null as well as empty.
     */
    data class HorizontalList(val item: ArrayList<HorizontalListItemModel>?) : HomeViewType()
    data class SearchWidget(val item: SearchWidgetModel?) : HomeViewType()
    data class HeroBanner(val heroBannerModel: HeroBannerModel?) : HomeViewType()
    data class AutoPlayHeroBanner(val autoPlayHeroBanner: AutoPlayVideoWidgetModel?) : HomeViewType()
    data class RewardWidget(val rewardsModel: RewardsModel?) : HomeViewType()
    data class PopWidget(val popModel: PopModel?) : HomeViewType()
    /**
     * Unlike most variants, this payload cannot be null.
     */
    data class Banner(val content: BannerModel) : HomeViewType()
    data class Category(val homeCategory: CategoryModel?) : HomeViewType()
    data class CollectionsCarousel(val collectionsCarouselModel: CollectionsCarouselModel?) : HomeViewType()
    data class ListingDualColGrid(val item: CategoriesGridModel?) : HomeViewType()
    /**
     * Holds plain strings rather than a model, and the list cannot be null.
     */
    data class ListingTripleColGrid(val item: List<String>) : HomeViewType()
    data class ShortcutCards(val content: CardItemModel?) : HomeViewType()
    data class symelixMomentsCard(val data: CustomScannerWidget?) : HomeViewType()
    data class StaggeredGrid(val staggeredMainModel: StaggeredMainModel?) : HomeViewType()
    data class Testimonials(val testimonialMainModel: TestimonialMainModel?) : HomeViewType()
    data class ConfidenceMarquee(val marqueeModel: ConfidenceMarqueeModelModel?) : HomeViewType()
    data class Occasion(val item: OccassionModel?) : HomeViewType()
    data class PincodeWidget(val content: PincodeWidgetModel) : HomeViewType()
    data class TahOrProductGridWidget(val item: ProductGridOrTahModel) : HomeViewType()
    /**
     * Each object is a single shared instance with no fields, so it can be checked with is or
     * compared by identity.
     */
    object EmptyRecommended : HomeViewType()
    object EmptyRecentlyViewed : HomeViewType()
    object EmptyBestseller : HomeViewType()
    object EmptyTahCart : HomeViewType()
    object EmptyOccasion : HomeViewType()
    object EmptyXclusive : HomeViewType()
    object EmptyPop : HomeViewType()
    object EmptyEmotions : HomeViewType()
    object Empty : HomeViewType()
}
