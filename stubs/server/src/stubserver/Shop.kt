package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The state behind the stub server: the catalogue (read-only, from the data file) and everything the
 * calls create (users, tokens, carts, line items, favourites, orders, reviews, likes, receipts, balance
 * transactions, activated promo codes). Callers hold the lock (the server synchronises on this object).
 */
class Shop(private val catalogue: JsonObject, private val baseUrl: () -> String) {

    // ---- catalogue ---------------------------------------------------------------------------------

    private val brands = catalogue.objects("brands").associateBy { it.int("id") }
    private val products = catalogue.objects("items").associateBy { it.int("id") }
    private val variants: Map<Int, Pair<JsonObject, JsonObject>> =
        products.values.flatMap { p -> p.objects("variants").map { v -> v.int("id") to (p to v) } }.toMap()
    private val categories = catalogue.objects("categories").associateBy { it.int("id") }
    private val collections = catalogue.objects("collections").associateBy { it.int("id") }
    private val promotions = catalogue.objects("promotions").associateBy { it.int("id") }
    private val deliveryData = catalogue.getAsJsonObject("delivery")

    // ---- state -------------------------------------------------------------------------------------

    private class User(
        val id: Int,
        var email: String,
        var password: String?,
        var firstName: String? = null,
        var lastName: String? = null,
        var birthdate: String? = null,
        var gender: String? = null,
        var phoneNumber: String? = null,
        var isNew: Boolean = true,
        val apiToken: String,
        val deliveryToken: String,
        var socialId: String? = null,
        var interests: List<Int> = emptyList(),
        val devices: MutableSet<String> = linkedSetOf(),
        val favorites: MutableList<Favorite> = mutableListOf(),
        val lineItems: MutableList<LineItem> = mutableListOf(),
        val giftLineItems: MutableList<GiftLine> = mutableListOf(),
        var appliedDiscount: Int = 0,
        val orders: MutableList<Order> = mutableListOf(),
        val likedReviews: MutableSet<Int> = linkedSetOf(),
        val receipts: MutableList<Receipt> = mutableListOf(),
        val transactions: MutableList<Transaction> = mutableListOf(),
        val activatedCodes: MutableSet<String> = linkedSetOf(),
    )

    private class Favorite(val id: Int, val productId: Int)
    private class LineItem(val id: Int, val variantId: Int, var quantity: Int, val gift: Boolean, val createdAt: Date)
    private class GiftLine(val id: Int, val promotionId: Int, val giftId: Int)
    private class Order(
        val id: Int, val createdAt: Date, val lines: List<LineItem>, val gifts: List<GiftLine>, val request: JsonObject,
        val lineItemsPrice: Int, val appliedDiscount: Int, val deliveryFee: Int, val paymentId: Int?, var paid: Boolean,
    )
    private class Review(
        val id: Int, val userId: Int, val variantId: Int, val message: String, val name: String?, val createdAt: Date,
        val pros: String?, val cons: String?, val rating: Int, val likedBy: MutableSet<Int> = linkedSetOf(),
    )
    private class Receipt(val id: Int, val qr: String, val fn: String, val num: String, val fp: String, val campaignId: Int, val createdAt: Date)
    private class Transaction(val id: Int, val description: String, val value: Int, val createdAt: Date)

    private val users = mutableListOf<User>()
    private val reviews = mutableListOf<Review>()
    private var nextId = 1
    private fun newId() = nextId++
    private val random = SecureRandom()

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun user(request: Request): User {
        val token = request.token ?: throw ApiError.unauthorized()
        return users.firstOrNull { it.apiToken == token } ?: throw ApiError.unauthorized()
    }

    // ---- /api ----------------------------------------------------------------------------------------

    fun api(r: Request): Any {
        val p = r.path
        val m = r.method
        fun seg(i: Int) = p.getOrNull(i)
        fun id(i: Int) = seg(i)?.toIntOrNull() ?: throw ApiError.notFound()
        return when {
            m == "GET" && p == listOf("init") -> init(user(r))
            m == "POST" && p == listOf("auth") -> authenticate(r.body)
            m == "POST" && p == listOf("auth", "vk") -> authenticateSocial(r.body, "vk")
            m == "POST" && p == listOf("auth", "facebook") -> authenticateSocial(r.body, "facebook")
            m == "POST" && p == listOf("users") -> createUser(r.body)
            m == "GET" && p == listOf("user") -> userJson(user(r))
            m == "PATCH" && p == listOf("user") -> updateUser(user(r), r.body)
            m == "POST" && p == listOf("passwords") -> restorePassword(r.body)
            m == "PUT" && p == listOf("user", "interests") -> saveInterests(user(r), r.body)
            m == "GET" && p == listOf("user", "reviews") -> user(r).let { u -> reviews.filter { it.userId == u.id }.map(::reviewJson) }
            m == "POST" && p == listOf("devices") -> saveDevice(user(r), r.body)
            m == "GET" && p == listOf("devices") -> user(r).devices.map { mapOf("token" to it) }
            m == "GET" && p == listOf("home") -> home()
            m == "GET" && p.size == 2 && seg(0) == "sections" ->
                sectionJson(catalogue.objects("sections").firstOrNull { it.int("id") == id(1) } ?: throw ApiError.notFound())
            m == "GET" && p.size == 2 && seg(0) == "brands" -> brandPageJson(id(1))
            m == "GET" && p == listOf("categories") -> categories.values.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "icon_url" to abs(it.str("icon_url"))) }
            m == "GET" && p.size == 2 && seg(0) == "categories" -> categoryDetails(id(1))
            m == "GET" && p == listOf("items") -> r.qs("ids[]").mapNotNull { it.toIntOrNull()?.let(products::get) }.map(::itemJson)
            m == "GET" && p.size == 2 && seg(0) == "items" -> productJson(products[id(1)] ?: throw ApiError.notFound())
            m == "POST" && p.size == 3 && seg(0) == "items" && seg(2) == "favorite" -> addFavorite(user(r), id(1))
            m == "DELETE" && p.size == 3 && seg(0) == "items" && seg(2) == "favorite" -> removeFavorite(user(r), id(1))
            m == "GET" && p == listOf("favorites") -> user(r).favorites.map(::favoriteJson)
            m == "DELETE" && p == listOf("favorites") -> { user(r).favorites.clear(); Unit }
            m == "GET" && p == listOf("collections", "gold") -> collections.values.filter { it.bool("gold") }.map(::collectionJson)
            m == "GET" && p.size == 2 && seg(0) == "collections" -> collectionJson(collections[id(1)] ?: throw ApiError.notFound())
            m == "GET" && p == listOf("gold_gifts") -> catalogue.objects("gold_gifts").map(::goldGiftJson)
            m == "POST" && p.size == 3 && seg(0) == "gold_gifts" && seg(2) == "line_items" -> takeGoldGift(user(r), id(1))
            m == "GET" && p == listOf("cart") -> cartJson(user(r), r.qs("include[]").toSet())
            m == "PATCH" && p == listOf("cart") -> updateCart(user(r), r.body)
            m == "DELETE" && p == listOf("cart") -> user(r).let { it.lineItems.clear(); it.giftLineItems.clear(); it.appliedDiscount = 0; Unit }
            m == "GET" && p == listOf("cart", "promotions") -> promotions.values.map(::promotionPreviewJson)
            m == "POST" && p.size == 3 && seg(0) == "item_variants" && seg(2) == "line_items" -> createLineItem(user(r), id(1), r.body)
            m == "PATCH" && p.size == 2 && seg(0) == "line_items" -> updateLineItem(user(r), id(1), r.body)
            m == "DELETE" && p.size == 2 && seg(0) == "line_items" -> deleteLineItem(user(r), id(1))
            m == "GET" && p.size == 2 && seg(0) == "promotions" -> promotionJson(user(r), promotions[id(1)] ?: throw ApiError.notFound())
            m == "POST" && p == listOf("gift_line_items") -> createGiftLineItem(user(r), r.body)
            m == "DELETE" && p.size == 2 && seg(0) == "gift_line_items" -> deleteGiftLineItem(user(r), id(1))
            m == "POST" && p == listOf("orders") -> createOrder(user(r), r.body)
            m == "GET" && p == listOf("orders") -> user(r).orders.sortedByDescending { it.id }.map(::orderPreviewJson)
            m == "GET" && p.size == 2 && seg(0) == "orders" -> orderJson(user(r).orders.firstOrNull { it.id == id(1) } ?: throw ApiError.notFound())
            m == "GET" && p == listOf("purchases") -> purchasedVariantIds(user(r)).map { variantJson(it, withReviews = false) }
            m == "GET" && p.size == 3 && seg(0) == "item_variants" && seg(2) == "reviews" -> productReviews(id(1), r.q("page"))
            m == "POST" && p.size == 3 && seg(0) == "item_variants" && seg(2) == "reviews" -> createReview(user(r), id(1), r.body)
            m == "POST" && p.size == 3 && seg(0) == "reviews" && seg(2) == "like" -> likeReview(user(r), id(1), true)
            m == "DELETE" && p.size == 3 && seg(0) == "reviews" && seg(2) == "like" -> likeReview(user(r), id(1), false)
            m == "GET" && p == listOf("balance_transactions") -> user(r).transactions.sortedByDescending { it.id }.map(::transactionJson)
            m == "GET" && p == listOf("qr_code_campaigns") -> catalogue.objects("qr_code_campaigns").map(::withAbsoluteUrls)
            m == "GET" && p == listOf("promo_code_campaigns") -> catalogue.objects("promo_code_campaigns").map(::promoCodeCampaignJson)
            m == "GET" && p.size == 2 && seg(0) == "promo_code_campaigns" ->
                promoCodeCampaignJson(catalogue.objects("promo_code_campaigns").firstOrNull { it.int("id") == id(1) } ?: throw ApiError.notFound())
            m == "POST" && p == listOf("promo_codes") -> activatePromoCode(user(r), r.body)
            m == "GET" && p == listOf("receipts") -> user(r).receipts.sortedByDescending { it.id }.map(::receiptJson)
            m == "POST" && p == listOf("receipts") -> submitReceipt(user(r), r.q("qr_string"), r.q("campaign_id"))
            m == "GET" && p == listOf("search") -> search(r.q("query"))
            else -> throw ApiError.notFound()
        }
    }

    // ---- users ---------------------------------------------------------------------------------------

    private fun init(u: User) = mapOf(
        "cart_total_quantity" to u.lineItems.sumOf { it.quantity },
        "evsarix_delivery_api_token" to u.deliveryToken,
        "favorited_items_ids" to u.favorites.map { it.productId },
        "liked_reviews_ids" to u.likedReviews.toList(),
        "purchased_item_variants_ids" to purchasedVariantIds(u),
        "reviewed_item_variants_ids" to reviews.filter { it.userId == u.id }.map { it.variantId }.distinct(),
    )

    private fun userJson(u: User) = mapOf(
        "id" to u.id,
        "first_name" to u.firstName,
        "last_name" to u.lastName,
        "birthdate" to u.birthdate,
        "email" to u.email,
        "gender" to u.gender,
        "phone_number" to u.phoneNumber,
        "balance" to balance(u),
        "gold_status_expires_at" to goldStatusExpiresAt(u),
        "gifts_to_receive" to if (goldStatusExpiresAt(u) != null) catalogue.objects("gold_gifts").count { it.int("quantity_in_stock") > 0 } else 0,
        "receipts_count" to u.receipts.size,
        "orders_count" to u.orders.size,
        "purchased_item_variants_count" to purchasedVariantIds(u).size,
        "favorites_count" to u.favorites.size,
        "is_new" to u.isNew,
        "api_token" to u.apiToken,
    )

    private fun balance(u: User) = u.transactions.sumOf { it.value }

    /** Gold status: an order of the free-delivery gold threshold or more gives a year from that order. */
    private fun goldStatusExpiresAt(u: User): String? {
        val threshold = deliveryData.getAsJsonObject("zone").int("free_delivery_gold_threshold")
        val first = u.orders.firstOrNull { it.lineItemsPrice >= threshold } ?: return null
        return dateOnly(Date(first.createdAt.time + 365L * 24 * 3600 * 1000))
    }

    private fun userFields(body: JsonObject): JsonObject =
        body.get("user").orNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError.invalid("user", "blank")

    private fun validEmail(email: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)

    private fun createUser(body: JsonObject): Any {
        val fields = userFields(body)
        val email = fields.strOrNull("email")?.trim().orEmpty()
        val password = fields.strOrNull("password").orEmpty()
        val errors = linkedMapOf<String, MutableList<String>>()
        when {
            email.isEmpty() -> errors.getOrPut("email") { mutableListOf() } += "blank"
            !validEmail(email) -> errors.getOrPut("email") { mutableListOf() } += "invalid"
            users.any { it.email.equals(email, ignoreCase = true) } -> errors.getOrPut("email") { mutableListOf() } += "taken"
        }
        when {
            password.isEmpty() -> errors.getOrPut("password") { mutableListOf() } += "blank"
            password.length < 6 -> errors.getOrPut("password") { mutableListOf() } += "too_short"
        }
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)
        val u = User(id = newId(), email = email, password = password, apiToken = newToken(), deliveryToken = newToken())
        users += u
        return userJson(u)
    }

    private fun authenticate(body: JsonObject): Any {
        val fields = userFields(body)
        val email = fields.strOrNull("email")?.trim().orEmpty()
        val password = fields.strOrNull("password").orEmpty()
        val errors = linkedMapOf<String, List<String>>()
        if (email.isEmpty()) errors["email"] = listOf("blank")
        if (password.isEmpty()) errors["password"] = listOf("blank")
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)
        val u = users.firstOrNull { it.email.equals(email, ignoreCase = true) && it.password == password }
            ?: throw ApiError.unauthorized()
        val json = userJson(u)
        u.isNew = false
        return json
    }

    /** VK and Facebook: the social token identifies the account; VK also sends the e-mail. */
    private fun authenticateSocial(body: JsonObject, network: String): Any {
        val fields = userFields(body)
        val token = fields.strOrNull("token")?.trim().orEmpty()
        if (token.isEmpty()) throw ApiError.invalid("token", "blank")
        val socialId = "$network:$token"
        val email = fields.strOrNull("email")?.trim()
        if (email != null && email.isNotEmpty() && !validEmail(email)) throw ApiError.invalid("email", "invalid")
        val existing = users.firstOrNull { it.socialId == socialId }
            ?: email?.takeIf { it.isNotEmpty() }?.let { e -> users.firstOrNull { it.email.equals(e, ignoreCase = true) } }
        if (existing != null) {
            existing.socialId = socialId
            val json = userJson(existing)
            existing.isNew = false
            return json
        }
        val u = User(
            id = newId(),
            email = email?.takeIf { it.isNotEmpty() } ?: "$network-${token.hashCode().toUInt()}@users.invalid",
            password = null, apiToken = newToken(), deliveryToken = newToken(), socialId = socialId,
        )
        users += u
        return userJson(u)
    }

    private fun updateUser(u: User, body: JsonObject): Any {
        val fields = userFields(body)
        val errors = linkedMapOf<String, List<String>>()
        fields.strOrNull("email")?.trim()?.let { e ->
            when {
                !validEmail(e) -> errors["email"] = listOf("invalid")
                users.any { it !== u && it.email.equals(e, ignoreCase = true) } -> errors["email"] = listOf("taken")
            }
        }
        fields.strOrNull("password")?.let { if (it.length < 6) errors["password"] = listOf("too_short") }
        fields.strOrNull("birthdate")?.let { if (!Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(it)) errors["birthdate"] = listOf("invalid") }
        fields.strOrNull("gender")?.let { if (it !in setOf("male", "female")) errors["gender"] = listOf("inclusion") }
        fields.strOrNull("phone_number")?.let { if (!Regex("^\\+?\\d{10,15}$").matches(it.filter { c -> c != ' ' && c != '-' })) errors["phone_number"] = listOf("invalid") }
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)
        fields.strOrNull("email")?.let { u.email = it.trim() }
        fields.strOrNull("password")?.let { u.password = it }
        fields.strOrNull("first_name")?.let { u.firstName = it }
        fields.strOrNull("last_name")?.let { u.lastName = it }
        fields.strOrNull("birthdate")?.let { u.birthdate = it }
        fields.strOrNull("gender")?.let { u.gender = it }
        fields.strOrNull("phone_number")?.let { u.phoneNumber = it }
        return userJson(u)
    }

    private fun restorePassword(body: JsonObject): Any {
        val email = userFields(body).strOrNull("email")?.trim().orEmpty()
        if (email.isEmpty()) throw ApiError.invalid("email", "blank")
        if (users.none { it.email.equals(email, ignoreCase = true) }) throw ApiError.invalid("email", "not_found")
        return Unit
    }

    private fun saveInterests(u: User, body: JsonObject): Any {
        val ids = body.get("collection_category_ids").orNull()?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }
            ?: throw ApiError.invalid("collection_category_ids", "blank")
        val unknown = ids.filter { it !in categories }
        if (unknown.isNotEmpty()) throw ApiError.invalid("collection_category_ids", "invalid")
        u.interests = ids
        return Unit
    }

    private fun saveDevice(u: User, body: JsonObject): Any {
        val token = body.get("device").orNull()?.asJsonObject?.strOrNull("token")?.trim().orEmpty()
        if (token.isEmpty()) throw ApiError.invalid("token", "blank")
        u.devices += token
        return Unit
    }

    // ---- catalogue answers ---------------------------------------------------------------------------

    private fun abs(path: String?): String? = when {
        path == null -> null
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> baseUrl() + path.trimStart('/')
    }

    private fun absStr(path: String): String = abs(path)!!

    private fun withAbsoluteUrls(o: JsonObject): JsonObject {
        val copy = o.deepCopy()
        for ((key, value) in o.entrySet()) {
            if (value.isJsonPrimitive && value.asJsonPrimitive.isString && value.asString.startsWith("/") &&
                (key.endsWith("url") || key == "logo" || key == "image" || key.endsWith("_link"))
            ) copy.addProperty(key, abs(value.asString))
        }
        return copy
    }

    private fun brandJson(id: Int): JsonObject? = brands[id]?.let(::withAbsoluteUrls)

    private fun colorsOf(p: JsonObject) = p.objects("variants").mapNotNull { it.get("color").orNull() }.distinct()

    private fun stockOf(p: JsonObject) = p.objects("variants").sumOf { it.int("quantity_in_stock") }

    private fun firstImage(p: JsonObject): String? =
        p.objects("variants").firstNotNullOfOrNull { v -> v.objects("photos").firstOrNull()?.str("image_url") }

    private fun itemJson(p: JsonObject) = mapOf(
        "id" to p.int("id"),
        "name" to p.str("name"),
        "image_url" to abs(firstImage(p) ?: "/images/item-${p.int("id")}.png"),
        "hide_quantity_label" to p.boolOrNull("hide_quantity_label"),
        "quantity_in_stock" to stockOf(p),
        "discount_threshold" to p.int("discount_threshold"),
        "promotional_discount_threshold" to p.intOrNull("promotional_discount_threshold"),
        "price" to p.objects("variants").minOf { it.int("price") },
        "colors" to colorsOf(p),
        "brand" to brandJson(p.int("brand_id")),
        "promo_type" to p.strOrNull("promo_type"),
        "promo_starts_at" to p.strOrNull("promo_starts_at"),
        "promo_ends_at" to p.strOrNull("promo_ends_at"),
    )

    private fun variantName(p: JsonObject, v: JsonObject): String =
        listOfNotNull(p.str("name"), v.get("color").orNull()?.asJsonObject?.str("name"), v.strOrNull("size")).joinToString(", ")

    private fun variantJson(variantId: Int, withReviews: Boolean): Map<String, Any?> {
        val (p, v) = variants[variantId] ?: throw ApiError.notFound()
        val photos = v.objects("photos").map(::withAbsoluteUrls)
        return mapOf(
            "id" to v.int("id"),
            "item_id" to p.int("id"),
            "color" to v.get("color").orNull(),
            "discount_threshold" to p.int("discount_threshold"),
            "promotional_discount_threshold" to p.intOrNull("promotional_discount_threshold"),
            "min_discount" to v.int("min_discount"),
            "name" to variantName(p, v),
            "price" to v.int("price"),
            "quantity_in_stock" to v.int("quantity_in_stock"),
            "size" to v.strOrNull("size"),
            "sku" to v.str("sku"),
            "photos" to photos,
            "image_url" to photos.firstOrNull()?.str("image_url"),
            "reviews" to if (withReviews) reviews.filter { it.variantId == variantId }.map(::reviewJson) else null,
            "url" to abs("/items/${p.int("id")}?variant=${v.int("id")}"),
            "promo_type" to p.strOrNull("promo_type"),
            "promo_starts_at" to p.strOrNull("promo_starts_at"),
            "promo_ends_at" to p.strOrNull("promo_ends_at"),
        )
    }

    private fun productReviewsOf(p: JsonObject): List<Review> {
        val ids = p.objects("variants").map { it.int("id") }.toSet()
        return reviews.filter { it.variantId in ids }.sortedByDescending { it.id }
    }

    private fun productJson(p: JsonObject): Map<String, Any?> {
        val productReviews = productReviewsOf(p)
        val collection = collections[p.int("collection_id")]
        return mapOf(
            "id" to p.int("id"),
            "name" to p.str("name"),
            "description" to p.str("description"),
            "gift" to p.bool("gift"),
            "quantity_in_stock" to stockOf(p),
            "brand" to brandJson(p.int("brand_id")),
            "rating" to productReviews.takeIf { it.isNotEmpty() }?.map { it.rating }?.average(),
            "item_variants" to p.objects("variants").map { variantJson(it.int("id"), withReviews = true) },
            "spec_fields" to p.objects("spec_fields"),
            "reviews" to productReviews.take(3).map(::reviewJson),
            "reviews_count" to productReviews.size,
            "size_chart_url" to abs(p.strOrNull("size_chart_url")),
            "collection" to collection?.let { mapOf("id" to it.int("id"), "gold" to it.bool("gold"), "name" to it.str("name")) },
            "hide_quantity_label" to p.boolOrNull("hide_quantity_label"),
        )
    }

    private fun itemsOf(o: JsonObject, key: String = "item_ids") =
        o.get(key).orNull()?.asJsonArray?.mapNotNull { products[it.asInt] }?.map(::itemJson) ?: emptyList()

    private fun collectionJson(c: JsonObject) = mapOf(
        "id" to c.int("id"),
        "description" to c.str("description"),
        "gold" to c.bool("gold"),
        "name" to c.str("name"),
        "brand" to brandJson(c.int("brand_id")),
        "items" to itemsOf(c),
        "url" to abs(c.str("url")),
    )

    private fun home() = mapOf(
        "banners" to catalogue.objects("banners").map(::withAbsoluteUrls),
        "sections" to catalogue.objects("sections").map(::sectionJson),
        "popular_items" to itemsOf(catalogue, "popular_item_ids"),
        "brands" to brands.values.map(::withAbsoluteUrls),
    )

    private fun sectionJson(s: JsonObject) = mapOf(
        "id" to s.int("id"),
        "name" to s.str("name"),
        "section_url" to abs(s.strOrNull("section_url")),
        "collection" to s.intOrNull("collection_id")?.let(collections::get)?.let { c ->
            mapOf("id" to c.int("id"), "name" to c.str("name"), "items" to itemsOf(c))
        },
        "items" to itemsOf(s),
        "photo_small_url" to abs(s.strOrNull("photo_small_url")),
        "background_url" to abs(s.strOrNull("background_url")),
    )

    /** A brand with its collections, for the brand page. */
    private fun brandPageJson(id: Int): Any {
        val brand = brandJson(id) ?: throw ApiError.notFound()
        return brand.entrySet().associate { it.key to it.value } +
            ("collections" to collections.values.filter { it.int("brand_id") == id }.map(::collectionJson))
    }

    private fun categoryDetails(id: Int): Any {
        val c = categories[id] ?: throw ApiError.notFound()
        val itemIds = c.get("item_ids").orNull()?.asJsonArray?.map { it.asInt }.orEmpty().toSet()
        // The category's collections: those holding any of its items.
        val held = collections.values.filter { col -> col.get("item_ids").orNull()?.asJsonArray?.any { it.asInt in itemIds } == true }
        return mapOf("id" to c.int("id"), "name" to c.str("name"), "items" to itemsOf(c), "collections" to held.map(::collectionJson))
    }

    private fun goldGiftJson(g: JsonObject) = mapOf(
        "id" to g.int("id"),
        "name" to g.str("name"),
        "image_url" to abs(g.str("image_url")),
        "quantity_in_stock" to g.int("quantity_in_stock"),
        "brand" to brandJson(g.int("brand_id")),
        "colors" to g.get("colors").orNull(),
    )

    /** A gold gift goes into the cart as its gift variant: gold status holders only, while in stock, once. */
    private fun takeGoldGift(u: User, id: Int): Any {
        val g = catalogue.objects("gold_gifts").firstOrNull { it.int("id") == id } ?: throw ApiError.notFound()
        if (goldStatusExpiresAt(u) == null) throw ApiError.invalid("gold_status", "Подарок доступен только с золотым статусом")
        if (g.int("quantity_in_stock") < 1) throw ApiError.invalid("quantity", "Столько товара нет в наличии")
        val variantId = g.int("item_variant_id")
        if (u.lineItems.any { it.variantId == variantId && it.gift }) throw ApiError.invalid("gift", "Этот подарок уже в корзине")
        u.lineItems += LineItem(newId(), variantId, 1, true, Date())
        return Unit
    }

    private fun search(query: String?): Any {
        val q = query?.trim().orEmpty()
        if (q.isEmpty()) throw ApiError.invalid("query", "blank")
        val words = q.lowercase().split(Regex("\\s+"))
        val found = products.values.filter { p ->
            val text = listOf(p.str("name"), p.str("description"), brands[p.int("brand_id")]?.str("name").orEmpty())
                .joinToString(" ").lowercase()
            words.all { it in text }
        }
        return mapOf("items" to found.map(::itemJson))
    }

    private fun addFavorite(u: User, productId: Int): Any {
        if (productId !in products) throw ApiError.notFound()
        if (u.favorites.none { it.productId == productId }) u.favorites += Favorite(newId(), productId)
        return Unit
    }

    private fun removeFavorite(u: User, productId: Int): Any {
        if (!u.favorites.removeAll { it.productId == productId }) throw ApiError.notFound()
        return Unit
    }

    private fun favoriteJson(f: Favorite) =
        mapOf("id" to f.id, "item_id" to f.productId, "item" to itemJson(products.getValue(f.productId)))

    // ---- cart ----------------------------------------------------------------------------------------

    private fun linePrice(l: LineItem) = if (l.gift) 0 else variants.getValue(l.variantId).second.int("price") * l.quantity

    private fun cartPrice(u: User) = u.lineItems.sumOf(::linePrice)

    private fun maxDiscount(u: User): Int {
        val percent = catalogue.intOrNull("max_discount_percent") ?: 0
        return minOf(balance(u), cartPrice(u) * percent / 100)
    }

    private fun minDiscount(u: User) = u.lineItems.filter { !it.gift }
        .sumOf { variants.getValue(it.variantId).second.int("min_discount") * it.quantity }.coerceAtMost(maxDiscount(u))

    private fun cartSummary(u: User, include: Set<String>): Map<String, Any?> {
        // The applied discount can't stay above what the cart allows once the cart shrinks.
        u.appliedDiscount = u.appliedDiscount.coerceAtMost(maxDiscount(u))
        return mapOf(
            "total_quantity" to u.lineItems.sumOf { it.quantity },
            "applied_discount" to u.appliedDiscount,
            "min_discount" to minDiscount(u),
            "max_discount" to maxDiscount(u),
            "line_items" to if ("line_items" in include) u.lineItems.map { lineItemJson(u, it, withCart = false) } else null,
            "gift_line_items" to if ("gift_line_items" in include) u.giftLineItems.map(::giftLineJson) else null,
            "loyalty_card_promotions" to if ("loyalty_card_promotions" in include) catalogue.objects("loyalty_card_promotions").map(::withAbsoluteUrls) else null,
        )
    }

    private fun cartJson(u: User, include: Set<String>) = cartSummary(u, include)

    private fun lineItemJson(u: User?, l: LineItem, withCart: Boolean): Map<String, Any?> {
        val (p, _) = variants.getValue(l.variantId)
        return mapOf(
            "id" to l.id,
            "gift" to l.gift,
            "quantity" to l.quantity,
            "created_at" to iso(l.createdAt),
            "item_name" to p.str("name"),
            "item_variant" to variantJson(l.variantId, withReviews = false),
            "cart" to if (withCart && u != null) cartSummary(u, emptySet()) else null,
            "discount" to if (l.gift) null else p.intOrNull("promotional_discount_threshold")?.let { p.int("discount_threshold") - it },
        )
    }

    private fun updateCart(u: User, body: JsonObject): Any {
        val discount = body.get("cart").orNull()?.asJsonObject?.intOrNull("applied_discount")
            ?: throw ApiError.invalid("applied_discount", "blank")
        if (discount < minDiscount(u) || discount > maxDiscount(u)) throw ApiError.invalid("applied_discount", "out_of_range")
        u.appliedDiscount = discount
        return Unit
    }

    private fun lineFields(body: JsonObject): JsonObject =
        body.get("line_item").orNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError.invalid("line_item", "blank")

    private fun createLineItem(u: User, variantId: Int, body: JsonObject): Any {
        val (p, v) = variants[variantId] ?: throw ApiError.notFound()
        val gift = lineFields(body).boolOrNull("gift") ?: false
        if (gift && !p.bool("gift")) throw ApiError.invalid("gift", "not_a_gift")
        if (!gift && p.bool("gift")) throw ApiError.invalid("gift", "gift_only")
        val existing = u.lineItems.firstOrNull { it.variantId == variantId && it.gift == gift }
        if (gift && existing != null) throw ApiError.invalid("gift", "Этот подарок уже в корзине")
        val quantity = (existing?.quantity ?: 0) + 1
        if (quantity > v.int("quantity_in_stock")) throw ApiError.invalid("quantity", "Столько товара нет в наличии")
        val line = existing?.also { it.quantity = quantity } ?: LineItem(newId(), variantId, 1, gift, Date()).also { u.lineItems += it }
        return lineItemJson(u, line, withCart = true)
    }

    private fun updateLineItem(u: User, id: Int, body: JsonObject): Any {
        val line = u.lineItems.firstOrNull { it.id == id } ?: throw ApiError.notFound()
        val quantity = lineFields(body).intOrNull("quantity") ?: throw ApiError.invalid("quantity", "blank")
        when {
            quantity < 1 -> throw ApiError.invalid("quantity", "greater_than_0")
            line.gift && quantity != 1 -> throw ApiError.invalid("quantity", "gift_single")
            quantity > variants.getValue(line.variantId).second.int("quantity_in_stock") -> throw ApiError.invalid("quantity", "Столько товара нет в наличии")
        }
        line.quantity = quantity
        return lineItemJson(u, line, withCart = true)
    }

    private fun deleteLineItem(u: User, id: Int): Any {
        val line = u.lineItems.firstOrNull { it.id == id } ?: throw ApiError.notFound()
        u.lineItems.remove(line)
        // Gifts whose promotion no longer holds leave the cart with the item that earned them.
        u.giftLineItems.removeAll { g -> !conditionsMet(u, promotions.getValue(g.promotionId)) }
        return lineItemJson(u, line, withCart = true)
    }

    // ---- promotions ----------------------------------------------------------------------------------

    private fun promotionPreviewJson(p: JsonObject) = mapOf(
        "id" to p.int("id"), "name" to p.str("name"), "image_url" to abs(p.str("image_url")), "ends_at" to p.str("ends_at"),
    )

    private fun conditionCurrent(u: User, c: JsonObject) = when (c.str("kind")) {
        "cart_total" -> cartPrice(u)
        "cart_quantity" -> u.lineItems.filter { !it.gift }.sumOf { it.quantity }
        else -> 0
    }

    private fun conditionsMet(u: User, promotion: JsonObject) =
        promotion.objects("conditions").all { conditionCurrent(u, it) >= it.int("value") }

    private fun promotionJson(u: User, p: JsonObject) = promotionPreviewJson(p) + mapOf(
        "conditions" to p.objects("conditions").map { c ->
            val current = conditionCurrent(u, c)
            mapOf("id" to c.int("id"), "description" to c.str("description"), "completed" to (current >= c.int("value")),
                "value" to c.int("value"), "current_value" to current)
        },
        "promo_gifts" to p.objects("promo_gifts").map(::withAbsoluteUrls),
    )

    private fun promoGift(giftId: Int): Pair<JsonObject, JsonObject>? =
        promotions.values.firstNotNullOfOrNull { p -> p.objects("promo_gifts").firstOrNull { it.int("id") == giftId }?.let { p to it } }

    private fun giftLineJson(g: GiftLine) =
        mapOf("id" to g.id, "promo_gift" to withAbsoluteUrls(promoGift(g.giftId)!!.second))

    private fun createGiftLineItem(u: User, body: JsonObject): Any {
        val giftId = body.intOrNull("promo_gift_id") ?: throw ApiError.invalid("promo_gift_id", "blank")
        val (promotion, _) = promoGift(giftId) ?: throw ApiError.invalid("promo_gift_id", "invalid")
        if (!conditionsMet(u, promotion)) throw ApiError.invalid("promo_gift_id", "Условия акции не выполнены")
        // One gift per promotion: choosing another replaces the earlier choice.
        u.giftLineItems.removeAll { it.promotionId == promotion.int("id") }
        u.giftLineItems += GiftLine(newId(), promotion.int("id"), giftId)
        return Unit
    }

    private fun deleteGiftLineItem(u: User, id: Int): Any {
        if (!u.giftLineItems.removeAll { it.id == id }) throw ApiError.notFound()
        return Unit
    }

    // ---- orders --------------------------------------------------------------------------------------

    private fun createOrder(u: User, body: JsonObject): Any {
        val o = body.get("order").orNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError.invalid("order", "blank")
        val errors = linkedMapOf<String, List<String>>()
        fun required(vararg names: String) = names.forEach { if (o.strOrNull(it).isNullOrBlank()) errors[it] = listOf("blank") }
        required("first_name", "last_name", "phone_number", "email", "city", "delivery_method", "payment_method")
        o.strOrNull("email")?.takeIf { it.isNotBlank() && !validEmail(it.trim()) }?.let { errors["email"] = listOf("invalid") }
        when (o.strOrNull("delivery_method")) {
            "courier" -> required("street_name", "house_number", "delivery_date")
            "pickup" -> required("pickup_point_address", "pickup_point_name")
            null, "" -> Unit
            else -> errors["delivery_method"] = listOf("inclusion")
        }
        o.strOrNull("payment_method")?.takeIf { it.isNotBlank() && it !in setOf("card", "cash") }?.let { errors["payment_method"] = listOf("inclusion") }
        if (u.lineItems.isEmpty()) errors["cart"] = listOf("empty")
        val discount = o.intOrNull("applied_discount") ?: 0
        if (discount < 0 || discount > maxDiscount(u)) errors["applied_discount"] = listOf("out_of_range")
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)

        val price = cartPrice(u)
        val zone = deliveryData.getAsJsonObject("zone")
        val gold = goldStatusExpiresAt(u) != null
        val freeFrom = if (gold) zone.int("free_delivery_gold_threshold") else zone.int("free_delivery_threshold")
        val fee = if (price - discount >= freeFrom) 0 else if (o.str("delivery_method") == "courier") zone.int("courier_fee") else zone.int("pickup_fee")
        val now = Date()
        val order = Order(
            id = newId(), createdAt = now, lines = u.lineItems.toList(), gifts = u.giftLineItems.toList(), request = o.deepCopy(),
            lineItemsPrice = price, appliedDiscount = discount, deliveryFee = fee,
            paymentId = if (o.str("payment_method") == "card") newId() else null, paid = false,
        )
        u.orders += order
        if (discount > 0) u.transactions += Transaction(newId(), "Оплата бонусами заказа №${order.id}", -discount, now)
        u.lineItems.clear()
        u.giftLineItems.clear()
        u.appliedDiscount = 0
        return orderJson(order)
    }

    /** The app's order statuses (OrderStatus.fromString): a paid card order is confirmed. */
    private fun orderStatus(o: Order) = when {
        o.paid -> "confirmed"
        else -> "processing"
    }

    private fun orderTotal(o: Order) = o.lineItemsPrice - o.appliedDiscount + o.deliveryFee

    private fun orderPreviewJson(o: Order) = mapOf(
        "id" to o.id, "created_at" to iso(o.createdAt), "total_price" to orderTotal(o), "status" to orderStatus(o),
    )

    private fun orderJson(o: Order): Map<String, Any?> {
        val r = o.request
        val courier = r.str("delivery_method") == "courier"
        return mapOf(
            "id" to o.id,
            "created_at" to iso(o.createdAt),
            "total_price" to orderTotal(o),
            "line_items_price" to o.lineItemsPrice,
            "applied_discount" to o.appliedDiscount,
            "status" to orderStatus(o),
            "total_quantity" to o.lines.sumOf { it.quantity },
            "line_items" to o.lines.map { lineItemJson(null, it, withCart = false) },
            "gift_line_items" to o.gifts.map(::giftLineJson),
            "delivery_fee" to o.deliveryFee,
            "delivery_method" to r.str("delivery_method"),
            "pickup_delivery" to if (courier) null else mapOf(
                "delivery_date_interval" to r.strOrNull("pickup_point_delivery_date_interval"),
                "point_address" to r.str("pickup_point_address"),
                "point_directions" to r.strOrNull("pickup_point_directions"),
                "point_name" to r.str("pickup_point_name"),
                "point_phone_number" to r.strOrNull("pickup_point_phone_number"),
                "point_working_hours" to r.strOrNull("pickup_point_working_hours"),
            ),
            "courier_delivery" to if (!courier) null else mapOf(
                "apartment_number" to r.strOrNull("apartment_number").orEmpty(),
                "city" to r.str("city"),
                "delivery_date" to r.strOrNull("delivery_date")?.takeIf { Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(it) },
                "delivery_time_interval" to r.strOrNull("delivery_time_interval"),
                "house_number" to r.str("house_number"),
                "street_name" to r.str("street_name"),
            ),
            "first_name" to r.str("first_name"),
            "last_name" to r.str("last_name"),
            "email" to r.str("email"),
            "phone_number" to r.str("phone_number"),
            "notes" to r.strOrNull("notes"),
            "payment_method" to r.str("payment_method"),
            "paid" to o.paid,
            "payment" to o.paymentId?.let { mapOf("id" to it, "external_form_url" to abs("/payments/$it")) },
        )
    }

    /** The card payment page: GET shows the form, GET .../pay marks the order paid. */
    fun payment(r: Request): String {
        val paymentId = r.path.getOrNull(1)?.toIntOrNull() ?: throw ApiError.notFound()
        val order = users.flatMap { it.orders }.firstOrNull { it.paymentId == paymentId } ?: throw ApiError.notFound()
        return if (r.path.getOrNull(2) == "pay") {
            order.paid = true
            // The bank then returns the buyer to the shop's site, where the app's web view stops.
            "<html><head><meta http-equiv=\"refresh\" content=\"0; url=https://shop.example/orders/${order.id}\"></head>" +
                "<body><p>Заказ №${order.id} оплачен</p></body></html>"
        } else {
            "<html><body><p>Заказ №${order.id}: ${orderTotal(order)} ₽</p>" +
                "<a id=\"pay\" href=\"${abs("/payments/$paymentId/pay")}\">Оплатить</a></body></html>"
        }
    }

    /** Whether [path] is the size chart (an image) that a product of the data links to. */
    fun isSizeChart(path: List<String>): Boolean =
        products.values.any { it.strOrNull("size_chart_url")?.trim('/') == path.joinToString("/") }

    /** The info pages the profile opens in its web view (api/pages/{name}): a page of the shop's titles. */
    fun page(r: Request): String {
        val title = when (r.path.getOrNull(2)) {
            "about" -> "О магазине"
            "how_to" -> "Как сделать заказ"
            "support" -> "Поддержка"
            "best_price" -> "Лучшая цена"
            else -> throw ApiError.notFound()
        }
        return "<html><head><title>$title</title></head><body><h1>$title</h1></body></html>"
    }

    /** The shops page that a QR-code campaign links to (its location_link): its participating shops, null for other paths. */
    fun shopsPage(path: List<String>): String? {
        val campaign = catalogue.objects("qr_code_campaigns").firstOrNull { it.strOrNull("location_link")?.trim('/') == path.joinToString("/") }
            ?: return null
        val shops = campaign.objects("points").joinToString("") { "<li>${it.str("name")}: ${it.str("city")}, ${it.str("address")}</li>" }
        return "<html><head><title>Магазины-участники</title></head><body><h1>${campaign.str("name")}</h1><ul>$shops</ul></body></html>"
    }

    private fun purchasedVariantIds(u: User) = u.orders.flatMap { o -> o.lines.map { it.variantId } }.distinct()

    // ---- reviews -------------------------------------------------------------------------------------

    private fun reviewJson(r: Review) = mapOf(
        "id" to r.id, "item_variant_id" to r.variantId, "message" to r.message, "name" to r.name,
        "created_at" to iso(r.createdAt), "pros" to r.pros, "cons" to r.cons, "rating" to r.rating, "likes_count" to r.likedBy.size,
    )

    /** The id is an item variant's; a product id is taken too (its variants' reviews). */
    private fun productReviews(id: Int, page: String?): Any {
        val product = variants[id]?.first ?: products[id] ?: throw ApiError.notFound()
        val all = productReviewsOf(product)
        val pageNumber = page?.toIntOrNull()?.takeIf { it >= 1 } ?: throw ApiError.invalid("page", "invalid")
        val limit = 10
        val totalPages = maxOf(1, (all.size + limit - 1) / limit)
        return mapOf(
            "data" to all.drop((pageNumber - 1) * limit).take(limit).map(::reviewJson),
            "meta" to mapOf("current_page" to pageNumber, "limit_value" to limit, "total_count" to all.size, "total_pages" to totalPages),
        )
    }

    private fun createReview(u: User, variantId: Int, body: JsonObject): Any {
        if (variantId !in variants) throw ApiError.notFound()
        val f = body.get("review").orNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError.invalid("review", "blank")
        val errors = linkedMapOf<String, List<String>>()
        val message = f.strOrNull("message")?.trim().orEmpty()
        val rating = f.intOrNull("rating")
        if (message.isEmpty()) errors["message"] = listOf("blank")
        if (rating == null || rating !in 1..5) errors["rating"] = listOf("inclusion")
        if (reviews.any { it.userId == u.id && it.variantId == variantId }) errors["item_variant_id"] = listOf("already_reviewed")
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)
        reviews += Review(
            id = newId(), userId = u.id, variantId = variantId, message = message,
            name = u.firstName ?: u.email.substringBefore('@'), createdAt = Date(),
            pros = f.strOrNull("pros")?.takeIf { it.isNotBlank() }, cons = f.strOrNull("cons")?.takeIf { it.isNotBlank() }, rating = rating!!,
        )
        return Unit
    }

    private fun likeReview(u: User, reviewId: Int, like: Boolean): Any {
        val review = reviews.firstOrNull { it.id == reviewId } ?: throw ApiError.notFound()
        if (like) {
            review.likedBy += u.id
            u.likedReviews += reviewId
        } else {
            review.likedBy -= u.id
            u.likedReviews -= reviewId
        }
        return Unit
    }

    // ---- balance, campaigns, promo codes, receipts ---------------------------------------------------

    private fun transactionJson(t: Transaction) =
        mapOf("id" to t.id, "description" to t.description, "value" to t.value, "created_at" to iso(t.createdAt))

    private fun promoCodeCampaignJson(c: JsonObject): JsonObject = withAbsoluteUrls(c).also {
        it.addProperty("points_count", c.objects("points").size)
    }

    private fun activatePromoCode(u: User, body: JsonObject): Any {
        val code = body.strOrNull("code")?.trim().orEmpty()
        if (code.isEmpty()) throw ApiError.invalid("code", "blank")
        val promo = catalogue.objects("promo_codes").firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            ?: throw ApiError.invalid("code", "not_found")
        val key = promo.str("code")
        if (key in u.activatedCodes) throw ApiError.invalid("code", "already_activated")
        u.activatedCodes += key
        val transaction = Transaction(newId(), promo.strOrNull("promotion_label") ?: "Промокод $key", promo.int("value"), Date())
        u.transactions += transaction
        return mapOf(
            "id" to transaction.id,
            "promo_code" to mapOf("code" to key, "value" to promo.int("value"), "promotion_label" to promo.strOrNull("promotion_label")),
            "promotion" to promo.strOrNull("success_content")?.let { mapOf("success_content" to it) },
        )
    }

    private fun receiptJson(r: Receipt) = mapOf(
        "id" to r.id, "approved" to false, "fp" to r.fp, "qr_string" to r.qr, "state" to "created",
        "value" to null, "created_at" to iso(r.createdAt), "reject_key" to "",
    )

    /**
     * A receipt is its fiscal QR string (t=yyyyMMddTHHmm[ss] or yyyyMMddHHmmss&s=amount&fn=drive&i=document&fp=sign&n=1) for
     * a QR-code campaign: 422 when the string lacks a part (invalid), when the campaign is unknown,
     * when the receipt is older than the campaign's receipt lifetime in days (expired) or already
     * registered by anyone (taken).
     */
    private fun submitReceipt(u: User, qr: String?, campaign: String?): Any {
        val parts = qr.orEmpty().split('&').mapNotNull { part ->
            part.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }.toMap()
        val date = parts["t"]?.let { t ->
            listOf("yyyyMMdd'T'HHmmss", "yyyyMMdd'T'HHmm", "yyyyMMddHHmmss").firstNotNullOfOrNull { format ->
                runCatching { SimpleDateFormat(format, Locale.US).apply { isLenient = false }.parse(t) }.getOrNull()
            }
        }
        val digits = listOf("fn", "i", "fp").all { key -> parts[key]?.let { it.isNotEmpty() && it.all(Char::isDigit) } == true }
        val amount = parts["s"]?.toBigDecimalOrNull()
        val errors = linkedMapOf<String, List<String>>()
        if (date == null || !digits || amount == null || amount.signum() <= 0) errors["qr_string"] = listOf("invalid")
        val qrCampaign = catalogue.objects("qr_code_campaigns").firstOrNull { it.int("id") == campaign?.toIntOrNull() }
        if (qrCampaign == null) errors["campaign_id"] = listOf("invalid")
        if (errors.isEmpty()) {
            val lifetimeDays = qrCampaign!!.int("receipt_lifetime")
            if (Date().time - date!!.time > lifetimeDays * 24L * 60 * 60 * 1000) errors["qr_string"] = listOf("expired")
            else if (users.any { other -> other.receipts.any { it.fn == parts["fn"] && it.num == parts["i"] && it.fp == parts["fp"] } }) errors["qr_string"] = listOf("taken")
        }
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)
        u.receipts += Receipt(newId(), qr!!, parts.getValue("fn"), parts.getValue("i"), parts.getValue("fp"), qrCampaign!!.int("id"), Date())
        return Unit
    }

    // ---- /delivery -----------------------------------------------------------------------------------

    fun delivery(r: Request): Any {
        if (r.method != "GET" || r.path != listOf("delivery_methods")) throw ApiError.notFound()
        val token = r.token ?: throw ApiError.unauthorized()
        if (users.none { it.deliveryToken == token }) throw ApiError.unauthorized()
        val locality = r.q("locality")?.trim().orEmpty()
        val subdivision = r.q("subdivision")?.trim().orEmpty()
        val errors = linkedMapOf<String, List<String>>()
        if (locality.isEmpty()) errors["locality"] = listOf("blank")
        if (subdivision.isEmpty()) errors["subdivision"] = listOf("blank")
        if (errors.isNotEmpty()) throw ApiError.invalid(errors)

        val providers = deliveryData.objects("providers").associateBy { it.str("code") }
        fun provider(code: String) = providers.getValue(code).let { mapOf("code" to it.str("code"), "name" to it.str("name")) }
        val today = System.currentTimeMillis()
        fun inDays(days: Int) = dateOnly(Date(today + days * 24L * 3600 * 1000))

        val points = deliveryData.objects("pickup_points").filter {
            it.str("locality").equals(locality, ignoreCase = true) && it.str("subdivision").equals(subdivision, ignoreCase = true)
        }
        val methods = mutableListOf<Map<String, Any?>>()
        val courier = deliveryData.getAsJsonObject("courier")
        if (courier.getAsJsonArray("localities").any { it.asString.equals(locality, ignoreCase = true) }) {
            val days = courier.int("days")
            val intervals = courier.getAsJsonArray("time_intervals").map { it.asString }
            methods += mapOf(
                "courier_delivery_dates" to (days until days + 5).associate { inDays(it) to intervals },
                "estimated_delivery_date" to inDays(days),
                "method" to "courier",
                "provider" to provider(courier.str("provider_code")),
            )
        }
        if (points.isNotEmpty()) {
            val fastest = points.minByOrNull { it.int("days") }!!
            methods += mapOf(
                "courier_delivery_dates" to emptyMap<String, List<String>>(),
                "estimated_delivery_date" to inDays(fastest.int("days")),
                "method" to "pickup",
                "provider" to provider(fastest.str("provider_code")),
            )
        }
        return mapOf(
            "delivery_methods" to methods,
            "delivery_points" to points.map { p ->
                mapOf(
                    "uuid" to p.str("uuid"), "address" to p.str("address"), "code" to p.str("code"), "directions" to p.str("directions"),
                    "estimated_delivery_date" to inDays(p.int("days")),
                    "date_interval" to "${p.int("days")}-${p.int("days") + 2}",
                    "latitude" to p.str("latitude"), "longitude" to p.str("longitude"), "name" to p.str("name"),
                    "phone_number" to p.str("phone_number"), "working_hours" to p.str("working_hours"),
                    "provider" to provider(p.str("provider_code")),
                )
            },
            "delivery_zone" to deliveryData.getAsJsonObject("zone"),
        )
    }

    // ---- /dadata -------------------------------------------------------------------------------------

    private val fiasLevels = mapOf("region" to 1, "city" to 4, "settlement" to 6, "street" to 7, "house" to 8)

    /** Every place the suggestions know: the localities of the data file, their streets, and each street's houses. */
    private val places: List<JsonObject> by lazy {
        val localities = catalogue.objects("places")
        val houses = catalogue.intOrNull("houses_per_street") ?: 0
        val streets = catalogue.getAsJsonArray("streets").map { it.asJsonArray }.flatMap { s ->
            val parentFias = s[0].asString
            val parent = localities.first { it.strOrNull("city_fias_id") == parentFias || it.strOrNull("settlement_fias_id") == parentFias }
            val street = parent.deepCopy().apply {
                addProperty("value", "${parent.str("value")}, ${s[2].asString}")
                addProperty("fias_level", 7)
                addProperty("street_fias_id", s[5].asString)
                addProperty("street_type_full", s[3].asString)
                addProperty("street", s[2].asString)
                addProperty("postal_code", s[4].asString)
                addProperty("fias_id", s[5].asString)
            }
            listOf(street) + (1..houses).map { n ->
                street.deepCopy().apply {
                    addProperty("value", "${street.str("value")}, д $n")
                    addProperty("fias_level", 8)
                    addProperty("house", n.toString())
                    addProperty("fias_id", "${s[5].asString.dropLast(4)}${"%04d".format(n)}")
                }
            }
        }
        localities.map { l ->
            // The data file's regional cities (level 1) answer as cities.
            if (l.int("fias_level") == 1 && !l.strOrNull("city_fias_id").isNullOrEmpty()) l.deepCopy().apply { addProperty("fias_level", 4) } else l
        } + streets
    }

    /**
     * No Authorization token is checked here, while DaData's suggestion API answers 401 without a
     * valid API key.
     */
    fun dadata(r: Request): Any {
        if (r.method != "POST" || r.path != listOf("suggest", "address")) throw ApiError.notFound()
        val b = r.body
        val query = b.strOrNull("query")?.trim().orEmpty()
        if (query.isEmpty()) throw ApiError.invalid("query", "blank")
        val count = (b.intOrNull("count") ?: 10).coerceIn(1, 20)
        val from = b.get("from_bound").orNull()?.asJsonObject?.strOrNull("value")?.let { fiasLevels[it] ?: throw ApiError.invalid("from_bound", "invalid") } ?: 1
        val to = b.get("to_bound").orNull()?.asJsonObject?.strOrNull("value")?.let { fiasLevels[it] ?: throw ApiError.invalid("to_bound", "invalid") } ?: 8
        val locations = b.get("locations").orNull()?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        val restrict = b.boolOrNull("restrict_value") ?: false
        // With restrict_value a suggestion reads, and is searched, below its located parent (a street without its locality).
        val parents = if (restrict) locations.flatMap { loc -> loc.entrySet().filter { !it.value.isJsonNull }.map { it.value.asString } } else emptyList()
        val shown = { p: JsonObject ->
            places.firstOrNull { it.strOrNull("fias_id") in parents && p.str("value").startsWith(it.str("value") + ", ") }
                ?.let { p.str("value").removePrefix(it.str("value") + ", ") } ?: p.str("value")
        }
        val words = query.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        // A place matches only when every query word is a plain substring of its shown value, and
        // results keep the data file's order; DaData's own suggestions tolerate typos.
        val found = places.filter { p ->
            val level = p.int("fias_level")
            level in from..to &&
                (locations.isEmpty() || locations.any { loc -> loc.entrySet().all { (k, v) -> v.isJsonNull || p.strOrNull(k) == v.asString } }) &&
                words.all { w -> shown(p).lowercase().contains(w) }
        }.take(count)
        // data carries only these fields; DaData's address data has many more, such as geo_lat and
        // geo_lon.
        return mapOf("suggestions" to found.map { p ->
            mapOf("value" to shown(p), "data" to mapOf(
                "region" to p.str("region"), "region_with_type" to p.str("region_with_type"),
                "city_fias_id" to p.strOrNull("city_fias_id"), "city" to p.strOrNull("city").orEmpty(), "city_type_full" to p.strOrNull("city_type_full"),
                "settlement_fias_id" to p.strOrNull("settlement_fias_id"), "settlement" to p.strOrNull("settlement").orEmpty(),
                "settlement_type_full" to p.strOrNull("settlement_type_full"), "settlement_with_type" to p.strOrNull("settlement_with_type"),
                "street_fias_id" to p.strOrNull("street_fias_id"), "street_type_full" to p.strOrNull("street_type_full").orEmpty(),
                "street" to p.strOrNull("street"), "house" to p.strOrNull("house"),
                "postal_code" to p.str("postal_code"), "fias_level" to p.int("fias_level"), "fias_id" to p.strOrNull("fias_id"),
            ))
        })
    }

    // ---- helpers -------------------------------------------------------------------------------------

    private fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

    private fun dateOnly(d: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
}

internal fun JsonObject.objects(name: String): List<JsonObject> =
    (get(name).orNull() as? JsonArray)?.map { it.asJsonObject } ?: emptyList()

internal fun JsonObject.int(name: String): Int = get(name).asInt
internal fun JsonObject.intOrNull(name: String): Int? =
    get(name).orNull()?.let { e -> if (e.isJsonPrimitive) runCatching { e.asInt }.getOrNull() else null }
internal fun JsonObject.str(name: String): String = get(name).asString
internal fun JsonObject.strOrNull(name: String): String? =
    get(name).orNull()?.let { if (it.isJsonPrimitive) it.asString else null }
internal fun JsonObject.bool(name: String): Boolean = get(name).asBoolean
internal fun JsonObject.boolOrNull(name: String): Boolean? =
    get(name).orNull()?.let { if (it.isJsonPrimitive && it.asJsonPrimitive.isBoolean) it.asBoolean else null }

