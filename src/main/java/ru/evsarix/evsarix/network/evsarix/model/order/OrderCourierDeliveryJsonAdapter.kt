/*
 * Converts OrderCourierDelivery to and from a JSON object keyed by snake_case names. fromJson
 * walks the object once, matches each key by its index in options and stores the value in a local.
 * It builds the object only after the closing brace, so missing required keys are detected at the
 * end. toJson writes all six keys in a fixed order. One shared String adapter serves the four
 * required text fields, and separate adapters handle the date and the time interval.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OrderCourierDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCourierDelivery>() {
  /**
   * The order of these names fixes the indices 0 to 5 used in fromJson, so reordering one list
   * without the other sends values to the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("apartment_number", "city",
      "delivery_date", "delivery_time_interval", "house_number", "street_name")
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "apartmentNumber")
  val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "deliveryDate")
  val timeIntervalAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deliveryTimeInterval")

  override fun fromJson(reader: JsonReader): OrderCourierDelivery {
    reader.beginObject()
    var apartmentNumber: String? = null
    var city: String? = null
    var deliveryDate: Date? = null
    var deliveryTimeInterval: String? = null
    var houseNumber: String? = null
    var streetName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws immediately, naming both the Kotlin property and
        // the JSON key.
        0 -> apartmentNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("apartmentNumber", "apartment_number", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        // This field is optional, so a null or absent date simply leaves deliveryDate null.
        2 -> deliveryDate = dateAdapter.fromJson(reader)
        3 -> deliveryTimeInterval = timeIntervalAdapter.fromJson(reader)
        4 -> houseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseNumber",
            "house_number", reader)
        5 -> streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetName",
            "street_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCourierDelivery(
        apartmentNumber = apartmentNumber ?: throw Util.missingProperty("apartmentNumber",
            "apartment_number", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        deliveryDate = deliveryDate,
        deliveryTimeInterval = deliveryTimeInterval,
        houseNumber = houseNumber ?: throw Util.missingProperty("houseNumber", "house_number",
            reader),
        streetName = streetName ?: throw Util.missingProperty("streetName", "street_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderCourierDelivery?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apartment_number")
    stringAdapter.toJson(writer, value.apartmentNumber)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("delivery_date")
    dateAdapter.toJson(writer, value.deliveryDate)
    writer.name("delivery_time_interval")
    timeIntervalAdapter.toJson(writer, value.deliveryTimeInterval)
    writer.name("house_number")
    stringAdapter.toJson(writer, value.houseNumber)
    writer.name("street_name")
    stringAdapter.toJson(writer, value.streetName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderCourierDelivery)"
}
