/*
 * Declares the shop backend as a Retrofit service. Each suspend function maps to one HTTP method
 * and path, and Retrofit builds the implementation. A call suspends until the response arrives,
 * then returns the parsed body. Functions that return Unit discard the body. An unsuccessful HTTP
 * status surfaces as an HttpException thrown from the call, so callers must catch it or turn it
 * into a result. The endpoints cover sign-in and the user profile, home and catalogue content, the
 * cart and its line items, promotions and gold gifts, orders, reviews, balance history, campaigns,
 * favorites and promo codes.
 */
package app.core

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evsarix.evsarix.network.evsarix.model.CartResponse
import ru.evsarix.evsarix.network.evsarix.model.CartUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.Collection
import ru.evsarix.evsarix.network.evsarix.model.Favorite
import ru.evsarix.evsarix.network.evsarix.model.GoldStatusGift
import ru.evsarix.evsarix.network.evsarix.model.Item
import ru.evsarix.evsarix.network.evsarix.model.ItemVariant
import ru.evsarix.evsarix.network.evsarix.model.LineItem
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.PaginationData
import ru.evsarix.evsarix.network.evsarix.model.Product
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.UserUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.account.BalanceTransaction
import ru.evsarix.evsarix.network.evsarix.model.auth.PasswordRestoreRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserFacebookAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserVKAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.category.Category
import ru.evsarix.evsarix.network.evsarix.model.category.CategoryDetails
import ru.evsarix.evsarix.network.evsarix.model.firebase.DeviceTokenRequest
import ru.evsarix.evsarix.network.evsarix.model.home.Home
import ru.evsarix.evsarix.network.evsarix.model.home.Section
import ru.evsarix.evsarix.network.evsarix.model.BrandPage
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrderRequest
import ru.evsarix.evsarix.network.evsarix.model.order.Order
import ru.evsarix.evsarix.network.evsarix.model.order.OrderPreview
import ru.evsarix.evsarix.network.evsarix.model.profile.SaveInterestsRequestBody
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeActivationRequest
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeResponse
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItemRequest
import ru.evsarix.evsarix.network.evsarix.model.promotions.Promotion
import ru.evsarix.evsarix.network.evsarix.model.promotions.PromotionPreview
import ru.evsarix.evsarix.network.evsarix.model.review.Review
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.stuff.InitData

/**
 * The shop's backend. Paths are relative to the backend base URL (ServerSettings.backendUrl); the
 * stub server under stubs/server serves the same paths.
 */
interface CategoriesApi {

    @GET("init")
    suspend fun getInit(): InitData

    /**
     * auth and users take the same request type and both return the resulting user. The first
     * signs an existing account in; the second creates one.
     */
    @POST("auth")
    suspend fun authenticate(@Body request: UserAuthenticationRequest): User

    /**
     * Each social sign-in posts to its own sub-path of auth and has its own request type.
     */
    @POST("auth/vk")
    suspend fun authenticateVk(@Body request: UserVKAuthenticationRequest): User

    @POST("auth/facebook")
    suspend fun authenticateFacebook(@Body request: UserFacebookAuthenticationRequest): User

    @POST("users")
    suspend fun createUser(@Body request: UserAuthenticationRequest): User

    /**
     * GET and PATCH share the user path. PATCH sends the update request and returns the whole
     * updated user.
     */
    @GET("user")
    suspend fun getUser(): User

    @PATCH("user")
    suspend fun updateUser(@Body request: UserUpdateRequest): User

    /**
     * Returns no body, so a normal return only means the server answered with a success status.
     */
    @POST("passwords")
    suspend fun restorePassword(@Body request: PasswordRestoreRequest)

    @PUT("user/interests")
    suspend fun saveInterests(@Body request: SaveInterestsRequestBody)

    @POST("devices")
    suspend fun updateDeviceToken(@Body request: DeviceTokenRequest)

    @GET("home")
    suspend fun getHome(): Home

    /**
     * The id is put into the path, so id 5 requests sections/5.
     */
    @GET("sections/{id}")
    suspend fun getSection(@Path("id") id: Int): Section

    @GET("brands/{id}")
    suspend fun getBrand(@Path("id") id: Int): BrandPage

    @GET("categories")
    suspend fun getCategories(): List<Category>

    /**
     * This is the only nullable return in the interface, so callers must handle missing details.
     * CategoriesRepository.getCategoryDetails has the same nullable result.
     */
    @GET("categories/{id}")
    suspend fun getCategoryDetails(@Path("id") categoryId: Int): CategoryDetails?

    @GET("items/{id}")
    suspend fun getProduct(@Path("id") productId: Int): Product

    /**
     * Retrofit repeats the ids[] parameter once per element, so ids 3 and 7 give two entries. An
     * empty list adds no ids parameter at all.
     */
    @GET("items")
    suspend fun getProductsList(@Query("ids[]") productIds: List<Int>): List<Item>

    @GET("collections/{id}")
    suspend fun getCollection(@Path("id") id: Int): Collection

    /**
     * gold is a fixed segment rather than an id, and this call returns a list of collections, not
     * one.
     */
    @GET("collections/gold")
    suspend fun getGoldCollections(): List<Collection>

    @GET("gold_gifts")
    suspend fun getGifts(): List<GoldStatusGift>

    /**
     * Has no body; the gift id in the path is the whole request.
     */
    @POST("gold_gifts/{id}/line_items")
    suspend fun takeGoldGift(@Path("id") giftId: Int)

    /**
     * Each entry of include becomes its own include[] query parameter, the same way as the ids in
     * getProductsList.
     */
    @GET("cart")
    suspend fun getCart(@Query("include[]") include: List<String>): CartResponse

    @PATCH("cart")
    suspend fun updateCart(@Body request: CartUpdateRequest)

    /**
     * Clears the cart with a DELETE that needs no id, unlike the per-line-item deletes below.
     */
    @DELETE("cart")
    suspend fun clearCart()

    /**
     * A line item is created under a product variant id but updated and deleted under its own
     * line-item id. Callers must therefore keep the id of the LineItem returned here.
     */
    @POST("item_variants/{id}/line_items")
    suspend fun createLineItem(@Path("id") productVariantId: Int, @Body request: LineItemsRequest): LineItem

    @PATCH("line_items/{id}")
    suspend fun updateLineItem(@Path("id") itemId: Int, @Body request: LineItemsRequest): LineItem

    @DELETE("line_items/{id}")
    suspend fun deleteLineItem(@Path("id") itemId: Int): LineItem

    @GET("cart/promotions")
    suspend fun getCartPromotions(): List<PromotionPreview>

    @GET("promotions/{id}")
    suspend fun getPromotion(@Path("id") id: Int): Promotion

    @POST("gift_line_items")
    suspend fun createGiftLineItem(@Body request: GiftLineItemRequest)

    /**
     * Removes a chosen gift by its gift line item id; this is the counterpart of
     * createGiftLineItem.
     */
    @DELETE("gift_line_items/{id}")
    suspend fun deleteSelectedPromotionGift(@Path("id") id: Int)

    @POST("orders")
    suspend fun createOrder(@Body request: NewOrderRequest): Order

    /**
     * The order list returns only previews; fetchOrderPage returns the full order for one id.
     */
    @GET("orders")
    suspend fun fetchOrderPreviews(): List<OrderPreview>

    @GET("orders/{id}")
    suspend fun fetchOrderPage(@Path("id") orderId: Int): Order

    @GET("purchases")
    suspend fun getPurchases(): List<ItemVariant>

    @GET("user/reviews")
    suspend fun getUserReviews(): List<Review>

    /**
     * Reviews come one page at a time through the page query parameter, wrapped in PaginationData.
     */
    @GET("item_variants/{id}/reviews")
    suspend fun getProductReviews(@Path("id") itemVariantId: Int, @Query("page") page: Int): PaginationData<Review>

    /**
     * Reviews are read and written under an item variant id, while the like calls below use the
     * review's own id.
     */
    @POST("item_variants/{id}/reviews")
    suspend fun createReview(@Path("id") itemVariantId: Int, @Body request: ReviewRequest)

    @GET("balance_transactions")
    suspend fun getBalanceTransactions(): List<BalanceTransaction>

    @GET("qr_code_campaigns")
    suspend fun getQrCodeCampaignList(): List<QrCodeCampaign>

    @GET("promo_code_campaigns")
    suspend fun getPromoCodeCampaignsList(): List<PromoCodeCampaign>

    @GET("promo_code_campaigns/{id}")
    suspend fun getPromoCodeCampaign(@Path("id") promoCodeCampaignId: Int): PromoCodeCampaign

    @GET("favorites")
    suspend fun fetchFavorites(): List<Favorite>

    /**
     * Adding and removing a favourite are POST and DELETE on the same path; destroyFavorites drops
     * the whole list with no id.
     */
    @POST("items/{id}/favorite")
    suspend fun addToFavorites(@Path("id") productId: Int)

    @DELETE("items/{id}/favorite")
    suspend fun removeFromFavorites(@Path("id") productId: Int)

    @DELETE("favorites")
    suspend fun destroyFavorites()

    @POST("promo_codes")
    suspend fun activatePromoCode(@Body request: PromoCodeActivationRequest): PromoCodeResponse

    /**
     * Like and dislike are POST and DELETE on one path, so dislike here is the removal of a like.
     */
    @POST("reviews/{id}/like")
    suspend fun likeReview(@Path("id") reviewId: Int)

    @DELETE("reviews/{id}/like")
    suspend fun dislikeReview(@Path("id") reviewId: Int)
}
