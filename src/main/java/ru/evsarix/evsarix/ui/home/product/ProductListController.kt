/*
 * Renders a product detail screen as an Epoxy list. Assigning state schedules a rebuild, and
 * buildModels then adds rows in a fixed order: images, title, price, variants, optional warnings,
 * description and info blocks, then reviews. Each row gets a string id so Epoxy can diff one build
 * against the next. Clicks in the rows go to the lambdas in Callbacks, which are supplied once at
 * construction. A fresh DividerIdGenerator per build numbers the dividers in the order they are
 * added.
 */
package ru.evsarix.evsarix.ui.home.product

import com.airbnb.epoxy.AsyncEpoxyController
import com.github.ajalt.timberkt.d
import kotlin.properties.Delegates
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.PhotoUiModel
import app.core.DividerModel
import app.core.FavoriteProduct
import app.core.FavoriteProductImagesModel
import app.core.ProductCreateReviewModel
import app.core.ProductDescriptionModel
import app.core.ProductGoldCollectionRestrictionModel
import app.core.ProductPriceModel
import app.core.ProductQuantityRestrictionModel
import app.core.ProductReviewModel
import app.core.ProductReviewsTitleModel
import app.core.ProductSmallInfoBaseModel.ProductSmallInfoModelData
import app.core.ProductSmallInfoModel
import app.core.ProductSpecificationsModel
import app.core.ProductState
import app.core.ProductTakeGiftActionModel
import app.core.ProductTitleModel
import app.core.ProductVariantsModel
import app.core.ProductViewReviewsActionModel

class ProductListController(
    private val callbacks: Callbacks,
) : AsyncEpoxyController() {

    /**
     * Fixed ids, one for each single-instance row; for review rows, ID_REVIEW is combined with
     * each review's own id.
     */
    companion object {
        private const val ID_IMAGES = "product_images"
        private const val ID_TITLE = "product_title"
        private const val ID_CREATE_REVIEW = "product_create_review"
        private const val ID_PRICE = "product_price"
        private const val ID_VARIANTS = "product_variants"
        private const val ID_SPECIFICATIONS = "product_specifications"
        private const val ID_INFO_PRICE = "product_info_price"
        private const val ID_INFO_DELIVERY = "product_info_delivery"
        private const val ID_INFO_PAYMENT = "product_info_payment"
        private const val ID_DESCRIPTION = "product_description"
        private const val ID_QUANTITY_RESTRICTION = "product_quantity_restriction"
        private const val ID_GOLD_COLLECTION_RESTRICTION = "product_gold_collection_restriction"
        private const val ID_TAKE_GIFT = "product_take_gift"
        private const val ID_REVIEWS_HEADER = "product_reviews_header"
        private const val ID_REVIEW = "product_review"
        private const val ID_VIEW_REVIEWS = "product_view_reviews"
    }

    /**
     * Click handlers passed straight into the models; onReviewsClick serves both the reviews
     * header and the view-all action.
     */
    class Callbacks(
        val onProductImageClickCallback: (Int, List<PhotoUiModel>) -> Unit,
        val onGoldStatusClick: () -> Unit,
        val onTakeGiftClick: () -> Unit,
        val onReviewsClick: () -> Unit,
        val onCreateReviewClick: () -> Unit,
        val onSizeChartClick: (String) -> Unit,
        val onReviewLikeClick: (Int) -> Unit,
        val onVariantSelectClick: (FavoriteProduct) -> Unit,
    )

    /**
     * A new generator is made in every buildModels call, so divider ids restart each build: the
     * post-increment makes the first call return ITEM_DIVIDER0 and the next ITEM_DIVIDER1. The ids
     * stay the same between builds while the row order is unchanged.
     */
    private class DividerIdGenerator {
        private var dividerCount = 0

        fun nextDividerId(): String = "ITEM_DIVIDER${dividerCount++}"
    }

    // Every new state triggers a rebuild of the models.
    var state: ProductState? by Delegates.observable<ProductState?>(null) { _, _, _ ->
        requestModelBuild()
    }


    /**
     * Index of the title row from the latest build, or -1 until a build with non-null state has
     * run; only this class can set it.
     */
    var titlePosition: Int = -1
        private set

    /**
     * AsyncEpoxyController runs this off the main thread; with no state it adds nothing and the
     * list is empty.
     */
    override fun buildModels() {
        d { "Building models" }

        // Local copy so the rows added here read one snapshot; the add helpers below read the
        // property again.
        val state = state ?: return
        val dividerIdGenerator = DividerIdGenerator()

        FavoriteProductImagesModel()
            .id(ID_IMAGES)
            .set(state.selectedVariant)
            .inStock(state.product.hideQuantityLabel)
            .onProductImageClick(callbacks.onProductImageClickCallback)
            .also { model -> add(model) }


        // titlePosition takes modelCountBuiltSoFar before add, so it equals the title's index: the
        // images row is index 0, giving 1.
        ProductTitleModel()
            .id(ID_TITLE)
            .name(state.product.name)
            .brandLogoUrl(state.product.brandLogoUrl)
            .also { model ->
                titlePosition = modelCountBuiltSoFar
                add(model)

            }
        // Small dividers separate the header rows; the three in this method get ids ITEM_DIVIDER0
        // to ITEM_DIVIDER2.
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = true)

        ProductPriceModel()
            .id(ID_PRICE)
            .set(state.selectedVariant)
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = true)

        ProductVariantsModel()
            .id(ID_VARIANTS)
            .colorVariants(state.product.colorVariants)
            .sizeVariants(state.product.sizeVariants)
            .selectedVariant(state.selectedVariant)
            .sizeChart(state.product.sizeChart)
            .onSizeChartClick(callbacks.onSizeChartClick)
            .onVariantSelectClick(callbacks.onVariantSelectClick)
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = true)


        // These calls set the row order; warnings add no dividers, so the next divider id,
        // ITEM_DIVIDER3, goes to the descriptions section.
        addWarnings()
        addDescriptions(dividerIdGenerator)
        addReviews(dividerIdGenerator)
    }


    /**
     * Each warning row appears only when its flag is set, giving zero to three rows; the take-gift
     * row is shown even when canTakeGift is false, which is passed on through allowed.
     */
    private fun addWarnings() {
        // Re-read because a var property cannot be smart-cast; a null state adds nothing.
        val state = state ?: return

        if (state.showQuantityRestriction) {
            ProductQuantityRestrictionModel()
                .id(ID_QUANTITY_RESTRICTION)
                .also { model -> add(model) }
        }
        if (state.showGoldCollectionRestriction) {
            ProductGoldCollectionRestrictionModel()
                .id(ID_GOLD_COLLECTION_RESTRICTION)
                .onCloseClick(callbacks.onGoldStatusClick)
                .also { model -> add(model) }
        }
        if (state.showTakeGift) {
            ProductTakeGiftActionModel()
                .id(ID_TAKE_GIFT)
                .allowed(state.canTakeGift)
                .onTakeGiftClick(callbacks.onTakeGiftClick)
                .also { model -> add(model) }
        }
    }

    /**
     * Adds description, specifications and three info rows, each followed by a full-width divider
     * (showAsSmall = false), five dividers in all.
     */
    private fun addDescriptions(dividerIdGenerator: DividerIdGenerator) {
        val state = state ?: return

        ProductDescriptionModel()
            .id(ID_DESCRIPTION)
            .set(state.product.description)
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = false)

        ProductSpecificationsModel()
            .id(ID_SPECIFICATIONS)
            .set(state.product.specifications)
            .also { model -> add(model) }

        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = false)

        // The three info rows share one model type and differ only in their id and the resource
        // bundle from the getters below.
        ProductSmallInfoModel()
            .id(ID_INFO_PRICE)
            .set(
                getProductPriceInfo(),
            )
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = false)

        ProductSmallInfoModel()
            .id(ID_INFO_DELIVERY)
            .set(
                getProductDeliveryInfo(),
            )
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = false)

        ProductSmallInfoModel()
            .id(ID_INFO_PAYMENT)
            .set(
                getProductPaymentInfo(),
            )
            .also { model -> add(model) }
        addDivider(dividerIdGenerator.nextDividerId(), showAsSmall = false)
    }

    /**
     * Adds the header with the review count, the create-review row, one row per review and, when
     * flagged, a view-all action.
     */
    private fun addReviews(dividerIdGenerator: DividerIdGenerator) {
        val state = state ?: return

        ProductReviewsTitleModel()
            .id(ID_REVIEWS_HEADER)
            .set(state.product.reviewsCount)
            .onReviewsClick(callbacks.onReviewsClick)
            .also { model -> add(model) }

        ProductCreateReviewModel()
            .id(ID_CREATE_REVIEW)
            .set(state.createReviewState)
            .onCreateReviewClick(callbacks.onCreateReviewClick)
            .also { model -> add(model) }

        // Each review's id joins ID_REVIEW with its reviewId, so two reviews with the same
        // reviewId would get the same model id.
        state.product.reviews.forEachIndexed { index, review ->
            ProductReviewModel()
                .id(ID_REVIEW, review.reviewId.toString())
                .set(review)
                .onReviewLikeClick(callbacks.onReviewLikeClick)
                .also { model -> add(model) }

            // Dividers go only between reviews and use the default small style. With three reviews
            // (lastIndex 2), dividers follow indexes 0 and 1, two in all; one review or an empty
            // list adds none.
            if (state.product.reviews.lastIndex != index) {
                addDivider(dividerIdGenerator.nextDividerId())
            }
        }

        if (state.showViewAllReviews) {
            ProductViewReviewsActionModel()
                .id(ID_VIEW_REVIEWS)
                .onClick(callbacks.onReviewsClick)
                .also { model -> add(model) }
        }
    }

    /**
     * Passes only the title, icon and single-dropdown text; the omitted parameters take the
     * defaults that ProductSmallInfoModelData declares.
     */
    private fun getProductPriceInfo(): ProductSmallInfoModelData {
        return ProductSmallInfoModelData(
            titleRes = R.string.product_best_price_guarantee_title,
            iconRes = R.drawable.ic_guarantee,
            singleDropdownRes = R.string.product_best_price_guarantee_content,
        )
    }

    /**
     * Sets all five resource fields: title, icon, a dropdown title with its text, and a
     * single-dropdown text.
     */
    private fun getProductDeliveryInfo(): ProductSmallInfoModelData {
        return ProductSmallInfoModelData(
            titleRes = R.string.product_delivery_title,
            iconRes = R.drawable.ic_delivery,
            dropdownTitleRes = R.string.product_delivery_types_title,
            dropdownRes = R.string.product_delivery_types_text,
            singleDropdownRes = R.string.product_delivery_price,
        )
    }

    /**
     * Like the delivery block but without dropdownRes; the payment types text goes into
     * singleDropdownRes.
     */
    private fun getProductPaymentInfo(): ProductSmallInfoModelData {
        return ProductSmallInfoModelData(
            titleRes = R.string.product_payment_title,
            iconRes = R.drawable.ic_payment,
            dropdownTitleRes = R.string.product_payment_types_title,
            singleDropdownRes = R.string.product_payment_types_text,
        )
    }

    /**
     * Each divider needs its own id from DividerIdGenerator; a repeated id would give two models
     * the same Epoxy id.
     */
    private fun addDivider(id: String, showAsSmall: Boolean = true) {
        DividerModel()
            .id(id)
            .isSmall(showAsSmall)
            .also { model -> add(model) }
    }
}
