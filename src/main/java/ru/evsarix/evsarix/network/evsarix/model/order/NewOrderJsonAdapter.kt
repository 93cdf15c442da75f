/*
 * Converts a NewOrder to and from a JSON object whose keys are snake_case names, using Moshi.
 * Reading walks the object's keys. Each recognised key is mapped through the options table to an
 * index and decoded by a delegate adapter into a nullable local. Once the object is closed, a
 * NewOrder is built, and every field except the two loyalty ones must have been seen. Writing
 * emits all twenty-six keys in the same order as the options table. The delegate adapters are
 * created once from the given Moshi and reused, and the class keeps no per-call state in its
 * fields.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON-адаптер для [NewOrder].
 */
class NewOrderJsonAdapter(moshi: Moshi) : JsonAdapter<NewOrder>() {

    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches are numbered to match. For example, "applied_discount" is the eighteenth entry, so
     * it comes back as 17 and goes to appliedDiscountAdapter. To add a key, append it here and add
     * a branch with the next index; inserting a name in the middle would shift every later branch
     * onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "region",
        "delivery_method",
        "pickup_point_name",
        "pickup_point_working_hours",
        "pickup_point_phone_number",
        "pickup_point_directions",
        "pickup_point_place_code",
        "pickup_point_address",
        "pickup_point_delivery_date_interval",
        "delivery_provider",
        "street_name",
        "house_number",
        "apartment_number",
        "postal_code",
        "delivery_date",
        "delivery_time_interval",
        "applied_discount",
        "payment_method",
        "first_name",
        "last_name",
        "phone_number",
        "email",
        "notes",
        "loyalty_card_promotion_id",
        "loyalty_card_number",
    )

    /**
     * One String adapter is shared by every required text field, not only city. The last argument
     * just labels the property for Moshi's lookup diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * This is requested with the primitive int class, so the adapter yields a non-null Int. A JSON
     * null under applied_discount therefore ends in the unexpectedNull throw rather than a stored
     * null.
     */
    private val appliedDiscountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "appliedDiscount")

    /**
     * javaObjectType asks for the boxed Integer adapter, so that a JSON null can come back as a
     * Kotlin null here and be kept as a missing promotion id.
     */
    private val loyaltyCardPromotionIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "loyaltyCardPromotionId")

    /**
     * This is kept apart from stringAdapter so that the loyalty card number can be read and
     * written as null without the required-field checks.
     */
    private val loyaltyCardNumberAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyCardNumber")

    /**
     * Decoding has two phases. The loop stores each value and rejects an explicit JSON null for a
     * required key at once. Missing required keys are only detected after endObject, so an
     * incomplete object is consumed whole before the error is raised.
     */
    override fun fromJson(reader: JsonReader): NewOrder {
        // Every slot starts as null to mean "not seen yet". If a key appears twice, the later
        // value overwrites the earlier one.
        var city: String? = null
        var region: String? = null
        var deliveryMethod: String? = null
        var pickupPointName: String? = null
        var pickupPointWorkingHours: String? = null
        var pickupPointPhoneNumber: String? = null
        var pickupPointDirections: String? = null
        var pickupPointPlaceCode: String? = null
        var pickupPointAddress: String? = null
        var pickupDeliveryDateInterval: String? = null
        var deliveryProvider: String? = null
        var streetName: String? = null
        var houseNumber: String? = null
        var apartmentNumber: String? = null
        var postalCode: String? = null
        var deliveryDate: String? = null
        var deliveryTimeInterval: String? = null
        // The slot is nullable even though its adapter never returns null, because null here is
        // what records that applied_discount was absent.
        var appliedDiscount: Int? = null
        var paymentMethod: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var notes: String? = null
        var loyaltyCardPromotionId: Int? = null
        var loyaltyCardNumber: String? = null

        // This requires the reader to be positioned at a JSON object. Any other token makes
        // beginObject throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index when it matches an entry in
            // options. For an unknown name it returns -1 and leaves the name unread, which is why
            // the else branch skips it explicitly.
            when (reader.selectName(options)) {
                // The ?: throw turns a present but null value into an exception naming both the
                // Kotlin property and the JSON key, so a null never reaches the second phase as if
                // it were absent.
                0 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> region = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("region", "region", reader)
                2 -> deliveryMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryMethod", "delivery_method", reader)
                3 -> pickupPointName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickupPointName", "pickup_point_name", reader)
                4 -> pickupPointWorkingHours = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupPointWorkingHours",
                        "pickup_point_working_hours",
                        reader,
                    )
                5 -> pickupPointPhoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupPointPhoneNumber",
                        "pickup_point_phone_number",
                        reader,
                    )
                6 -> pickupPointDirections = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupPointDirections",
                        "pickup_point_directions",
                        reader,
                    )
                7 -> pickupPointPlaceCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupPointPlaceCode",
                        "pickup_point_place_code",
                        reader,
                    )
                8 -> pickupPointAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupPointAddress",
                        "pickup_point_address",
                        reader,
                    )
                9 -> pickupDeliveryDateInterval = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pickupDeliveryDateInterval",
                        "pickup_point_delivery_date_interval",
                        reader,
                    )
                10 -> deliveryProvider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryProvider", "delivery_provider", reader)
                11 -> streetName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streetName", "street_name", reader)
                12 -> houseNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("houseNumber", "house_number", reader)
                13 -> apartmentNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apartmentNumber", "apartment_number", reader)
                14 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postalCode", "postal_code", reader)
                15 -> deliveryDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryDate", "delivery_date", reader)
                16 -> deliveryTimeInterval = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryTimeInterval",
                        "delivery_time_interval",
                        reader,
                    )
                // With the primitive-int adapter, a number that is not an integer or is out of Int
                // range fails inside fromJson before this branch assigns anything.
                17 -> appliedDiscount = appliedDiscountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appliedDiscount", "applied_discount", reader)
                18 -> paymentMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                19 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                20 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                21 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                22 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                23 -> notes = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notes", "notes", reader)
                // There is no null check on either loyalty branch. An explicit null and an absent
                // key both leave the slot null and reach the constructor unchanged.
                24 -> loyaltyCardPromotionId = loyaltyCardPromotionIdAdapter.fromJson(reader)
                // A JSON null clears any loyalty card number read earlier from a duplicate key,
                // because the assignment happens unconditionally.
                25 -> loyaltyCardNumber = loyaltyCardNumberAdapter.fromJson(reader)
                // name отсутствует в options — пропускаем целиком (имя + значение),
                // иначе читатель застревает на незнакомом ключе.
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        // Closing the object before validation leaves the reader just past this object, even
        // though the construction below may still throw for a missing property.
        reader.endObject()

        // Все поля, кроме loyalty_*, обязательны: нет значения — ошибка формата.
        return NewOrder(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            deliveryMethod = deliveryMethod
                ?: throw Util.missingProperty("deliveryMethod", "delivery_method", reader),
            pickupPointName = pickupPointName
                ?: throw Util.missingProperty("pickupPointName", "pickup_point_name", reader),
            pickupPointWorkingHours = pickupPointWorkingHours
                ?: throw Util.missingProperty(
                    "pickupPointWorkingHours",
                    "pickup_point_working_hours",
                    reader,
                ),
            pickupPointPhoneNumber = pickupPointPhoneNumber
                ?: throw Util.missingProperty(
                    "pickupPointPhoneNumber",
                    "pickup_point_phone_number",
                    reader,
                ),
            pickupPointDirections = pickupPointDirections
                ?: throw Util.missingProperty(
                    "pickupPointDirections",
                    "pickup_point_directions",
                    reader,
                ),
            pickupPointPlaceCode = pickupPointPlaceCode
                ?: throw Util.missingProperty(
                    "pickupPointPlaceCode",
                    "pickup_point_place_code",
                    reader,
                ),
            pickupPointAddress = pickupPointAddress
                ?: throw Util.missingProperty(
                    "pickupPointAddress",
                    "pickup_point_address",
                    reader,
                ),
            pickupDeliveryDateInterval = pickupDeliveryDateInterval
                ?: throw Util.missingProperty(
                    "pickupDeliveryDateInterval",
                    "pickup_point_delivery_date_interval",
                    reader,
                ),
            deliveryProvider = deliveryProvider
                ?: throw Util.missingProperty("deliveryProvider", "delivery_provider", reader),
            streetName = streetName
                ?: throw Util.missingProperty("streetName", "street_name", reader),
            houseNumber = houseNumber
                ?: throw Util.missingProperty("houseNumber", "house_number", reader),
            apartmentNumber = apartmentNumber
                ?: throw Util.missingProperty("apartmentNumber", "apartment_number", reader),
            postalCode = postalCode
                ?: throw Util.missingProperty("postalCode", "postal_code", reader),
            deliveryDate = deliveryDate
                ?: throw Util.missingProperty("deliveryDate", "delivery_date", reader),
            deliveryTimeInterval = deliveryTimeInterval
                ?: throw Util.missingProperty(
                    "deliveryTimeInterval",
                    "delivery_time_interval",
                    reader,
                ),
            appliedDiscount = appliedDiscount
                ?: throw Util.missingProperty("appliedDiscount", "applied_discount", reader),
            paymentMethod = paymentMethod
                ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
            firstName = firstName
                ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName
                ?: throw Util.missingProperty("lastName", "last_name", reader),
            phoneNumber = phoneNumber
                ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
            loyaltyCardPromotionId = loyaltyCardPromotionId,
            loyaltyCardNumber = loyaltyCardNumber,
        )
    }

    /**
     * A null NewOrder is refused with a NullPointerException. A caller that needs to write null
     * must wrap this adapter with nullSafe, as the message states.
     */
    override fun toJson(writer: JsonWriter, value: NewOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val order = value
        // Keys are written in the same sequence as the options table, so the output has a fixed
        // field order. Every required key is emitted on each call because the NewOrder fields are
        // non-null.
        writer.beginObject()
        writer.name("city").also { stringAdapter.toJson(writer, order.city) }
        writer.name("region").also { stringAdapter.toJson(writer, order.region) }
        writer.name("delivery_method")
            .also { stringAdapter.toJson(writer, order.deliveryMethod) }
        writer.name("pickup_point_name")
            .also { stringAdapter.toJson(writer, order.pickupPointName) }
        writer.name("pickup_point_working_hours")
            .also { stringAdapter.toJson(writer, order.pickupPointWorkingHours) }
        writer.name("pickup_point_phone_number")
            .also { stringAdapter.toJson(writer, order.pickupPointPhoneNumber) }
        writer.name("pickup_point_directions")
            .also { stringAdapter.toJson(writer, order.pickupPointDirections) }
        writer.name("pickup_point_place_code")
            .also { stringAdapter.toJson(writer, order.pickupPointPlaceCode) }
        writer.name("pickup_point_address")
            .also { stringAdapter.toJson(writer, order.pickupPointAddress) }
        writer.name("pickup_point_delivery_date_interval")
            .also { stringAdapter.toJson(writer, order.pickupDeliveryDateInterval) }
        writer.name("delivery_provider")
            .also { stringAdapter.toJson(writer, order.deliveryProvider) }
        writer.name("street_name")
            .also { stringAdapter.toJson(writer, order.streetName) }
        writer.name("house_number")
            .also { stringAdapter.toJson(writer, order.houseNumber) }
        writer.name("apartment_number")
            .also { stringAdapter.toJson(writer, order.apartmentNumber) }
        writer.name("postal_code")
            .also { stringAdapter.toJson(writer, order.postalCode) }
        writer.name("delivery_date")
            .also { stringAdapter.toJson(writer, order.deliveryDate) }
        writer.name("delivery_time_interval")
            .also { stringAdapter.toJson(writer, order.deliveryTimeInterval) }
        // appliedDiscount is written as a plain JSON number through the int adapter. A round trip
        // keeps the value, for example 15 is written as 15 and read back as 15.
        writer.name("applied_discount").also {
            appliedDiscountAdapter.toJson(writer, order.appliedDiscount)
        }
        writer.name("payment_method")
            .also { stringAdapter.toJson(writer, order.paymentMethod) }
        writer.name("first_name")
            .also { stringAdapter.toJson(writer, order.firstName) }
        writer.name("last_name")
            .also { stringAdapter.toJson(writer, order.lastName) }
        writer.name("phone_number")
            .also { stringAdapter.toJson(writer, order.phoneNumber) }
        writer.name("email")
            .also { stringAdapter.toJson(writer, order.email) }
        writer.name("notes")
            .also { stringAdapter.toJson(writer, order.notes) }
        // Both loyalty keys are always named here. Their values go through the nullable adapters,
        // so a null property is handed to the writer as a JSON null rather than raising an error.
        writer.name("loyalty_card_promotion_id").also {
            loyaltyCardPromotionIdAdapter.toJson(writer, order.loyaltyCardPromotionId)
        }
        writer.name("loyalty_card_number").also {
            loyaltyCardNumberAdapter.toJson(writer, order.loyaltyCardNumber)
        }
        writer.endObject()
    }

    /**
     * This label only affects how the adapter prints, for example in logs or Moshi error messages.
     * It plays no part in reading or writing JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NewOrder)"
}
