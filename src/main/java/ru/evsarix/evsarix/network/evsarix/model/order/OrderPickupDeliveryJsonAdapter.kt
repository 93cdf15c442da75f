/*
 * Converts an OrderPickupDelivery to and from a JSON object, following the same read-then-validate
 * pattern as the Order conversion. point_address and point_name must be present and non-null,
 * while the other four strings may be null or missing. Writing emits all six keys in a fixed
 * order.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPickupDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPickupDelivery>() {
  /**
   * Index order drives the when branches below; 1 (point_address) and 3 (point_name) are the
   * required keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_date_interval",
      "point_address", "point_directions", "point_name", "point_phone_number",
      "point_working_hours")

  /**
   * Typed nullable and used for the four optional fields, whereas requiredStringAdapter is
   * followed by explicit null checks.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryDateInterval")

  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pointAddress")

  override fun toString(): String = "GeneratedJsonAdapter(OrderPickupDelivery)"

  /**
   * Example: {"point_name":"A"} fills pointName, then the constructor call throws missingProperty
   * for pointAddress. {"point_address":null} fails earlier, inside the loop, with unexpectedNull.
   * An unknown key is skipped along with its value.
   */
  override fun fromJson(reader: JsonReader): OrderPickupDelivery {
    var deliveryDateInterval: String? = null
    var pointAddress: String? = null
    var pointDirections: String? = null
    var pointName: String? = null
    var pointPhoneNumber: String? = null
    var pointWorkingHours: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryDateInterval = stringAdapter.fromJson(reader)
        1 -> {
          val value = requiredStringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("pointAddress", "point_address", reader)
          }
          pointAddress = value
        }
        2 -> pointDirections = stringAdapter.fromJson(reader)
        3 -> {
          val value = requiredStringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("pointName", "point_name", reader)
          }
          pointName = value
        }
        4 -> pointPhoneNumber = stringAdapter.fromJson(reader)
        5 -> pointWorkingHours = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments, so the order need not match the constructor; only the two required values
    // are checked.
    return OrderPickupDelivery(
        deliveryDateInterval = deliveryDateInterval,
        pointAddress = pointAddress ?: throw Util.missingProperty("pointAddress", "point_address",
            reader),
        pointDirections = pointDirections,
        pointName = pointName ?: throw Util.missingProperty("pointName", "point_name", reader),
        pointPhoneNumber = pointPhoneNumber,
        pointWorkingHours = pointWorkingHours
    )
  }

  /**
   * Throws on a null value, as the Order writer does; optional fields go through the nullable
   * adapter, so a null there is not rejected.
   */
  override fun toJson(writer: JsonWriter, value: OrderPickupDelivery?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_date_interval")
    stringAdapter.toJson(writer, value.deliveryDateInterval)
    writer.name("point_address")
    requiredStringAdapter.toJson(writer, value.pointAddress)
    writer.name("point_directions")
    stringAdapter.toJson(writer, value.pointDirections)
    writer.name("point_name")
    requiredStringAdapter.toJson(writer, value.pointName)
    writer.name("point_phone_number")
    stringAdapter.toJson(writer, value.pointPhoneNumber)
    writer.name("point_working_hours")
    stringAdapter.toJson(writer, value.pointWorkingHours)
    writer.endObject()
  }
}
