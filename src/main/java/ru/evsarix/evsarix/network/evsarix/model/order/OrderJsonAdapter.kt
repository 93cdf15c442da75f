/*
 * Converts an Order to and from a JSON object with snake_case keys, using one child adapter per
 * value type taken from the Moshi instance at construction. Reading puts each known key into a
 * local nullable variable. It rejects a JSON null for a required field as soon as that field is
 * read, and after the object closes it rejects any required field that never appeared. Six fields
 * may be absent or null: line items, gift line items, both delivery kinds, notes and payment.
 * Writing emits every field in a fixed order through the same child adapters.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.evsarix.evsarix.network.evsarix.model.LineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem
import java.util.Date

/**
 * Keeps no per-call state beyond its child adapters, so one instance can serve repeated reads and
 * writes; it needs a Moshi that can supply adapters for Date, LineItem, GiftLineItem,
 * OrderPickupDelivery, OrderCourierDelivery and Payment.
 */
class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * selectName returns a key's position in this list, so 0 is id and 20 is payment; the when
   * branches in fromJson depend on this order, and inserting or reordering a key shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
      "total_price", "line_items_price", "applied_discount", "status", "total_quantity",
      "line_items", "gift_line_items", "delivery_fee", "delivery_method", "pickup_delivery",
      "courier_delivery", "first_name", "last_name", "email", "phone_number", "notes",
      "payment_method", "paid", "payment")

  /**
   * Shared by all six integer fields, not only id, for both reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The date format is decided by whatever Date adapter the Moshi instance supplies, not by this
   * class.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Used for the seven required string fields; the explicit null check after each read is what
   * turns a JSON null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Nullable list: an absent or null line_items leaves lineItems null, not an empty list.
   */
  private val lineItemsAdapter: JsonAdapter<List<LineItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(),
      "lineItems")

  private val giftLineItemsAdapter: JsonAdapter<List<GiftLineItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftLineItem::class.java),
      emptySet(), "giftLineItems")

  private val pickupDeliveryAdapter: JsonAdapter<OrderPickupDelivery?> =
      moshi.adapter(OrderPickupDelivery::class.java, emptySet(), "pickupDelivery")

  private val courierDeliveryAdapter: JsonAdapter<OrderCourierDelivery?> =
      moshi.adapter(OrderCourierDelivery::class.java, emptySet(), "courierDelivery")

  /**
   * Same String lookup as stringAdapter but typed nullable, so notes is stored without a null
   * check.
   */
  private val notesAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "paid")

  private val paymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java,
      emptySet(), "payment")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  /**
   * Every local starts as null, so after the loop null means the key never appeared (or was null,
   * for optional fields), and a repeated key overwrites the earlier value. Example: {"id":5} alone
   * gets through the loop, then the Order arguments are evaluated left to right and created_at is
   * the first missing required field, so missingProperty("createdAt", "created_at") is thrown.
   */
  override fun fromJson(reader: JsonReader): Order {
    var id: Int? = null
    var createdAt: Date? = null
    var totalPrice: Int? = null
    var lineItemsPrice: Int? = null
    var appliedDiscount: Int? = null
    var status: String? = null
    var totalQuantity: Int? = null
    var lineItems: List<LineItem>? = null
    var giftLineItems: List<GiftLineItem>? = null
    var deliveryFee: Int? = null
    var deliveryMethod: String? = null
    var pickupDelivery: OrderPickupDelivery? = null
    var courierDelivery: OrderCourierDelivery? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var notes: String? = null
    var paymentMethod: String? = null
    var paid: Boolean? = null
    var payment: Payment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          // A required field given as JSON null, e.g. "id": null, fails here with unexpectedNull,
          // which names the property and the key, before the rest of the object is read.
          if (value == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          id = value
        }
        1 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
          createdAt = value
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("totalPrice", "total_price", reader)
          }
          totalPrice = value
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("lineItemsPrice", "line_items_price", reader)
          }
          lineItemsPrice = value
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("appliedDiscount", "applied_discount", reader)
          }
          appliedDiscount = value
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          status = value
        }
        6 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("totalQuantity", "total_quantity", reader)
          }
          totalQuantity = value
        }
        // Optional: null or absent is kept as null with no check.
        7 -> lineItems = lineItemsAdapter.fromJson(reader)
        8 -> giftLineItems = giftLineItemsAdapter.fromJson(reader)
        9 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("deliveryFee", "delivery_fee", reader)
          }
          deliveryFee = value
        }
        10 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("deliveryMethod", "delivery_method", reader)
          }
          deliveryMethod = value
        }
        // The two delivery objects are read independently; nothing here requires exactly one of
        // them or ties either to delivery_method.
        11 -> pickupDelivery = pickupDeliveryAdapter.fromJson(reader)
        12 -> courierDelivery = courierDeliveryAdapter.fromJson(reader)
        13 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("firstName", "first_name", reader)
          }
          firstName = value
        }
        14 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("lastName", "last_name", reader)
          }
          lastName = value
        }
        15 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
          email = value
        }
        16 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
          }
          phoneNumber = value
        }
        17 -> notes = notesAdapter.fromJson(reader)
        18 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
          }
          paymentMethod = value
        }
        19 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("paid", "paid", reader)
          }
          paid = value
        }
        20 -> payment = paymentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value must be consumed too, or the next selectName would meet a
          // value where a name is expected.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so missingProperty errors come only after
    // the whole object has been consumed.
    reader.endObject()
    // Arguments are positional, so their order must match the Order constructor's parameter order;
    // the six optional values are passed as they are.
    return Order(
      id ?: throw Util.missingProperty("id", "id", reader),
      createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
      totalPrice ?: throw Util.missingProperty("totalPrice", "total_price",
          reader),
      lineItemsPrice ?: throw Util.missingProperty("lineItemsPrice",
          "line_items_price", reader),
      appliedDiscount ?: throw Util.missingProperty("appliedDiscount",
          "applied_discount", reader),
      status ?: throw Util.missingProperty("status", "status", reader),
      totalQuantity ?: throw Util.missingProperty("totalQuantity",
          "total_quantity", reader),
      lineItems,
      giftLineItems,
      deliveryFee ?: throw Util.missingProperty("deliveryFee", "delivery_fee",
          reader),
      deliveryMethod ?: throw Util.missingProperty("deliveryMethod",
          "delivery_method", reader),
      pickupDelivery,
      courierDelivery,
      firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
      lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
      email ?: throw Util.missingProperty("email", "email", reader),
      phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
          reader),
      notes,
      paymentMethod ?: throw Util.missingProperty("paymentMethod",
          "payment_method", reader),
      paid ?: throw Util.missingProperty("paid", "paid", reader),
      payment
    )
  }

  /**
   * Throws on a null Order; callers that need null handling wrap this adapter with nullSafe().
   * Keys are written in options-list order, and nullable fields are handed to their adapters as
   * they are, so how a null is written is up to those adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("total_price")
    intAdapter.toJson(writer, value.totalPrice)
    writer.name("line_items_price")
    intAdapter.toJson(writer, value.lineItemsPrice)
    writer.name("applied_discount")
    intAdapter.toJson(writer, value.appliedDiscount)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("total_quantity")
    intAdapter.toJson(writer, value.totalQuantity)
    writer.name("line_items")
    lineItemsAdapter.toJson(writer, value.lineItems)
    writer.name("gift_line_items")
    giftLineItemsAdapter.toJson(writer, value.giftLineItems)
    writer.name("delivery_fee")
    intAdapter.toJson(writer, value.deliveryFee)
    writer.name("delivery_method")
    stringAdapter.toJson(writer, value.deliveryMethod)
    writer.name("pickup_delivery")
    pickupDeliveryAdapter.toJson(writer, value.pickupDelivery)
    writer.name("courier_delivery")
    courierDeliveryAdapter.toJson(writer, value.courierDelivery)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("notes")
    notesAdapter.toJson(writer, value.notes)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("paid")
    booleanAdapter.toJson(writer, value.paid)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    // Closes the object opened by beginObject above; each name call needs exactly one value
    // written after it.
    writer.endObject()
  }
}
