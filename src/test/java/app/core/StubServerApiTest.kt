/*
 * Runs the app's Retrofit interfaces, Moshi and Gson converters, interceptors and
 * ErrorMapDeserializer end to end against StubServer. The token field is read by an interceptor on
 * every request, so a test switches identity by assigning token between calls, even on clients
 * built earlier. The first test follows one user from sign-up through cart, promotions, promo
 * code, order, reviews, catalogue, search and receipts, and each step relies on the state left by
 * the ones before it. The second test covers the delivery and address suggestion services, which
 * use the Gson converter and their own base URLs.
 */
package app.core

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import ru.evsarix.evsarix.network.dadata.model.Bound
import ru.evsarix.evsarix.network.dadata.model.DadataQuery
import ru.evsarix.evsarix.network.dadata.model.Location
import ru.evsarix.evsarix.network.evsarix.model.CartUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrderRequest
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeActivationRequest
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItemRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave
import stubserver.StubServer

/**
 * The network layer's interfaces, models and converters against the stub server.
 */
class StubServerApiTest {

    private lateinit var server: StubServer
    private var token: String? = null

    /**
     * A new client is built on each call, but every client's auth interceptor reads the same token
     * field.
     */
    private fun client() = OkHttpClient.Builder()
        .addInterceptor(AcceptJsonInterceptor())
        .addInterceptor(Interceptor { chain ->
            val t = token
            // Authorization is added only while token is non-null, so setting it to null makes the
            // next call anonymous.
            chain.proceed(if (t == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $t").build())
        })
        .addInterceptor(UserAgentInterceptor("test"))
        .addInterceptor(HeaderInterceptor(1))
        .build()

    /**
     * Lazy so that backendUrl is read after setUp has pointed ServerSettings at the running
     * server.
     */
    private val api by lazy { createRetrofit(client(), createMoshiConverter(), ServerSettings.backendUrl).create(CategoriesApi::class.java) }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(ServerSettings.SERVER_URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Parses the error body as a map from field to a list of error codes; string() consumes the
     * body, so each exception can be read only once.
     */
    private fun errors(e: HttpException): Map<String, List<String?>> {
        val type = object : TypeToken<Map<String, List<String?>>>() {}.type
        return GsonBuilder().registerTypeAdapter(type, ErrorMapDeserializer()).create()
            .fromJson(e.response()!!.errorBody()!!.string(), type)
    }

    /**
     * Inline so the block can call suspend API methods from runBlocking. It returns the exception
     * when the code matches, so callers can read the body. fail returns normally as far as Kotlin
     * can tell, so the throw is needed to end the function without a value.
     */
    private inline fun expectHttp(code: Int, block: () -> Unit): HttpException {
        try {
            block()
        } catch (e: HttpException) {
            assertEquals(code, e.code())
            return e
        }
        fail("expected HTTP $code")
        throw AssertionError()
    }

    @Test
    fun `user, cart, favourites, order, reviews and promo code`() = runBlocking {
        // The three-character password is refused with 422 and too_short under password; with no
        // token yet, getInit is refused with 401.
        val bad = expectHttp(422) { api.createUser(UserAuthenticationRequest(UserAuthenticationRequest.User("a@b.ru", "123"))) }
        assertEquals(listOf("too_short"), errors(bad)["password"])
        expectHttp(401) { api.getInit() }

        val user = api.createUser(UserAuthenticationRequest(UserAuthenticationRequest.User("anna@example.ru", "secret1")))
        assertTrue(user.isNew)
        // A wrong password gets 401, a second sign-up with the same email gets 422 with taken
        // under email, and the right password's token is kept for every later call.
        expectHttp(401) { api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("anna@example.ru", "wrong!!"))) }
        val taken = expectHttp(422) { api.createUser(UserAuthenticationRequest(UserAuthenticationRequest.User("anna@example.ru", "secret1"))) }
        assertEquals(listOf("taken"), errors(taken)["email"])
        token = api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("anna@example.ru", "secret1"))).apiToken

        assertEquals(0, api.getInit().cartTotalQuantity)
        val home = api.getHome()
        assertTrue(home.popularItems.isNotEmpty() && home.sections.isNotEmpty())
        val product = api.getProduct(1)
        val variant = product.itemVariants.first()
        // One line item with quantity 2 is the state the next asserts count on; the update to
        // quantity 99 is refused with 422 and leaves the quantity at 2.
        val line = api.createLineItem(variant.id, LineItemsRequest(LineItemsRequest.LineItemUpdate(gift = false)))
        api.updateLineItem(line.id, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 2)))
        expectHttp(422) { api.updateLineItem(line.id, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 99))) }
        api.addToFavorites(3)
        val init = api.getInit()
        // cartTotalQuantity counts units, not lines: one line of quantity 2 gives 2, as the cart
        // check below also shows with one line item.
        assertEquals(2, init.cartTotalQuantity)
        assertEquals(listOf(3), init.favoriteItemsIds)
        assertEquals(3, api.fetchFavorites().single().itemId)

        val cart = api.getCart(listOf("cart", "loyalty_card_promotions", "line_items", "gift_line_items"))
        assertEquals(2, cart.totalQuantity)
        assertEquals(1, cart.lineItems!!.size)
        val promotion = api.getPromotion(1)
        // Every condition of promotion 1 must already be met for its first gift to be added to the
        // cart as a gift line item.
        assertTrue(promotion.conditions.all { it.completed })
        api.createGiftLineItem(GiftLineItemRequest(promotion.promoGifts.first().id))
        assertEquals(1, api.getCart(listOf("gift_line_items")).promoGiftLineItems!!.size)
        assertTrue(api.getCartPromotions().isNotEmpty())

        // Activating welcome500 adds 500 to the user's balance; the same code in upper case is
        // then refused with 422.
        val promo = api.activatePromoCode(PromoCodeActivationRequest("welcome500"))
        assertEquals(500, promo.promoCode.value)
        expectHttp(422) { api.activatePromoCode(PromoCodeActivationRequest("WELCOME500")) }
        assertEquals(500, api.getUser().balance)
        // The cart is updated with 100 before ordering, and the order request carries
        // appliedDiscount = 100.
        api.updateCart(CartUpdateRequest(CartUpdateRequest.Cart(100)))

        val order = api.createOrder(NewOrderRequest(NewOrder(
            city = "Москва", region = "Москва", deliveryMethod = "courier", pickupPointName = "", pickupPointWorkingHours = "",
            pickupPointPhoneNumber = "", pickupPointDirections = "", pickupPointPlaceCode = "", pickupPointAddress = "",
            pickupDeliveryDateInterval = "", deliveryProvider = "courier_service", streetName = "ул Тверская", houseNumber = "1",
            apartmentNumber = "5", postalCode = "125009", deliveryDate = "2030-01-01", deliveryTimeInterval = "10:00-14:00",
            appliedDiscount = 100, paymentMethod = "card", firstName = "Анна", lastName = "Иванова", phoneNumber = "+79990000000",
            email = "anna@example.ru", notes = "",
        )))
        // The total is two units of the variant, less the 100 discount, plus the server's delivery
        // fee; for example a price of 1500 and a fee of 300 give 3000 - 100 + 300 = 3200.
        assertEquals(2 * variant.price - 100 + order.deliveryFee, order.totalPrice)
        assertTrue(order.payment!!.externalFormUrl.startsWith(server.url))
        assertEquals(order.id, api.fetchOrderPreviews().single().id)
        assertEquals(order.id, api.fetchOrderPage(order.id).id)
        // Placing the order empties the cart and records the variant as a purchase; the balance
        // then lists two transactions.
        assertEquals(0, api.getInit().cartTotalQuantity)
        assertEquals(listOf(variant.id), api.getPurchases().map { it.id })
        assertEquals(2, api.getBalanceTransactions().size)

        api.createReview(variant.id, ReviewRequest(ReviewToLeave("Тепло", "лёгкая", "", 5)))
        // The new review is the only one on page 1; after liking it, its id is the only one in
        // likedReviewsIds.
        val reviews = api.getProductReviews(itemVariantId = variant.id, page = 1)
        assertEquals(1, reviews.meta.totalCount)
        api.likeReview(reviews.value.single().id)
        assertEquals(listOf(reviews.value.single().id), api.getInit().likedReviewsIds)
        assertEquals(1, api.getUserReviews().size)

        assertTrue(api.getQrCodeCampaignList().isNotEmpty())
        assertEquals(2, api.getPromoCodeCampaign(api.getPromoCodeCampaignsList().first().id).pointsCount)
        assertTrue(api.getCategories().isNotEmpty())
        assertTrue(api.getCategoryDetails(1)!!.items.isNotEmpty())
        // The product list comes back in the order of the requested ids, 2 then 1.
        assertEquals(listOf(2, 1), api.getProductsList(listOf(2, 1)).map { it.id })
        assertTrue(api.getCollection(1).items.isNotEmpty())
        assertTrue(api.getGoldCollections().all { it.gold })
        assertTrue(api.getGifts().isNotEmpty())

        // Search and receipts use their own interfaces on fresh Retrofit instances with the same
        // client setup, so they still send the current token.
        val search = createRetrofit(client(), createMoshiConverter(), ServerSettings.backendUrl).create(SearchApi::class.java)
        assertEquals(listOf(3), search.search("ботинки").items.map { it.id })
        val receipts = createRetrofit(client(), createMoshiConverter(), ServerSettings.backendUrl).create(ReceiptApi::class.java)
        // The t field of the receipt query is built from the current time, and the identical query
        // submitted a second time is refused with 422.
        val today = java.text.SimpleDateFormat("yyyyMMdd'T'HHmm", java.util.Locale.US).format(java.util.Date())
        receipts.submitReceipt("t=$today&s=350.00&fn=9999078900012345&i=7&fp=1234567890&n=1", 1)
        expectHttp(422) { receipts.submitReceipt("t=$today&s=350.00&fn=9999078900012345&i=7&fp=1234567890&n=1", 1) }
        assertEquals("1234567890", receipts.getReceipts().single().fp)
    }

    @Test
    fun `delivery methods and address suggestions`() = runBlocking {
        // The user token is needed only for getInit, which returns a separate token for the
        // delivery service; the second assignment replaces the first before any delivery call.
        val user = api.createUser(UserAuthenticationRequest(UserAuthenticationRequest.User("boris@example.ru", "secret1")))
        token = user.apiToken
        token = api.getInit().evsarixDeliveryApiToken
        // The delivery and suggestion services use the Gson converter and their own base URLs,
        // unlike the Moshi-based backend interfaces.
        val delivery = createRetrofit(client(), createGsonConverter(), ServerSettings.deliveryUrl).create(DeliveryApi::class.java)
        val methods = delivery.fetchDeliveryMethods("Москва", "Москва")
        assertEquals(listOf("courier", "pickup"), methods.deliveryMethods.map { it.method })
        assertEquals(2, methods.deliveryPoints.size)
        assertEquals("russian_post", methods.deliveryPoints[1].provider.code)
        assertTrue(methods.deliveryZone.courierFee > 0)

        val dadata = createRetrofit(client(), createGsonConverter(), ServerSettings.dadataUrl).create(DadataApi::class.java)
        // A street query limited by a city FIAS id; the suggestions come back in the server's
        // order, a street and then a metro station.
        val streets = dadata.getSuggestions(DadataQuery("твер", 10, Bound("street"), Bound("street"), true,
            listOf(Location(cityFiasId = "0c5b2444-70a0-4932-980c-b4dc0d3f02b5"))))
        assertEquals(listOf("улица", "метро"), streets.suggestions.map { it.data.streetTypeFull })
        val cities = dadata.getSuggestions(DadataQuery("каз", 10, Bound("city"), Bound("settlement"), false, emptyList()))
        assertEquals(listOf("Казань"), cities.suggestions.map { it.data.city })
        // With the token cleared, the next delivery call goes out with no Authorization header and
        // must fail with 401.
        token = null
        try {
            delivery.fetchDeliveryMethods("Москва", "Москва")
            fail("expected 401")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
