/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for the androidx data binding library. getDataBinder looks the resource id up in layoutIdMap to
 * get an internal index from 1 to 399, picks one of eight private factory methods by (index - 1) /
 * 50, and that method compares the root view's tag with the expected "layout/<name>_0" string
 * before it constructs the binding. getLayoutId goes the other way, from such a tag string to the
 * resource id, through LayoutIdLookup.keyToId, and convertBrIdToString reads field names from the
 * BR class by reflection. Both tables are filled once in static initializers and only read
 * afterwards. Every index, case label and key must stay in step across layoutIdMap, the factory
 * methods and keyToId.
 */
package com.symelix.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.FilterParentBinding;
import com.symelix.android.databinding.PopItemBinding;
import com.symelix.android.databinding.CollectionItemBinding;
import com.symelix.android.databinding.CollectionLandingItemBinding;
import com.symelix.android.databinding.HomePopupBinding;
import com.symelix.android.databinding.PopDialogBinding;
import com.symelix.android.databinding.GridItemBinding2;
import com.symelix.android.databinding.CartPopupItemBinding;
import com.symelix.android.databinding.PopDialogBinding2;
import com.symelix.android.databinding.HomeMarqueeBinding;
import com.symelix.android.databinding.BankSelectionBinding;
import com.symelix.android.databinding.HomeSectionBinding4;
import com.symelix.android.databinding.TooltipBinding;
import com.symelix.android.databinding.LanguageItemBinding;
import com.symelix.android.databinding.PopInputBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding2;
import com.symelix.android.databinding.AlertDialogBinding;
import com.symelix.android.databinding.SizeGuideBinding;
import com.symelix.android.databinding.InstallmentPopBinding;
import com.symelix.android.databinding.OtpVerifyBinding;
import com.symelix.android.databinding.OccasionItemBinding3;
import com.symelix.android.databinding.CategoryItemBinding2;
import com.symelix.android.databinding.AddOccasionBinding;
import com.symelix.android.databinding.FaqQuestionBinding;
import com.symelix.android.databinding.OtpVerifyBinding2;
import com.symelix.android.databinding.ManageRefundBinding5;
import com.symelix.android.databinding.PieChartLayoutBinding;
import com.symelix.android.databinding.PlanPopBinding;
import com.symelix.android.databinding.OtpVerifyBinding3;
import com.symelix.android.databinding.PopFormBinding4;
import com.symelix.android.databinding.PopAmountBinding;
import com.symelix.android.databinding.MobileNumberBinding;
import com.symelix.android.databinding.BankDetailsBinding;
import com.symelix.android.databinding.PopTextBinding;
import com.symelix.android.databinding.SuggestionAmountBinding;
import com.symelix.android.databinding.DiamondDetailBinding2;
import com.symelix.android.databinding.StoreButtonBinding;
import com.symelix.android.databinding.PopRecyclerBinding;
import com.symelix.android.databinding.TncListBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding6;
import com.symelix.android.databinding.ScannerBannerBinding;
import com.symelix.android.databinding.PopListBinding6;
import com.symelix.android.databinding.PopItemBinding4;
import com.symelix.android.databinding.ConstraintRootBinding;
import com.symelix.android.databinding.TextInputBinding3;
import com.symelix.android.databinding.FaqPopBinding;
import com.symelix.android.databinding.WebViewBinding3;
import com.symelix.android.databinding.SingleLayoutBinding;
import com.symelix.android.databinding.GiftingItemBinding;
import com.symelix.android.databinding.PopupActionBinding2;
import com.symelix.android.databinding.FaqBannerBinding;
import com.symelix.android.databinding.ComposeContainerBinding;
import com.symelix.android.databinding.SideMenuBinding;
import com.symelix.android.databinding.PaymentFailureBinding;
import com.symelix.android.databinding.AddressFormBinding2;
import com.symelix.android.databinding.LoginLandingBinding;
import com.symelix.android.databinding.FragmentLoginLytBinding;
import com.symelix.android.databinding.ProductStoreBindingImpl;
import com.symelix.android.databinding.ReviewsRatingsBinding3;
import com.symelix.android.databinding.LoginInAppBinding;
import com.symelix.android.databinding.ManageRefundBinding2;
import com.symelix.android.databinding.PersonalDetailsFormBinding;
import com.symelix.android.databinding.EmiRecyclerBinding;
import com.symelix.android.databinding.LoginFormBinding2;
import com.symelix.android.databinding.MergeAccountBinding;
import com.symelix.android.databinding.PopDialogBinding3;
import com.symelix.android.databinding.CartGiftWrapBinding;
import com.symelix.android.databinding.VideoPlayerBinding;
import com.symelix.android.databinding.LoginFragmentBinding;
import com.symelix.android.databinding.PlanShimmerBinding;
import com.symelix.android.databinding.LoginEmailSentBinding;
import com.symelix.android.databinding.GiftingRecyclerBinding;
import com.symelix.android.databinding.ComposeHostBinding2;
import com.symelix.android.databinding.PopFormBindingImpl;
import com.symelix.android.databinding.CollectionLandingPageBinding;
import com.symelix.android.databinding.GiftWrapOptionsBinding;
import com.symelix.android.databinding.AppBarViewPagerBinding;
import com.symelix.android.databinding.PopBinding3;
import com.symelix.android.databinding.WebViewBinding;
import com.symelix.android.databinding.GiftingAddressBindingImpl;
import com.symelix.android.databinding.OnboardingBindingImpl;
import com.symelix.android.databinding.PopBindingImpl;
import com.symelix.android.databinding.PincodeTabBinding;
import com.symelix.android.databinding.GiftingVideoUploadBinding;
import com.symelix.android.databinding.ProductDetailsBinding2;
import com.symelix.android.databinding.PopRefundBinding;
import com.symelix.android.databinding.EmiOptionBinding3;
import com.symelix.android.databinding.HomeShimmerListBinding;
import com.symelix.android.databinding.OnboardingInputBinding;
import com.symelix.android.databinding.PopDetailsBinding;
import com.symelix.android.databinding.EmiProductBinding3;
import com.symelix.android.databinding.ComposeContainerBinding3;
import com.symelix.android.databinding.PartialPaymentBinding3;
import com.symelix.android.databinding.TncBinding;
import com.symelix.android.databinding.OtpLoginFragmentBinding;
import com.symelix.android.databinding.VideoPlayerBinding4;
import com.symelix.android.databinding.PartnershipListBinding2;
import com.symelix.android.databinding.PasswordLoginBindingImpl;
import com.symelix.android.databinding.ExchangeBuybackPopupBindingImpl;
import com.symelix.android.databinding.ComposeContainerBindingImpl;
import com.symelix.android.databinding.AddressTypeBinding;
import com.symelix.android.databinding.BarcodeScannerBinding2;
import com.symelix.android.databinding.BookingConfirmationBinding;
import com.symelix.android.databinding.CategoriesGridItemBinding;
import com.symelix.android.databinding.ComposeContainerBinding2;
import com.symelix.android.databinding.ComposeLayoutBinding;
import com.symelix.android.databinding.ComposeLayoutBinding2;
import com.symelix.android.databinding.ComposeViewBindingImpl;
import com.symelix.android.databinding.CountLabelBindingImpl;
import com.symelix.android.databinding.CouponItemBinding;
import com.symelix.android.databinding.ExchangeItemBinding;
import com.symelix.android.databinding.FaqBindingImpl;
import com.symelix.android.databinding.FaqItemBinding2;
import com.symelix.android.databinding.FilterBinding2;
import com.symelix.android.databinding.FilterParentBinding3;
import com.symelix.android.databinding.FirstLevelBinding;
import com.symelix.android.databinding.FirstLevelFilterItemBinding;
import com.symelix.android.databinding.GemstoneItemBinding2;
import com.symelix.android.databinding.GiftVideoBinding;
import com.symelix.android.databinding.HorizontalListBinding;
import com.symelix.android.databinding.InAppLoginBinding2;
import com.symelix.android.databinding.InAppLoginBinding6;
import com.symelix.android.databinding.InternationalisationBinding2;
import com.symelix.android.databinding.LoginFormBinding4;
import com.symelix.android.databinding.LoginInAppBinding3;
import com.symelix.android.databinding.MoreItemBinding2;
import com.symelix.android.databinding.MorePageBindingImpl;
import com.symelix.android.databinding.MoreProductsBinding;
import com.symelix.android.databinding.OrderDetailBinding2;
import com.symelix.android.databinding.OrderExchangeBinding2;
import com.symelix.android.databinding.PopupThankYouBinding;
import com.symelix.android.databinding.ProductZoomBinding;
import com.symelix.android.databinding.RepairImageBinding2;
import com.symelix.android.databinding.ReviewsRatingsBindingImpl;
import com.symelix.android.databinding.ShayaListingBinding4;
import com.symelix.android.databinding.SidemenuWebViewBinding;
import com.symelix.android.databinding.SizeGuideListBinding;
import com.symelix.android.databinding.StoreListBinding;
import com.symelix.android.databinding.StorePickupIconBinding;
import com.symelix.android.databinding.StorePickupListBinding;
import com.symelix.android.databinding.TahBookingBinding2;
import com.symelix.android.databinding.TahBookingDetailsBinding;
import com.symelix.android.databinding.TahBookingFragmentBinding;
import com.symelix.android.databinding.TahCartBinding2;
import com.symelix.android.databinding.TahLandingBinding4;
import com.symelix.android.databinding.TahLiveBinding;
import com.symelix.android.databinding.TahLiveBinding3;
import com.symelix.android.databinding.VideoIndicatorBinding;
import com.symelix.android.databinding.VideoListingBinding;
import com.symelix.android.databinding.WishlistBindingImpl;
import com.symelix.android.databinding.ReviewsRatingsBinding;
import com.symelix.android.databinding.EmiBinding;
import com.symelix.android.databinding.GiftWrapBinding2;
import com.symelix.android.databinding.OrderItemBinding2;
import com.symelix.android.databinding.SecondLevelFilterBinding2;
import com.symelix.android.databinding.EmiOptionBinding;
import com.symelix.android.databinding.GiftWrapOptionBinding;
import com.symelix.android.databinding.TestimonialStarsBinding;
import com.symelix.android.databinding.SecondLevelFilterItemBinding;
import com.symelix.android.databinding.EmiAdapterListBinding;
import com.symelix.android.databinding.HeroBannerBinding2;
import com.symelix.android.databinding.TryOnOrderBinding;
import com.symelix.android.databinding.ThirdLevelBinding;
import com.symelix.android.databinding.EmiOptionsBinding2;
import com.symelix.android.databinding.BannerBinding2;
import com.symelix.android.databinding.ProgressBinding2;
import com.symelix.android.databinding.RecyclerListBinding;
import com.symelix.android.databinding.EmiAmountBinding2;
import com.symelix.android.databinding.CollectionsCarouselBinding2;
import com.symelix.android.databinding.SideMenuItemBinding;
import com.symelix.android.databinding.StoreParkingInfoBinding;
import com.symelix.android.databinding.EmiItemBinding;
import com.symelix.android.databinding.CollectionCarouselItemBinding;
import com.symelix.android.databinding.MyAccountItemBinding2;
import com.symelix.android.databinding.ProductStoreSizeBinding;
import com.symelix.android.databinding.EmiTableBinding;
import com.symelix.android.databinding.OccasionItemBinding4;
import com.symelix.android.databinding.ProductCountBinding;
import com.symelix.android.databinding.AutoPlayVideoBannerBinding;
import com.symelix.android.databinding.EmiPlanBinding;
import com.symelix.android.databinding.PopBinding7;
import com.symelix.android.databinding.OccasionItemBinding5;
import com.symelix.android.databinding.EmiAmountBinding4;
import com.symelix.android.databinding.RewardsCardBinding;
import com.symelix.android.databinding.ReviewItemBinding;
import com.symelix.android.databinding.CouponItemBinding2;
import com.symelix.android.databinding.SimpleViewBinding;
import com.symelix.android.databinding.StaggeredGridItemBinding;
import com.symelix.android.databinding.TagItemBinding;
import com.symelix.android.databinding.FilterItemBinding4;
import com.symelix.android.databinding.EmiListBinding5;
import com.symelix.android.databinding.ContactItemBinding2;
import com.symelix.android.databinding.ShayaListingItemBinding4;
import com.symelix.android.databinding.ReviewTagItemBinding;
import com.symelix.android.databinding.ReviewItemBinding2;
import com.symelix.android.databinding.DiamondDetailBottomSheetBinding;
import com.symelix.android.databinding.GemstoneDetailBottomSheetBinding;
import com.symelix.android.databinding.ProductListBinding;
import com.symelix.android.databinding.HomeAdapterBinding;
import com.symelix.android.databinding.HomeViewPagerBinding2;
import com.symelix.android.databinding.PdpVideoBinding2;
import com.symelix.android.databinding.ShayaThumbBinding;
import com.symelix.android.databinding.CardItemBinding;
import com.symelix.android.databinding.EmiAmountBinding;
import com.symelix.android.databinding.PincodeWidgetBinding2;
import com.symelix.android.databinding.LandingItemBinding;
import com.symelix.android.databinding.StorePickupFaqBinding;
import com.symelix.android.databinding.WishlistCardBindingImpl;
import com.symelix.android.databinding.PriceBreakupBinding2;
import com.symelix.android.databinding.EmptyLinearBinding;
import com.symelix.android.databinding.StorePickupInfoBinding;
import com.symelix.android.databinding.CtaBannerBinding;
import com.symelix.android.databinding.SimilarItemBinding;
import com.symelix.android.databinding.ShayaListingBinding2;
import com.symelix.android.databinding.StorePickupListBinding2;
import com.symelix.android.databinding.StoreDetailsBinding;
import com.symelix.android.databinding.ReviewsRatingsBinding6;
import com.symelix.android.databinding.ShayaLandingBinding3;
import com.symelix.android.databinding.BookingImageBinding2;
import com.symelix.android.databinding.FilterItemBinding3;
import com.symelix.android.databinding.CardTextBinding2;
import com.symelix.android.databinding.ShayaQuantityBinding;
import com.symelix.android.databinding.BookingFormBinding;
import com.symelix.android.databinding.BarcodeScanHistoryBinding;
import com.symelix.android.databinding.ShayaLandingBinding5;
import com.symelix.android.databinding.DayDateBinding;
import com.symelix.android.databinding.GiftWrapOccasionBinding;
import com.symelix.android.databinding.SearchWidgetBinding2;
import com.symelix.android.databinding.ShayaCardThumbBinding;
import com.symelix.android.databinding.TimeSlotBinding;
import com.symelix.android.databinding.TitleDescriptionBinding;
import com.symelix.android.databinding.ShayaButtonBinding2;
import com.symelix.android.databinding.WishlistItemBinding2;
import com.symelix.android.databinding.ProductDetailsBindingImpl;
import com.symelix.android.databinding.PartialPaymentItemBinding;
import com.symelix.android.databinding.ShayaLandingPagerBinding2;
import com.symelix.android.databinding.ShayaListingItemBinding2;
import com.symelix.android.databinding.TahBookingItemBinding;
import com.symelix.android.databinding.PaymentOptionBinding;
import com.symelix.android.databinding.ShayaItemBinding;
import com.symelix.android.databinding.ShayaListingItemBinding3;
import com.symelix.android.databinding.SlotListBinding;
import com.symelix.android.databinding.CartPaymentBinding2;
import com.symelix.android.databinding.ShayaLandingBinding6;
import com.symelix.android.databinding.ShayaLandingItemBinding;
import com.symelix.android.databinding.FaqItemBinding4;
import com.symelix.android.databinding.CustomizeTypeBottomSheetBinding;
import com.symelix.android.databinding.ShayaCategoryItemBinding;
import com.symelix.android.databinding.ShayaItemBinding2;
import com.symelix.android.databinding.ProductCardBinding3;
import com.symelix.android.databinding.AccountItemBinding;
import com.symelix.android.databinding.AppointmentBinding;
import com.symelix.android.databinding.ArrowItemBinding;
import com.symelix.android.databinding.BannerBinding3;
import com.symelix.android.databinding.BookingInfoBinding;
import com.symelix.android.databinding.ClosableHeaderBinding;
import com.symelix.android.databinding.ConfidenceCallOutBinding;
import com.symelix.android.databinding.ContactUsBinding;
import com.symelix.android.databinding.ContactUsBinding2;
import com.symelix.android.databinding.CountryCodeBinding;
import com.symelix.android.databinding.CountryCodeBinding2;
import com.symelix.android.databinding.CountryCodeSearchBinding;
import com.symelix.android.databinding.CountryCodeSearchBindingImpl;
import com.symelix.android.databinding.CountryCodeSelectorBinding;
import com.symelix.android.databinding.DeliveryPincodeBinding;
import com.symelix.android.databinding.EncircleBindingImpl;
import com.symelix.android.databinding.EngraveSectionBinding;
import com.symelix.android.databinding.ItemQuantityBinding;
import com.symelix.android.databinding.LandingBinding;
import com.symelix.android.databinding.LandingBannerBinding;
import com.symelix.android.databinding.LandingCardBinding2;
import com.symelix.android.databinding.LandingItemBinding2;
import com.symelix.android.databinding.LoginOtpBinding;
import com.symelix.android.databinding.MorePageBinding7;
import com.symelix.android.databinding.MyAccountBinding2;
import com.symelix.android.databinding.NotifyMeBinding;
import com.symelix.android.databinding.PdCustomizeBinding;
import com.symelix.android.databinding.PriceBreakupBottomsheetBinding2;
import com.symelix.android.databinding.ProductDescriptionBinding;
import com.symelix.android.databinding.ProductDetailsBinding4;
import com.symelix.android.databinding.ProductDetailsBinding5;
import com.symelix.android.databinding.ProductSizeBinding;
import com.symelix.android.databinding.GoldDiamondDetailsBinding;
import com.symelix.android.databinding.ReviewPhotoBinding;
import com.symelix.android.databinding.ReviewsLayoutBinding;
import com.symelix.android.databinding.ScrollingBannerBinding;
import com.symelix.android.databinding.SimilarItemsBinding2;
import com.symelix.android.databinding.SimilarItemsBinding3;
import com.symelix.android.databinding.SizeAndMetalBinding;
import com.symelix.android.databinding.StoreLocatorBinding;
import com.symelix.android.databinding.StoreSelectionBindingImpl;
import com.symelix.android.databinding.TagsBinding;
import com.symelix.android.databinding.TahLandingBinding6;
import com.symelix.android.databinding.TahStepBindingImpl;
import com.symelix.android.databinding.TanishqBannerBinding;
import com.symelix.android.databinding.ThankYouEncircleBinding;
import com.symelix.android.databinding.TopTitleSectionBinding2;
import com.symelix.android.databinding.VisitStorePageBinding;
import com.symelix.android.databinding.XclusiveBinding;
import com.symelix.android.databinding.BankDetailsItemBinding;
import com.symelix.android.databinding.FilterBinding;
import com.symelix.android.databinding.SimilarItemsBinding;
import com.symelix.android.databinding.NotificationUserBinding;
import com.symelix.android.databinding.OccasionEditBinding;
import com.symelix.android.databinding.FilterTileBinding;
import com.symelix.android.databinding.ExchangeRequestPageBinding;
import com.symelix.android.databinding.OccasionItemBinding2;
import com.symelix.android.databinding.WriteReviewBinding;
import com.symelix.android.databinding.FilterSecondLevelBinding2;
import com.symelix.android.databinding.ConfidenceMarqueeBinding2;
import com.symelix.android.databinding.OrderDetailBinding;
import com.symelix.android.databinding.ReviewRatingBinding2;
import com.symelix.android.databinding.SidemenuBinding2;
import com.symelix.android.databinding.SizeGuideItemBinding;
import com.symelix.android.databinding.SizeGuideFormBinding2;
import com.symelix.android.databinding.GenderDropdownBinding;
import com.symelix.android.databinding.IconTitleItemBinding;
import com.symelix.android.databinding.CustomizeBottomSheetBinding;
import com.symelix.android.databinding.ContinueShoppingBinding;
import com.symelix.android.databinding.SizeGuideItemBinding2;
import com.symelix.android.databinding.RadioOptionBinding;
import com.symelix.android.databinding.ProductDetailBottomSheetBinding;
import com.symelix.android.databinding.SizeGuideCardBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding3;
import com.symelix.android.databinding.EmailLoginBinding;
import com.symelix.android.databinding.MailCheckBinding;
import com.symelix.android.databinding.PincodeBottomSheetBinding2;
import com.symelix.android.databinding.SizeGuideSectionBinding4;
import com.symelix.android.databinding.SizeGuidePagerBinding;
import com.symelix.android.databinding.LoginEmailBinding;
import com.symelix.android.databinding.SizeGuideItemBinding3;
import com.symelix.android.databinding.PriceBreakupItemBinding;
import com.symelix.android.databinding.ShayaListingBinding7;
import com.symelix.android.databinding.EmailOtpBindingImpl;
import com.symelix.android.databinding.SizeGuideBindingImpl;
import com.symelix.android.databinding.PrivacyPolicyBindingImpl;
import com.symelix.android.databinding.ShayaListingBindingImpl;
import com.symelix.android.databinding.OtpLoginBinding;
import com.symelix.android.databinding.ToolbarBinding2;
import com.symelix.android.databinding.PrivacyPolicyBinding3;
import com.symelix.android.databinding.FilterParentBinding5;
import com.symelix.android.databinding.MyAccountBinding3;
import com.symelix.android.databinding.PrivacyPolicyBinding5;
import com.symelix.android.databinding.LongBannerBinding2;
import com.symelix.android.databinding.MyAccountItemDetailsBinding;
import com.symelix.android.databinding.ProductCardBinding2;
import com.symelix.android.databinding.ShortBannerFirstLevelBinding;
import com.symelix.android.databinding.ProductItemBindingImpl;
import com.symelix.android.databinding.NotificationItemBindingImpl;
import com.symelix.android.databinding.ImageZoomBindingImpl;
import com.symelix.android.databinding.BookingOtpBinding;
import com.symelix.android.databinding.CartItemBinding;
import com.symelix.android.databinding.CartSubtitleBinding;
import com.symelix.android.databinding.CollectionLandingBindingImpl;
import com.symelix.android.databinding.CollectionLandingItemBinding2;
import com.symelix.android.databinding.CollectionLandingItemBinding3;
import com.symelix.android.databinding.CollectionLandingTopBannerBindingImpl;
import com.symelix.android.databinding.CollectionListingBinding;
import com.symelix.android.databinding.ContactItemBinding;
import com.symelix.android.databinding.ContainerBinding;
import com.symelix.android.databinding.CustomiseItemBinding;
import com.symelix.android.databinding.CustomizeBinding2;
import com.symelix.android.databinding.FbEmailLoginBinding;
import com.symelix.android.databinding.FragmentEngraveUiBinding;
import com.symelix.android.databinding.HomeTahInstructionsBinding;
import com.symelix.android.databinding.ImageVideoBinding;
import com.symelix.android.databinding.LandingBinding2;
import com.symelix.android.databinding.MorePageBinding2;
import com.symelix.android.databinding.MorePageBinding4;
import com.symelix.android.databinding.MorePageHeaderBinding;
import com.symelix.android.databinding.MorePageItemBinding;
import com.symelix.android.databinding.MorePageItemBinding2;
import com.symelix.android.databinding.OtpEntryBinding;
import com.symelix.android.databinding.ProductCustomizeBinding2;
import com.symelix.android.databinding.ProductDetailsBinding;
import com.symelix.android.databinding.ProductRowBinding;
import com.symelix.android.databinding.SizeGuideOtpBinding;
import com.symelix.android.databinding.StorePickupBinding7;
import com.symelix.android.databinding.TahCartBinding3;
import com.symelix.android.databinding.TahCartBinding4;
import com.symelix.android.databinding.TahCartItemBinding;
import com.symelix.android.databinding.TahCartItemBinding2;
import com.symelix.android.databinding.TahCartItemBinding3;
import com.symelix.android.databinding.TahCartItemBinding4;
import com.symelix.android.databinding.TahCartItemBinding5;
import com.symelix.android.databinding.TextItemBinding;
import com.symelix.android.databinding.ThankYouBinding3;
import com.symelix.android.databinding.ThankYouMainBinding2;
import com.symelix.android.databinding.ThankYouMainBinding6;
import com.symelix.android.databinding.ThankYouMainBindingImpl;
import com.symelix.android.databinding.ThankYouRatingBinding;
import com.symelix.android.databinding.ThankYouRatingBinding2;
import com.symelix.android.databinding.ToolbarBinding;
import com.symelix.android.databinding.UpiDeleteBinding;
import com.symelix.android.databinding.VideoItemBinding2;
import com.symelix.android.databinding.VideoListBinding;
import com.symelix.android.databinding.VideoTrimmerBinding;
import com.symelix.android.databinding.VisitStoreListBinding;
import com.symelix.android.databinding.VisitStorePageBinding2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup tables live in static fields, so every instance answers in the same way and holds no
 * state of its own. The four public methods are the DataBinderMapper overrides. The eight private
 * factory methods are reached only through getDataBinder(DataBindingComponent, View, int), which
 * hands each one the indexes from its own block of fifty.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each data-bound layout resource id to its internal layout index.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(399);

    static {
        // Indexes start at 1 rather than 0 because SparseIntArray.get returns 0 for a key that was
        // never put, and getDataBinder treats only values above 0 as known layouts. A real layout
        // stored with index 0 would look the same as an unknown resource id, and its binding would
        // never be created.
        layoutIdMap.put(R.layout.adapter_collection_landing_top_icons_lyt, 1);
        layoutIdMap.put(R.layout.adapter_item_gift_landing_page, 2);
        layoutIdMap.put(R.layout.add_account_layout, 3);
        layoutIdMap.put(R.layout.add_bank_account_pop_refund_layout, 4);
        layoutIdMap.put(R.layout.add_occasion_adapter, 5);
        layoutIdMap.put(R.layout.add_occasions_layout, 6);
        layoutIdMap.put(R.layout.add_upi_layout, 7);
        layoutIdMap.put(R.layout.add_upi_pop_refund_layout, 8);
        layoutIdMap.put(R.layout.bank_detail_layout, 9);
        layoutIdMap.put(R.layout.button_widget_store_pickup, 10);
        layoutIdMap.put(R.layout.symelix_moments_widget, 11);
        layoutIdMap.put(R.layout.symelix_text_input_edit_text, 12);
        layoutIdMap.put(R.layout.carousel_banner_menu_layout, 13);
        layoutIdMap.put(R.layout.cart_popup_bottom_sheet_layout, 14);
        layoutIdMap.put(R.layout.cart_popup_items_layout, 15);
        layoutIdMap.put(R.layout.category_adapter_view, 16);
        layoutIdMap.put(R.layout.category_size_item_layout, 17);
        layoutIdMap.put(R.layout.category_size_layout, 18);
        layoutIdMap.put(R.layout.category_sub_items_view, 19);
        layoutIdMap.put(R.layout.cl_landing_calculate_layout, 20);
        layoutIdMap.put(R.layout.cl_landing_callback_lyt, 21);
        layoutIdMap.put(R.layout.cl_landing_faq_header_lyt, 22);
        layoutIdMap.put(R.layout.cl_landing_faq_layout, 23);
        layoutIdMap.put(R.layout.cl_landing_faq_main_lyt, 24);
        // Each value here is later used as a case label, so the number stored for a resource id
        // decides which constructor runs. Here R.layout.cl_landing_faq_header_lyt gets 22, which
        // reaches case 22 in createBindingForLayout and builds a PopTextBinding.
        layoutIdMap.put(R.layout.cl_landing_faq_questionnarie_lyt, 25);
        layoutIdMap.put(R.layout.cl_landing_how_it_works_layout, 26);
        layoutIdMap.put(R.layout.cl_landing_overview_layout, 27);
        layoutIdMap.put(R.layout.cl_landing_suggestion_amt_lyt, 28);
        layoutIdMap.put(R.layout.cl_landing_tooltip_layout, 29);
        layoutIdMap.put(R.layout.cl_landing_why_cl_pop_layout, 30);
        layoutIdMap.put(R.layout.cl_passbook_active_plan_lyt, 31);
        layoutIdMap.put(R.layout.cl_pop_passbook_faq_lyt, 32);
        layoutIdMap.put(R.layout.cl_pop_passbook_plan_lyt, 33);
        layoutIdMap.put(R.layout.cl_pop_suggestion_amount_payment_page, 34);
        layoutIdMap.put(R.layout.cl_pop_t_and_c_main_lyt, 35);
        layoutIdMap.put(R.layout.cl_pop_t_and_c_sub_adapter, 36);
        layoutIdMap.put(R.layout.cl_pop_web_view_lyt, 37);
        layoutIdMap.put(R.layout.collection_carousel_adapter_lyt_kt, 38);
        layoutIdMap.put(R.layout.common_grid_category_item, 39);
        layoutIdMap.put(R.layout.confidence_marquee_adapter, 40);
        layoutIdMap.put(R.layout.confirm_country_lyt, 41);
        layoutIdMap.put(R.layout.custom_alert_dialog, 42);
        layoutIdMap.put(R.layout.dialog_payment_otp, 43);
        layoutIdMap.put(R.layout.dialog_pop_otp, 44);
        layoutIdMap.put(R.layout.dialog_tah_otp, 45);
        layoutIdMap.put(R.layout.dialog_tah_request_new_date, 46);
        layoutIdMap.put(R.layout.diamond_details_item_view, 47);
        layoutIdMap.put(R.layout.disclaimer_text_layout, 48);
        // Indexes are dense and each is used once, from 1 to 399. If a new layout reused a number
        // already taken, both resource ids would be sent to the same case, and the one whose root
        // tag differs from that case's string would fail with IllegalArgumentException.
        layoutIdMap.put(R.layout.empty_layout, 49);
        // Index 50 is the last one handled by createBindingForLayout, because (50 - 1) / 50 is 0
        // in integer division.
        layoutIdMap.put(R.layout.empty_layout_binding, 50);
        // Index 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder passes it to
        // createBindingForLayout2, where it appears as the constant LAYOUT_FAQFRAGMENTTOPLAYOUT.
        layoutIdMap.put(R.layout.faq_fragment_top_layout, 51);
        layoutIdMap.put(R.layout.fragment_add_address, 52);
        layoutIdMap.put(R.layout.fragment_all_review, 53);
        layoutIdMap.put(R.layout.fragment_base_emi_details, 54);
        layoutIdMap.put(R.layout.fragment_cart_gift_wrap, 55);
        layoutIdMap.put(R.layout.fragment_check_email, 56);
        layoutIdMap.put(R.layout.fragment_collection_landing_layout_kt, 57);
        layoutIdMap.put(R.layout.fragment_custom_web_view, 58);
        layoutIdMap.put(R.layout.fragment_emi_detail, 59);
        layoutIdMap.put(R.layout.fragment_emi_na, 60);
        layoutIdMap.put(R.layout.fragment_emi_pincode, 61);
        layoutIdMap.put(R.layout.fragment_enter_otp, 62);
        layoutIdMap.put(R.layout.fragment_enter_password, 63);
        layoutIdMap.put(R.layout.fragment_filter_list, 64);
        layoutIdMap.put(R.layout.fragment_first_merge_screen, 65);
        layoutIdMap.put(R.layout.fragment_forget_pwd_layout_mvvm, 66);
        layoutIdMap.put(R.layout.fragment_get_fb_email, 67);
        layoutIdMap.put(R.layout.fragment_gift_checkout_page, 68);
        layoutIdMap.put(R.layout.fragment_gift_landing_page_kt, 69);
        layoutIdMap.put(R.layout.fragment_gift_msg_template, 70);
        layoutIdMap.put(R.layout.fragment_gifting_add_address, 71);
        layoutIdMap.put(R.layout.fragment_gifting_video_upload, 72);
        // Worked trace: getDataBinder receives R.layout.fragment_home and this entry yields 73.
        // Then (73 - 1) / 50 = 1 selects createBindingForLayout2, and case LAYOUT_FRAGMENTHOME
        // returns a new HomeShimmerListBinding once the root view's tag equals
        // "layout/fragment_home_0".
        layoutIdMap.put(R.layout.fragment_home, 73);
        layoutIdMap.put(R.layout.fragment_layout_listing_base, 74);
        layoutIdMap.put(R.layout.fragment_learn_more_video_lyt, 75);
        layoutIdMap.put(R.layout.fragment_lifetime_exchange_reveal_popup, 76);
        layoutIdMap.put(R.layout.fragment_locale_selection, 77);
        layoutIdMap.put(R.layout.fragment_login_lyt, 78);
        layoutIdMap.put(R.layout.fragment_manage_refund, 79);
        layoutIdMap.put(R.layout.fragment_merge_primary_email, 80);
        layoutIdMap.put(R.layout.fragment_merge_secondary_email_lyt, 81);
        layoutIdMap.put(R.layout.fragment_my_account_edit_profile, 82);
        layoutIdMap.put(R.layout.fragment_new_emi_landing_page, 83);
        layoutIdMap.put(R.layout.fragment_new_onboarding, 84);
        layoutIdMap.put(R.layout.fragment_new_product_details_layout, 85);
        layoutIdMap.put(R.layout.fragment_onboarding_location_layout, 86);
        layoutIdMap.put(R.layout.fragment_partial_payment_list, 87);
        layoutIdMap.put(R.layout.fragment_partnership_landing, 88);
        layoutIdMap.put(R.layout.fragment_payment, 89);
        layoutIdMap.put(R.layout.fragment_payment_failure, 90);
        layoutIdMap.put(R.layout.fragment_pd_stores_variants, 91);
        layoutIdMap.put(R.layout.fragment_pop_contact, 92);
        layoutIdMap.put(R.layout.fragment_pop_enrollment_lyt, 93);
        layoutIdMap.put(R.layout.fragment_pop_landing, 94);
        layoutIdMap.put(R.layout.fragment_pop_nominee, 95);
        layoutIdMap.put(R.layout.fragment_pop_passbook_page_lyt, 96);
        layoutIdMap.put(R.layout.fragment_pop_payment, 97);
        layoutIdMap.put(R.layout.fragment_pop_refund, 98);
        layoutIdMap.put(R.layout.fragment_pop_registration_container, 99);
        // Index 100 still falls in block 1 because (100 - 1) / 50 = 1, and it is the last index
        // that has a named LAYOUT_ constant.
        layoutIdMap.put(R.layout.fragment_pop_terms_and_conditions, 100);
        // From 101 on, (101 - 1) / 50 = 2, so indexes 101 to 150 go to createLayoutBinding, which
        // switches on bare numbers instead of named constants.
        layoutIdMap.put(R.layout.fragment_pop_thank_you_lyt, 101);
        layoutIdMap.put(R.layout.fragment_preferred_delivery_screen, 102);
        layoutIdMap.put(R.layout.fragment_product_list, 103);
        layoutIdMap.put(R.layout.fragment_product_zoomimage_page, 104);
        layoutIdMap.put(R.layout.fragment_read_review_image_popup_lyt, 105);
        layoutIdMap.put(R.layout.fragment_referral, 106);
        layoutIdMap.put(R.layout.fragment_referral_field_collection, 107);
        layoutIdMap.put(R.layout.fragment_scan_history_list, 108);
        layoutIdMap.put(R.layout.fragment_shaya_similar_item, 109);
        layoutIdMap.put(R.layout.fragment_side_menu, 110);
        layoutIdMap.put(R.layout.fragment_side_menu_parent, 111);
        layoutIdMap.put(R.layout.fragment_side_menu_web_view, 112);
        layoutIdMap.put(R.layout.fragment_sign_in_sign_up_container_mvvm, 113);
        layoutIdMap.put(R.layout.fragment_signin_layout_mvvm, 114);
        layoutIdMap.put(R.layout.fragment_signup, 115);
        layoutIdMap.put(R.layout.fragment_signup_layout_mvvm, 116);
        layoutIdMap.put(R.layout.fragment_store_pickup_landing, 117);
        layoutIdMap.put(R.layout.fragment_tab_more_options, 118);
        layoutIdMap.put(R.layout.fragment_tah_booking, 119);
        layoutIdMap.put(R.layout.fragment_tah_booking_confirmation, 120);
        layoutIdMap.put(R.layout.fragment_tah_booking_details, 121);
        layoutIdMap.put(R.layout.fragment_tah_cart_kt, 122);
        layoutIdMap.put(R.layout.fragment_tah_checkout_booking, 123);
        layoutIdMap.put(R.layout.fragment_tah_live_dialog, 124);
        layoutIdMap.put(R.layout.fragment_tah_live_thank_you_layout, 125);
        layoutIdMap.put(R.layout.fragment_tah_new_landing_page, 126);
        layoutIdMap.put(R.layout.fragment_video_listing, 127);
        layoutIdMap.put(R.layout.fragment_view_all_stores, 128);
        layoutIdMap.put(R.layout.fragment_wishlist_page_kt, 129);
        layoutIdMap.put(R.layout.gemstone_details_item_view, 130);
        layoutIdMap.put(R.layout.gender_drop_down_list_layout, 131);
        layoutIdMap.put(R.layout.gender_wise_data_view, 132);
        layoutIdMap.put(R.layout.gifting_video_bottom_sheet, 133);
        layoutIdMap.put(R.layout.go_to_cart_lyt, 134);
        layoutIdMap.put(R.layout.grid_category_adapter, 135);
        layoutIdMap.put(R.layout.home_offers_item_vh, 136);
        layoutIdMap.put(R.layout.horizontal_list_item_view, 137);
        layoutIdMap.put(R.layout.hto_detail_fragment, 138);
        layoutIdMap.put(R.layout.image_widget_store_pickup, 139);
        layoutIdMap.put(R.layout.indicator_with_video_icon_lyt, 140);
        layoutIdMap.put(R.layout.inflate_address_type, 141);
        layoutIdMap.put(R.layout.inflate_faq_item, 142);
        layoutIdMap.put(R.layout.inflate_faq_question, 143);
        layoutIdMap.put(R.layout.inflate_first_level, 144);
        layoutIdMap.put(R.layout.inflate_first_level_parent, 145);
        layoutIdMap.put(R.layout.inflate_more_item, 146);
        layoutIdMap.put(R.layout.inflate_more_product, 147);
        layoutIdMap.put(R.layout.inflate_order_payment, 148);
        layoutIdMap.put(R.layout.inflate_order_payment_item, 149);
        // Index 150 is the top of block 2: (150 - 1) / 50 = 149 / 50 = 2.
        layoutIdMap.put(R.layout.inflate_repair_photo, 150);
        // Index 151 starts block 3, because (151 - 1) / 50 = 3. It is handled by
        // createBindingForLayouts151To200.
        layoutIdMap.put(R.layout.inflate_review, 151);
        layoutIdMap.put(R.layout.inflate_review_category, 152);
        layoutIdMap.put(R.layout.inflate_review_filter, 153);
        layoutIdMap.put(R.layout.inflate_review_image, 154);
        layoutIdMap.put(R.layout.inflate_review_item_image, 155);
        layoutIdMap.put(R.layout.inflate_second_level, 156);
        layoutIdMap.put(R.layout.inflate_second_level_item, 157);
        layoutIdMap.put(R.layout.inflate_third_level, 158);
        layoutIdMap.put(R.layout.inflate_third_level_parent, 159);
        layoutIdMap.put(R.layout.item_aminities_store_card, 160);
        layoutIdMap.put(R.layout.item_available_variant, 161);
        layoutIdMap.put(R.layout.item_banner_autoplay_video, 162);
        layoutIdMap.put(R.layout.item_birthdayanniversary, 163);
        layoutIdMap.put(R.layout.item_birthdayanniversary_coupons, 164);
        layoutIdMap.put(R.layout.item_carousel_menu, 165);
        layoutIdMap.put(R.layout.item_contact_us_section, 166);
        layoutIdMap.put(R.layout.item_diamond_details_lyt, 167);
        layoutIdMap.put(R.layout.item_emi_banner, 168);
        layoutIdMap.put(R.layout.item_emi_eligibility, 169);
        layoutIdMap.put(R.layout.item_emi_notes, 170);
        layoutIdMap.put(R.layout.item_emi_process_steps, 171);
        layoutIdMap.put(R.layout.item_emi_process_steps_sub_item, 172);
        layoutIdMap.put(R.layout.item_emi_spl_notes, 173);
        layoutIdMap.put(R.layout.item_emi_table, 174);
        layoutIdMap.put(R.layout.item_emi_terms, 175);
        layoutIdMap.put(R.layout.item_emi_text, 176);
        layoutIdMap.put(R.layout.item_emi_title, 177);
        layoutIdMap.put(R.layout.item_emi_tutorials, 178);
        layoutIdMap.put(R.layout.item_filter, 179);
        layoutIdMap.put(R.layout.item_gemstone_details_layout, 180);
        layoutIdMap.put(R.layout.item_gift_wrap_package, 181);
        layoutIdMap.put(R.layout.item_gift_wrap_template_msg, 182);
        layoutIdMap.put(R.layout.item_hero_banner, 183);
        layoutIdMap.put(R.layout.item_home_banner, 184);
        layoutIdMap.put(R.layout.item_home_collections_carousel_lyt, 185);
        layoutIdMap.put(R.layout.item_home_collections_child_lyt, 186);
        layoutIdMap.put(R.layout.item_home_occassion_widget, 187);
        layoutIdMap.put(R.layout.item_home_pop, 188);
        layoutIdMap.put(R.layout.item_home_rewards, 189);
        layoutIdMap.put(R.layout.item_home_staggered_child_item_view, 190);
        layoutIdMap.put(R.layout.item_home_staggered_view, 191);
        layoutIdMap.put(R.layout.item_home_testimonial_layout, 192);
        layoutIdMap.put(R.layout.item_horizontal_list_widget, 193);
        layoutIdMap.put(R.layout.item_layout_of_order_list, 194);
        layoutIdMap.put(R.layout.item_layout_testimonial_child, 195);
        layoutIdMap.put(R.layout.item_layout_try_on_list, 196);
        layoutIdMap.put(R.layout.item_loading_load_more_binding, 197);
        layoutIdMap.put(R.layout.item_locale, 198);
        layoutIdMap.put(R.layout.item_maod_item, 199);
        // Index 200 is the last in block 3, since 199 / 50 = 3 after truncation.
        layoutIdMap.put(R.layout.item_notes_sub_item, 200);
        // Index 201 gives (201 - 1) / 50 = 4, so layouts 201 to 250 are built by
        // getDataBinderForLayout.
        layoutIdMap.put(R.layout.item_occasion_type, 201);
        layoutIdMap.put(R.layout.item_onboarding, 202);
        layoutIdMap.put(R.layout.item_partial_payment, 203);
        layoutIdMap.put(R.layout.item_payment_exchange_section, 204);
        layoutIdMap.put(R.layout.item_payment_page_pop_section, 205);
        layoutIdMap.put(R.layout.item_pd_rv_customize, 206);
        layoutIdMap.put(R.layout.item_pdp_viewpager, 207);
        layoutIdMap.put(R.layout.item_pincode_widget, 208);
        layoutIdMap.put(R.layout.item_price_breakup_lyt, 209);
        layoutIdMap.put(R.layout.item_product_level_details, 210);
        layoutIdMap.put(R.layout.item_read_review_image_popup, 211);
        layoutIdMap.put(R.layout.item_rv_relation_tah, 212);
        layoutIdMap.put(R.layout.item_scan_history, 213);
        layoutIdMap.put(R.layout.item_search_widget, 214);
        layoutIdMap.put(R.layout.item_shaya_all_categories, 215);
        layoutIdMap.put(R.layout.item_shaya_banner, 216);
        layoutIdMap.put(R.layout.item_shaya_banner_sub, 217);
        layoutIdMap.put(R.layout.item_shaya_circular_categories, 218);
        layoutIdMap.put(R.layout.item_shaya_circular_categories_sub_item, 219);
        layoutIdMap.put(R.layout.item_shaya_collection_sub_item, 220);
        layoutIdMap.put(R.layout.item_shaya_collections, 221);
        layoutIdMap.put(R.layout.item_shaya_empty_widget, 222);
        layoutIdMap.put(R.layout.item_shaya_filter_option, 223);
        layoutIdMap.put(R.layout.item_shaya_grid, 224);
        layoutIdMap.put(R.layout.item_shaya_grid_sub_item, 225);
        layoutIdMap.put(R.layout.item_shaya_offers, 226);
        layoutIdMap.put(R.layout.item_shaya_offers_sub_item, 227);
        layoutIdMap.put(R.layout.item_shaya_product, 228);
        layoutIdMap.put(R.layout.item_shaya_similar_item_listing_lyt, 229);
        layoutIdMap.put(R.layout.item_shaya_sort_option, 230);
        layoutIdMap.put(R.layout.item_shaya_videos, 231);
        layoutIdMap.put(R.layout.item_shaya_videos_sub_item, 232);
        layoutIdMap.put(R.layout.item_shortcut_cards, 233);
        layoutIdMap.put(R.layout.item_store_pickup_faq_child, 234);
        layoutIdMap.put(R.layout.item_store_pickup_step, 235);
        layoutIdMap.put(R.layout.item_store_widget_faq, 236);
        layoutIdMap.put(R.layout.item_tah_add_date, 237);
        layoutIdMap.put(R.layout.item_tah_booking, 238);
        layoutIdMap.put(R.layout.item_tah_booking_date, 239);
        layoutIdMap.put(R.layout.item_tah_booking_time_slot, 240);
        layoutIdMap.put(R.layout.item_tah_confirmation_page_product, 241);
        layoutIdMap.put(R.layout.item_tah_date_item, 242);
        layoutIdMap.put(R.layout.item_tah_date_n_time, 243);
        layoutIdMap.put(R.layout.item_tah_faq_question_and_answer, 244);
        layoutIdMap.put(R.layout.item_tah_shortlisted_design, 245);
        layoutIdMap.put(R.layout.item_tnc_term, 246);
        layoutIdMap.put(R.layout.item_wishlist_vh_kt, 247);
        layoutIdMap.put(R.layout.items_pincode_delivery_options, 248);
        layoutIdMap.put(R.layout.items_store_cards, 249);
        // Index 250 stays in block 4 because 249 / 50 = 4.
        layoutIdMap.put(R.layout.large_tile_item, 250);
        // Index 251 gives 250 / 50 = 5 and sends layouts 251 to 300 to
        // internalGetViewDataBinding3.
        layoutIdMap.put(R.layout.layout_bottom_sheet_aminities, 251);
        layoutIdMap.put(R.layout.layout_contact_type_item, 252);
        layoutIdMap.put(R.layout.layout_country_selection_bottomsheet, 253);
        layoutIdMap.put(R.layout.layout_encircle_login, 254);
        layoutIdMap.put(R.layout.layout_encircle_register, 255);
        layoutIdMap.put(R.layout.layout_faq_item, 256);
        layoutIdMap.put(R.layout.layout_gifting_add_address_country_bottom_sheet, 257);
        layoutIdMap.put(R.layout.layout_gifting_add_address_isd_bottom_sheet, 258);
        layoutIdMap.put(R.layout.layout_gifting_add_address_state_bottom_sheet, 259);
        layoutIdMap.put(R.layout.layout_isd_bottomsheet, 260);
        layoutIdMap.put(R.layout.layout_item_appointment_for, 261);
        layoutIdMap.put(R.layout.layout_item_booking_confirmation, 262);
        layoutIdMap.put(R.layout.layout_item_booking_details, 263);
        layoutIdMap.put(R.layout.layout_item_details_delivered, 264);
        layoutIdMap.put(R.layout.layout_item_store_size_and_metal_inventory, 265);
        layoutIdMap.put(R.layout.layout_item_tah_contact_us, 266);
        layoutIdMap.put(R.layout.layout_landing_page_category_item, 267);
        layoutIdMap.put(R.layout.layout_maod_item_detail, 268);
        layoutIdMap.put(R.layout.layout_new_store_page, 269);
        layoutIdMap.put(R.layout.layout_payment_tooltip, 270);
        layoutIdMap.put(R.layout.layout_pd_item_confidence_call_out, 271);
        layoutIdMap.put(R.layout.layout_pd_item_contact_us_section, 272);
        layoutIdMap.put(R.layout.layout_pd_item_customize_section, 273);
        layoutIdMap.put(R.layout.layout_pd_item_delivery_options, 274);
        layoutIdMap.put(R.layout.layout_pd_item_engrave_section, 275);
        layoutIdMap.put(R.layout.layout_pd_item_more_products_section, 276);
        layoutIdMap.put(R.layout.layout_pd_item_notify_me_section, 277);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_item_view, 278);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_section, 279);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_sub_item_view, 280);
        layoutIdMap.put(R.layout.layout_pd_item_product_over_view, 281);
        layoutIdMap.put(R.layout.layout_pd_item_ratings_and_reviews_section, 282);
        layoutIdMap.put(R.layout.layout_pd_item_scrolling_banner_section, 283);
        layoutIdMap.put(R.layout.layout_pd_item_similar_items_section, 284);
        layoutIdMap.put(R.layout.layout_pd_item_store_cards_section, 285);
        layoutIdMap.put(R.layout.layout_pd_item_tanishq_banner, 286);
        layoutIdMap.put(R.layout.layout_pd_item_view_product_details_section, 287);
        layoutIdMap.put(R.layout.layout_pd_item_xclusive_section, 288);
        layoutIdMap.put(R.layout.layout_request_success_page, 289);
        layoutIdMap.put(R.layout.layout_size_and_metal_store_bottom_sheet, 290);
        layoutIdMap.put(R.layout.layout_store_phone_numbers, 291);
        layoutIdMap.put(R.layout.layout_tah_landing_page_banner, 292);
        layoutIdMap.put(R.layout.layout_tah_landing_page_categories, 293);
        layoutIdMap.put(R.layout.layout_tah_landing_page_reviews_section, 294);
        layoutIdMap.put(R.layout.layout_tah_landing_page_steps, 295);
        layoutIdMap.put(R.layout.layout_tah_review_pager_item, 296);
        layoutIdMap.put(R.layout.layout_tah_steps_item, 297);
        layoutIdMap.put(R.layout.layout_upload_img_item_write_review, 298);
        layoutIdMap.put(R.layout.list_item_bank_selection, 299);
        // Index 300 is the top of block 5: 299 / 50 = 5.
        layoutIdMap.put(R.layout.login_bottomsheet_layout, 300);
        // Index 301 gives 300 / 50 = 6, so layouts 301 to 350 go to createBindingForLayout4.
        layoutIdMap.put(R.layout.login_email_bottomsheet_layout, 301);
        layoutIdMap.put(R.layout.login_email_layout, 302);
        layoutIdMap.put(R.layout.login_email_otp_verify_bottomsheet_layout, 303);
        layoutIdMap.put(R.layout.login_otp_layout, 304);
        layoutIdMap.put(R.layout.long_banner_menu_layout, 305);
        layoutIdMap.put(R.layout.long_banner_menu_list_item, 306);
        layoutIdMap.put(R.layout.lyt_similar_items, 307);
        layoutIdMap.put(R.layout.lyt_similar_items_bottom_sheet, 308);
        layoutIdMap.put(R.layout.ma_common_request_fragment, 309);
        layoutIdMap.put(R.layout.marquee_item_layout, 310);
        layoutIdMap.put(R.layout.measurement_view, 311);
        layoutIdMap.put(R.layout.merge_first_screen_items, 312);
        layoutIdMap.put(R.layout.merge_primary_email_lyt, 313);
        layoutIdMap.put(R.layout.merge_secondary_email_lyt, 314);
        layoutIdMap.put(R.layout.multi_image_item_layout, 315);
        layoutIdMap.put(R.layout.multi_image_layout, 316);
        layoutIdMap.put(R.layout.my_account_common_toolbar, 317);
        layoutIdMap.put(R.layout.my_accounts_page, 318);
        layoutIdMap.put(R.layout.my_order_item_detail_fragment, 319);
        layoutIdMap.put(R.layout.notification_flat_type_layout, 320);
        layoutIdMap.put(R.layout.notification_header_text_layout, 321);
        layoutIdMap.put(R.layout.occasion_sub_item_view, 322);
        layoutIdMap.put(R.layout.order_detail_fragment, 323);
        layoutIdMap.put(R.layout.pd_customise_bottomsheet_lyt, 324);
        layoutIdMap.put(R.layout.pd_product_details_price_bottomsheet_lyt, 325);
        layoutIdMap.put(R.layout.pincode_bottomsheet_lyt, 326);
        layoutIdMap.put(R.layout.price_breakup_item_view, 327);
        layoutIdMap.put(R.layout.privacy_content_lyt, 328);
        layoutIdMap.put(R.layout.privacy_details_lyt, 329);
        layoutIdMap.put(R.layout.privacy_policy_layout, 330);
        layoutIdMap.put(R.layout.product_grid_sub_vh, 331);
        layoutIdMap.put(R.layout.product_zoom_image_view, 332);
        layoutIdMap.put(R.layout.profile_occaions_item_layout, 333);
        layoutIdMap.put(R.layout.ratings_reviews_fragment, 334);
        layoutIdMap.put(R.layout.reviews_ratings_main_lyt, 335);
        layoutIdMap.put(R.layout.ring_sizer_form_layout, 336);
        layoutIdMap.put(R.layout.ring_sizer_success_layout, 337);
        layoutIdMap.put(R.layout.sections_layout, 338);
        layoutIdMap.put(R.layout.seperator_text_view, 339);
        layoutIdMap.put(R.layout.shaya_filter_fragment, 340);
        layoutIdMap.put(R.layout.shaya_listing_fragment, 341);
        layoutIdMap.put(R.layout.short_banner_first_level_item, 342);
        layoutIdMap.put(R.layout.short_banner_first_level_parent_layout, 343);
        layoutIdMap.put(R.layout.short_banner_second_level, 344);
        layoutIdMap.put(R.layout.short_tile_item, 345);
        layoutIdMap.put(R.layout.side_menu_lyt, 346);
        layoutIdMap.put(R.layout.size_guide_drop_down_view, 347);
        layoutIdMap.put(R.layout.size_guide_heading_view, 348);
        layoutIdMap.put(R.layout.size_guide_image_view, 349);
        // Index 350 ends block 6 because 349 / 50 = 6.
        layoutIdMap.put(R.layout.size_guide_layout, 350);
        // Index 351 gives 350 / 50 = 7, the last block, which createGroup7Binding handles.
        layoutIdMap.put(R.layout.size_variant_fragment_layout, 351);
        layoutIdMap.put(R.layout.size_variant_fragment_replicator_recycler_view, 352);
        layoutIdMap.put(R.layout.steps_widget_store_pickup, 353);
        layoutIdMap.put(R.layout.store_list_layout, 354);
        layoutIdMap.put(R.layout.store_map, 355);
        layoutIdMap.put(R.layout.store_otp_layout, 356);
        layoutIdMap.put(R.layout.sub_item_pd_rv_customise, 357);
        layoutIdMap.put(R.layout.sub_item_read_review_image_popup, 358);
        layoutIdMap.put(R.layout.sub_item_tah_contact_us_view, 359);
        layoutIdMap.put(R.layout.tab_more_options_account_header, 360);
        layoutIdMap.put(R.layout.tab_more_options_grid_item, 361);
        layoutIdMap.put(R.layout.tab_more_options_header, 362);
        layoutIdMap.put(R.layout.tab_more_options_single_view, 363);
        layoutIdMap.put(R.layout.tags_item_lyt, 364);
        layoutIdMap.put(R.layout.tah_common_toolbar, 365);
        layoutIdMap.put(R.layout.tah_instructions_sub_vh, 366);
        layoutIdMap.put(R.layout.tah_verify_otp_bottomsheet_layout, 367);
        layoutIdMap.put(R.layout.tah_widget_layout, 368);
        layoutIdMap.put(R.layout.temp_new_pd_page, 369);
        layoutIdMap.put(R.layout.thankyou_feedback_fragment_layout, 370);
        layoutIdMap.put(R.layout.thankyou_feedback_question_ui, 371);
        layoutIdMap.put(R.layout.thankyou_feedback_rating_value_ui, 372);
        layoutIdMap.put(R.layout.thankyou_feedback_rating_value_ui_binding, 373);
        layoutIdMap.put(R.layout.thankyou_feedback_ui, 374);
        layoutIdMap.put(R.layout.thankyou_page, 375);
        layoutIdMap.put(R.layout.toolbar_cart_icon_listing, 376);
        layoutIdMap.put(R.layout.trouble_finding_what_you_want_layout, 377);
        layoutIdMap.put(R.layout.upi_detail_layout, 378);
        layoutIdMap.put(R.layout.variant_item_layout, 379);
        layoutIdMap.put(R.layout.verify_fb_email_otp_bottomsheet_lyt, 380);
        layoutIdMap.put(R.layout.verify_otp_bottomsheet_layout, 381);
        layoutIdMap.put(R.layout.vh_banner_lyt, 382);
        layoutIdMap.put(R.layout.vh_button_lyt, 383);
        layoutIdMap.put(R.layout.vh_carousel_lyt, 384);
        layoutIdMap.put(R.layout.vh_introduction_lyt, 385);
        layoutIdMap.put(R.layout.vh_listing_lyt, 386);
        layoutIdMap.put(R.layout.vh_tah_cart_footer_img_banner_view_kt, 387);
        layoutIdMap.put(R.layout.vh_tah_cart_help_view_kt, 388);
        layoutIdMap.put(R.layout.vh_tah_cart_products_item_view_kt, 389);
        layoutIdMap.put(R.layout.vh_tah_cart_products_sub_item_view_kt, 390);
        layoutIdMap.put(R.layout.vh_tah_cart_schedule_appoinment_view_kt, 391);
        layoutIdMap.put(R.layout.vh_tah_cart_sticky_button_view_kt, 392);
        layoutIdMap.put(R.layout.vh_tah_cart_summary_sub_item_view_kt, 393);
        layoutIdMap.put(R.layout.vh_tah_cart_summary_view_kt, 394);
        layoutIdMap.put(R.layout.vh_tah_cart_top_banner_kt, 395);
        layoutIdMap.put(R.layout.vh_video_lyt, 396);
        layoutIdMap.put(R.layout.video_editor_trimming_view, 397);
        layoutIdMap.put(R.layout.video_sub_item_lyt, 398);
        // 399 is the highest index and equals the capacity given to the SparseIntArray. Block 7
        // would also take index 400, since 399 / 50 = 7, but that would need a new case in
        // createGroup7Binding. Index 401 computes 400 / 50 = 8, for which getDataBinder has no
        // case, so it would return null.
        layoutIdMap.put(R.layout.videos_parent_item_lyt, 399);
    }



  // Creates the binding for layout indexes 1..50 after checking the view's tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Reached only through getDataBinder, with an index from 1 to 50 and a non-null tag. Each case
    // compares that tag with the single string its layout's root carries. An index outside this
    // block matches no case and falls through to the final return null.
    switch(layoutId) {
        // Index 1 comes from R.layout.adapter_collection_landing_top_icons_lyt. Its binding class,
        // CollectionLandingItemBinding, is unrelated in name to the layout, as in many cases here,
        // so find a layout's class by its case and not by its name.
        case  1: {
          // The string literal is the receiver of equals, so a tag of any type can be passed. An
          // Integer or any other non-String tag simply fails the comparison and leads to the
          // exception below rather than to a ClassCastException.
          if ("layout/adapter_collection_landing_top_icons_lyt_0".equals(tag)) {
            // A new binding is constructed on every call, taking the caller's component and the
            // root view. Nothing is cached, so two calls with the same view produce two separate
            // objects.
            return new CollectionLandingItemBinding(bindingComponent, view);
          }
          // A view whose tag belongs to a different layout ends up here. For example, a view
          // tagged "layout/fragment_home_0" passed with this layout's resource id gives "The tag
          // for adapter_collection_landing_top_icons_lyt is invalid. Received:
          // layout/fragment_home_0". String concatenation prints a non-String tag through its
          // toString.
          throw new IllegalArgumentException("The tag for adapter_collection_landing_top_icons_lyt is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/adapter_item_gift_landing_page_0".equals(tag)) {
            return new GiftingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_gift_landing_page is invalid. Received: " + tag);
        }
        // add_account_layout yields BankSelectionBinding, while bank_detail_layout at index 9
        // yields BankDetailsBinding and list_item_bank_selection at 299 yields
        // BankDetailsItemBinding. These three similarly named classes belong to three different
        // layouts.
        case  3: {
          if ("layout/add_account_layout_0".equals(tag)) {
            return new BankSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_account_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/add_bank_account_pop_refund_layout_0".equals(tag)) {
            return new PopInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_bank_account_pop_refund_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/add_occasion_adapter_0".equals(tag)) {
            return new OccasionItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_occasion_adapter is invalid. Received: " + tag);
        }
        // Every case has the same shape: one equals test that returns a binding, then a throw. No
        // case falls through into the next one, because each branch either returns or throws.
        case  6: {
          if ("layout/add_occasions_layout_0".equals(tag)) {
            return new AddOccasionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_occasions_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/add_upi_layout_0".equals(tag)) {
            return new ManageRefundBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_upi_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/add_upi_pop_refund_layout_0".equals(tag)) {
            return new PopFormBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_upi_pop_refund_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/bank_detail_layout_0".equals(tag)) {
            return new BankDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bank_detail_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/button_widget_store_pickup_0".equals(tag)) {
            return new StoreButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for button_widget_store_pickup is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/symelix_moments_widget_0".equals(tag)) {
            return new ScannerBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for symelix_moments_widget is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/symelix_text_input_edit_text_0".equals(tag)) {
            return new TextInputBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for symelix_text_input_edit_text is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/carousel_banner_menu_layout_0".equals(tag)) {
            return new FilterParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carousel_banner_menu_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/cart_popup_bottom_sheet_layout_0".equals(tag)) {
            return new HomePopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_popup_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/cart_popup_items_layout_0".equals(tag)) {
            return new CartPopupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_popup_items_layout is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/category_adapter_view_0".equals(tag)) {
            return new HomeSectionBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_adapter_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/category_size_item_layout_0".equals(tag)) {
            return new SizeGuideSectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_size_item_layout is invalid. Received: " + tag);
        }
        // Index 18 gives SizeGuideBinding, while multi_image_layout at 316 gives
        // SizeGuideBindingImpl. Callers that cast the returned ViewDataBinding must use the class
        // from the matching case, or the cast fails with ClassCastException.
        case  18: {
          if ("layout/category_size_layout_0".equals(tag)) {
            return new SizeGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_size_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/category_sub_items_view_0".equals(tag)) {
            return new CategoryItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_items_view is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/cl_landing_calculate_layout_0".equals(tag)) {
            return new PieChartLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_calculate_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/cl_landing_callback_lyt_0".equals(tag)) {
            return new PopAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_callback_lyt is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/cl_landing_faq_header_lyt_0".equals(tag)) {
            return new PopTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_header_lyt is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/cl_landing_faq_layout_0".equals(tag)) {
            return new PopRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/cl_landing_faq_main_lyt_0".equals(tag)) {
            return new PopListBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_main_lyt is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/cl_landing_faq_questionnarie_lyt_0".equals(tag)) {
            return new FaqPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_questionnarie_lyt is invalid. Received: " + tag);
        }
        // cl_landing_how_it_works_layout builds PopItemBinding, while cl_pop_t_and_c_sub_adapter
        // at 36 builds PopItemBinding4. Swapping the two tags would make both cases throw, because
        // each accepts only its own string.
        case  26: {
          if ("layout/cl_landing_how_it_works_layout_0".equals(tag)) {
            return new PopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_how_it_works_layout is invalid. Received: " + tag);
        }
        // Indexes 27 and 28 and index 93 in block 1 yield PopDialogBinding, PopDialogBinding2 and
        // PopDialogBinding3 in that order, each tied to one layout.
        case  27: {
          if ("layout/cl_landing_overview_layout_0".equals(tag)) {
            return new PopDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_overview_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/cl_landing_suggestion_amt_lyt_0".equals(tag)) {
            return new PopDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_suggestion_amt_lyt is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/cl_landing_tooltip_layout_0".equals(tag)) {
            return new TooltipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_tooltip_layout is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/cl_landing_why_cl_pop_layout_0".equals(tag)) {
            return new PopupActionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_why_cl_pop_layout is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/cl_passbook_active_plan_lyt_0".equals(tag)) {
            return new InstallmentPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_passbook_active_plan_lyt is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/cl_pop_passbook_faq_lyt_0".equals(tag)) {
            return new FaqQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_passbook_faq_lyt is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/cl_pop_passbook_plan_lyt_0".equals(tag)) {
            return new PlanPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_passbook_plan_lyt is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/cl_pop_suggestion_amount_payment_page_0".equals(tag)) {
            return new SuggestionAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_suggestion_amount_payment_page is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/cl_pop_t_and_c_main_lyt_0".equals(tag)) {
            return new TncListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_t_and_c_main_lyt is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/cl_pop_t_and_c_sub_adapter_0".equals(tag)) {
            return new PopItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_t_and_c_sub_adapter is invalid. Received: " + tag);
        }
        // cl_pop_web_view_lyt gets WebViewBinding3, while fragment_custom_web_view at 58 gets
        // WebViewBinding. Both are chosen only by index and tag.
        case  37: {
          if ("layout/cl_pop_web_view_lyt_0".equals(tag)) {
            return new WebViewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_web_view_lyt is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/collection_carousel_adapter_lyt_kt_0".equals(tag)) {
            return new CollectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for collection_carousel_adapter_lyt_kt is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/common_grid_category_item_0".equals(tag)) {
            return new GridItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_grid_category_item is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/confidence_marquee_adapter_0".equals(tag)) {
            return new HomeMarqueeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confidence_marquee_adapter is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/confirm_country_lyt_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_country_lyt is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/custom_alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_dialog is invalid. Received: " + tag);
        }
        // The three dialog OTP layouts at 43, 44 and 45 map in order to OtpVerifyBinding,
        // OtpVerifyBinding2 and OtpVerifyBinding3. A root from one of these layouts passed with
        // another's resource id fails the tag check.
        case  43: {
          if ("layout/dialog_payment_otp_0".equals(tag)) {
            return new OtpVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_otp is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dialog_pop_otp_0".equals(tag)) {
            return new OtpVerifyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_otp is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dialog_tah_otp_0".equals(tag)) {
            return new OtpVerifyBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tah_otp is invalid. Received: " + tag);
        }
        // dialog_tah_request_new_date is built as MobileNumberBinding. The tag string, not the
        // class name, is what links the view to this case.
        case  46: {
          if ("layout/dialog_tah_request_new_date_0".equals(tag)) {
            return new MobileNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tah_request_new_date is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/diamond_details_item_view_0".equals(tag)) {
            return new DiamondDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for diamond_details_item_view is invalid. Received: " + tag);
        }
        // disclaimer_text_layout yields SizeGuideSectionBinding6. Its siblings
        // SizeGuideSectionBinding2, 3 and 4 belong to indexes 17, 349 and 339.
        case  48: {
          if ("layout/disclaimer_text_layout_0".equals(tag)) {
            return new SizeGuideSectionBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for disclaimer_text_layout is invalid. Received: " + tag);
        }
        // empty_layout at 49 and empty_layout_binding at 50 have distinct tags and distinct
        // classes, SingleLayoutBinding and ConstraintRootBinding. One name being a prefix of the
        // other does not matter, because equals compares the full string.
        case  49: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // Index 50 is the last case here, since (50 - 1) / 50 = 0. Index 51 belongs to
        // createBindingForLayout2.
        case  50: {
          if ("layout/empty_layout_binding_0".equals(tag)) {
            return new ConstraintRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout_binding is invalid. Received: " + tag);
        }
    }
    // getDataBinder never passes an index outside 1 to 50 here, so this null is returned only if
    // the table and the switch drift apart, for example an index stored in layoutIdMap with no
    // case written for it.
    return null;
  }

  /**
   * Named indexes for block 1, 51 to 100, used only as case labels in createBindingForLayout2.
   * Each value must equal the number layoutIdMap stores for the same layout, such as 51 for
   * R.layout.faq_fragment_top_layout, or the switch would check the wrong tag.
   */
  private static final int LAYOUT_FAQFRAGMENTTOPLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 52;

  private static final int LAYOUT_FRAGMENTALLREVIEW = 53;

  private static final int LAYOUT_FRAGMENTBASEEMIDETAILS = 54;

  private static final int LAYOUT_FRAGMENTCARTGIFTWRAP = 55;

  private static final int LAYOUT_FRAGMENTCHECKEMAIL = 56;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLANDINGLAYOUTKT = 57;

  private static final int LAYOUT_FRAGMENTCUSTOMWEBVIEW = 58;

  private static final int LAYOUT_FRAGMENTEMIDETAIL = 59;

  private static final int LAYOUT_FRAGMENTEMINA = 60;

  private static final int LAYOUT_FRAGMENTEMIPINCODE = 61;

  private static final int LAYOUT_FRAGMENTENTEROTP = 62;

  private static final int LAYOUT_FRAGMENTENTERPASSWORD = 63;

  private static final int LAYOUT_FRAGMENTFILTERLIST = 64;

  private static final int LAYOUT_FRAGMENTFIRSTMERGESCREEN = 65;

  private static final int LAYOUT_FRAGMENTFORGETPWDLAYOUTMVVM = 66;

  private static final int LAYOUT_FRAGMENTGETFBEMAIL = 67;

  private static final int LAYOUT_FRAGMENTGIFTCHECKOUTPAGE = 68;

  private static final int LAYOUT_FRAGMENTGIFTLANDINGPAGEKT = 69;

  private static final int LAYOUT_FRAGMENTGIFTMSGTEMPLATE = 70;

  private static final int LAYOUT_FRAGMENTGIFTINGADDADDRESS = 71;

  private static final int LAYOUT_FRAGMENTGIFTINGVIDEOUPLOAD = 72;

  /**
   * 73 matches the fragment_home entry in layoutIdMap. Changing one without the other would send
   * R.layout.fragment_home to a different case, whose tag check would then throw.
   */
  private static final int LAYOUT_FRAGMENTHOME = 73;

  private static final int LAYOUT_FRAGMENTLAYOUTLISTINGBASE = 74;

  private static final int LAYOUT_FRAGMENTLEARNMOREVIDEOLYT = 75;

  private static final int LAYOUT_FRAGMENTLIFETIMEEXCHANGEREVEALPOPUP = 76;

  private static final int LAYOUT_FRAGMENTLOCALESELECTION = 77;

  /**
   * 78 is fragment_login_lyt, whose binding class FragmentLoginLytBinding is one of the few whose
   * name follows the layout name.
   */
  private static final int LAYOUT_FRAGMENTLOGINLYT = 78;

  private static final int LAYOUT_FRAGMENTMANAGEREFUND = 79;

  private static final int LAYOUT_FRAGMENTMERGEPRIMARYEMAIL = 80;

  private static final int LAYOUT_FRAGMENTMERGESECONDARYEMAILLYT = 81;

  private static final int LAYOUT_FRAGMENTMYACCOUNTEDITPROFILE = 82;

  private static final int LAYOUT_FRAGMENTNEWEMILANDINGPAGE = 83;

  private static final int LAYOUT_FRAGMENTNEWONBOARDING = 84;

  private static final int LAYOUT_FRAGMENTNEWPRODUCTDETAILSLAYOUT = 85;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOCATIONLAYOUT = 86;

  private static final int LAYOUT_FRAGMENTPARTIALPAYMENTLIST = 87;

  private static final int LAYOUT_FRAGMENTPARTNERSHIPLANDING = 88;

  /**
   * 89 is fragment_payment. Its case builds ComposeContainerBindingImpl, one of four layouts with
   * near-identical class names.
   */
  private static final int LAYOUT_FRAGMENTPAYMENT = 89;

  private static final int LAYOUT_FRAGMENTPAYMENTFAILURE = 90;

  private static final int LAYOUT_FRAGMENTPDSTORESVARIANTS = 91;

  private static final int LAYOUT_FRAGMENTPOPCONTACT = 92;

  private static final int LAYOUT_FRAGMENTPOPENROLLMENTLYT = 93;

  private static final int LAYOUT_FRAGMENTPOPLANDING = 94;

  private static final int LAYOUT_FRAGMENTPOPNOMINEE = 95;

  private static final int LAYOUT_FRAGMENTPOPPASSBOOKPAGELYT = 96;

  private static final int LAYOUT_FRAGMENTPOPPAYMENT = 97;

  private static final int LAYOUT_FRAGMENTPOPREFUND = 98;

  private static final int LAYOUT_FRAGMENTPOPREGISTRATIONCONTAINER = 99;

  /**
   * 100 closes block 1. Indexes from 101 upward have no named constants and appear as literal case
   * labels in the later factory methods.
   */
  private static final int LAYOUT_FRAGMENTPOPTERMSANDCONDITIONS = 100;

  // Creates the binding for layout ids 51 to 100 once the root view's tag matches the layout.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view, int viewId, Object tag) {
    // viewId holds the internal index from layoutIdMap, not a view id or a resource id.
    // getDataBinder passes only values for which (value - 1) / 50 is 1, that is 51 to 100.
    switch (viewId) {
      // The LAYOUT_ fields can serve as case labels because they are static final ints set to
      // constants. Their values must stay distinct, or the switch would not compile because of
      // duplicate labels.
      case  LAYOUT_FAQFRAGMENTTOPLAYOUT: {
        if ("layout/faq_fragment_top_layout_0".equals(tag)) {
          return new FaqBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_fragment_top_layout is invalid. Received: " + tag);
      }
      // fragment_add_address yields AddressFormBinding2, while fragment_gifting_add_address at 71
      // yields GiftingAddressBindingImpl. These are two separate address layouts with separate
      // classes.
      case  LAYOUT_FRAGMENTADDADDRESS: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      // fragment_all_review at 53 gets ReviewsRatingsBinding3. The same family also has
      // ReviewsRatingsBindingImpl at 105, ReviewsRatingsBinding at 155 and ReviewsRatingsBinding6
      // at 211, so the number in a class name says nothing about its index.
      case  LAYOUT_FRAGMENTALLREVIEW: {
        if ("layout/fragment_all_review_0".equals(tag)) {
          return new ReviewsRatingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEEMIDETAILS: {
        if ("layout/fragment_base_emi_details_0".equals(tag)) {
          return new EmiRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_emi_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTGIFTWRAP: {
        if ("layout/fragment_cart_gift_wrap_0".equals(tag)) {
          return new CartGiftWrapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_gift_wrap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKEMAIL: {
        if ("layout/fragment_check_email_0".equals(tag)) {
          return new LoginEmailSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONLANDINGLAYOUTKT: {
        if ("layout/fragment_collection_landing_layout_kt_0".equals(tag)) {
          return new CollectionLandingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_landing_layout_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMWEBVIEW: {
        if ("layout/fragment_custom_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMIDETAIL: {
        if ("layout/fragment_emi_detail_0".equals(tag)) {
          return new PincodeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMINA: {
        if ("layout/fragment_emi_na_0".equals(tag)) {
          return new EmiOptionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_na is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMIPINCODE: {
        if ("layout/fragment_emi_pincode_0".equals(tag)) {
          return new EmiProductBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_pincode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTEROTP: {
        if ("layout/fragment_enter_otp_0".equals(tag)) {
          return new OtpLoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
      }
      // Some cases construct classes ending in Impl, such as PasswordLoginBindingImpl here. Every
      // case calls a constructor taking (DataBindingComponent, View) and returns the result under
      // the declared type ViewDataBinding.
      case  LAYOUT_FRAGMENTENTERPASSWORD: {
        if ("layout/fragment_enter_password_0".equals(tag)) {
          return new PasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_password is invalid. Received: " + tag);
      }
      // fragment_filter_list gives ComposeContainerBinding. fragment_layout_listing_base at 74
      // gives ComposeContainerBinding3, fragment_payment at 89 gives ComposeContainerBindingImpl
      // and fragment_referral at 106 gives ComposeContainerBinding2, so each of these four layouts
      // has its own class.
      case  LAYOUT_FRAGMENTFILTERLIST: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new ComposeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTMERGESCREEN: {
        if ("layout/fragment_first_merge_screen_0".equals(tag)) {
          return new LoginLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_merge_screen is invalid. Received: " + tag);
      }
      // fragment_forget_pwd_layout_mvvm is bound as LoginInAppBinding, and fragment_get_fb_email
      // at 67 as LoginFormBinding2. The later sign-in layouts, 113 to 116, use other members of
      // these families.
      case  LAYOUT_FRAGMENTFORGETPWDLAYOUTMVVM: {
        if ("layout/fragment_forget_pwd_layout_mvvm_0".equals(tag)) {
          return new LoginInAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_pwd_layout_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETFBEMAIL: {
        if ("layout/fragment_get_fb_email_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_fb_email is invalid. Received: " + tag);
      }
      // fragment_gift_checkout_page yields VideoPlayerBinding and fragment_learn_more_video_lyt at
      // 75 yields VideoPlayerBinding4, even though only one of the layout names mentions video.
      case  LAYOUT_FRAGMENTGIFTCHECKOUTPAGE: {
        if ("layout/fragment_gift_checkout_page_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_checkout_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTLANDINGPAGEKT: {
        if ("layout/fragment_gift_landing_page_kt_0".equals(tag)) {
          return new GiftingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_landing_page_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTMSGTEMPLATE: {
        if ("layout/fragment_gift_msg_template_0".equals(tag)) {
          return new GiftWrapOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_msg_template is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTINGADDADDRESS: {
        if ("layout/fragment_gifting_add_address_0".equals(tag)) {
          return new GiftingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTINGVIDEOUPLOAD: {
        if ("layout/fragment_gifting_video_upload_0".equals(tag)) {
          return new GiftingVideoUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_video_upload is invalid. Received: " + tag);
      }
      // A fragment_home root yields HomeShimmerListBinding. Code that casts the result of
      // getDataBinder for this layout must cast to that class, since the declared return type is
      // only ViewDataBinding.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeShimmerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAYOUTLISTINGBASE: {
        if ("layout/fragment_layout_listing_base_0".equals(tag)) {
          return new ComposeContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_layout_listing_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNMOREVIDEOLYT: {
        if ("layout/fragment_learn_more_video_lyt_0".equals(tag)) {
          return new VideoPlayerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more_video_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIFETIMEEXCHANGEREVEALPOPUP: {
        if ("layout/fragment_lifetime_exchange_reveal_popup_0".equals(tag)) {
          return new ExchangeBuybackPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifetime_exchange_reveal_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALESELECTION: {
        if ("layout/fragment_locale_selection_0".equals(tag)) {
          return new SideMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locale_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINLYT: {
        if ("layout/fragment_login_lyt_0".equals(tag)) {
          return new FragmentLoginLytBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEREFUND: {
        if ("layout/fragment_manage_refund_0".equals(tag)) {
          return new ManageRefundBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERGEPRIMARYEMAIL: {
        if ("layout/fragment_merge_primary_email_0".equals(tag)) {
          return new MergeAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_primary_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERGESECONDARYEMAILLYT: {
        if ("layout/fragment_merge_secondary_email_lyt_0".equals(tag)) {
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_secondary_email_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNTEDITPROFILE: {
        if ("layout/fragment_my_account_edit_profile_0".equals(tag)) {
          return new ComposeHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWEMILANDINGPAGE: {
        if ("layout/fragment_new_emi_landing_page_0".equals(tag)) {
          return new AppBarViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_emi_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWONBOARDING: {
        if ("layout/fragment_new_onboarding_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_onboarding is invalid. Received: " + tag);
      }
      // fragment_new_product_details_layout at 85 yields ProductDetailsBinding2. The other
      // product-details classes are spread over 241, 279, 281 and 369.
      case  LAYOUT_FRAGMENTNEWPRODUCTDETAILSLAYOUT: {
        if ("layout/fragment_new_product_details_layout_0".equals(tag)) {
          return new ProductDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_product_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGLOCATIONLAYOUT: {
        if ("layout/fragment_onboarding_location_layout_0".equals(tag)) {
          return new OnboardingInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTIALPAYMENTLIST: {
        if ("layout/fragment_partial_payment_list_0".equals(tag)) {
          return new PartialPaymentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTNERSHIPLANDING: {
        if ("layout/fragment_partnership_landing_0".equals(tag)) {
          return new PartnershipListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partnership_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new ComposeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTFAILURE: {
        if ("layout/fragment_payment_failure_0".equals(tag)) {
          return new PaymentFailureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDSTORESVARIANTS: {
        if ("layout/fragment_pd_stores_variants_0".equals(tag)) {
          return new ProductStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pd_stores_variants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPCONTACT: {
        if ("layout/fragment_pop_contact_0".equals(tag)) {
          return new PersonalDetailsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_contact is invalid. Received: " + tag);
      }
      // Index 93 is where PopDialogBinding3 is built. The first two members of that family sit at
      // 27 and 28 in block 0.
      case  LAYOUT_FRAGMENTPOPENROLLMENTLYT: {
        if ("layout/fragment_pop_enrollment_lyt_0".equals(tag)) {
          return new PopDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_enrollment_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPLANDING: {
        if ("layout/fragment_pop_landing_0".equals(tag)) {
          return new PlanShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPNOMINEE: {
        if ("layout/fragment_pop_nominee_0".equals(tag)) {
          return new PopFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_nominee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPPASSBOOKPAGELYT: {
        if ("layout/fragment_pop_passbook_page_lyt_0".equals(tag)) {
          return new PopBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_passbook_page_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPPAYMENT: {
        if ("layout/fragment_pop_payment_0".equals(tag)) {
          return new PopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPREFUND: {
        if ("layout/fragment_pop_refund_0".equals(tag)) {
          return new PopRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPREGISTRATIONCONTAINER: {
        if ("layout/fragment_pop_registration_container_0".equals(tag)) {
          return new PopDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_registration_container is invalid. Received: " + tag);
      }
      // LAYOUT_FRAGMENTPOPTERMSANDCONDITIONS is 100, the highest index this method accepts.
      case  LAYOUT_FRAGMENTPOPTERMSANDCONDITIONS: {
        if ("layout/fragment_pop_terms_and_conditions_0".equals(tag)) {
          return new TncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_terms_and_conditions is invalid. Received: " + tag);
      }
    }
    // Reached only for an index in 51 to 100 that has no case, which cannot happen while every
    // LAYOUT_ constant has one.
    return null;
  }


  /**
   * Creates the generated binding for a layout ID after checking the view's tag;
   * returns null for IDs not handled here.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Handles indexes 101 to 150, which getDataBinder selects with (index - 1) / 50 = 2. The case
    // labels are plain numbers and must match the values stored in layoutIdMap.
    switch(layoutId) {
      // Trace: R.layout.fragment_pop_thank_you_lyt maps to 101, and (101 - 1) / 50 = 2 sends it
      // here. The root must carry "layout/fragment_pop_thank_you_lyt_0" to receive a
      // PopupThankYouBinding.
      case 101: {
        if ("layout/fragment_pop_thank_you_lyt_0".equals(tag)) {
          return new PopupThankYouBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_thank_you_lyt is invalid. Received: " + tag);
      }
      // fragment_preferred_delivery_screen gets ComposeViewBindingImpl, a different class from the
      // ComposeContainer and ComposeLayout bindings used by neighbouring indexes.
      case 102: {
        if ("layout/fragment_preferred_delivery_screen_0".equals(tag)) {
          return new ComposeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferred_delivery_screen is invalid. Received: " + tag);
      }
      // fragment_product_list at 103 yields ComposeLayoutBinding, and
      // fragment_referral_field_collection at 107 yields ComposeLayoutBinding2.
      case 103: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new ComposeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_product_zoomimage_page_0".equals(tag)) {
          return new ProductZoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_zoomimage_page is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_read_review_image_popup_lyt_0".equals(tag)) {
          return new ReviewsRatingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_review_image_popup_lyt is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_referral_0".equals(tag)) {
          return new ComposeContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_referral_field_collection_0".equals(tag)) {
          return new ComposeLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_field_collection is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_scan_history_list_0".equals(tag)) {
          return new BarcodeScannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_history_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_shaya_similar_item_0".equals(tag)) {
          return new ShayaListingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shaya_similar_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_side_menu_0".equals(tag)) {
          return new FirstLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_side_menu_parent_0".equals(tag)) {
          return new FilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu_parent is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_side_menu_web_view_0".equals(tag)) {
          return new SidemenuWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu_web_view is invalid. Received: " + tag);
      }
      // The four sign-in and sign-up layouts at 113 to 116 map to InAppLoginBinding6,
      // LoginInAppBinding3, LoginFormBinding4 and InAppLoginBinding2, in that order, so adjacent
      // indexes carry unrelated number suffixes.
      case 113: {
        if ("layout/fragment_sign_in_sign_up_container_mvvm_0".equals(tag)) {
          return new InAppLoginBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_sign_up_container_mvvm is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_signin_layout_mvvm_0".equals(tag)) {
          return new LoginInAppBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin_layout_mvvm is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new LoginFormBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_signup_layout_mvvm_0".equals(tag)) {
          return new InAppLoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_layout_mvvm is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_store_pickup_landing_0".equals(tag)) {
          return new StorePickupListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_pickup_landing is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_tab_more_options_0".equals(tag)) {
          return new MorePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_more_options is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_tah_booking_0".equals(tag)) {
          return new TahBookingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_tah_booking_confirmation_0".equals(tag)) {
          return new BookingConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking_confirmation is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_tah_booking_details_0".equals(tag)) {
          return new TahBookingDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking_details is invalid. Received: " + tag);
      }
      // fragment_tah_cart_kt is bound as TahCartBinding2. The cart's row layouts at 387 to 395 use
      // TahCartBinding3, TahCartBinding4 and the TahCartItemBinding family.
      case 122: {
        if ("layout/fragment_tah_cart_kt_0".equals(tag)) {
          return new TahCartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_cart_kt is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_tah_checkout_booking_0".equals(tag)) {
          return new TahBookingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_checkout_booking is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_tah_live_dialog_0".equals(tag)) {
          return new TahLiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_live_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_tah_live_thank_you_layout_0".equals(tag)) {
          return new TahLiveBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_live_thank_you_layout is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_tah_new_landing_page_0".equals(tag)) {
          return new TahLandingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_new_landing_page is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_video_listing_0".equals(tag)) {
          return new VideoListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_listing is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_view_all_stores_0".equals(tag)) {
          return new StoreListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_stores is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_wishlist_page_kt_0".equals(tag)) {
          return new WishlistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wishlist_page_kt is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/gemstone_details_item_view_0".equals(tag)) {
          return new GemstoneItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gemstone_details_item_view is invalid. Received: " + tag);
      }
      // gender_drop_down_list_layout builds CountLabelBindingImpl, while size_guide_drop_down_view
      // at 347 builds GenderDropdownBinding. The class names cross over the layout names, so go by
      // the case and not by the name.
      case 131: {
        if ("layout/gender_drop_down_list_layout_0".equals(tag)) {
          return new CountLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gender_drop_down_list_layout is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/gender_wise_data_view_0".equals(tag)) {
          return new SizeGuideListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gender_wise_data_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/gifting_video_bottom_sheet_0".equals(tag)) {
          return new GiftVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gifting_video_bottom_sheet is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/go_to_cart_lyt_0".equals(tag)) {
          return new InternationalisationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for go_to_cart_lyt is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/grid_category_adapter_0".equals(tag)) {
          return new CategoriesGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_category_adapter is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/home_offers_item_vh_0".equals(tag)) {
          return new CouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_offers_item_vh is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/horizontal_list_item_view_0".equals(tag)) {
          return new HorizontalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_list_item_view is invalid. Received: " + tag);
      }
      // hto_detail_fragment at 138 yields OrderDetailBinding2, and order_detail_fragment at 323
      // yields OrderDetailBinding.
      case 138: {
        if ("layout/hto_detail_fragment_0".equals(tag)) {
          return new OrderDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hto_detail_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/image_widget_store_pickup_0".equals(tag)) {
          return new StorePickupIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_widget_store_pickup is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/indicator_with_video_icon_lyt_0".equals(tag)) {
          return new VideoIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for indicator_with_video_icon_lyt is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/inflate_address_type_0".equals(tag)) {
          return new AddressTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_address_type is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/inflate_faq_item_0".equals(tag)) {
          return new FaqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_faq_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/inflate_faq_question_0".equals(tag)) {
          return new FaqItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_faq_question is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/inflate_first_level_0".equals(tag)) {
          return new FirstLevelFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_first_level is invalid. Received: " + tag);
      }
      // inflate_first_level_parent gives FilterParentBinding3. FilterParentBinding is at 13 and
      // FilterParentBinding5 at 305, each tied to a different menu or filter layout.
      case 145: {
        if ("layout/inflate_first_level_parent_0".equals(tag)) {
          return new FilterParentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_first_level_parent is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/inflate_more_item_0".equals(tag)) {
          return new MoreItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_more_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/inflate_more_product_0".equals(tag)) {
          return new MoreProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_more_product is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/inflate_order_payment_0".equals(tag)) {
          return new OrderExchangeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_order_payment is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/inflate_order_payment_item_0".equals(tag)) {
          return new ExchangeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_order_payment_item is invalid. Received: " + tag);
      }
      // Index 150 is the last case here, since (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/inflate_repair_photo_0".equals(tag)) {
          return new RepairImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_repair_photo is invalid. Received: " + tag);
      }
    }
    // Returned only if an index from 101 to 150 lacks a case. getDataBinder never sends other
    // values here.
    return null;
  }


  // Creates the binding for layout indexes 151 to 200 once the view's tag matches the layout.
  private final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent bindingComponent, View view, int layoutIndex, Object tag) {
    // Covers indexes 151 to 200: (151 - 1) / 50 and (200 - 1) / 50 both equal 3. layoutIndex is
    // the internal number from layoutIdMap.
    switch(layoutIndex) {
      // inflate_review at 151 yields ReviewItemBinding, and inflate_review_image at 154 yields
      // ReviewItemBinding2. Both review row layouts need their own tag.
      case 151: {
        if ("layout/inflate_review_0".equals(tag)) {
          return new ReviewItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/inflate_review_category_0".equals(tag)) {
          return new TagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_category is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/inflate_review_filter_0".equals(tag)) {
          return new ReviewTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_filter is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/inflate_review_image_0".equals(tag)) {
          return new ReviewItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_image is invalid. Received: " + tag);
      }
      // inflate_review_item_image is bound as ReviewsRatingsBinding, the class without a suffix.
      // The suffixed members of the same family belong to 53, 105 and 211.
      case 155: {
        if ("layout/inflate_review_item_image_0".equals(tag)) {
          return new ReviewsRatingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_item_image is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/inflate_second_level_0".equals(tag)) {
          return new SecondLevelFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_second_level is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/inflate_second_level_item_0".equals(tag)) {
          return new SecondLevelFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_second_level_item is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/inflate_third_level_0".equals(tag)) {
          return new ThirdLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_third_level is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/inflate_third_level_parent_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_third_level_parent is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_aminities_store_card_0".equals(tag)) {
          return new StoreParkingInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_aminities_store_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_available_variant_0".equals(tag)) {
          return new ProductStoreSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_available_variant is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_banner_autoplay_video_0".equals(tag)) {
          return new AutoPlayVideoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_autoplay_video is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_birthdayanniversary_0".equals(tag)) {
          return new OccasionItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_birthdayanniversary is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_birthdayanniversary_coupons_0".equals(tag)) {
          return new CouponItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_birthdayanniversary_coupons is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_carousel_menu_0".equals(tag)) {
          return new FilterItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_menu is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_contact_us_section_0".equals(tag)) {
          return new ContactItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_section is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_diamond_details_lyt_0".equals(tag)) {
          return new DiamondDetailBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_details_lyt is invalid. Received: " + tag);
      }
      // Indexes 168 to 178 form a run of EMI item layouts whose classes include EmiBinding,
      // EmiOptionBinding, EmiAdapterListBinding, EmiOptionsBinding2, EmiAmountBinding2,
      // EmiItemBinding, EmiTableBinding, EmiPlanBinding, EmiAmountBinding4, SimpleViewBinding and
      // EmiListBinding5. Each stands alone and is selected only by index and tag.
      case 168: {
        if ("layout/item_emi_banner_0".equals(tag)) {
          return new EmiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_banner is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_emi_eligibility_0".equals(tag)) {
          return new EmiOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_eligibility is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_emi_notes_0".equals(tag)) {
          return new EmiAdapterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_notes is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_emi_process_steps_0".equals(tag)) {
          return new EmiOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_process_steps is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_emi_process_steps_sub_item_0".equals(tag)) {
          return new EmiAmountBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_process_steps_sub_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_emi_spl_notes_0".equals(tag)) {
          return new EmiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_spl_notes is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_emi_table_0".equals(tag)) {
          return new EmiTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_table is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_emi_terms_0".equals(tag)) {
          return new EmiPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_terms is invalid. Received: " + tag);
      }
      // item_emi_text gives EmiAmountBinding4, item_emi_process_steps_sub_item at 172 gives
      // EmiAmountBinding2, and item_tnc_term at 246 gives EmiAmountBinding.
      case 176: {
        if ("layout/item_emi_text_0".equals(tag)) {
          return new EmiAmountBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_text is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_emi_title_0".equals(tag)) {
          return new SimpleViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_title is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_emi_tutorials_0".equals(tag)) {
          return new EmiListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_tutorials is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ShayaListingItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_gemstone_details_layout_0".equals(tag)) {
          return new GemstoneDetailBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gemstone_details_layout is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_gift_wrap_package_0".equals(tag)) {
          return new GiftWrapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wrap_package is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_gift_wrap_template_msg_0".equals(tag)) {
          return new GiftWrapOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wrap_template_msg is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_hero_banner_0".equals(tag)) {
          return new HeroBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hero_banner is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_home_collections_carousel_lyt_0".equals(tag)) {
          return new CollectionsCarouselBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collections_carousel_lyt is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_home_collections_child_lyt_0".equals(tag)) {
          return new CollectionCarouselItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collections_child_lyt is invalid. Received: " + tag);
      }
      // item_home_occassion_widget at 187 gives OccasionItemBinding4. The other
      // OccasionItemBinding classes sit at 5, 163 and 322, and the layout name's spelling must
      // match the tag string exactly.
      case 187: {
        if ("layout/item_home_occassion_widget_0".equals(tag)) {
          return new OccasionItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_occassion_widget is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_home_pop_0".equals(tag)) {
          return new PopBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_pop is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_home_rewards_0".equals(tag)) {
          return new RewardsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_rewards is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_home_staggered_child_item_view_0".equals(tag)) {
          return new StaggeredGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_staggered_child_item_view is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_home_staggered_view_0".equals(tag)) {
          return new HomeAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_staggered_view is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_home_testimonial_layout_0".equals(tag)) {
          return new HomeViewPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_testimonial_layout is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_horizontal_list_widget_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_list_widget is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_layout_of_order_list_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_of_order_list is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_layout_testimonial_child_0".equals(tag)) {
          return new TestimonialStarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_testimonial_child is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_layout_try_on_list_0".equals(tag)) {
          return new TryOnOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_try_on_list is invalid. Received: " + tag);
      }
      // item_loading_load_more_binding gives ProgressBinding2. Like every case, it accepts only
      // the full tag "layout/item_loading_load_more_binding_0".
      case 197: {
        if ("layout/item_loading_load_more_binding_0".equals(tag)) {
          return new ProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_load_more_binding is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_locale_0".equals(tag)) {
          return new SideMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_locale is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_maod_item_0".equals(tag)) {
          return new MyAccountItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_maod_item is invalid. Received: " + tag);
      }
      // Index 200 closes this block: 199 / 50 = 3.
      case 200: {
        if ("layout/item_notes_sub_item_0".equals(tag)) {
          return new ProductCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notes_sub_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 151 to 200 without a case, which none has while the switch
    // lists all fifty.
    return null;
  }


    // Creates the binding for layout ids 201..250 after checking the root view's layout tag.
    private final ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Handles indexes 201 to 250, picked by getDataBinder because (index - 1) / 50 = 4 for
        // each of them.
        switch (layoutId) {
            // Trace: R.layout.item_occasion_type maps to 201, and 200 / 50 = 4 routes it here. A
            // root tagged "layout/item_occasion_type_0" becomes a GiftWrapOccasionBinding.
            case 201: {
                if ("layout/item_occasion_type_0".equals(tag)) {
                    return new GiftWrapOccasionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_occasion_type is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/item_onboarding_0".equals(tag)) {
                    return new TitleDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/item_partial_payment_0".equals(tag)) {
                    return new PartialPaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_partial_payment is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_payment_exchange_section_0".equals(tag)) {
                    return new PaymentOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_exchange_section is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/item_payment_page_pop_section_0".equals(tag)) {
                    return new CartPaymentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_page_pop_section is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_pd_rv_customize_0".equals(tag)) {
                    return new CustomizeTypeBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pd_rv_customize is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/item_pdp_viewpager_0".equals(tag)) {
                    return new PdpVideoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pdp_viewpager is invalid. Received: " + tag);
            }
            // item_pincode_widget gives PincodeWidgetBinding2. The pincode bottom sheet at 326
            // uses PincodeBottomSheetBinding2, and fragment_emi_detail at 59 uses
            // PincodeTabBinding.
            case 208: {
                if ("layout/item_pincode_widget_0".equals(tag)) {
                    return new PincodeWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pincode_widget is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_price_breakup_lyt_0".equals(tag)) {
                    return new PriceBreakupBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_price_breakup_lyt is invalid. Received: " + tag);
            }
            // item_product_level_details builds SimilarItemBinding, with no plural. The
            // similar-items sections at 251, 284 and 308 use the SimilarItemsBinding family.
            case 210: {
                if ("layout/item_product_level_details_0".equals(tag)) {
                    return new SimilarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_level_details is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/item_read_review_image_popup_0".equals(tag)) {
                    return new ReviewsRatingsBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_read_review_image_popup is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_rv_relation_tah_0".equals(tag)) {
                    return new CardTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_relation_tah is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/item_scan_history_0".equals(tag)) {
                    return new BarcodeScanHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_history is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_search_widget_0".equals(tag)) {
                    return new SearchWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_widget is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/item_shaya_all_categories_0".equals(tag)) {
                    return new ShayaButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_all_categories is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/item_shaya_banner_0".equals(tag)) {
                    return new ShayaLandingPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_banner is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/item_shaya_banner_sub_0".equals(tag)) {
                    return new ShayaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_banner_sub is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/item_shaya_circular_categories_0".equals(tag)) {
                    return new ShayaLandingBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_circular_categories is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/item_shaya_circular_categories_sub_item_0".equals(tag)) {
                    return new ShayaCategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_circular_categories_sub_item is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/item_shaya_collection_sub_item_0".equals(tag)) {
                    return new ShayaThumbBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_collection_sub_item is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/item_shaya_collections_0".equals(tag)) {
                    return new LandingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_collections is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/item_shaya_empty_widget_0".equals(tag)) {
                    return new EmptyLinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_empty_widget is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/item_shaya_filter_option_0".equals(tag)) {
                    return new ShayaListingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_filter_option is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/item_shaya_grid_0".equals(tag)) {
                    return new ShayaLandingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_grid is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/item_shaya_grid_sub_item_0".equals(tag)) {
                    return new ShayaQuantityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_grid_sub_item is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/item_shaya_offers_0".equals(tag)) {
                    return new ShayaLandingBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_offers is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/item_shaya_offers_sub_item_0".equals(tag)) {
                    return new ShayaCardThumbBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_offers_sub_item is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/item_shaya_product_0".equals(tag)) {
                    return new WishlistItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_product is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/item_shaya_similar_item_listing_lyt_0".equals(tag)) {
                    return new ShayaListingItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_similar_item_listing_lyt is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/item_shaya_sort_option_0".equals(tag)) {
                    return new ShayaListingItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_sort_option is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/item_shaya_videos_0".equals(tag)) {
                    return new ShayaLandingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_videos is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/item_shaya_videos_sub_item_0".equals(tag)) {
                    return new ShayaItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_videos_sub_item is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_shortcut_cards_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shortcut_cards is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_store_pickup_faq_child_0".equals(tag)) {
                    return new StorePickupFaqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_pickup_faq_child is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_store_pickup_step_0".equals(tag)) {
                    return new StorePickupInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_pickup_step is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_store_widget_faq_0".equals(tag)) {
                    return new StorePickupListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_widget_faq is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/item_tah_add_date_0".equals(tag)) {
                    return new BookingImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_add_date is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_tah_booking_0".equals(tag)) {
                    return new BookingFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_tah_booking_date_0".equals(tag)) {
                    return new DayDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking_date is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_tah_booking_time_slot_0".equals(tag)) {
                    return new TimeSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking_time_slot is invalid. Received: " + tag);
            }
            // item_tah_confirmation_page_product yields ProductDetailsBindingImpl. The unsuffixed
            // ProductDetailsBinding belongs to temp_new_pd_page at 369.
            case 241: {
                if ("layout/item_tah_confirmation_page_product_0".equals(tag)) {
                    return new ProductDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_confirmation_page_product is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/item_tah_date_item_0".equals(tag)) {
                    return new TahBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_date_item is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_tah_date_n_time_0".equals(tag)) {
                    return new SlotListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_date_n_time is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_tah_faq_question_and_answer_0".equals(tag)) {
                    return new FaqItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_faq_question_and_answer is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/item_tah_shortlisted_design_0".equals(tag)) {
                    return new ProductCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_shortlisted_design is invalid. Received: " + tag);
            }
            // item_tnc_term is bound as EmiAmountBinding, the unsuffixed member of that family.
            // The suffixed ones are at 172 and 176.
            case 246: {
                if ("layout/item_tnc_term_0".equals(tag)) {
                    return new EmiAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tnc_term is invalid. Received: " + tag);
            }
            // item_wishlist_vh_kt gives WishlistCardBindingImpl, while the wishlist page at 129
            // gives WishlistBindingImpl and item_shaya_product at 228 gives WishlistItemBinding2.
            case 247: {
                if ("layout/item_wishlist_vh_kt_0".equals(tag)) {
                    return new WishlistCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wishlist_vh_kt is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/items_pincode_delivery_options_0".equals(tag)) {
                    return new CtaBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for items_pincode_delivery_options is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/items_store_cards_0".equals(tag)) {
                    return new StoreDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for items_store_cards is invalid. Received: " + tag);
            }
            // Index 250 is the last case here, because 249 / 50 = 4.
            case 250: {
                if ("layout/large_tile_item_0".equals(tag)) {
                    return new FilterItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for large_tile_item is invalid. Received: " + tag);
            }
        }
        // Returned only for an index in 201 to 250 with no case, a state the full run of cases
        // rules out.
        return null;
    }


  // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the layoutIdMap value. getDataBinder sends values 251 to 300 here, since for
    // them (internalId - 1) / 50 = 5.
    switch(internalId) {
      // Trace: R.layout.layout_bottom_sheet_aminities maps to 251, and 250 / 50 = 5 selects this
      // method. The tag "layout/layout_bottom_sheet_aminities_0" yields SimilarItemsBinding3.
      case  251: {
        if ("layout/layout_bottom_sheet_aminities_0".equals(tag)) {
          return new SimilarItemsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_aminities is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/layout_contact_type_item_0".equals(tag)) {
          return new MorePageBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_type_item is invalid. Received: " + tag);
      }
      // layout_country_selection_bottomsheet gives CountryCodeSelectorBinding. The next four
      // bottom sheets, 257 to 260, map to CountryCodeBinding2, CountryCodeBinding,
      // CountryCodeSearchBindingImpl and CountryCodeSearchBinding, in that order.
      case  253: {
        if ("layout/layout_country_selection_bottomsheet_0".equals(tag)) {
          return new CountryCodeSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_country_selection_bottomsheet is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/layout_encircle_login_0".equals(tag)) {
          return new EncircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_encircle_login is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/layout_encircle_register_0".equals(tag)) {
          return new ThankYouEncircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_encircle_register is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/layout_faq_item_0".equals(tag)) {
          return new ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/layout_gifting_add_address_country_bottom_sheet_0".equals(tag)) {
          return new CountryCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_country_bottom_sheet is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/layout_gifting_add_address_isd_bottom_sheet_0".equals(tag)) {
          return new CountryCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_isd_bottom_sheet is invalid. Received: " + tag);
      }
      // 259 and 260 build CountryCodeSearchBindingImpl and CountryCodeSearchBinding, so the class
      // with Impl belongs to the state bottom sheet and the plain one to layout_isd_bottomsheet.
      case  259: {
        if ("layout/layout_gifting_add_address_state_bottom_sheet_0".equals(tag)) {
          return new CountryCodeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_state_bottom_sheet is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/layout_isd_bottomsheet_0".equals(tag)) {
          return new CountryCodeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_isd_bottomsheet is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/layout_item_appointment_for_0".equals(tag)) {
          return new AppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_appointment_for is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/layout_item_booking_confirmation_0".equals(tag)) {
          return new TopTitleSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_booking_confirmation is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/layout_item_booking_details_0".equals(tag)) {
          return new BookingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_booking_details is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/layout_item_details_delivered_0".equals(tag)) {
          return new ItemQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_details_delivered is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/layout_item_store_size_and_metal_inventory_0".equals(tag)) {
          return new ProductSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_store_size_and_metal_inventory is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/layout_item_tah_contact_us_0".equals(tag)) {
          return new ContactUsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tah_contact_us is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/layout_landing_page_category_item_0".equals(tag)) {
          return new LandingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_landing_page_category_item is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/layout_maod_item_detail_0".equals(tag)) {
          return new AccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maod_item_detail is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/layout_new_store_page_0".equals(tag)) {
          return new VisitStorePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_store_page is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/layout_payment_tooltip_0".equals(tag)) {
          return new ClosableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_tooltip is invalid. Received: " + tag);
      }
      // Indexes 271 to 288 are the product-detail section layouts. Each has its own binding class,
      // and their names often differ from the section they serve, for example
      // layout_pd_item_more_products_section yields TagsBinding.
      case  271: {
        if ("layout/layout_pd_item_confidence_call_out_0".equals(tag)) {
          return new ConfidenceCallOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_confidence_call_out is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/layout_pd_item_contact_us_section_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_contact_us_section is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/layout_pd_item_customize_section_0".equals(tag)) {
          return new PdCustomizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_customize_section is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/layout_pd_item_delivery_options_0".equals(tag)) {
          return new DeliveryPincodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_delivery_options is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_pd_item_engrave_section_0".equals(tag)) {
          return new EngraveSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_engrave_section is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/layout_pd_item_more_products_section_0".equals(tag)) {
          return new TagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_more_products_section is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_pd_item_notify_me_section_0".equals(tag)) {
          return new NotifyMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_notify_me_section is invalid. Received: " + tag);
      }
      // layout_pd_item_product_details_item_view gives GoldDiamondDetailsBinding, and the sub item
      // view at 280 gives ProductDescriptionBinding.
      case  278: {
        if ("layout/layout_pd_item_product_details_item_view_0".equals(tag)) {
          return new GoldDiamondDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_item_view is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_pd_item_product_details_section_0".equals(tag)) {
          return new ProductDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_section is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_pd_item_product_details_sub_item_view_0".equals(tag)) {
          return new ProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_sub_item_view is invalid. Received: " + tag);
      }
      // layout_pd_item_product_over_view at 281 yields ProductDetailsBinding5, and the details
      // section at 279 yields ProductDetailsBinding4.
      case  281: {
        if ("layout/layout_pd_item_product_over_view_0".equals(tag)) {
          return new ProductDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_over_view is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/layout_pd_item_ratings_and_reviews_section_0".equals(tag)) {
          return new ReviewsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_ratings_and_reviews_section is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/layout_pd_item_scrolling_banner_section_0".equals(tag)) {
          return new ScrollingBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_scrolling_banner_section is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/layout_pd_item_similar_items_section_0".equals(tag)) {
          return new SimilarItemsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_similar_items_section is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/layout_pd_item_store_cards_section_0".equals(tag)) {
          return new StoreLocatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_store_cards_section is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/layout_pd_item_tanishq_banner_0".equals(tag)) {
          return new TanishqBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_tanishq_banner is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/layout_pd_item_view_product_details_section_0".equals(tag)) {
          return new PriceBreakupBottomsheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_view_product_details_section is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/layout_pd_item_xclusive_section_0".equals(tag)) {
          return new XclusiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_xclusive_section is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/layout_request_success_page_0".equals(tag)) {
          return new MyAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_success_page is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/layout_size_and_metal_store_bottom_sheet_0".equals(tag)) {
          return new SizeAndMetalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_size_and_metal_store_bottom_sheet is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/layout_store_phone_numbers_0".equals(tag)) {
          return new StoreSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_phone_numbers is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/layout_tah_landing_page_banner_0".equals(tag)) {
          return new BannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_banner is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/layout_tah_landing_page_categories_0".equals(tag)) {
          return new LandingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_categories is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/layout_tah_landing_page_reviews_section_0".equals(tag)) {
          return new TahLandingBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_reviews_section is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/layout_tah_landing_page_steps_0".equals(tag)) {
          return new LandingBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_steps is invalid. Received: " + tag);
      }
      // layout_tah_review_pager_item yields LandingBinding, while
      // trouble_finding_what_you_want_layout at 377 yields LandingBinding2.
      case  296: {
        if ("layout/layout_tah_review_pager_item_0".equals(tag)) {
          return new LandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_review_pager_item is invalid. Received: " + tag);
      }
      // layout_tah_steps_item yields TahStepBindingImpl. Only the exact tag
      // "layout/layout_tah_steps_item_0" is accepted.
      case  297: {
        if ("layout/layout_tah_steps_item_0".equals(tag)) {
          return new TahStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_steps_item is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/layout_upload_img_item_write_review_0".equals(tag)) {
          return new ReviewPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_img_item_write_review is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/list_item_bank_selection_0".equals(tag)) {
          return new BankDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bank_selection is invalid. Received: " + tag);
      }
      // Index 300 is the last case here: 299 / 50 = 5.
      case  300: {
        if ("layout/login_bottomsheet_layout_0".equals(tag)) {
          return new LoginOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bottomsheet_layout is invalid. Received: " + tag);
      }
    }
    // Only an index from 251 to 300 without a case could reach this null, and every value in that
    // range has one.
    return null;
  }


  // Creates the binding for layout ids 301 to 350 after checking the view's tag; null for other ids.
  private final ViewDataBinding createBindingForLayout4(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Handles indexes 301 to 350, for which (layoutId - 1) / 50 = 6. layoutId is the internal
    // index, not the resource id its name suggests.
    switch(layoutId) {
      // Trace: R.layout.login_email_bottomsheet_layout maps to 301, and 300 / 50 = 6 routes it
      // here. It becomes an EmailLoginBinding when the root carries
      // "layout/login_email_bottomsheet_layout_0".
      case 301: {
        if ("layout/login_email_bottomsheet_layout_0".equals(tag)) {
          return new EmailLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_bottomsheet_layout is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/login_email_layout_0".equals(tag)) {
          return new LoginEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_layout is invalid. Received: " + tag);
      }
      // login_email_otp_verify_bottomsheet_layout gives EmailOtpBindingImpl. The other OTP sheets
      // use OtpLoginBinding at 304, BookingOtpBinding at 367, FbEmailLoginBinding at 380 and
      // OtpEntryBinding at 381.
      case 303: {
        if ("layout/login_email_otp_verify_bottomsheet_layout_0".equals(tag)) {
          return new EmailOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_otp_verify_bottomsheet_layout is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/login_otp_layout_0".equals(tag)) {
          return new OtpLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_otp_layout is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/long_banner_menu_layout_0".equals(tag)) {
          return new FilterParentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for long_banner_menu_layout is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/long_banner_menu_list_item_0".equals(tag)) {
          return new LongBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for long_banner_menu_list_item is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/lyt_similar_items_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        // A similar-items pair: lyt_similar_items at 307 gives ProductItemBindingImpl, and its
        // bottom sheet at 308 gives SimilarItemsBinding.
        throw new IllegalArgumentException("The tag for lyt_similar_items is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/lyt_similar_items_bottom_sheet_0".equals(tag)) {
          return new SimilarItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lyt_similar_items_bottom_sheet is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/ma_common_request_fragment_0".equals(tag)) {
          return new ExchangeRequestPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_common_request_fragment is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/marquee_item_layout_0".equals(tag)) {
          return new ConfidenceMarqueeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for marquee_item_layout is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/measurement_view_0".equals(tag)) {
          return new SizeGuideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for measurement_view is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/merge_first_screen_items_0".equals(tag)) {
          return new IconTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_first_screen_items is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/merge_primary_email_lyt_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_primary_email_lyt is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/merge_secondary_email_lyt_0".equals(tag)) {
          return new MailCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_secondary_email_lyt is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/multi_image_item_layout_0".equals(tag)) {
          return new SizeGuideItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_image_item_layout is invalid. Received: " + tag);
      }
      // multi_image_layout is bound as SizeGuideBindingImpl, and multi_image_item_layout at 315 as
      // SizeGuideItemBinding3. The shared prefix links them to the size-guide classes by name
      // only.
      case 316: {
        if ("layout/multi_image_layout_0".equals(tag)) {
          return new SizeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_image_layout is invalid. Received: " + tag);
      }
      // my_account_common_toolbar gives ToolbarBinding2, while tah_common_toolbar at 365 gives
      // ToolbarBinding.
      case 317: {
        if ("layout/my_account_common_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_common_toolbar is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/my_accounts_page_0".equals(tag)) {
          return new MyAccountBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for my_accounts_page is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/my_order_item_detail_fragment_0".equals(tag)) {
          return new MyAccountItemDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_item_detail_fragment is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/notification_flat_type_layout_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_flat_type_layout is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/notification_header_text_layout_0".equals(tag)) {
          return new NotificationUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_header_text_layout is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/occasion_sub_item_view_0".equals(tag)) {
          return new OccasionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for occasion_sub_item_view is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/order_detail_fragment_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/pd_customise_bottomsheet_lyt_0".equals(tag)) {
          return new CustomizeBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pd_customise_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/pd_product_details_price_bottomsheet_lyt_0".equals(tag)) {
          return new ProductDetailBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pd_product_details_price_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/pincode_bottomsheet_lyt_0".equals(tag)) {
          return new PincodeBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pincode_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/price_breakup_item_view_0".equals(tag)) {
          return new PriceBreakupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_breakup_item_view is invalid. Received: " + tag);
      }
      // The privacy layouts at 328, 329 and 330 map to PrivacyPolicyBindingImpl,
      // PrivacyPolicyBinding3 and PrivacyPolicyBinding5. Each needs its own layout's tag.
      case 328: {
        if ("layout/privacy_content_lyt_0".equals(tag)) {
          return new PrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_content_lyt is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/privacy_details_lyt_0".equals(tag)) {
          return new PrivacyPolicyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_details_lyt is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/privacy_policy_layout_0".equals(tag)) {
          return new PrivacyPolicyBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_layout is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/product_grid_sub_vh_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_grid_sub_vh is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/product_zoom_image_view_0".equals(tag)) {
          return new ImageZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_zoom_image_view is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/profile_occaions_item_layout_0".equals(tag)) {
          return new OccasionEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_occaions_item_layout is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/ratings_reviews_fragment_0".equals(tag)) {
          return new WriteReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ratings_reviews_fragment is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/reviews_ratings_main_lyt_0".equals(tag)) {
          return new ReviewRatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_ratings_main_lyt is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/ring_sizer_form_layout_0".equals(tag)) {
          return new SizeGuideFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ring_sizer_form_layout is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/ring_sizer_success_layout_0".equals(tag)) {
          return new ContinueShoppingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ring_sizer_success_layout is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/sections_layout_0".equals(tag)) {
          return new SizeGuideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sections_layout is invalid. Received: " + tag);
      }
      // seperator_text_view is spelled that way in both the tag and the message. Renaming the
      // layout file changes the expected tag, so this literal and the keyToId key would have to
      // change with it.
      case 339: {
        if ("layout/seperator_text_view_0".equals(tag)) {
          return new SizeGuideSectionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for seperator_text_view is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/shaya_filter_fragment_0".equals(tag)) {
          return new ShayaListingBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for shaya_filter_fragment is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/shaya_listing_fragment_0".equals(tag)) {
          return new ShayaListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shaya_listing_fragment is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/short_banner_first_level_item_0".equals(tag)) {
          return new ShortBannerFirstLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_first_level_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/short_banner_first_level_parent_layout_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_first_level_parent_layout is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/short_banner_second_level_0".equals(tag)) {
          return new FilterTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_second_level is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/short_tile_item_0".equals(tag)) {
          return new FilterSecondLevelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for short_tile_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/side_menu_lyt_0".equals(tag)) {
          return new SidemenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_lyt is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/size_guide_drop_down_view_0".equals(tag)) {
          return new GenderDropdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_drop_down_view is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/size_guide_heading_view_0".equals(tag)) {
          return new SizeGuideItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_heading_view is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/size_guide_image_view_0".equals(tag)) {
          return new SizeGuideSectionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_image_view is invalid. Received: " + tag);
      }
      // Index 350 is the top of block 6: 349 / 50 = 6.
      case 350: {
        if ("layout/size_guide_layout_0".equals(tag)) {
          return new SizeGuidePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_layout is invalid. Received: " + tag);
      }
    }
    // Returned only for an index from 301 to 350 lacking a case, which the full set of fifty cases
    // rules out.
    return null;
  }



  /**
   * Builds the binding for internal indexes 351 to 399, the last block, which getDataBinder
   * selects when (index - 1) / 50 = 7. As in the other factory methods, the root's tag must equal
   * the layout's string or IllegalArgumentException is thrown, and an index with no case returns
   * null.
   */
  private final ViewDataBinding createGroup7Binding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Only 49 cases are present because the indexes stop at 399. An index of 400 would still be
    // routed here but would return null until a case is added.
    switch(internalId) {
      // Trace: R.layout.size_variant_fragment_layout maps to 351, 350 / 50 = 7, and a root tagged
      // "layout/size_variant_fragment_layout_0" yields FragmentEngraveUiBinding.
      case  351: {
        if ("layout/size_variant_fragment_layout_0".equals(tag)) {
          return new FragmentEngraveUiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_variant_fragment_layout is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/size_variant_fragment_replicator_recycler_view_0".equals(tag)) {
          return new ProductCustomizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for size_variant_fragment_replicator_recycler_view is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/steps_widget_store_pickup_0".equals(tag)) {
          return new StorePickupBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for steps_widget_store_pickup is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/store_list_layout_0".equals(tag)) {
          return new VisitStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_layout is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/store_map_0".equals(tag)) {
          return new VisitStorePageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/store_otp_layout_0".equals(tag)) {
          return new SizeGuideOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_otp_layout is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/sub_item_pd_rv_customise_0".equals(tag)) {
          return new CustomiseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_pd_rv_customise is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/sub_item_read_review_image_popup_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_read_review_image_popup is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/sub_item_tah_contact_us_view_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_tah_contact_us_view is invalid. Received: " + tag);
      }
      // The tab-more-options layouts at 360 to 363 map to MorePageBinding2, MorePageBinding4,
      // MorePageItemBinding and MorePageItemBinding2. The page itself at 118 uses
      // MorePageBindingImpl.
      case  360: {
        if ("layout/tab_more_options_account_header_0".equals(tag)) {
          return new MorePageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_account_header is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/tab_more_options_grid_item_0".equals(tag)) {
          return new MorePageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_grid_item is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/tab_more_options_header_0".equals(tag)) {
          return new MorePageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_header is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/tab_more_options_single_view_0".equals(tag)) {
          return new MorePageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_single_view is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/tags_item_lyt_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_item_lyt is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/tah_common_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_common_toolbar is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/tah_instructions_sub_vh_0".equals(tag)) {
          return new ProductRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_instructions_sub_vh is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/tah_verify_otp_bottomsheet_layout_0".equals(tag)) {
          return new BookingOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_verify_otp_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/tah_widget_layout_0".equals(tag)) {
          return new HomeTahInstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_widget_layout is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/temp_new_pd_page_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_new_pd_page is invalid. Received: " + tag);
      }
      // The thank-you layouts at 370, 371, 374 and 375 use ThankYouMainBinding2,
      // ThankYouMainBindingImpl, ThankYouBinding3 and ThankYouMainBinding6, so the feedback
      // screens share no single class.
      case  370: {
        if ("layout/thankyou_feedback_fragment_layout_0".equals(tag)) {
          return new ThankYouMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_fragment_layout is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/thankyou_feedback_question_ui_0".equals(tag)) {
          return new ThankYouMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_question_ui is invalid. Received: " + tag);
      }
      // thankyou_feedback_rating_value_ui at 372 gives ThankYouRatingBinding2, and
      // thankyou_feedback_rating_value_ui_binding at 373 gives ThankYouRatingBinding. The longer
      // name gets the unsuffixed class.
      case  372: {
        if ("layout/thankyou_feedback_rating_value_ui_0".equals(tag)) {
          return new ThankYouRatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_rating_value_ui is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/thankyou_feedback_rating_value_ui_binding_0".equals(tag)) {
          return new ThankYouRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_rating_value_ui_binding is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/thankyou_feedback_ui_0".equals(tag)) {
          return new ThankYouBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_ui is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/thankyou_page_0".equals(tag)) {
          return new ThankYouMainBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_page is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/toolbar_cart_icon_listing_0".equals(tag)) {
          return new MorePageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_cart_icon_listing is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/trouble_finding_what_you_want_layout_0".equals(tag)) {
          return new LandingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for trouble_finding_what_you_want_layout is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/upi_detail_layout_0".equals(tag)) {
          return new UpiDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_detail_layout is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/variant_item_layout_0".equals(tag)) {
          return new CustomizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for variant_item_layout is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/verify_fb_email_otp_bottomsheet_lyt_0".equals(tag)) {
          return new FbEmailLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_fb_email_otp_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/verify_otp_bottomsheet_layout_0".equals(tag)) {
          return new OtpEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_bottomsheet_layout is invalid. Received: " + tag);
      }
      // Indexes 382 to 386 are collection-landing rows: CollectionLandingTopBannerBindingImpl,
      // CollectionLandingItemBinding2, CollectionLandingBindingImpl, CollectionLandingItemBinding3
      // and CollectionListingBinding. The first member of the family sits at index 1.
      case  382: {
        if ("layout/vh_banner_lyt_0".equals(tag)) {
          return new CollectionLandingTopBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_banner_lyt is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/vh_button_lyt_0".equals(tag)) {
          return new CollectionLandingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_button_lyt is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/vh_carousel_lyt_0".equals(tag)) {
          return new CollectionLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_carousel_lyt is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/vh_introduction_lyt_0".equals(tag)) {
          return new CollectionLandingItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_introduction_lyt is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/vh_listing_lyt_0".equals(tag)) {
          return new CollectionListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_listing_lyt is invalid. Received: " + tag);
      }
      // Indexes 387 to 395 are cart row layouts. In order they give CartItemBinding,
      // TahCartBinding3, TahCartBinding4, TahCartItemBinding2, TahCartItemBinding3,
      // TahCartItemBinding4, CartSubtitleBinding, TahCartItemBinding5 and TahCartItemBinding.
      case  387: {
        if ("layout/vh_tah_cart_footer_img_banner_view_kt_0".equals(tag)) {
          return new CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_footer_img_banner_view_kt is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/vh_tah_cart_help_view_kt_0".equals(tag)) {
          return new TahCartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_help_view_kt is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/vh_tah_cart_products_item_view_kt_0".equals(tag)) {
          return new TahCartBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_products_item_view_kt is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/vh_tah_cart_products_sub_item_view_kt_0".equals(tag)) {
          return new TahCartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_products_sub_item_view_kt is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/vh_tah_cart_schedule_appoinment_view_kt_0".equals(tag)) {
          return new TahCartItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_schedule_appoinment_view_kt is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/vh_tah_cart_sticky_button_view_kt_0".equals(tag)) {
          return new TahCartItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_sticky_button_view_kt is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/vh_tah_cart_summary_sub_item_view_kt_0".equals(tag)) {
          return new CartSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_summary_sub_item_view_kt is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/vh_tah_cart_summary_view_kt_0".equals(tag)) {
          return new TahCartItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_summary_view_kt is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/vh_tah_cart_top_banner_kt_0".equals(tag)) {
          return new TahCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_top_banner_kt is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/vh_video_lyt_0".equals(tag)) {
          return new ImageVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_video_lyt is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/video_editor_trimming_view_0".equals(tag)) {
          return new VideoTrimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_editor_trimming_view is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/video_sub_item_lyt_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sub_item_lyt is invalid. Received: " + tag);
      }
      // Index 399 is the highest case anywhere: (399 - 1) / 50 = 7.
      case  399: {
        if ("layout/videos_parent_item_lyt_0".equals(tag)) {
          return new VideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for videos_parent_item_lyt is invalid. Received: " + tag);
      }
    }
    // Reached for index 400, which falls in block 7 and has no case here, or for any index from
    // 351 to 399 without a case.
    return null;
  }

  /**
   * Returns a new list on each call holding one new mapper from
   * androidx.databinding.library.baseAdapters, which is this mapper's only listed dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. It maps the resource id to an internal index, rejects an
   * untagged root, and then delegates to the factory method for the index's block. It returns null
   * when the resource id is not in layoutIdMap.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is a resource id such as R.layout.fragment_home. SparseIntArray.get returns 0 when
    // the id is absent, which the next test treats as a layout this mapper does not handle.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An unknown resource id skips the tag check entirely and ends at return null, so a layout
    // without an entry here never raises the "view must have a tag" error.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root and passed down unchanged. It is the string the factory
      // methods compare with, such as "layout/fragment_home_0".
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any factory method runs, so
      // the per-layout IllegalArgumentException messages only ever print non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, each handled by its own factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps 1–50 to 0, 51–100 to 1 and so on up to 351–399 to 7. Without the >
        // 0 check, index 0 would compute (0 - 1) / 50 = 0 under Java's truncating division and
        // reach createBindingForLayout, which has no case 0.
        case 0: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100, for example 73 → 72 / 50 = 1, which is how fragment_home
        // reaches createBindingForLayout2.
        case 1: {
          return createBindingForLayout2(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 150, for example 150 → 149 / 50 = 2.
        case 2: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers 151 to 200: 151 → 150 / 50 = 3 and 200 → 199 / 50 = 3.
        case 3: {
          return createBindingForLayouts151To200(component, view, localizedLayoutId, tag);
        }
        // Block 4 covers 201 to 250, for example 201 → 200 / 50 = 4.
        case 4: {
          return getDataBinderForLayout(component, view, localizedLayoutId, tag);
        }
        // Block 5 covers 251 to 300, for example 300 → 299 / 50 = 5.
        case 5: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 6 covers 301 to 350, for example 301 → 300 / 50 = 6.
        case 6: {
          return createBindingForLayout4(component, view, localizedLayoutId, tag);
        }
        // Block 7 covers 351 to 399. An index of 401 or above would compute 8 or more, match no
        // case, and fall through to return null with neither a binding nor an exception.
        case 7: {
          return createGroup7Binding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids missing from layoutIdMap and for indexes whose block has no case
    // here.
    return null;
  }

  /**
   * Variant for a layout spread over several root views. It returns null for a null or empty array
   * and for a resource id not in layoutIdMap. For a known id it throws the same RuntimeException
   * as the single-view method when the first view has no tag, and otherwise returns null, because
   * no factory method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first, so that reading views[0] below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view method: 0 means the resource id is
    // unknown.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; elements after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload receive null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id, using the same key form the
   * factory methods compare against. 0 stands for "not found", both for a null tag and for an
   * unknown key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is touched. A null tag therefore never causes LayoutIdLookup to load.
    if (tag == null) {
      return 0;
    }
    // The first read of keyToId runs LayoutIdLookup's static initializer, filling all 399 entries
    // once, and later calls only read the map. For example, "layout/fragment_home_0" yields
    // R.layout.fragment_home.
    Integer tmpVal = LayoutIdLookup.keyToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  // The name of the BR field that holds this id, as the generated BR lookup gives it.
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns the public fields of BR, including inherited ones, in no guaranteed order.
    // If two fields held the same value, which name comes back would not be fixed. Each field is
    // read with getInt(null), which reads it as a static field.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // localId is compared by value with each field in turn. The first match ends the search,
        // so the cost is one reflective read per field up to that match.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
      }
    }
    // Returned when no public BR field holds localId. Callers get null, not an exception.
    return null;
  }


    // Maps each generated layout key to its layout resource id.
    private static class LayoutIdLookup {
        /**
         * Keys use the form the factory methods compare the root tag with, "layout/" + layout name
         * + "_0". getLayoutId(tag) therefore returns the resource id that getDataBinder expects
         * for that same tag, as long as both lists are kept in step. The initial capacity is the
         * entry count.
         */
        static final HashMap<String, Integer> keyToId = new HashMap<>(399);

        static {
            // The first entry is the layout that layoutIdMap numbers 1, and the last entry is the
            // one it numbers 399. A key is the tag string without any index, so the index lives
            // only in layoutIdMap.
            keyToId.put("layout/adapter_collection_landing_top_icons_lyt_0", R.layout.adapter_collection_landing_top_icons_lyt);
            keyToId.put("layout/adapter_item_gift_landing_page_0", R.layout.adapter_item_gift_landing_page);
            keyToId.put("layout/add_account_layout_0", R.layout.add_account_layout);
            keyToId.put("layout/add_bank_account_pop_refund_layout_0", R.layout.add_bank_account_pop_refund_layout);
            keyToId.put("layout/add_occasion_adapter_0", R.layout.add_occasion_adapter);
            keyToId.put("layout/add_occasions_layout_0", R.layout.add_occasions_layout);
            keyToId.put("layout/add_upi_layout_0", R.layout.add_upi_layout);
            keyToId.put("layout/add_upi_pop_refund_layout_0", R.layout.add_upi_pop_refund_layout);
            keyToId.put("layout/bank_detail_layout_0", R.layout.bank_detail_layout);
            keyToId.put("layout/button_widget_store_pickup_0", R.layout.button_widget_store_pickup);
            keyToId.put("layout/symelix_moments_widget_0", R.layout.symelix_moments_widget);
            keyToId.put("layout/symelix_text_input_edit_text_0", R.layout.symelix_text_input_edit_text);
            keyToId.put("layout/carousel_banner_menu_layout_0", R.layout.carousel_banner_menu_layout);
            keyToId.put("layout/cart_popup_bottom_sheet_layout_0", R.layout.cart_popup_bottom_sheet_layout);
            keyToId.put("layout/cart_popup_items_layout_0", R.layout.cart_popup_items_layout);
            keyToId.put("layout/category_adapter_view_0", R.layout.category_adapter_view);
            keyToId.put("layout/category_size_item_layout_0", R.layout.category_size_item_layout);
            keyToId.put("layout/category_size_layout_0", R.layout.category_size_layout);
            keyToId.put("layout/category_sub_items_view_0", R.layout.category_sub_items_view);
            keyToId.put("layout/cl_landing_calculate_layout_0", R.layout.cl_landing_calculate_layout);
            keyToId.put("layout/cl_landing_callback_lyt_0", R.layout.cl_landing_callback_lyt);
            keyToId.put("layout/cl_landing_faq_header_lyt_0", R.layout.cl_landing_faq_header_lyt);
            keyToId.put("layout/cl_landing_faq_layout_0", R.layout.cl_landing_faq_layout);
            keyToId.put("layout/cl_landing_faq_main_lyt_0", R.layout.cl_landing_faq_main_lyt);
            keyToId.put("layout/cl_landing_faq_questionnarie_lyt_0", R.layout.cl_landing_faq_questionnarie_lyt);
            keyToId.put("layout/cl_landing_how_it_works_layout_0", R.layout.cl_landing_how_it_works_layout);
            keyToId.put("layout/cl_landing_overview_layout_0", R.layout.cl_landing_overview_layout);
            keyToId.put("layout/cl_landing_suggestion_amt_lyt_0", R.layout.cl_landing_suggestion_amt_lyt);
            keyToId.put("layout/cl_landing_tooltip_layout_0", R.layout.cl_landing_tooltip_layout);
            keyToId.put("layout/cl_landing_why_cl_pop_layout_0", R.layout.cl_landing_why_cl_pop_layout);
            keyToId.put("layout/cl_passbook_active_plan_lyt_0", R.layout.cl_passbook_active_plan_lyt);
            keyToId.put("layout/cl_pop_passbook_faq_lyt_0", R.layout.cl_pop_passbook_faq_lyt);
            keyToId.put("layout/cl_pop_passbook_plan_lyt_0", R.layout.cl_pop_passbook_plan_lyt);
            keyToId.put("layout/cl_pop_suggestion_amount_payment_page_0", R.layout.cl_pop_suggestion_amount_payment_page);
            keyToId.put("layout/cl_pop_t_and_c_main_lyt_0", R.layout.cl_pop_t_and_c_main_lyt);
            keyToId.put("layout/cl_pop_t_and_c_sub_adapter_0", R.layout.cl_pop_t_and_c_sub_adapter);
            keyToId.put("layout/cl_pop_web_view_lyt_0", R.layout.cl_pop_web_view_lyt);
            keyToId.put("layout/collection_carousel_adapter_lyt_kt_0", R.layout.collection_carousel_adapter_lyt_kt);
            keyToId.put("layout/common_grid_category_item_0", R.layout.common_grid_category_item);
            keyToId.put("layout/confidence_marquee_adapter_0", R.layout.confidence_marquee_adapter);
            keyToId.put("layout/confirm_country_lyt_0", R.layout.confirm_country_lyt);
            keyToId.put("layout/custom_alert_dialog_0", R.layout.custom_alert_dialog);
            keyToId.put("layout/dialog_payment_otp_0", R.layout.dialog_payment_otp);
            keyToId.put("layout/dialog_pop_otp_0", R.layout.dialog_pop_otp);
            keyToId.put("layout/dialog_tah_otp_0", R.layout.dialog_tah_otp);
            keyToId.put("layout/dialog_tah_request_new_date_0", R.layout.dialog_tah_request_new_date);
            keyToId.put("layout/diamond_details_item_view_0", R.layout.diamond_details_item_view);
            keyToId.put("layout/disclaimer_text_layout_0", R.layout.disclaimer_text_layout);
            keyToId.put("layout/empty_layout_0", R.layout.empty_layout);
            keyToId.put("layout/empty_layout_binding_0", R.layout.empty_layout_binding);
            // This key marks where block 1 begins in layoutIdMap: faq_fragment_top_layout is index
            // 51 there. The key itself carries no block number; getDataBinder works that out from
            // the index.
            keyToId.put("layout/faq_fragment_top_layout_0", R.layout.faq_fragment_top_layout);
            keyToId.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
            keyToId.put("layout/fragment_all_review_0", R.layout.fragment_all_review);
            keyToId.put("layout/fragment_base_emi_details_0", R.layout.fragment_base_emi_details);
            keyToId.put("layout/fragment_cart_gift_wrap_0", R.layout.fragment_cart_gift_wrap);
            keyToId.put("layout/fragment_check_email_0", R.layout.fragment_check_email);
            keyToId.put("layout/fragment_collection_landing_layout_kt_0", R.layout.fragment_collection_landing_layout_kt);
            keyToId.put("layout/fragment_custom_web_view_0", R.layout.fragment_custom_web_view);
            keyToId.put("layout/fragment_emi_detail_0", R.layout.fragment_emi_detail);
            keyToId.put("layout/fragment_emi_na_0", R.layout.fragment_emi_na);
            keyToId.put("layout/fragment_emi_pincode_0", R.layout.fragment_emi_pincode);
            keyToId.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
            keyToId.put("layout/fragment_enter_password_0", R.layout.fragment_enter_password);
            keyToId.put("layout/fragment_filter_list_0", R.layout.fragment_filter_list);
            keyToId.put("layout/fragment_first_merge_screen_0", R.layout.fragment_first_merge_screen);
            keyToId.put("layout/fragment_forget_pwd_layout_mvvm_0", R.layout.fragment_forget_pwd_layout_mvvm);
            keyToId.put("layout/fragment_get_fb_email_0", R.layout.fragment_get_fb_email);
            keyToId.put("layout/fragment_gift_checkout_page_0", R.layout.fragment_gift_checkout_page);
            keyToId.put("layout/fragment_gift_landing_page_kt_0", R.layout.fragment_gift_landing_page_kt);
            keyToId.put("layout/fragment_gift_msg_template_0", R.layout.fragment_gift_msg_template);
            keyToId.put("layout/fragment_gifting_add_address_0", R.layout.fragment_gifting_add_address);
            keyToId.put("layout/fragment_gifting_video_upload_0", R.layout.fragment_gifting_video_upload);
            // The key getLayoutId resolves for a fragment_home root. Feeding the resulting id back
            // to getDataBinder with the same view leads to the HomeShimmerListBinding case.
            keyToId.put("layout/fragment_home_0", R.layout.fragment_home);
            keyToId.put("layout/fragment_layout_listing_base_0", R.layout.fragment_layout_listing_base);
            keyToId.put("layout/fragment_learn_more_video_lyt_0", R.layout.fragment_learn_more_video_lyt);
            keyToId.put("layout/fragment_lifetime_exchange_reveal_popup_0", R.layout.fragment_lifetime_exchange_reveal_popup);
            keyToId.put("layout/fragment_locale_selection_0", R.layout.fragment_locale_selection);
            keyToId.put("layout/fragment_login_lyt_0", R.layout.fragment_login_lyt);
            keyToId.put("layout/fragment_manage_refund_0", R.layout.fragment_manage_refund);
            keyToId.put("layout/fragment_merge_primary_email_0", R.layout.fragment_merge_primary_email);
            keyToId.put("layout/fragment_merge_secondary_email_lyt_0", R.layout.fragment_merge_secondary_email_lyt);
            keyToId.put("layout/fragment_my_account_edit_profile_0", R.layout.fragment_my_account_edit_profile);
            keyToId.put("layout/fragment_new_emi_landing_page_0", R.layout.fragment_new_emi_landing_page);
            keyToId.put("layout/fragment_new_onboarding_0", R.layout.fragment_new_onboarding);
            keyToId.put("layout/fragment_new_product_details_layout_0", R.layout.fragment_new_product_details_layout);
            keyToId.put("layout/fragment_onboarding_location_layout_0", R.layout.fragment_onboarding_location_layout);
            keyToId.put("layout/fragment_partial_payment_list_0", R.layout.fragment_partial_payment_list);
            keyToId.put("layout/fragment_partnership_landing_0", R.layout.fragment_partnership_landing);
            keyToId.put("layout/fragment_payment_0", R.layout.fragment_payment);
            keyToId.put("layout/fragment_payment_failure_0", R.layout.fragment_payment_failure);
            keyToId.put("layout/fragment_pd_stores_variants_0", R.layout.fragment_pd_stores_variants);
            keyToId.put("layout/fragment_pop_contact_0", R.layout.fragment_pop_contact);
            keyToId.put("layout/fragment_pop_enrollment_lyt_0", R.layout.fragment_pop_enrollment_lyt);
            keyToId.put("layout/fragment_pop_landing_0", R.layout.fragment_pop_landing);
            keyToId.put("layout/fragment_pop_nominee_0", R.layout.fragment_pop_nominee);
            keyToId.put("layout/fragment_pop_passbook_page_lyt_0", R.layout.fragment_pop_passbook_page_lyt);
            keyToId.put("layout/fragment_pop_payment_0", R.layout.fragment_pop_payment);
            keyToId.put("layout/fragment_pop_refund_0", R.layout.fragment_pop_refund);
            keyToId.put("layout/fragment_pop_registration_container_0", R.layout.fragment_pop_registration_container);
            keyToId.put("layout/fragment_pop_terms_and_conditions_0", R.layout.fragment_pop_terms_and_conditions);
            keyToId.put("layout/fragment_pop_thank_you_lyt_0", R.layout.fragment_pop_thank_you_lyt);
            keyToId.put("layout/fragment_preferred_delivery_screen_0", R.layout.fragment_preferred_delivery_screen);
            keyToId.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
            keyToId.put("layout/fragment_product_zoomimage_page_0", R.layout.fragment_product_zoomimage_page);
            keyToId.put("layout/fragment_read_review_image_popup_lyt_0", R.layout.fragment_read_review_image_popup_lyt);
            keyToId.put("layout/fragment_referral_0", R.layout.fragment_referral);
            keyToId.put("layout/fragment_referral_field_collection_0", R.layout.fragment_referral_field_collection);
            keyToId.put("layout/fragment_scan_history_list_0", R.layout.fragment_scan_history_list);
            keyToId.put("layout/fragment_shaya_similar_item_0", R.layout.fragment_shaya_similar_item);
            keyToId.put("layout/fragment_side_menu_0", R.layout.fragment_side_menu);
            keyToId.put("layout/fragment_side_menu_parent_0", R.layout.fragment_side_menu_parent);
            keyToId.put("layout/fragment_side_menu_web_view_0", R.layout.fragment_side_menu_web_view);
            keyToId.put("layout/fragment_sign_in_sign_up_container_mvvm_0", R.layout.fragment_sign_in_sign_up_container_mvvm);
            keyToId.put("layout/fragment_signin_layout_mvvm_0", R.layout.fragment_signin_layout_mvvm);
            keyToId.put("layout/fragment_signup_0", R.layout.fragment_signup);
            keyToId.put("layout/fragment_signup_layout_mvvm_0", R.layout.fragment_signup_layout_mvvm);
            keyToId.put("layout/fragment_store_pickup_landing_0", R.layout.fragment_store_pickup_landing);
            keyToId.put("layout/fragment_tab_more_options_0", R.layout.fragment_tab_more_options);
            keyToId.put("layout/fragment_tah_booking_0", R.layout.fragment_tah_booking);
            keyToId.put("layout/fragment_tah_booking_confirmation_0", R.layout.fragment_tah_booking_confirmation);
            keyToId.put("layout/fragment_tah_booking_details_0", R.layout.fragment_tah_booking_details);
            keyToId.put("layout/fragment_tah_cart_kt_0", R.layout.fragment_tah_cart_kt);
            keyToId.put("layout/fragment_tah_checkout_booking_0", R.layout.fragment_tah_checkout_booking);
            keyToId.put("layout/fragment_tah_live_dialog_0", R.layout.fragment_tah_live_dialog);
            keyToId.put("layout/fragment_tah_live_thank_you_layout_0", R.layout.fragment_tah_live_thank_you_layout);
            keyToId.put("layout/fragment_tah_new_landing_page_0", R.layout.fragment_tah_new_landing_page);
            keyToId.put("layout/fragment_video_listing_0", R.layout.fragment_video_listing);
            keyToId.put("layout/fragment_view_all_stores_0", R.layout.fragment_view_all_stores);
            keyToId.put("layout/fragment_wishlist_page_kt_0", R.layout.fragment_wishlist_page_kt);
            keyToId.put("layout/gemstone_details_item_view_0", R.layout.gemstone_details_item_view);
            keyToId.put("layout/gender_drop_down_list_layout_0", R.layout.gender_drop_down_list_layout);
            keyToId.put("layout/gender_wise_data_view_0", R.layout.gender_wise_data_view);
            keyToId.put("layout/gifting_video_bottom_sheet_0", R.layout.gifting_video_bottom_sheet);
            keyToId.put("layout/go_to_cart_lyt_0", R.layout.go_to_cart_lyt);
            keyToId.put("layout/grid_category_adapter_0", R.layout.grid_category_adapter);
            keyToId.put("layout/home_offers_item_vh_0", R.layout.home_offers_item_vh);
            keyToId.put("layout/horizontal_list_item_view_0", R.layout.horizontal_list_item_view);
            keyToId.put("layout/hto_detail_fragment_0", R.layout.hto_detail_fragment);
            keyToId.put("layout/image_widget_store_pickup_0", R.layout.image_widget_store_pickup);
            keyToId.put("layout/indicator_with_video_icon_lyt_0", R.layout.indicator_with_video_icon_lyt);
            keyToId.put("layout/inflate_address_type_0", R.layout.inflate_address_type);
            keyToId.put("layout/inflate_faq_item_0", R.layout.inflate_faq_item);
            keyToId.put("layout/inflate_faq_question_0", R.layout.inflate_faq_question);
            keyToId.put("layout/inflate_first_level_0", R.layout.inflate_first_level);
            keyToId.put("layout/inflate_first_level_parent_0", R.layout.inflate_first_level_parent);
            keyToId.put("layout/inflate_more_item_0", R.layout.inflate_more_item);
            keyToId.put("layout/inflate_more_product_0", R.layout.inflate_more_product);
            keyToId.put("layout/inflate_order_payment_0", R.layout.inflate_order_payment);
            keyToId.put("layout/inflate_order_payment_item_0", R.layout.inflate_order_payment_item);
            keyToId.put("layout/inflate_repair_photo_0", R.layout.inflate_repair_photo);
            keyToId.put("layout/inflate_review_0", R.layout.inflate_review);
            keyToId.put("layout/inflate_review_category_0", R.layout.inflate_review_category);
            keyToId.put("layout/inflate_review_filter_0", R.layout.inflate_review_filter);
            keyToId.put("layout/inflate_review_image_0", R.layout.inflate_review_image);
            keyToId.put("layout/inflate_review_item_image_0", R.layout.inflate_review_item_image);
            keyToId.put("layout/inflate_second_level_0", R.layout.inflate_second_level);
            keyToId.put("layout/inflate_second_level_item_0", R.layout.inflate_second_level_item);
            keyToId.put("layout/inflate_third_level_0", R.layout.inflate_third_level);
            keyToId.put("layout/inflate_third_level_parent_0", R.layout.inflate_third_level_parent);
            keyToId.put("layout/item_aminities_store_card_0", R.layout.item_aminities_store_card);
            keyToId.put("layout/item_available_variant_0", R.layout.item_available_variant);
            keyToId.put("layout/item_banner_autoplay_video_0", R.layout.item_banner_autoplay_video);
            keyToId.put("layout/item_birthdayanniversary_0", R.layout.item_birthdayanniversary);
            keyToId.put("layout/item_birthdayanniversary_coupons_0", R.layout.item_birthdayanniversary_coupons);
            keyToId.put("layout/item_carousel_menu_0", R.layout.item_carousel_menu);
            keyToId.put("layout/item_contact_us_section_0", R.layout.item_contact_us_section);
            keyToId.put("layout/item_diamond_details_lyt_0", R.layout.item_diamond_details_lyt);
            keyToId.put("layout/item_emi_banner_0", R.layout.item_emi_banner);
            keyToId.put("layout/item_emi_eligibility_0", R.layout.item_emi_eligibility);
            keyToId.put("layout/item_emi_notes_0", R.layout.item_emi_notes);
            keyToId.put("layout/item_emi_process_steps_0", R.layout.item_emi_process_steps);
            keyToId.put("layout/item_emi_process_steps_sub_item_0", R.layout.item_emi_process_steps_sub_item);
            keyToId.put("layout/item_emi_spl_notes_0", R.layout.item_emi_spl_notes);
            keyToId.put("layout/item_emi_table_0", R.layout.item_emi_table);
            keyToId.put("layout/item_emi_terms_0", R.layout.item_emi_terms);
            keyToId.put("layout/item_emi_text_0", R.layout.item_emi_text);
            keyToId.put("layout/item_emi_title_0", R.layout.item_emi_title);
            keyToId.put("layout/item_emi_tutorials_0", R.layout.item_emi_tutorials);
            keyToId.put("layout/item_filter_0", R.layout.item_filter);
            keyToId.put("layout/item_gemstone_details_layout_0", R.layout.item_gemstone_details_layout);
            keyToId.put("layout/item_gift_wrap_package_0", R.layout.item_gift_wrap_package);
            keyToId.put("layout/item_gift_wrap_template_msg_0", R.layout.item_gift_wrap_template_msg);
            keyToId.put("layout/item_hero_banner_0", R.layout.item_hero_banner);
            keyToId.put("layout/item_home_banner_0", R.layout.item_home_banner);
            keyToId.put("layout/item_home_collections_carousel_lyt_0", R.layout.item_home_collections_carousel_lyt);
            keyToId.put("layout/item_home_collections_child_lyt_0", R.layout.item_home_collections_child_lyt);
            keyToId.put("layout/item_home_occassion_widget_0", R.layout.item_home_occassion_widget);
            keyToId.put("layout/item_home_pop_0", R.layout.item_home_pop);
            keyToId.put("layout/item_home_rewards_0", R.layout.item_home_rewards);
            keyToId.put("layout/item_home_staggered_child_item_view_0", R.layout.item_home_staggered_child_item_view);
            keyToId.put("layout/item_home_staggered_view_0", R.layout.item_home_staggered_view);
            keyToId.put("layout/item_home_testimonial_layout_0", R.layout.item_home_testimonial_layout);
            keyToId.put("layout/item_horizontal_list_widget_0", R.layout.item_horizontal_list_widget);
            keyToId.put("layout/item_layout_of_order_list_0", R.layout.item_layout_of_order_list);
            keyToId.put("layout/item_layout_testimonial_child_0", R.layout.item_layout_testimonial_child);
            keyToId.put("layout/item_layout_try_on_list_0", R.layout.item_layout_try_on_list);
            keyToId.put("layout/item_loading_load_more_binding_0", R.layout.item_loading_load_more_binding);
            keyToId.put("layout/item_locale_0", R.layout.item_locale);
            keyToId.put("layout/item_maod_item_0", R.layout.item_maod_item);
            keyToId.put("layout/item_notes_sub_item_0", R.layout.item_notes_sub_item);
            keyToId.put("layout/item_occasion_type_0", R.layout.item_occasion_type);
            keyToId.put("layout/item_onboarding_0", R.layout.item_onboarding);
            keyToId.put("layout/item_partial_payment_0", R.layout.item_partial_payment);
            keyToId.put("layout/item_payment_exchange_section_0", R.layout.item_payment_exchange_section);
            keyToId.put("layout/item_payment_page_pop_section_0", R.layout.item_payment_page_pop_section);
            keyToId.put("layout/item_pd_rv_customize_0", R.layout.item_pd_rv_customize);
            keyToId.put("layout/item_pdp_viewpager_0", R.layout.item_pdp_viewpager);
            keyToId.put("layout/item_pincode_widget_0", R.layout.item_pincode_widget);
            keyToId.put("layout/item_price_breakup_lyt_0", R.layout.item_price_breakup_lyt);
            keyToId.put("layout/item_product_level_details_0", R.layout.item_product_level_details);
            keyToId.put("layout/item_read_review_image_popup_0", R.layout.item_read_review_image_popup);
            keyToId.put("layout/item_rv_relation_tah_0", R.layout.item_rv_relation_tah);
            keyToId.put("layout/item_scan_history_0", R.layout.item_scan_history);
            keyToId.put("layout/item_search_widget_0", R.layout.item_search_widget);
            keyToId.put("layout/item_shaya_all_categories_0", R.layout.item_shaya_all_categories);
            keyToId.put("layout/item_shaya_banner_0", R.layout.item_shaya_banner);
            keyToId.put("layout/item_shaya_banner_sub_0", R.layout.item_shaya_banner_sub);
            keyToId.put("layout/item_shaya_circular_categories_0", R.layout.item_shaya_circular_categories);
            keyToId.put("layout/item_shaya_circular_categories_sub_item_0", R.layout.item_shaya_circular_categories_sub_item);
            keyToId.put("layout/item_shaya_collection_sub_item_0", R.layout.item_shaya_collection_sub_item);
            keyToId.put("layout/item_shaya_collections_0", R.layout.item_shaya_collections);
            keyToId.put("layout/item_shaya_empty_widget_0", R.layout.item_shaya_empty_widget);
            keyToId.put("layout/item_shaya_filter_option_0", R.layout.item_shaya_filter_option);
            keyToId.put("layout/item_shaya_grid_0", R.layout.item_shaya_grid);
            keyToId.put("layout/item_shaya_grid_sub_item_0", R.layout.item_shaya_grid_sub_item);
            keyToId.put("layout/item_shaya_offers_0", R.layout.item_shaya_offers);
            keyToId.put("layout/item_shaya_offers_sub_item_0", R.layout.item_shaya_offers_sub_item);
            keyToId.put("layout/item_shaya_product_0", R.layout.item_shaya_product);
            keyToId.put("layout/item_shaya_similar_item_listing_lyt_0", R.layout.item_shaya_similar_item_listing_lyt);
            keyToId.put("layout/item_shaya_sort_option_0", R.layout.item_shaya_sort_option);
            keyToId.put("layout/item_shaya_videos_0", R.layout.item_shaya_videos);
            keyToId.put("layout/item_shaya_videos_sub_item_0", R.layout.item_shaya_videos_sub_item);
            keyToId.put("layout/item_shortcut_cards_0", R.layout.item_shortcut_cards);
            keyToId.put("layout/item_store_pickup_faq_child_0", R.layout.item_store_pickup_faq_child);
            keyToId.put("layout/item_store_pickup_step_0", R.layout.item_store_pickup_step);
            keyToId.put("layout/item_store_widget_faq_0", R.layout.item_store_widget_faq);
            keyToId.put("layout/item_tah_add_date_0", R.layout.item_tah_add_date);
            keyToId.put("layout/item_tah_booking_0", R.layout.item_tah_booking);
            keyToId.put("layout/item_tah_booking_date_0", R.layout.item_tah_booking_date);
            keyToId.put("layout/item_tah_booking_time_slot_0", R.layout.item_tah_booking_time_slot);
            keyToId.put("layout/item_tah_confirmation_page_product_0", R.layout.item_tah_confirmation_page_product);
            keyToId.put("layout/item_tah_date_item_0", R.layout.item_tah_date_item);
            keyToId.put("layout/item_tah_date_n_time_0", R.layout.item_tah_date_n_time);
            keyToId.put("layout/item_tah_faq_question_and_answer_0", R.layout.item_tah_faq_question_and_answer);
            keyToId.put("layout/item_tah_shortlisted_design_0", R.layout.item_tah_shortlisted_design);
            keyToId.put("layout/item_tnc_term_0", R.layout.item_tnc_term);
            keyToId.put("layout/item_wishlist_vh_kt_0", R.layout.item_wishlist_vh_kt);
            keyToId.put("layout/items_pincode_delivery_options_0", R.layout.items_pincode_delivery_options);
            keyToId.put("layout/items_store_cards_0", R.layout.items_store_cards);
            keyToId.put("layout/large_tile_item_0", R.layout.large_tile_item);
            keyToId.put("layout/layout_bottom_sheet_aminities_0", R.layout.layout_bottom_sheet_aminities);
            keyToId.put("layout/layout_contact_type_item_0", R.layout.layout_contact_type_item);
            keyToId.put("layout/layout_country_selection_bottomsheet_0", R.layout.layout_country_selection_bottomsheet);
            keyToId.put("layout/layout_encircle_login_0", R.layout.layout_encircle_login);
            keyToId.put("layout/layout_encircle_register_0", R.layout.layout_encircle_register);
            keyToId.put("layout/layout_faq_item_0", R.layout.layout_faq_item);
            keyToId.put("layout/layout_gifting_add_address_country_bottom_sheet_0", R.layout.layout_gifting_add_address_country_bottom_sheet);
            keyToId.put("layout/layout_gifting_add_address_isd_bottom_sheet_0", R.layout.layout_gifting_add_address_isd_bottom_sheet);
            keyToId.put("layout/layout_gifting_add_address_state_bottom_sheet_0", R.layout.layout_gifting_add_address_state_bottom_sheet);
            keyToId.put("layout/layout_isd_bottomsheet_0", R.layout.layout_isd_bottomsheet);
            keyToId.put("layout/layout_item_appointment_for_0", R.layout.layout_item_appointment_for);
            keyToId.put("layout/layout_item_booking_confirmation_0", R.layout.layout_item_booking_confirmation);
            keyToId.put("layout/layout_item_booking_details_0", R.layout.layout_item_booking_details);
            keyToId.put("layout/layout_item_details_delivered_0", R.layout.layout_item_details_delivered);
            keyToId.put("layout/layout_item_store_size_and_metal_inventory_0", R.layout.layout_item_store_size_and_metal_inventory);
            keyToId.put("layout/layout_item_tah_contact_us_0", R.layout.layout_item_tah_contact_us);
            keyToId.put("layout/layout_landing_page_category_item_0", R.layout.layout_landing_page_category_item);
            keyToId.put("layout/layout_maod_item_detail_0", R.layout.layout_maod_item_detail);
            keyToId.put("layout/layout_new_store_page_0", R.layout.layout_new_store_page);
            keyToId.put("layout/layout_payment_tooltip_0", R.layout.layout_payment_tooltip);
            keyToId.put("layout/layout_pd_item_confidence_call_out_0", R.layout.layout_pd_item_confidence_call_out);
            keyToId.put("layout/layout_pd_item_contact_us_section_0", R.layout.layout_pd_item_contact_us_section);
            keyToId.put("layout/layout_pd_item_customize_section_0", R.layout.layout_pd_item_customize_section);
            keyToId.put("layout/layout_pd_item_delivery_options_0", R.layout.layout_pd_item_delivery_options);
            keyToId.put("layout/layout_pd_item_engrave_section_0", R.layout.layout_pd_item_engrave_section);
            keyToId.put("layout/layout_pd_item_more_products_section_0", R.layout.layout_pd_item_more_products_section);
            keyToId.put("layout/layout_pd_item_notify_me_section_0", R.layout.layout_pd_item_notify_me_section);
            keyToId.put("layout/layout_pd_item_product_details_item_view_0", R.layout.layout_pd_item_product_details_item_view);
            keyToId.put("layout/layout_pd_item_product_details_section_0", R.layout.layout_pd_item_product_details_section);
            keyToId.put("layout/layout_pd_item_product_details_sub_item_view_0", R.layout.layout_pd_item_product_details_sub_item_view);
            keyToId.put("layout/layout_pd_item_product_over_view_0", R.layout.layout_pd_item_product_over_view);
            keyToId.put("layout/layout_pd_item_ratings_and_reviews_section_0", R.layout.layout_pd_item_ratings_and_reviews_section);
            keyToId.put("layout/layout_pd_item_scrolling_banner_section_0", R.layout.layout_pd_item_scrolling_banner_section);
            keyToId.put("layout/layout_pd_item_similar_items_section_0", R.layout.layout_pd_item_similar_items_section);
            keyToId.put("layout/layout_pd_item_store_cards_section_0", R.layout.layout_pd_item_store_cards_section);
            keyToId.put("layout/layout_pd_item_tanishq_banner_0", R.layout.layout_pd_item_tanishq_banner);
            keyToId.put("layout/layout_pd_item_view_product_details_section_0", R.layout.layout_pd_item_view_product_details_section);
            keyToId.put("layout/layout_pd_item_xclusive_section_0", R.layout.layout_pd_item_xclusive_section);
            keyToId.put("layout/layout_request_success_page_0", R.layout.layout_request_success_page);
            keyToId.put("layout/layout_size_and_metal_store_bottom_sheet_0", R.layout.layout_size_and_metal_store_bottom_sheet);
            keyToId.put("layout/layout_store_phone_numbers_0", R.layout.layout_store_phone_numbers);
            keyToId.put("layout/layout_tah_landing_page_banner_0", R.layout.layout_tah_landing_page_banner);
            keyToId.put("layout/layout_tah_landing_page_categories_0", R.layout.layout_tah_landing_page_categories);
            keyToId.put("layout/layout_tah_landing_page_reviews_section_0", R.layout.layout_tah_landing_page_reviews_section);
            keyToId.put("layout/layout_tah_landing_page_steps_0", R.layout.layout_tah_landing_page_steps);
            keyToId.put("layout/layout_tah_review_pager_item_0", R.layout.layout_tah_review_pager_item);
            keyToId.put("layout/layout_tah_steps_item_0", R.layout.layout_tah_steps_item);
            keyToId.put("layout/layout_upload_img_item_write_review_0", R.layout.layout_upload_img_item_write_review);
            keyToId.put("layout/list_item_bank_selection_0", R.layout.list_item_bank_selection);
            keyToId.put("layout/login_bottomsheet_layout_0", R.layout.login_bottomsheet_layout);
            keyToId.put("layout/login_email_bottomsheet_layout_0", R.layout.login_email_bottomsheet_layout);
            keyToId.put("layout/login_email_layout_0", R.layout.login_email_layout);
            keyToId.put("layout/login_email_otp_verify_bottomsheet_layout_0", R.layout.login_email_otp_verify_bottomsheet_layout);
            keyToId.put("layout/login_otp_layout_0", R.layout.login_otp_layout);
            keyToId.put("layout/long_banner_menu_layout_0", R.layout.long_banner_menu_layout);
            keyToId.put("layout/long_banner_menu_list_item_0", R.layout.long_banner_menu_list_item);
            keyToId.put("layout/lyt_similar_items_0", R.layout.lyt_similar_items);
            keyToId.put("layout/lyt_similar_items_bottom_sheet_0", R.layout.lyt_similar_items_bottom_sheet);
            keyToId.put("layout/ma_common_request_fragment_0", R.layout.ma_common_request_fragment);
            keyToId.put("layout/marquee_item_layout_0", R.layout.marquee_item_layout);
            keyToId.put("layout/measurement_view_0", R.layout.measurement_view);
            keyToId.put("layout/merge_first_screen_items_0", R.layout.merge_first_screen_items);
            keyToId.put("layout/merge_primary_email_lyt_0", R.layout.merge_primary_email_lyt);
            keyToId.put("layout/merge_secondary_email_lyt_0", R.layout.merge_secondary_email_lyt);
            keyToId.put("layout/multi_image_item_layout_0", R.layout.multi_image_item_layout);
            keyToId.put("layout/multi_image_layout_0", R.layout.multi_image_layout);
            keyToId.put("layout/my_account_common_toolbar_0", R.layout.my_account_common_toolbar);
            keyToId.put("layout/my_accounts_page_0", R.layout.my_accounts_page);
            keyToId.put("layout/my_order_item_detail_fragment_0", R.layout.my_order_item_detail_fragment);
            keyToId.put("layout/notification_flat_type_layout_0", R.layout.notification_flat_type_layout);
            keyToId.put("layout/notification_header_text_layout_0", R.layout.notification_header_text_layout);
            keyToId.put("layout/occasion_sub_item_view_0", R.layout.occasion_sub_item_view);
            keyToId.put("layout/order_detail_fragment_0", R.layout.order_detail_fragment);
            keyToId.put("layout/pd_customise_bottomsheet_lyt_0", R.layout.pd_customise_bottomsheet_lyt);
            keyToId.put("layout/pd_product_details_price_bottomsheet_lyt_0", R.layout.pd_product_details_price_bottomsheet_lyt);
            keyToId.put("layout/pincode_bottomsheet_lyt_0", R.layout.pincode_bottomsheet_lyt);
            keyToId.put("layout/price_breakup_item_view_0", R.layout.price_breakup_item_view);
            keyToId.put("layout/privacy_content_lyt_0", R.layout.privacy_content_lyt);
            keyToId.put("layout/privacy_details_lyt_0", R.layout.privacy_details_lyt);
            keyToId.put("layout/privacy_policy_layout_0", R.layout.privacy_policy_layout);
            keyToId.put("layout/product_grid_sub_vh_0", R.layout.product_grid_sub_vh);
            keyToId.put("layout/product_zoom_image_view_0", R.layout.product_zoom_image_view);
            keyToId.put("layout/profile_occaions_item_layout_0", R.layout.profile_occaions_item_layout);
            keyToId.put("layout/ratings_reviews_fragment_0", R.layout.ratings_reviews_fragment);
            keyToId.put("layout/reviews_ratings_main_lyt_0", R.layout.reviews_ratings_main_lyt);
            keyToId.put("layout/ring_sizer_form_layout_0", R.layout.ring_sizer_form_layout);
            keyToId.put("layout/ring_sizer_success_layout_0", R.layout.ring_sizer_success_layout);
            keyToId.put("layout/sections_layout_0", R.layout.sections_layout);
            keyToId.put("layout/seperator_text_view_0", R.layout.seperator_text_view);
            keyToId.put("layout/shaya_filter_fragment_0", R.layout.shaya_filter_fragment);
            keyToId.put("layout/shaya_listing_fragment_0", R.layout.shaya_listing_fragment);
            keyToId.put("layout/short_banner_first_level_item_0", R.layout.short_banner_first_level_item);
            keyToId.put("layout/short_banner_first_level_parent_layout_0", R.layout.short_banner_first_level_parent_layout);
            keyToId.put("layout/short_banner_second_level_0", R.layout.short_banner_second_level);
            keyToId.put("layout/short_tile_item_0", R.layout.short_tile_item);
            keyToId.put("layout/side_menu_lyt_0", R.layout.side_menu_lyt);
            keyToId.put("layout/size_guide_drop_down_view_0", R.layout.size_guide_drop_down_view);
            keyToId.put("layout/size_guide_heading_view_0", R.layout.size_guide_heading_view);
            keyToId.put("layout/size_guide_image_view_0", R.layout.size_guide_image_view);
            keyToId.put("layout/size_guide_layout_0", R.layout.size_guide_layout);
            keyToId.put("layout/size_variant_fragment_layout_0", R.layout.size_variant_fragment_layout);
            keyToId.put("layout/size_variant_fragment_replicator_recycler_view_0", R.layout.size_variant_fragment_replicator_recycler_view);
            keyToId.put("layout/steps_widget_store_pickup_0", R.layout.steps_widget_store_pickup);
            keyToId.put("layout/store_list_layout_0", R.layout.store_list_layout);
            keyToId.put("layout/store_map_0", R.layout.store_map);
            keyToId.put("layout/store_otp_layout_0", R.layout.store_otp_layout);
            keyToId.put("layout/sub_item_pd_rv_customise_0", R.layout.sub_item_pd_rv_customise);
            keyToId.put("layout/sub_item_read_review_image_popup_0", R.layout.sub_item_read_review_image_popup);
            keyToId.put("layout/sub_item_tah_contact_us_view_0", R.layout.sub_item_tah_contact_us_view);
            keyToId.put("layout/tab_more_options_account_header_0", R.layout.tab_more_options_account_header);
            keyToId.put("layout/tab_more_options_grid_item_0", R.layout.tab_more_options_grid_item);
            keyToId.put("layout/tab_more_options_header_0", R.layout.tab_more_options_header);
            keyToId.put("layout/tab_more_options_single_view_0", R.layout.tab_more_options_single_view);
            keyToId.put("layout/tags_item_lyt_0", R.layout.tags_item_lyt);
            keyToId.put("layout/tah_common_toolbar_0", R.layout.tah_common_toolbar);
            keyToId.put("layout/tah_instructions_sub_vh_0", R.layout.tah_instructions_sub_vh);
            keyToId.put("layout/tah_verify_otp_bottomsheet_layout_0", R.layout.tah_verify_otp_bottomsheet_layout);
            keyToId.put("layout/tah_widget_layout_0", R.layout.tah_widget_layout);
            keyToId.put("layout/temp_new_pd_page_0", R.layout.temp_new_pd_page);
            keyToId.put("layout/thankyou_feedback_fragment_layout_0", R.layout.thankyou_feedback_fragment_layout);
            keyToId.put("layout/thankyou_feedback_question_ui_0", R.layout.thankyou_feedback_question_ui);
            keyToId.put("layout/thankyou_feedback_rating_value_ui_0", R.layout.thankyou_feedback_rating_value_ui);
            keyToId.put("layout/thankyou_feedback_rating_value_ui_binding_0", R.layout.thankyou_feedback_rating_value_ui_binding);
            keyToId.put("layout/thankyou_feedback_ui_0", R.layout.thankyou_feedback_ui);
            keyToId.put("layout/thankyou_page_0", R.layout.thankyou_page);
            keyToId.put("layout/toolbar_cart_icon_listing_0", R.layout.toolbar_cart_icon_listing);
            keyToId.put("layout/trouble_finding_what_you_want_layout_0", R.layout.trouble_finding_what_you_want_layout);
            keyToId.put("layout/upi_detail_layout_0", R.layout.upi_detail_layout);
            keyToId.put("layout/variant_item_layout_0", R.layout.variant_item_layout);
            keyToId.put("layout/verify_fb_email_otp_bottomsheet_lyt_0", R.layout.verify_fb_email_otp_bottomsheet_lyt);
            keyToId.put("layout/verify_otp_bottomsheet_layout_0", R.layout.verify_otp_bottomsheet_layout);
            keyToId.put("layout/vh_banner_lyt_0", R.layout.vh_banner_lyt);
            keyToId.put("layout/vh_button_lyt_0", R.layout.vh_button_lyt);
            keyToId.put("layout/vh_carousel_lyt_0", R.layout.vh_carousel_lyt);
            keyToId.put("layout/vh_introduction_lyt_0", R.layout.vh_introduction_lyt);
            keyToId.put("layout/vh_listing_lyt_0", R.layout.vh_listing_lyt);
            keyToId.put("layout/vh_tah_cart_footer_img_banner_view_kt_0", R.layout.vh_tah_cart_footer_img_banner_view_kt);
            keyToId.put("layout/vh_tah_cart_help_view_kt_0", R.layout.vh_tah_cart_help_view_kt);
            keyToId.put("layout/vh_tah_cart_products_item_view_kt_0", R.layout.vh_tah_cart_products_item_view_kt);
            keyToId.put("layout/vh_tah_cart_products_sub_item_view_kt_0", R.layout.vh_tah_cart_products_sub_item_view_kt);
            keyToId.put("layout/vh_tah_cart_schedule_appoinment_view_kt_0", R.layout.vh_tah_cart_schedule_appoinment_view_kt);
            keyToId.put("layout/vh_tah_cart_sticky_button_view_kt_0", R.layout.vh_tah_cart_sticky_button_view_kt);
            keyToId.put("layout/vh_tah_cart_summary_sub_item_view_kt_0", R.layout.vh_tah_cart_summary_sub_item_view_kt);
            keyToId.put("layout/vh_tah_cart_summary_view_kt_0", R.layout.vh_tah_cart_summary_view_kt);
            keyToId.put("layout/vh_tah_cart_top_banner_kt_0", R.layout.vh_tah_cart_top_banner_kt);
            keyToId.put("layout/vh_video_lyt_0", R.layout.vh_video_lyt);
            keyToId.put("layout/video_editor_trimming_view_0", R.layout.video_editor_trimming_view);
            keyToId.put("layout/video_sub_item_lyt_0", R.layout.video_sub_item_lyt);
            // The last entry. A new layout needs a key here, an index in layoutIdMap and a case in
            // the factory method for its block; missing any one of the three breaks either
            // getLayoutId or getDataBinder for that layout.
            keyToId.put("layout/videos_parent_item_lyt_0", R.layout.videos_parent_item_lyt);
        }
    }
}
